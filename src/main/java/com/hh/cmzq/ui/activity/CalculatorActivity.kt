/*
 * Runs a calculator screen whose click handlers edit one typed expression in currentInputNumString
 * and show it in processTextView. The digit, operator, dot and delete handlers keep dotsList in
 * step with the numbers in the expression, one entry per number. The equals handler splits the
 * string into numbersList and operatorsList, evaluates *, ÷ and % before + and -, and writes the
 * result to resultTextView. The M handler copies that result back in as new input. Ads load only
 * when the tracking callback reports a switch value of "1".
 */
package com.hh.cmzq.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.calsalix.lib_track.TrackManager

class CalculatorActivity : BaseActivity() {
    /**
     * The expression as typed. It starts as "0", and a lone "0" is replaced by the next digit.
     */
    private val currentInputNumString = StringBuilder("0")
    /**
     * Both lists are rebuilt on each equals press: numbersList[i] and numbersList[i + 1] are the
     * operands of operatorsList[i].
     */
    private val numbersList = mutableListOf<Double>()
    private val operatorsList = mutableListOf<String>()
    /**
     * One flag per number in the input, true once that number has a dot. The last entry belongs to
     * the number being typed, so the list must never be empty.
     */
    private val dotsList = mutableListOf<Boolean>(false)
    /**
     * True when the next digit begins a new number: after an operator, a clear, or deleting a
     * number's first digit.
     */
    private var isNumStart = true

    override fun initView() {
        ImmersionBar
            .with(this)
            .fitsSystemWindows(true, R.color.c_1a1c21,)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initData() {
        // loadAd runs only if the callback reports "1"; any other or null value loads nothing.
        TrackManager.getInstance().setTrackSwitchCallback(object : TrackManager.OnTrackSwitchCallback {
            override fun onFinish(switchValue: String?, splashStatus: String?) {
                if (switchValue == "1") {
                    loadAd()
                }
            }
        });
    }

    fun numberButtonClicked(view: View) {
        val button: TextView = view as TextView
        // Only an input of exactly "0" is replaced, so "0" then "7" gives "7", while "5+0" then
        // "3" keeps "5+03", which parses as 3.
        if (currentInputNumString.toString() == "0")
            currentInputNumString.clear()
        currentInputNumString.append(button.text)
        val processTextView: TextView = findViewById(R.id.processTextView)
        processTextView.text = currentInputNumString.toString()
        if (isNumStart)
            isNumStart = false
    }

    fun operatorButtonClicked(view: View) {
        val button: TextView = view as TextView
        val specialChar = listOf('+', '-', '*', '÷', '%')
        val digitChars = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

        // An input emptied by delete starts again from "0", as the display does; a trailing
        // operator is replaced, so "5+" then "*" gives "5*".
        if (currentInputNumString.length == 0) {
            currentInputNumString.append("0")
        }
        if (specialChar.contains(currentInputNumString.get(currentInputNumString.length - 1))) {
            currentInputNumString.deleteCharAt(currentInputNumString.length - 1)
            currentInputNumString.append(button.text)
        } else if (digitChars.contains(currentInputNumString.get(currentInputNumString.length - 1))) {
            // An operator after a digit starts a new number, so it gets its own false dot flag. A
            // replaced operator adds none, because the count of numbers is unchanged.
            currentInputNumString.append(button.text.toString())
            val processTextView: TextView = findViewById(R.id.processTextView)
            processTextView.text = currentInputNumString.toString()
            isNumStart = true
            dotsList.add(false)
        } else {
            // Reached when the input ends in a dot, such as "5." followed by "+".
            Toast.makeText(this, "此刻不能添加" + button.text + '!', Toast.LENGTH_SHORT).show()
        }
        val processTextView: TextView = findViewById(R.id.processTextView)
        processTextView.text = currentInputNumString.toString()
        Log.v("myTag", operatorsList.toString())
    }

    fun clearButtonClicked(view: View) {
        // Resets to the same state as at start: input "0" and a single false dot flag.
        currentInputNumString.clear()
        currentInputNumString.append("0")
        val processTextView: TextView = findViewById(R.id.processTextView)
        processTextView.text = currentInputNumString.toString()
        isNumStart = true
        dotsList.clear()
        dotsList.add(false)
    }

    fun delButtonClicked(view: View) {
        val operatorChars = listOf('+', '-', '*', '÷', '%')
        if (currentInputNumString.length > 0) {
            // Deleting an operator joins its two sides back into the previous number, so the flag
            // of the number after it is dropped.
            if (operatorChars.contains(currentInputNumString.get(currentInputNumString.length - 1))) {
                isNumStart = false
                dotsList.removeLast()

            } else if (currentInputNumString.get(currentInputNumString.length - 1) == '.') {
                // Removing the dot lets the current number take a dot again.
                dotsList[dotsList.size - 1] = false
            } else {
                // The character being deleted is the first digit of its number, so the next digit
                // starts a number afresh.
                if (currentInputNumString.length >= 2 &&
                    operatorChars.contains(currentInputNumString.get(currentInputNumString.length - 2))
                ) {
                    isNumStart = true
                } else if (currentInputNumString.length == 1) {
                    isNumStart = true
                }
            }
            currentInputNumString.deleteCharAt(currentInputNumString.length - 1)
            val processTextView: TextView = findViewById(R.id.processTextView)
            processTextView.text = currentInputNumString.toString()
        }
    }

    fun dotButtonClicked(view: View) {
        // Skips the tap when the number being typed already has a dot.
        if (!dotsList[dotsList.size - 1]) {
            //每个算式中的数字中只能有一个小数点
            val button: TextView = view as TextView
            if (currentInputNumString.length == 0 || currentInputNumString.last() in listOf('+', '-', '*', '÷', '%')) {
                // An empty input, or one ending in an operator, gets a leading zero so "." becomes
                // "0.".
                currentInputNumString.append("0")
            }
            currentInputNumString.append(button.text.toString())
            val processTextView: TextView = findViewById(R.id.processTextView)
            processTextView.text = currentInputNumString.toString()
            dotsList[dotsList.size - 1] = true
        }
    }

    fun equalButtonClicked(view: View) {
        // An input emptied by delete evaluates to "0".
        if (currentInputNumString.length == 0) {
            val resultTextView: TextView = findViewById(R.id.resultTextView)
            resultTextView.text = "0"
        } else {
            var numString = StringBuilder()
            var i: Int
            val specialChar = listOf<String>("*", "÷", "%")
            val operatorChars = listOf<Char>('*', '÷', '%', '+', '-')
            numbersList.clear()
            operatorsList.clear()
            i = 0
            // Splits at operator characters; for example "12+3*4" gives numbers [12, 3, 4] and
            // operators [+, *].
            while (i < currentInputNumString.length) {
                // A leading minus, as in a negative result copied with M, is the first number's sign.
                if (i > 0 && operatorChars.contains(currentInputNumString.get(i))) {
                    numbersList.add(numString.toString().toDouble())
                    operatorsList.add(currentInputNumString.get(i).toString())
                    numString.clear()
                } else {
                    numString.append(currentInputNumString.get(i))
                }
                i++
            }
            // A trailing operator leaves numString empty, so that operator is dropped and "5+"
            // evaluates to 5.
            if (numString.length > 0) {
                numbersList.add(numString.toString().toDouble())
            } else {
                operatorsList.removeLast()
            }
            i = 0
            var tempResult = 0.0
            // Evaluate *, ÷ and % first, folding each result into the right operand
            while (i < operatorsList.size) {
                // Worked example with [2, 3, 4] and [+, *]: at i = 0 the "+" is skipped, then 3*4
                // = 12 replaces the right operand, giving [2, 12] and [+]. Because i does not
                // advance after a fold, "8÷2*3" becomes 4*3 = 12, evaluated left to right.
                if (operatorsList[i] in specialChar) {
                    when (operatorsList[i]) {
                        "*" -> {
                            tempResult = numbersList[i] * numbersList[i + 1]
                        }
                        "÷" -> {
                            tempResult = numbersList[i] / numbersList[i + 1]
                        }
                        "%" -> {
                            tempResult = numbersList[i] % numbersList[i + 1]
                        }
                    }
                    operatorsList.removeAt(i)
                    numbersList[i + 1] = tempResult
                    numbersList.removeAt(i)
                } else {
                    i++
                }
            }
            // Only + and - remain. After the first number is removed, numbersList[i] is the right
            // operand of operatorsList[i]; for example [2, 12] with [+] gives 14.
            var result = numbersList[0]
            numbersList.removeAt(0)
            for (i in 0..<operatorsList.size) {
                if (operatorsList[i] == "+") {
                    result += numbersList[i]
                } else {
                    result -= numbersList[i]
                }
            }
            // Show the result as an integer when its fractional digits are all zeros
            val tempString = result.toString()
            // If there is no dot, indexOf gives -1 and index becomes 0, so the whole string is
            // scanned; "3.0" gives isWhole true and shows "3", while "1.5E10" keeps its exponent form.
            var index = tempString.indexOf('.') + 1
            var isWhole = true
            for (digitIndex in index..<tempString.length) {
                if (tempString[digitIndex] != '0') {
                    isWhole = false
                    break
                }
            }
            if (isWhole) {
                var resultTextView: TextView = findViewById(R.id.resultTextView)
                // This branch is reached only when every digit after the dot is zero, so toInt
                // drops nothing but ".0".
                resultTextView.text = result.toInt().toString()
            } else {
                var resultTextView: TextView = findViewById(R.id.resultTextView)
                // A division by zero yields "Infinity" or "NaN". Neither has a dot, so the scan
                // finds non-zero characters and the text is shown as is.
                resultTextView.text = result.toString()
            }
            Log.v("myTag", numbersList.toString())
            Log.v("myTag", operatorsList.toString())
        }
    }

    fun mButtonClicked(view: View) {
        val processTextView: TextView = findViewById(R.id.processTextView)
        val resultTextView: TextView = findViewById(R.id.resultTextView)
        // Copies the shown result, not the Double, so "3" comes back without ".0".
        processTextView.text = resultTextView.text
        currentInputNumString.clear()
        currentInputNumString.append(resultTextView.text.toString())
        dotsList.clear()
        dotsList.add(false)
        isNumStart = false
        // A dot after the first character marks the single copied number as already having its
        // dot.
        if (resultTextView.text.toString().indexOf('.') > 0)
            dotsList[0]=true
    }

    override fun getLayoutId(): Int {
        // Supplies the layout holding processTextView and resultTextView that the handlers look
        // up.
        return R.layout.activity_calculator
    }
}
