/*
 * Plays a fixed list of three tracks, each given to MediaPlayerInitializer as a pair of raw
 * resources, with optional background music, a repeat-count or countdown stop, a media-style
 * notification, and conch and bell sound effects. Play, pause and resume all go through
 * startPlayPause, which branches on the static MediaPlayerInitializer.playPauseState. Buttons,
 * sticky EventBus events, headphone unplugging, phone-state broadcasts and audio focus changes all
 * call into it. Next, previous and track selection restart playback, and most paths end in
 * setListener, which saves index, count and status and checks the repeat limit. Settings live in
 * AppPreffs, shared with PlayerSettingSelection and the countdown timer.
 */
package `in`.galriza.krishna.ui.home.player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import `in`.galriza.krishna.R
import `in`.galriza.krishna.database.AppDatabase
import `in`.galriza.krishna.database.model.Listened
import `in`.galriza.krishna.databinding.FragmentPlayerBinding
import `in`.galriza.krishna.events.EventPlayState
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.BGMusicMediaPlayer
import `in`.galriza.krishna.utils.MediaPlayerInitializer
import `in`.galriza.krishna.utils.MediaPlayerInitializer.Companion.START_PLAYING
import `in`.galriza.krishna.utils.MediaPlayerInitializer.Companion.STOP_PLAYING

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), AudioManager.OnAudioFocusChangeListener {

    //region Static
    companion object {
        /**
         * Also used as the log tag by ListenedObserver.
         */
        val TAG: String = PlayerFragment::class.java.name
    }
    //endregion
    private val viewModel: PlayerViewModel by viewModels()
    private var viewBinding: FragmentPlayerBinding? = null
    /**
     * Public so that PlayerSettingSelection can stop playback directly before switching tracks.
     */
    var mediaPlayer: MediaPlayerInitializer? = null
    var bgMediaPlayer: BGMusicMediaPlayer? = null

    //region Fields
    @JvmField var appDatabase: AppDatabase? = null
    /**
     * trackList1 and trackList2 are parallel: startPlayer receives the entry at the same index
     * from each, and only the first pair differs.
     */
    private val trackList1 = intArrayOf(R.raw.track1a, R.raw.track2,R.raw.omchant)
    private val trackList2 = intArrayOf(R.raw.track1b, R.raw.track2,R.raw.omchant)
    /**
     * Index 0 means no background music; playBGMusic stops the player for it instead of looking up
     * a resource.
     */
    private val bgMusicArray = intArrayOf(0, R.raw.rain, R.raw.sruthi)
    /**
     * The last valid index, not the count: with three tracks this is 2. Next and previous wrap
     * around at it, and the on-screen total adds 1 back.
     */
    private val totalSongs = trackList1.size - 1
    /**
     * Selects the track in both track lists and in the title and lyric arrays, so those string
     * arrays need at least as many entries as the track lists.
     */
    var currentIndex = 0
    private var audioManager: AudioManager? = null
    /**
     * Number of plays in the current run. startPlayPause increments it on a fresh start, next and
     * previous set it to 1, and the repeat limit in setListener compares against it.
     */
    var currentCount = 0
    private var currentListened: Listened? = null
    /**
     * 1 while audio plays and 0 when paused or finished; it is saved as playingStatus and picks
     * the play or pause icons.
     */
    private var isPlaying = 0

    private var mediaSessionCompat: MediaSessionCompat? = null
    private var trackTitleList: List<String>? = null
    private var trackLyricsList: List<String>? = null


    /**
     * Null means no countdown is in use. Pausing cancels the timer but keeps the reference, so
     * resuming can build a new one from the remaining time.
     */
    var stopAtCountDownTimer: CountDownTimer? = null

    /**
     * This pauses playing audio (state 0) with the play button's toggle; a paused or stopped player
     * stays silent.
     */
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (MediaPlayerInitializer.playPauseState == START_PLAYING) {
                startPlayPause()
            }
        }
    }

    /**
     * Ringing and off-hook pause playing audio, and idle resumes paused audio, so a whole call
     * cycle pauses playback once and resumes it once.
     */
    private val phoneStateListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle: Bundle? = intent.extras
            bundle?.let {
                val state = bundle.getString(TelephonyManager.EXTRA_STATE)
                when {
                    state == TelephonyManager.EXTRA_STATE_RINGING -> {
                        if (MediaPlayerInitializer.playPauseState == START_PLAYING) startPlayPause()
                    }
                    state == TelephonyManager.EXTRA_STATE_OFFHOOK ->
                    {
                        if (MediaPlayerInitializer.playPauseState == START_PLAYING) startPlayPause()
                    }
                    state == TelephonyManager.EXTRA_STATE_IDLE ->
                    {
                        if (MediaPlayerInitializer.playPauseState == 1) startPlayPause()
                    }
                }
            }

        }
    }

    /**
     * The conch and bell each have their own animation and their own SoundPool; shankSound and
     * bellSound hold the sample ids that load returns.
     */
    private var shankAnimation: Animation? = null
    private var bellAnimation : Animation? = null
    private var shankSound: Int = 0
    private var bellSound :Int = 0
    private var shankPlaySound: SoundPool? = null
    private var bellPlaySound: SoundPool? = null
    private var slideTimer: Timer? = null

    //endregion

    //region Override Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Setting the fragment as lifecycleOwner lets LiveData-backed bindings in the layout
        // update while the fragment is active.
        viewBinding = DataBindingUtil.inflate<FragmentPlayerBinding>(inflater, R.layout.fragment_player, container, false).apply{
            setViewModel(this@PlayerFragment.viewModel)
            this.lifecycleOwner = this@PlayerFragment
        }

        // Fetched here, before onViewCreated, so showNotification and onDestroy can use it.
        notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        return viewBinding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        shankAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.conch_animation)
        bellAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pendulum)
        shankPlaySound = SoundPool.Builder()
                .setAudioAttributes(
                        AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                )
                .build()
        bellPlaySound = SoundPool.Builder()
                .setAudioAttributes(
                        AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                )
                .build()
        // Any failure while loading, including a null pool hitting `!!`, is caught and leaves the
        // sample id at its initial 0.
        try {
           shankSound = shankPlaySound?.load(requireContext(),R.raw.conch,1)!!
           bellSound = bellPlaySound?.load(requireContext(),R.raw.bell,1)!!

        } catch (e: java.lang.Exception) {
        }
        viewBinding?.btnBell?.setOnClickListener {
            it.clearAnimation()
            it.startAnimation(bellAnimation)
            // Arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1
            // (normal speed). clearAnimation first restarts the animation on a repeat tap.
            bellPlaySound?.play(bellSound,1f,1f,1,0,1f)
        }
        viewBinding?.btnShank?.setOnClickListener {
            it.clearAnimation()
            it.startAnimation(shankAnimation)
            shankPlaySound?.play(shankSound,1f,1f,1,0,1f)
        }

        trackTitleList = resources.getStringArray(R.array.tracks_arrays).toList()
        trackLyricsList = resources.getStringArray(R.array.Subs_arrays).toList()




        //Slide Image
        var currentImageIndex = 0
        // currentImageIndex is a local captured by the Runnable, so it persists between ticks
        // without being a field.
        val sildeImageAdapter = ImageSliderAdapter(requireContext())
        viewBinding?.sildeImageViewPager!!.adapter = sildeImageAdapter
        val handler = Handler(Looper.getMainLooper())

        val update = Runnable {
            // Wraps after the last page. With three images the pager shows 0, 1, 2, 0, and so on;
            // the post-increment shows the current value and then advances it.
            if (currentImageIndex == sildeImageAdapter.imageList.size) {
                currentImageIndex = 0
            }
            viewBinding?.sildeImageViewPager!!.setCurrentItem(currentImageIndex++, true)
        }

        // TimerTask runs on a background thread, so the page change is posted to the main-looper
        // handler. The first change comes after 30 s, then every 30 s, until the view is destroyed.
        slideTimer = Timer()
        slideTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 30000, 30000)



        // Both players are created per view and take the activity and context respectively.
        mediaPlayer = MediaPlayerInitializer(requireActivity())
        bgMediaPlayer = BGMusicMediaPlayer(requireContext())


        viewBinding?.btnPlay?.setOnClickListener {
            startPlayPause()
        }

        viewBinding?.btnNext?.setOnClickListener {
            onNextSong()
        }
        viewBinding?.btnPrevious?.setOnClickListener {
            onPreviousSong()
        }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.listened.observe(viewLifecycleOwner, ListenedObserver)

        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // Registered here but unregistered in onDestroy, so the receivers outlive the view until
        // the fragment itself is destroyed.
        requireActivity().registerReceiver(becomingNoisyReceiver,intentFilter)
        requireActivity().registerReceiver(phoneStateListener, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))

        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Requests permanent focus on the music stream with this fragment as the listener, so
        // focus changes arrive in onAudioFocusChange. It is abandoned in onDestroy.
        audioManager?.requestAudioFocus(this,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)


        // Shows the title, lyrics and position for index 0 before anything plays.
        changedTrackTitleLyric()

    }
    /**
     * A loss pauses playing audio (state 0) and a gain resumes paused audio (state 1). A stopped
     * player (-1 or 2) is never started by a focus change.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // Other values, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, fall into the empty else
        // branch and leave playback unchanged.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN-> {
                if (MediaPlayerInitializer.playPauseState == 1) {
                    startPlayPause()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,AudioManager.AUDIOFOCUS_LOSS->
            {
                if (MediaPlayerInitializer.playPauseState == START_PLAYING) {
                    startPlayPause()
                }
            }
            else -> {
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // EventBus throws if the same subscriber registers twice, so the check guards against
        // onActivityCreated running again. Registering makes the sticky EventPlayState deliver
        // immediately.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onActivityCreated(savedInstanceState)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the Timer stops further posts to the slider after its view is gone. The sound
        // pools are released here because their buttons belong to this view.
        slideTimer?.cancel()
        shankPlaySound?.release()
        bellPlaySound?.release()
    }

    override fun onDestroy() {
        // Clears the player notification together with any other notifications this app posted.
        notificationManager?.cancelAll()

        EventBus.getDefault().unregister(this)
        mediaPlayer?.stopPlaying()
        bgMediaPlayer?.stopBGMusic()
        mediaSessionCompat?.release()
        audioManager?.abandonAudioFocus(this)
        // These unregister the receivers registered in onViewCreated.
        requireActivity().unregisterReceiver(becomingNoisyReceiver)
        requireActivity().unregisterReceiver(phoneStateListener)
        super.onDestroy()
    }
    //endregion

    //region Private Methods

    private fun changedTrackTitleLyric() {
        // Marquee scrolling only runs while the view is selected, and a repeat limit of -1 loops
        // it indefinitely.
        viewBinding?.titleAppCompatTextView?.text = trackTitleList?.get(currentIndex).toString()
        viewBinding?.titleAppCompatTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        viewBinding?.titleAppCompatTextView?.isSelected = true
        viewBinding?.titleAppCompatTextView?.marqueeRepeatLimit = -1
        viewBinding?.lyricsAppCompatTextView?.visibility = View.VISIBLE

        // Shown as one-based, so the second track of three reads "2/3".
        viewBinding?.totalAppCompatTextView?.text = "${currentIndex+1}/${totalSongs+1}"

        viewBinding?.lyricsAppCompatTextView?.text = trackLyricsList?.get(currentIndex).toString()

    }


    /**
     * Counts one more completed play and saves it via setListener, which may also trigger
     * finishTimer when the repeat limit is reached.
     */
    fun onRepeatOnComplete() = lifecycleScope.launch {
        Log.v("MediaPlayerInitializer", "setListener===Player")
        currentCount++
        setListener()
    }

    /**
     * Reads the stored sticky event rather than the parameter, and then removes it so it is not
     * delivered again on a later registration. 1 toggles play or pause, 2 goes to the previous
     * track and 3 to the next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlayStateChanged(playState :EventPlayState){

        val stickyEvent = EventBus.getDefault().getStickyEvent(EventPlayState::class.java)
        if(stickyEvent?.state !=null){
            when(stickyEvent.state){
                1-> {
                    startPlayPause()
                }
                2->{
                    onPreviousSong()
                }
                3->{
                    onNextSong()
                }
            }
            Log.v("ButtonsClick","ButtonsClick:::::-->${stickyEvent.state}")
        }

        EventBus.getDefault().removeStickyEvent(EventPlayState::class.java)

    }

    private fun onNextSong() {
        // The count restarts at 1 because resetMediaPlayer starts the new track immediately
        // without incrementing.
        currentCount = 1

        Log.v("SelectedSongs", "onNextSong currentIndex:$currentIndex,Total:$totalSongs")
        // Wraps from the last index to the first. With totalSongs at 2, index 2 goes to 0 and
        // otherwise moves up by one.
        if (currentIndex >= totalSongs) {
            currentIndex = 0
        } else {
            currentIndex++
        }
        resetMediaPlayer()
    }

    private fun onPreviousSong() {
        Log.v("SelectedSongs", "onPreviousSong currentIndex:$currentIndex,Total:$totalSongs")

        currentCount = 1

        // Wraps from the first index to the last, so index 0 becomes 2.
        if (currentIndex == 0) {
            currentIndex = totalSongs
        } else {
            currentIndex--
        }
        resetMediaPlayer()
    }

    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Runs in a coroutine on lifecycleScope. It always writes a Listened with id 1 holding the
     * current index, count and status, so every save targets the same row id.
     */
    fun setListener() = lifecycleScope.launch {
        Log.v("MediaPlayerInitializer", "setListener===Player")

        currentListened = Listened()
        currentListened!!.id = 1
        currentListened!!.currentIndex = currentIndex
        currentListened!!.currentCount = currentCount
        currentListened!!.playingStatus = isPlaying

        appDatabase?.listenedDao()?.insertWithTransaction(currentListened!!)

        // In timer mode the count label belongs to StopCountDownTimer's countdown, so it is left
        // alone.
        if(!AppPreffs.isTimerSelected){

            // -1 means no repeat limit. Otherwise the label shows progress, for example "Count:2 /
            // 3", and reaching the limit stops playback through finishTimer.
            if(AppPreffs.selectedReplay !=-1) {

                viewBinding?.currentCountAppCompatTextView?.text = "Count:$currentCount / ${AppPreffs.selectedReplay}"

                if(AppPreffs.selectedReplay == currentCount){
                    finishTimer()
                }
            }
            else{
                viewBinding?.currentCountAppCompatTextView?.text = "Count:$currentCount"
            }
        }

        changedTrackTitleLyric()

    }

    /**
     * Single entry point for play, pause and resume; buttons, receivers, focus changes, events and
     * track selection all route here. Every branch ends by refreshing the notification and saving
     * state.
     */
    fun startPlayPause() {
        Log.v(
            "SelectedSongs",
            " startPlay:${MediaPlayerInitializer.playPauseState} ,currentIndex:$currentIndex,Total:$totalSongs"
        )

        // Fresh start from nothing or after a stop: the current track pair is started from the
        // beginning and counted as a new play.
        if (MediaPlayerInitializer.playPauseState == -1 || MediaPlayerInitializer.playPauseState == STOP_PLAYING) {
            isPlaying = 1
            AppPreffs.selectedTrack = currentIndex
            mediaPlayer?.startPlayer(trackList1[currentIndex], trackList2[currentIndex])
            currentCount++
        } else if (MediaPlayerInitializer.playPauseState == START_PLAYING) {
            isPlaying = 0

            // Pauses whichever of the two players is active, and songTypeIndex records which one
            // (-1 for mediaPlayer1, 0 for mediaPlayer2) so resume restarts the same player. If
            // neither is playing, playPauseState is not changed here.
            if (mediaPlayer?.mediaPlayer1 != null && mediaPlayer?.mediaPlayer1!!.isPlaying) {
                mediaPlayer?.mediaPlayer1!!.pause()
                MediaPlayerInitializer.playPauseState = 1
                MediaPlayerInitializer.songTypeIndex = -1
            }

            if (mediaPlayer?.mediaPlayer2 != null && mediaPlayer?.mediaPlayer2!!.isPlaying) {
                mediaPlayer?.mediaPlayer2!!.pause()
                MediaPlayerInitializer.playPauseState = 1
                MediaPlayerInitializer.songTypeIndex = 0
            }

            // cancel leaves stopAtCountDownTimer non-null, which the resume branch relies on to
            // know that a countdown was running.
            stopAtCountDownTimer?.cancel()
            bgMediaPlayer?.stopBGMusic()

        } else if (MediaPlayerInitializer.playPauseState == 1) {
            isPlaying = 1

                // Resumes only the player recorded at pause time; for any other songTypeIndex
                // value, playPauseState stays at 1.
                if (MediaPlayerInitializer.songTypeIndex == -1) {
                    mediaPlayer?.mediaPlayer1?.start()
                    MediaPlayerInitializer.playPauseState = START_PLAYING
                }

                if (MediaPlayerInitializer.songTypeIndex == 0) {
                    mediaPlayer?.mediaPlayer2?.start()
                    MediaPlayerInitializer.playPauseState = START_PLAYING
                }


            // Background music was stopped on pause, so it is restarted from the saved selection.
            playBGMusic(AppPreffs.selectedBGMusic)

            // Only when a countdown existed before the pause. The new timer starts from
            // AppPreffs.selectedTimer, which onTick kept updated. For example, a timer paused with
            // 180000 ms left resumes counting from 180000 ms.
            stopAtCountDownTimer?.let {
                stopAtCountDownTimer = StopCountDownTimer().start()
            }
        }

        showNotification()
        setListener()
    }

    /**
     * Rebuilds and reposts the whole notification on each call. The icon shows the action the
     * button will perform, so the play icon appears while paused.
     */
    private fun showNotification(){
        val notificationIcon: Int
        val buttonIcon: Int

        if (isPlaying==0) {
            notificationIcon = R.drawable.ic_play_arrow_black
            buttonIcon = R.drawable.ic_play_arrow_white
        } else {
            notificationIcon = R.drawable.ic_pause_black
            buttonIcon = R.drawable.ic_pause_white
        }

        viewBinding?.btnPlay?.setImageResource(buttonIcon)

        // The session is created once and reused, then released in onDestroy.
        mediaSessionCompat = mediaSessionCompat ?: MediaSessionCompat(requireContext(), "media session")

        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                (
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                                PlaybackStateCompat.ACTION_PLAY or
                                PlaybackStateCompat.ACTION_PAUSE
                        )
            )

        // The session callbacks below are empty, so the session itself handles no commands.
        // Notification buttons only send media-button broadcasts through MediaButtonReceiver.
        mediaSessionCompat?.setMediaButtonReceiver(null)

        mediaSessionCompat?.setPlaybackState(stateBuilder.build())

        mediaSessionCompat?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onSkipToPrevious() {
            }

            override fun onPlay() {
            }

            override fun onPause() {
            }

            override fun onSkipToNext() {
            }
        })

        mediaSessionCompat?.setActive(true)

        // The builder and the channel created below use the same id "Hello", so the notification
        // is posted to that channel on Android O and later.
        notificationBuilder = NotificationCompat.Builder(requireContext(), "Hello")

        // Each action wraps a media-button PendingIntent for its PlaybackStateCompat action,
        // matching the actions the session advertises.
        val playPauseAction = NotificationCompat.Action(
            notificationIcon,
            "PlayPause",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                requireContext(),
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
        )
        val skipNextAction = NotificationCompat.Action(
            R.drawable.ic_skip_next_black, "Next",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                requireContext(),
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
        )
        val skipPreviousAction = NotificationCompat.Action(
            R.drawable.ic_skip_previous_black, "Previous",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                requireContext(),
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
        )

        // Tapping the notification opens HomeActivity. FLAG_IMMUTABLE keeps the intent from being
        // changed by other apps.
        val contentIntent = PendingIntent.getActivity(
            requireContext(), 0,
            Intent(requireContext(), HomeActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val large = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)


        // Actions are added in the order previous, play/pause, next, so compact view index 0 shows
        // the previous-track action. Ongoing with auto-cancel off keeps the notification until it
        // is cancelled in code.
        notificationBuilder?.setContentTitle("" + trackTitleList?.get(currentIndex).toString())
            ?.setSmallIcon(R.mipmap.ic_launcher)
            ?.setLargeIcon(large)
            ?.setSound(null)
            ?.setContentIntent(contentIntent)
            ?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            ?.addAction(skipPreviousAction)
            ?.setAutoCancel(false)
            ?.addAction(playPauseAction)
            ?.addAction(skipNextAction)
            ?.setOngoing(true)
            ?.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            ?.setStyle(
                MediaStyle()
                    .setMediaSession(mediaSessionCompat?.sessionToken)
                    .setShowActionsInCompactView(0)
            )

        //if Version is greater than/equal to Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so calling this on every
            // refresh adds no new channels. The channel has no sound and may bypass Do Not
            // Disturb.
            val channel = NotificationChannel("Hello", "Hello", NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.setShowBadge(true)
            channel.setSound(null, null)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.setBypassDnd(true)
            notificationManager?.createNotificationChannel(channel)
        }

        // The fixed id 123 makes each call replace the same notification instead of adding
        // another.
        notificationManager?.notify(123, notificationBuilder?.build())
    }

    /**
     * Starts the current index from the beginning whatever the previous state was. playPauseState
     * is left for MediaPlayerInitializer to set.
     */
    private fun resetMediaPlayer() {
        mediaPlayer?.stopPlaying()
        isPlaying = 1
        AppPreffs.selectedTrack = currentIndex
        mediaPlayer?.startPlayer(trackList1[currentIndex], trackList2[currentIndex])
        showNotification()

        setListener()
    }

    /**
     * index must be 0 or a valid index into bgMusicArray (1 or 2); larger values throw. If
     * bgMediaPlayer is null, nothing happens.
     */
    fun playBGMusic(index: Int) {

        if (index == 0) {
            bgMediaPlayer?.stopBGMusic()
        } else if (bgMediaPlayer != null) {
            bgMediaPlayer?.trackId = bgMusicArray[index]
            bgMediaPlayer?.playBGMusic()
        }
    }

    //region Setting Selection
    fun resetTimeCounter() {
        // Turns off timer mode and drops the countdown, so resuming will not start a new one.
        AppPreffs.isTimerSelected = false
        stopAtCountDownTimer?.cancel()
        stopAtCountDownTimer = null
    }

    //endregion

    //region Custom AlertDialog




    fun showManualDialog(
        isTimer: Boolean,
        titleMsg: String,
        msg: String,
    ) {

        // The dialog serves both settings. isTimer picks whether the number entered is a duration
        // in minutes or a repeat count, and msg becomes the input hint.
        val builder = MaterialAlertDialogBuilder(requireContext())
        val layoutInflater = LayoutInflater.from(requireContext())
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_manual_count, null)
        val editText: TextInputEditText? = dialogLayout?.findViewById(R.id.countTextInputEditText)
        val inputLayout: TextInputLayout? = dialogLayout?.findViewById(R.id.countTextInputLayout)
        inputLayout?.hint = msg
        with(builder)
        {
            setView(dialogLayout)
                .setTitle(titleMsg)
                .setPositiveButton(
                    "Set",
                ) { dialog, which ->
                    // An empty or non-numeric entry sets nothing, as Cancel does.
                    val entry = editText?.text.toString().trim { it <= ' ' }.toIntOrNull() ?: return@setPositiveButton

                    // Timer mode clears the repeat limit so setListener cannot stop playback on a
                    // count. Any running countdown is replaced by a fresh one for the new
                    // duration.
                    if (isTimer) {
                        AppPreffs.selectedReplay = -1
                        // The input is in minutes, so 5 becomes 300000 ms. The 1-999 range in the
                        // hint is not checked.
                        AppPreffs.selectedTimer = entry*1000L*60

                        stopAtCountDownTimer?.cancel()
                        stopAtCountDownTimer = StopCountDownTimer().start()
                    } else {
                        // Count mode switches the timer off and restarts counting from 0, and
                        // setListener updates the label at once.
                        AppPreffs.selectedReplay = entry
                        resetTimeCounter()
                        currentCount = 0
                        setListener()

                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel", ManualDialogCancelListener)
            show()
        }

    }
    //endregion

    //region CountDown Timer Class
    inner class StopCountDownTimer : CountDownTimer(AppPreffs.selectedTimer, 1000) {
        /**
         * Writes the remaining time back on every tick, so a later StopCountDownTimer continues
         * from here. The label shows h:m:s, for example 3725000 ms as "01:02:05".
         */
        override fun onTick(millisUntilFinished: Long) {
            AppPreffs.selectedTimer = millisUntilFinished
            val hms = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )

            viewBinding?.currentCountAppCompatTextView?.text = hms
        }

        /**
         * Fires once the countdown reaches zero, unless it was cancelled first.
         */
        override fun onFinish() {
            finishTimer()
        }
    }

    /**
     * Shared end point for a reached repeat limit and an expired timer. It stops audio and sets
     * playPauseState to -1, so the next play starts fresh.
     */
    private fun finishTimer() {
        viewBinding?.currentCountAppCompatTextView?.text = "Completed"
        MediaPlayerInitializer.playPauseState = -1
        isPlaying = 0

        mediaPlayer?.stopPlaying()
        showNotification()

        currentCount = 0

        // Resets every timer and repeat setting in AppPreffs, including the saved selection
        // positions, to their defaults.
        AppPreffs.isTimerSelected = false
        stopAtCountDownTimer = null
        AppPreffs.selectedTimer = 0
        AppPreffs.selectedReplay = -1
        AppPreffs.selectedReplayPosition = 0
        AppPreffs.selectedTimerPosition = 0
    }

    //endregion

    //endregion
}
