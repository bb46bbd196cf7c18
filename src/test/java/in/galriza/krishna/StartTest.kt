/*
 * Checks the app's launch path under Robolectric. A fixed MediaPlayer shadow is installed before
 * each test so that the player can set up without real audio. The launcher intent starts the
 * splash. After the splash has run for one simulated second, its next started intent is replayed
 * to build Home. The player fragment shown there must display "1/3". Both activities are then torn
 * down.
 */
package `in`.galriza.krishna

import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.player.PlayerFragment
import `in`.galriza.krishna.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun mediaInfo() {
        // Every data source given to the shadow MediaPlayer reports a 1000 ms duration with zero
        // preparation delay, so the player's setup finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun launcherShowsSplashThenHomeWithPlayer() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splashController = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val splash = splashController.get()
        // The main looper stays paused until advanced, so this runs whatever the splash posted
        // within one second, before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Building Home from the splash's own intent keeps any extras the splash passed along.
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val home = homeController.get()
        val host = home.supportFragmentManager.findFragmentById(R.id.fragNavHost)!!
        val player = host.childFragmentManager.primaryNavigationFragment as PlayerFragment
        val total = player.requireView().findViewById<AppCompatTextView>(R.id.totalAppCompatTextView)!!
        assertEquals("1/3", total.text.toString())
        homeController.pause().stop().destroy()
        splashController.pause().stop().destroy()
    }
}
