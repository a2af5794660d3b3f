package com.welteno.photovault.utils

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The video screen's player, shown in [playerView]. It takes the audio focus while it plays, and
 * [stop] keeps the position in [playerState], so that [start] resumes where playback stopped.
 */
class PlayerHolder(context: Context, private val playerState: PlayerState, playerView: PlayerView) {

    val audioFocusPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context)
        .setAudioAttributes(
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build(),
            true
        )
        .build()
        .also { playerView.player = it }

    fun start(uri: String) {
        with(audioFocusPlayer) {
            setMediaItem(MediaItem.fromUri(uri))
            seekTo(playerState.window, playerState.position)
            playWhenReady = playerState.whenReady
            prepare()
        }
    }

    fun stop() {
        with(audioFocusPlayer) {
            playerState.window = currentWindowIndex
            playerState.position = currentPosition
            playerState.whenReady = playWhenReady
            audioFocusPlayer.stop()
        }
    }

    fun release() {
        audioFocusPlayer.release()
    }
}
