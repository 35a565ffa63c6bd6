/*
 * Plays a video packaged with the app inside a VideoView with standard media controls, and
 * playback begins automatically once the player reports it is prepared. The screen also has a back
 * button and a link that opens AccessWarningActivity with a tutorial URL from RemoteAdConfig.
 * initViews sets up the player before it wires the click handlers.
 */
package com.pelreno.lemuroid.app.mobile.feature.tutorialvideo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.MediaController
import androidx.activity.viewModels
import base.BaseActivity
import app.tutorialvideo.TutorialVideoViewModel
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.mobile.feature.access_warning.AccessWarningActivity
import app.binding.VideoItemBinding
import extensions.setOnSafeClick
import logging.Logger2
import app.remoteconfig.RemoteAdConfig

class TutorialVideoActivity : BaseActivity<VideoItemBinding, TutorialVideoViewModel>() {

    override val viewModel by viewModels<TutorialVideoViewModel>()

    override fun inflateBinding(inflater: LayoutInflater) =
        VideoItemBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setupVideoPlayer()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnSafeClick { onBackClicked() }
        binding.tvTutorialLink.setOnSafeClick { onTutorialLinkClicked() }
    }

    private fun setupVideoPlayer() {
        // The android.resource scheme with the package name and raw resource id lets VideoView
        // read the file bundled in the APK.
        val videoUri = Uri.parse("android.resource://$packageName/${R.raw.how_to_start_game}")
        binding.videoView.setVideoURI(videoUri)

        val mediaController = MediaController(this)
        // Anchoring to the video view positions the control bar over the video.
        mediaController.setAnchorView(binding.videoView)
        binding.videoView.setMediaController(mediaController)

        // Calling start here means playback waits until the video has loaded.
        binding.videoView.setOnPreparedListener { 
            Logger2.log("TutorialVideo", "Video is ready, starting...")
            binding.videoView.start()
        }
    }

    private fun onBackClicked() {
        // Going through the dispatcher runs any registered back callbacks instead of finishing the
        // activity directly.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onTutorialLinkClicked() {
        // The URL is read from remote config on each click.
        AccessWarningActivity.start(this, RemoteAdConfig.instance.getVideoTutorialUrl())
    }
}
