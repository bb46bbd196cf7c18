package `in`.galriza.krishna

import com.chibatching.kotpref.Kotpref
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AppController : Hilt_AppController() {

    override fun onCreate() {
        super.onCreate()
        // AppPreffs reads and writes through the context given here.
        Kotpref.init(this)
    }
}
