/*
 * Turns the track offered by the track source into an ExoPlayer media source when the session asks
 * to prepare by media id. The track's metadata description becomes the media source tag, which
 * MilanQueueNavigator later reads back for the queue. Other prepare paths and custom commands do
 * nothing.
 */
package com.cylario.radio.service.player.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.cylario.core.radio.TrackSource
import com.cylario.radio.R
import com.cylario.radio.service.player.toMetadata
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.util.Util

import okhttp3.OkHttpClient

private const val TAG = "MediaSessionHelper"

class SimplePlaybackPreparer(
    private val context: Context,
    private val trackSource: TrackSource,
    private val exoPlayer: ExoPlayer
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * The requested media id and extras are ignored and the current track is always used; a null
     * track leaves the player untouched.
     */
    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        trackSource.getTrack()?.let { track ->
            val mediaSource = ConcatenatingMediaSource()
            val uri = Uri.parse(track.url)
            val metadata = track.toMetadata()
            val mediaDescription = metadata.description
            // Copies the full metadata bundle into the description's extras so the tag carries it;
            // if the description has no extras, nothing is copied.
            mediaDescription.extras?.putAll(metadata.bundle)
            // A null override makes the content type come from the URI alone.
            mediaSource.addMediaSource(buildMediaSource(uri, null, mediaDescription))
            exoPlayer.prepare(mediaSource)
            // Starts from the first window at position zero.
            exoPlayer.seekTo(0, 0)
        }
    }

    override fun onCommand(
        player: Player?,
        controlDispatcher: ControlDispatcher?,
        command: String?,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        // Unsupported.
        return false
    }

    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) = Unit

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) = Unit

    override fun onPrepare() = Unit

    /**
     * Advertises only the media-id actions, matching the one prepare path implemented here.
     */
    override fun getSupportedPrepareActions(): Long {
        return (PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
    }

    private fun buildMediaSource(
        uri: Uri,
        overrideExtension: String?,
        description: MediaDescriptionCompat
    ): MediaSource {
        // A new OkHttpClient is created on every build.
        val dataSourceFactory = OkHttpDataSourceFactory(
            OkHttpClient(),
            Util.getUserAgent(context, context.getString(R.string.app_name))
        )
        // Inferred from the URI path: a .m3u8 path gives TYPE_HLS, and anything unrecognised gives
        // TYPE_OTHER.
        val type = Util.inferContentType(uri, overrideExtension)
        return when (type) {
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .setTag(description)
                    .createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                ExtractorMediaSource.Factory(dataSourceFactory)
                    .setTag(description)
                    .createMediaSource(uri)
            }
            else -> {
                // DASH and SmoothStreaming URIs end up here and make the prepare call throw.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }
}
