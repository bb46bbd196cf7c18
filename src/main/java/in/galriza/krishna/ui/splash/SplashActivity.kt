/*
 * Shows the splash layout full screen with the navigation bar hidden, then opens HomeActivity
 * after one second and closes itself. The timer restarts on each resume and is cancelled on stop,
 * so the switch happens only after a full second in the foreground.
 */
package `in`.galriza.krishna.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.galriza.krishna.R
import `in`.galriza.krishna.databinding.ActivitySplashBinding
import `in`.galriza.krishna.ui.home.HomeActivity

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Total time and interval are both 1000 ms, so onTick has nothing to do and only onFinish
     * matters.
     */
    var countDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(milisUntilFinished: Long) {}

        override fun onFinish() {
            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivitySplashBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_splash
        )
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onResume() {
        super.onResume()
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onStop() {
        countDownTimer.cancel()
        super.onStop()
    }
}
