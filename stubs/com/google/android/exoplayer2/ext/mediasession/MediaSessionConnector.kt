// A small working replacement of ExoPlayer's media-session extension: it joins a Player to a
// MediaSessionCompat, so the session's play, pause, seek and stop commands drive the player and the
// session's playback state follows the player's.
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player

class MediaSessionConnector(private val mediaSession: MediaSessionCompat) {
    private var player: Player? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) = publish()
    }

    private val callback = object : MediaSessionCompat.Callback() {
        override fun onPlay() { player?.play() }
        override fun onPause() { player?.pause() }
        override fun onSeekTo(pos: Long) { player?.seekTo(pos) }
        override fun onStop() { player?.stop() }
    }

    /** Connects [player] (null disconnects); a playback preparer is not used here. */
    fun setPlayer(player: Player?, playbackPreparer: Any?) {
        this.player?.removeListener(listener)
        this.player = player
        player?.addListener(listener)
        mediaSession.setCallback(if (player == null) null else callback)
        publish()
    }

    private fun publish() {
        val player = player
        val state = if (player == null) PlaybackStateCompat.STATE_NONE else when (player.playbackState) {
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_READY -> if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_STOP
                )
                .setState(state, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 1f)
                .build()
        )
    }
}
