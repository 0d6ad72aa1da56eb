/*
 * Shows one media item from the launching intent as a photo viewer, video player or audio player,
 * with ad slots, a bottom action bar and a delete or details dialog. onCreate reads the item and
 * picks the mode from its MIME category. onResume builds an ExoPlayer for video and audio or loads
 * the image, and onPause releases the player while keeping its position, so playback resumes where
 * it stopped. Favorite, trash and delete actions change the shared mediaFile and go through the
 * two view models. onBackPressed compares mediaFile with the flags copied at start and returns the
 * item as a result only if one of them changed.
 */
package com.file.explorer.file.manager.androidapp.ui.imageVideoViewer

import app.ui.ActivityResultHandler
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.listeners.ActionDialogListener
import com.file.explorer.file.manager.androidapp.listeners.BottomBarNavigation
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity
import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

import org.koin.androidx.viewmodel.ext.android.viewModel

import dialog.ActionDialogFragment


import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import app.ads.nativead.loadPlayerInterstitialAd
import app.ads.nativead.loadShimmerAd
import app.ads.nativead.showPlayerInterstitialAd

import app.util.ToastUtils

import app.binding.MediaViewerBinding
import app.ui.recentfavorites.MediaViewModel
import app.utils.getMimeTypeCategory

class ImageVideoViewerActivity : BaseActivity(), BottomBarNavigation, ActionDialogListener {


    /**
     * Codes compared with the value from getMimeTypeCategory; mediaType starts at 0, so until
     * onCreate reads the item the screen counts as a photo.
     */
    companion object {
        const val MEDIA_TYPE_PHOTO = 0
        private val MEDIA_TYPE_VIDEO = 1
        private val MEDIA_TYPE_AUDIO = 2
    }

    val binding : MediaViewerBinding by lazy { MediaViewerBinding.inflate(layoutInflater) }
    private var mediaType = 0
    private val baseViewModel : BaseViewModel by viewModel()
    /**
     * Assigned in onResume only for video and audio; releasePlayer reads it under the same type
     * check, so a photo never touches it.
     */
    private lateinit var exoPlayer : ExoPlayer

    /**
     * Saved when the player is released on pause and sought to on the next resume; it is 0 on
     * first open, so playback starts at the beginning.
     */
    private var playbackPosition = 0L
    private val actionViewModel : MediaViewModel by viewModel()

    private var recentFavorite: Boolean = false
    /**
     * Flags as they were when the screen opened; onBackPressed compares mediaFile against them to
     * see whether anything changed.
     */
    private var favorite: Boolean = false
    private var trashed: Boolean = false
    private lateinit var mediaFile: Media
    private var actionDialog: ActionDialogFragment? = null

    /**
     * Registered as a field so the launcher exists before the activity starts, as the activity
     * result API requires; deleteMedia receives it to ask for the system's delete consent.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each ad loads only when its id is enabled; the native slot is hidden otherwise.
        if (ToastUtils.isAdEnabled(this, R.string.VideoPlayerInterstitial)) {
            val adId = getString(R.string.VideoPlayerInterstitial)
            this.loadPlayerInterstitialAd(adId)
        }

        // NativeAds
        binding.apply {
            if (ToastUtils.isAdEnabled(this@ImageVideoViewerActivity, com.file.explorer.file.manager.androidapp.R.string.ViewerNative)) {
                val id = getString(com.file.explorer.file.manager.androidapp.R.string.ViewerNative)
                this@ImageVideoViewerActivity.loadShimmerAd(
                    com.file.explorer.file.manager.androidapp.R.layout.layout_native_banner_viewer,
                    adFrameNativeBanner,
                    id,
                    layoutShimmer,
                    cvNativeAdWithOutMedia
                )
            } else {
                cvNativeAdWithOutMedia.visibility = View.GONE
            }
        }


        if (intent.hasExtra("extra.media")) {
            // The value is forced non-null once the key exists, so an extra under this key that
            // holds null throws here.
            mediaFile = intent.getParcelableExtra("extra.media")!!
            recentFavorite = intent.getBooleanExtra("extra.recent.favorite", false)
            mediaType = getMimeTypeCategory(mediaFile.mimeType)
            binding.controlsVisible = false
            binding.isPlaying = false
            binding.zoomed = false
            favorite = mediaFile.favorite
            trashed = mediaFile.trashed

            // The toolbar title comes from this when, and each branch also sets the binding flags
            // its mode needs; any category other than photo or video falls to the audio branch.
            binding.toolbarInclude.tvError.text = when (mediaType) {
                MEDIA_TYPE_PHOTO -> {
                    binding.controlsVisible = true
                    binding.muted = true
                    binding.fullScreen = mediaFile.favorite
                    binding.bottomBarInclude.setShowSearch(recentFavorite)

                    getText(R.string.label_photo_viewer)
                }
                MEDIA_TYPE_VIDEO -> {
                    binding.zoomed = true
                    getText(R.string.label_video_player)
                }
                else -> {
                    binding.apply {
                        playerView.controllerHideOnTouch = false
                        // A non-positive timeout keeps the controller shown, and with
                        // hide-on-touch off the audio controls stay on screen.
                        playerView.controllerShowTimeoutMs = -1
                        isPlaying = true
                    }
                    getText(R.string.label_audio_player)
                }
            }
        }
        else{
            // Nothing to show: the screen closes (back would read the media it doesn't have).
            finish()
        }

        binding.toolbarInclude.setClearVisible(false)
        binding.bottomBarInclude.setNavigation(this)
        binding.toolbarInclude.ivClear.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Stores the position before release so the next onResume can seek back to it; photos have no
     * player to release.
     */
    private fun releasePlayer() {
        if (mediaType == MEDIA_TYPE_VIDEO || mediaType == MEDIA_TYPE_AUDIO) {
            playbackPosition = exoPlayer.currentPosition
            exoPlayer.release()
        }
    }

    override fun onResume() {
        super.onResume()

        // A new player is built on every resume because onPause released the previous one; the
        // seek buttons step 5000 ms either way.
        when (mediaType) {
            MEDIA_TYPE_VIDEO, MEDIA_TYPE_AUDIO -> {
                // Create a player instance.
                val builder = ExoPlayer.Builder(this)

                if (mediaType == MEDIA_TYPE_VIDEO) {
                    builder.setSeekBackIncrementMs(5000)
                    builder.setSeekForwardIncrementMs(5000)
                    val player = builder.build()
                    binding.playerView.player = player

                    // The item is set and prepared before the seek, then playback starts; the
                    // listener reports playback errors as a snackbar.
                    player.apply {
                        setMediaItem(MediaItem.fromUri(mediaFile.uri))
                        prepare()
                        seekTo(playbackPosition)
                        playWhenReady = true
                        play()
                        exoPlayer = this
                    }.addListener(dismissAction)
                } else {
                    builder.setSeekBackIncrementMs(5000)
                    builder.setSeekForwardIncrementMs(5000)
                    val player = builder.build()
                    binding.playerView.player = player
                    player.apply {
                        setMediaItem(MediaItem.fromUri(mediaFile.uri))
                        prepare()
                        seekTo(playbackPosition)
                        playWhenReady = true
                        play()
                        exoPlayer = this
                    }.addListener(dismissAction)
                }
            }
            MEDIA_TYPE_PHOTO -> {
                // Show photo
                ToastUtils.loadImage(this, mediaFile, binding.ivFullImage)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }


    /**
     * Example: opened with favorite false, one tap on favorite makes mediaFile.favorite true, so
     * the item is returned with RESULT_OK; a second tap restores false and no result is set. The
     * interstitial is requested before the activity closes.
     */
    override fun onBackPressed() {
        if (favorite != mediaFile.favorite || trashed != mediaFile.trashed) {
            val intent = Intent()
            intent.putExtra("extra.media", mediaFile)
            setResult(RESULT_OK, intent)
        }

        this.showPlayerInterstitialAd()

        super.onBackPressed()
    }

    /**
     * The dialog cannot be dismissed by the user directly; it closes only through dismiss in
     * onClickDeleteRename or onClickCancel, which is why the reference is kept.
     */
    private fun showActionDialog(type: Int) {
        val action = Action(media = mediaFile)

        actionDialog = ActionDialogFragment(type, action, true, this)
        actionDialog!!.isCancelable = false
        actionDialog?.show(supportFragmentManager, "ActionDialog")
    }

    /**
     * Delete opens the dialog with type 0 and details with type 2; the dialog decides what each
     * type shows.
     */
    override fun onBottomClickDelete() {
        if (!validateClick()) return
        showActionDialog(0)
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        showActionDialog(2)

    }

    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        // The view model gets a copy (the repository changes the object it is given, off the main
        // thread); the local copy is flipped here so that onBackPressed sees a change.
        // binding.fullScreen mirrors the new favorite state.
        actionViewModel.updateFavorite(media = mediaFile.copy())
        mediaFile.favorite = !mediaFile.favorite
        binding.fullScreen = mediaFile.favorite
    }

    /**
     * Sends the item's URI as a stream, typed with its own MIME type, through the system chooser.
     */
    override fun onBottomClickShare() {
        if (!validateClick()) return
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_STREAM, mediaFile.uri)
        sharingIntent.type = mediaFile.mimeType
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_images)))
    }

    /**
     * allFiles, action and newName are not read; only deletePermanently picks the path. A
     * permanent delete goes through the consent launcher and drops the item from the database,
     * while the other path moves it to trash. Either way back runs 500 ms later on the main
     * thread.
     */
    override fun onClickDeleteRename(
        allFiles: Boolean,
        action: Action,
        deletePermanently: Boolean,
        newName: String
    ) {

        actionDialog?.dismiss()
        if (deletePermanently) {
            baseViewModel.deleteMedia(
                mediaFile.toMediaList(),
                intentSenderLauncher,
                1
            )

            actionViewModel.removeFromDatabase(mediaFile.toMediaList())

            Handler(Looper.getMainLooper()).postDelayed(actionRunnable(0), 500L)

        } else {
            actionViewModel.addTrash(mediaFile.toMediaList())

            Handler(Looper.getMainLooper()).postDelayed(actionRunnable(1), 500L)
        }

    }

    // After a delete, back to the list; a file
    // moved to the recycle bin is marked trashed first so the list learns of it. A permanent delete
    // goes back through the consent result above, or here when no consent was asked for.
    private fun actionRunnable(code: Int) = Runnable {
        if (code == 1) mediaFile.trashed = true
        // Skips back if the activity already finished before the delay ran out.
        if (!isFinishing) onBackPressed()
    }

    // A file the player cannot play is told.
    private val dismissAction = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            ToastUtils.showSnackbar(binding.root, getString(R.string.warning_media_failed))
        }
    }

    // The one file as a list.
    private fun Media.toMediaList() = listOf(this)

    override fun onClickCancel() {
        actionDialog?.dismiss()
    }
}
