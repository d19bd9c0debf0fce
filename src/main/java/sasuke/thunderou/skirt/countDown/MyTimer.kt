/*
 * Runs for 3000 ms with a tick every 30 ms, setting the progress bar to k and then incrementing k
 * on each tick, then opens Exami111nAti00on and finishes the activity.
 */
package sasuke.thunderou.skirt.countDown

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.ProgressBar
import sasuke.thunderou.skirt.Exami111nAti00on

open class MyTimer(val pb: ProgressBar, var k: Int, var activity: Activity) : CountDownTimer(3000, 30) {
    override fun onTick(millisUntilFinished: Long) {
        pb?.progress = k++

    }

    override fun onFinish() {
        activity?.startActivity(Intent(activity, Exami111nAti00on::class.java))

        k = 0
        activity.finish()
    }
}
