package com.welteno.photovault.utils.videoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.welteno.photovault.databinding.BvpIncludeControlsBinding
import com.welteno.photovault.databinding.BvpIncludeProgressBinding
import com.welteno.photovault.databinding.BvpIncludeSubtitleBinding
import com.welteno.photovault.databinding.BvpIncludeSurfaceBinding
import com.welteno.photovault.databinding.BvpIncludeTopbarBinding
import com.welteno.photovault.databinding.BvpIncludeVolumeBinding
import com.welteno.photovault.utils.Common
import java.io.File

/**
 * Plays one video file with Android's MediaPlayer on the TextureView of bvp_include_surface. The
 * other bvp_include_* layouts are stacked over it in this order: subtitles, the loading spinner,
 * the top bar with the file name, the mute button and the controls (play/pause, seek bar,
 * position and duration). A tap on the left or right of the picture skips ten seconds.
 */
class BetterVideoPlayer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    TextureView.SurfaceTextureListener {
    private val player = MediaPlayer()
    private val surface = BvpIncludeSurfaceBinding.inflate(LayoutInflater.from(context), this, true)
    private val progress = BvpIncludeProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private val topbar = BvpIncludeTopbarBinding.inflate(LayoutInflater.from(context), this, true)
    private val controls: BvpIncludeControlsBinding
    private var prepared = false
    private var muted = false
    private val tick = Runnable { update() }

    init {
        BvpIncludeSubtitleBinding.inflate(LayoutInflater.from(context), this, true)
        val volume = BvpIncludeVolumeBinding.inflate(LayoutInflater.from(context), this, true).imgVolume
        controls = BvpIncludeControlsBinding.inflate(LayoutInflater.from(context), this, true)
        surface.textureview.surfaceTextureListener = this
        surface.viewBackward.setOnClickListener { seekBy(-10000) }
        surface.viewForward.setOnClickListener { seekBy(10000) }
        volume.setOnClickListener {
            muted = !muted
            val level = if (muted) 0f else 1f
            player.setVolume(level, level)
            volume.setImageResource(if (muted) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off)
        }
        controls.btnPlayPause.setOnClickListener {
            if (player.isPlaying) pause() else if (prepared) start()
        }
        controls.seeker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                if (fromUser && prepared) {
                    player.seekTo(value)
                    update()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        player.setOnPreparedListener {
            prepared = true
            Common.gone(progress.materialProgressBar)
            controls.seeker.max = it.duration
            controls.duration.text = time(it.duration)
            start()
        }
        // Only the icon changes here: a failed preparation ends here too, where the player
        // answers no other call.
        player.setOnCompletionListener { controls.btnPlayPause.setImageResource(android.R.drawable.ic_media_play) }
    }

    /** Opens the file and starts playing once it is prepared; throws if it cannot be read. */
    fun setSource(path: String) {
        topbar.toolbar.title = File(path).name
        player.setDataSource(path)
        player.prepareAsync()
    }

    fun pause() {
        if (player.isPlaying) {
            player.pause()
            update()
        }
    }

    fun release() {
        removeCallbacks(tick)
        player.release()
    }

    private fun start() {
        player.start()
        update()
    }

    private fun seekBy(ms: Int) {
        if (prepared) {
            player.seekTo((player.currentPosition + ms).coerceIn(0, player.duration))
            update()
        }
    }

    /** Shows the position and the play/pause state, twice a second while playing. */
    private fun update() {
        removeCallbacks(tick)
        controls.seeker.progress = player.currentPosition
        controls.position.text = time(player.currentPosition)
        controls.btnPlayPause.setImageResource(if (player.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        if (player.isPlaying) postDelayed(tick, 500)
    }

    private fun time(ms: Int) = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) =
        player.setSurface(Surface(texture))

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
