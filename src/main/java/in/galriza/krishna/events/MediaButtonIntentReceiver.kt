package `in`.galriza.krishna.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import org.greenrobot.eventbus.EventBus

/**
 * The app's one receiver of android.intent.action.MEDIA_BUTTON. The media notification's
 * previous, play/pause and next actions arrive here as key events, and each is handed to the
 * player as a sticky EventPlayState; any other key is ignored.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val state = when (intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> 1
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> 2
            KeyEvent.KEYCODE_MEDIA_NEXT -> 3
            else -> return
        }
        EventBus.getDefault().postSticky(EventPlayState(state))
    }
}
