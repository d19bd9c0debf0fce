/*
 * Starts the splash progress: it finds the pbb progress bar, resets it to zero and runs a MyTimer
 * from 0, which later moves to the next activity.
 */
package sasuke.thunderou.skirt.countDown

import android.app.Activity
import android.widget.ProgressBar
import sasuke.thunderou.skirt.R

class SplashScreen {
    companion object{

       fun loadAnimation(activity: Activity){
           val pb: ProgressBar = activity.findViewById<ProgressBar>(R.id.pbb)
          pb?.progress = 0
        val delayedAction = object : MyTimer(pb ,  0 , activity){ }

        delayedAction.start()

        }

        var i = 0
        var k = 1
        var j = 1
        val o = 1
    }
}
