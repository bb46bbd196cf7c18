package `in`.galriza.krishna

import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.player.PlayerFragment
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.MediaPlayerInitializer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Opens HomeActivity, with the player in its nav host, before each test and destroys it after.
 * The player's static state and the stored preferences start anew each time, and Room's queries
 * and LiveData updates run at once on the calling thread.
 */
class HomeScreen : ExternalResource() {
    lateinit var controller: ActivityController<HomeActivity>

    val activity: HomeActivity get() = controller.get()

    val player: PlayerFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fragNavHost)!!
            .childFragmentManager.primaryNavigationFragment as PlayerFragment

    override fun before() {
        // Robolectric's MediaPlayer plays nothing: it only needs to know each source's length.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60000, 0) }
        MediaPlayerInitializer.playPauseState = -1
        MediaPlayerInitializer.songTypeIndex = -1
        AppPreffs.clear()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    override fun after() {
        if (!activity.isDestroyed) {
            controller.pause().stop().destroy()
        }
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    fun text(id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()
}
