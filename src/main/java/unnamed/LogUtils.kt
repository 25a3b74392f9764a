/*
 * Writes info messages to logcat under the one tag cmzq, which the tests read back.
 */
package unnamed

import android.util.Log

object LogUtils {
    private const val TAG = "cmzq"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
