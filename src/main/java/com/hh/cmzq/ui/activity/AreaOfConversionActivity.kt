/*
 * Converts an area typed in one unit into four fixed output units and writes each one out through
 * DoubleUtil.pointSix. Two inputs drive the same path. Each edit of the text field and each unit
 * pick in the spinner parse the current text and call updateData. updateData first reduces the
 * number with UnitTransUtils.getMu for the selected unit, then derives every output from that
 * single result. A spinner selection must have happened before any conversion, because updateData
 * reads currentUnit with a non-null assertion. Ad loading is gated separately by a remote switch
 * callback registered in initData.
 */
package com.hh.cmzq.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.hh.cmzq.map.constant.MeasureUnitEnum
import com.hh.cmzq.map.utils.UnitTransUtils
import com.hh.cmzq.utils.DoubleUtil
import com.calsalix.lib_track.TrackManager

class AreaOfConversionActivity : BaseActivity() {

    /**
     * Holds the unit labels in the order of MeasureUnitEnum.getAllUnits, so a spinner position
     * leads back to the label shown there.
     */
    private var spinnerAdapter: ArrayAdapter<String>? = null

    /**
     * Null until the spinner reports a selection; updateData requires it to be set.
     */
    private var currentUnit: MeasureUnitEnum? = null

    override fun initView() {
        // Keeps content inside the system windows, with the theme color behind the status bar and
        // dark status bar text.
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.color_theme)
            .statusBarDarkFont(true)
            .init()

        val mToolbar = findViewById<Toolbar>(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        val mTvReset = findViewById<TextView>(R.id.mTvReset)
        mTvReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val mEtArea = findViewById<EditText>(R.id.mEtArea)
                // Clearing the text fires onTextChanged with an empty string, which resets every
                // output to the result for 0.0.
                mEtArea.editableText.clear()
            }
        })

        val mEtArea = findViewById<EditText>(R.id.mEtArea)
        mEtArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val s = charSequence.toString()

                // Empty text counts as 0.0. Text that is not a full number, such as "." or "-",
                // throws NumberFormatException, which is only logged, so the outputs keep their
                // last values.
                try {
                    if (s.isNotEmpty()) {
                        updateData(s.toDouble())
                    } else {
                        updateData(0.0)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        initSpinner()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_area_of_conversion
    }

    override fun initData() {
        // loadAd runs only when the reported switch value is exactly "1"; any other value,
        // including null, leaves ads unloaded.
        TrackManager.getInstance().setTrackSwitchCallback(object : TrackManager.OnTrackSwitchCallback {
            override fun onFinish(switchValue: String?, splashStatus: String?) {
                if (switchValue == "1") {
                    loadAd()
                }
            }
        })
    }

    private fun initSpinner() {
        val mInitItems: MutableList<String> = ArrayList()
        for (mue in MeasureUnitEnum.getAllUnits()) {
            mInitItems.add(mue.unitStr)
        }
        spinnerAdapter = ArrayAdapter(this, R.layout.spinner_item, mInitItems)
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val mSpUnit = findViewById<Spinner>(R.id.mSpUnit)
        mSpUnit.adapter = spinnerAdapter
        mSpUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                // The label is matched back to its enum by unitStr, not by position. If two units
                // shared a label, the first one would win because of the break.
                val value = spinnerAdapter!!.getItem(pos)
                for (mue in MeasureUnitEnum.getAllUnits()) {
                    if (TextUtils.equals(value, mue.unitStr)) {
                        currentUnit = mue
                        try {
                            val mEtArea = findViewById<EditText>(R.id.mEtArea)

                            // Reconverts the current text so the outputs follow a unit change
                            // without a new edit. Empty text counts as 0.0, and unparseable text
                            // is only logged.
                            if (TextUtils.isEmpty(mEtArea.text.toString())) {
                                updateData(0.0)
                            } else {
                                updateData(mEtArea.text.toString().toDouble())
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun updateData(initNumber: Double) {
        // Every displayed value is computed from this one intermediate mu through each target
        // unit's getNumber, so the input unit matters only in this call.
        val mu = UnitTransUtils.getMu(initNumber, currentUnit!!.unitEnumIndex)
        val mTvMu = findViewById<TextView>(R.id.mTvMu)
        mTvMu.setText(DoubleUtil.pointSix(mu))
        val mTvBigMu = findViewById<TextView>(R.id.mTvBigMu)
        mTvBigMu.setText(DoubleUtil.pointSix(MeasureUnitEnum.BIG_MU.getNumber(mu)))
        val mTvHectare = findViewById<TextView>(R.id.mTvHectare)
        mTvHectare.setText(DoubleUtil.pointSix(MeasureUnitEnum.HECTARE.getNumber(mu)))
        val mTvSquare = findViewById<TextView>(R.id.mTvSquare)
        mTvSquare.setText(DoubleUtil.pointSix(MeasureUnitEnum.SQUARE_METER.getNumber(mu)))
    }
}
