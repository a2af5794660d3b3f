/*
 * Plays the album video whose path arrives in the VIDEO_URI extra, and can move that video to the
 * trash once the user confirms. onCreate hands the path to BetterVideoPlayer, which starts playing
 * by itself once the video is prepared. onPause pauses the player, and onDestroy releases its
 * MediaPlayer as the last call the player gets.
 */
package com.welteno.photovault.utils.videoplayer

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityVideoPlayerBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.SqliteDatabase

/**
 * Plays a video of an album (extra VIDEO_URI, its path) and can move it to the trash.
 */
class VideoPlayerActivity : BaseActivity() {
    lateinit var binding: ActivityVideoPlayerBinding
    /**
     * Stays empty when the extra is missing, and the same value goes to both the player and the
     * trash move.
     */
    private var videoUri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        videoUri = intent.getStringExtra("VIDEO_URI") ?: ""
        binding.ivBack.setOnClickListener { finish() }
        binding.txtDelete.setOnClickListener { deleteAlert() }
        // setSource throws when the file cannot be read, so the toast reports the error and the
        // screen stays open with nothing playing.
        try {
            binding.videoPlayer.setSource(videoUri)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.exception) + e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
        mMyApp?.setCurrentActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
    }

    private fun deleteAlert() {
        // Yes moves the file into the trash by its path and then closes the screen, and closing
        // the screen releases the player in onDestroy.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_trash_photo))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                SqliteDatabase(this).moveToTrashFile(videoUri, "Images and videos")
                finish()
            }
            .setNegativeButton(getString(R.string.no), null)
            .show()
    }
}
