// Stand-in for ExoPlayer 2.9's media-session extension: joins a Player to a MediaSessionCompat. Transport controls
// reach the player (preparing through the PlaybackPreparer, queue moves through the QueueNavigator); the player's
// state, error and active queue item become the session's playback state and metadata.
package com.google.android.exoplayer2.ext.mediasession;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import java.util.List;

public final class MediaSessionConnector {

    /**
     * No seek, fast-forward or rewind action is offered here, even where ExoPlayer's connector
     * would add them for a seekable window.
     */
    private static final long BASE_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;

    public interface PlaybackPreparer {
        long getSupportedPrepareActions();

        void onPrepare();

        void onPrepareFromMediaId(String mediaId, Bundle extras);

        void onPrepareFromSearch(String query, Bundle extras);

        void onPrepareFromUri(Uri uri, Bundle extras);

        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras, ResultReceiver cb);
    }

    public interface QueueNavigator {
        long getSupportedQueueNavigatorActions(@Nullable Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(@Nullable Player player);

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }

    public final MediaSessionCompat mediaSession;
    private final ControlDispatcher controlDispatcher = ControlDispatcher.DEFAULT;
    private final PlayerListener playerListener = new PlayerListener();
    @Nullable
    private Player player;
    @Nullable
    private PlaybackPreparer playbackPreparer;
    @Nullable
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Looper looper = Looper.myLooper();
        mediaSession.setCallback(new SessionCallback(), new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setPlaybackPreparer(@Nullable PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
        invalidateMediaSessionPlaybackState();
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        if (player != null && queueNavigator != null) queueNavigator.onTimelineChanged(player);
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    private void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            mediaSession.setPlaybackState(builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0).build());
            return;
        }
        long actions = BASE_ACTIONS;
        if (playbackPreparer != null) actions |= playbackPreparer.getSupportedPrepareActions();
        if (queueNavigator != null) actions |= queueNavigator.getSupportedQueueNavigatorActions(player);
        ExoPlaybackException error = player.getPlaybackError();
        int state;
        if (error != null) {
            state = PlaybackStateCompat.STATE_ERROR;
            // The cause's message always becomes the error text here; ExoPlayer's connector sets
            // error text only through an ErrorMessageProvider.
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, String.valueOf(error.getCause() != null ? error.getCause().getMessage() : error.getMessage()));
        } else {
            state = mapPlaybackState(player.getPlaybackState(), player.getPlayWhenReady());
        }
        long activeQueueItemId = queueNavigator != null
                ? queueNavigator.getActiveQueueItemId(player) : MediaSessionCompat.QueueItem.UNKNOWN_ID;
        float speed = state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f;
        builder.setActions(actions)
                .setActiveQueueItemId(activeQueueItemId)
                .setState(state, player.getCurrentPosition(), speed, android.os.SystemClock.elapsedRealtime());
        mediaSession.setPlaybackState(builder.build());
    }

    private static int mapPlaybackState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return playWhenReady ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    /** The active queue item's description (with its extras) as the session's metadata. */
    private void invalidateMediaSessionMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (player != null && !player.getCurrentTimeline().isEmpty()) {
            long activeQueueItemId = queueNavigator != null
                    ? queueNavigator.getActiveQueueItemId(player) : MediaSessionCompat.QueueItem.UNKNOWN_ID;
            List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
            if (queue != null) {
                for (MediaSessionCompat.QueueItem item : queue) {
                    if (item.getQueueId() == activeQueueItemId) putDescription(builder, item.getDescription());
                }
            }
        }
        // ExoPlayer's connector also adds the duration to the metadata; this stub adds none.
        mediaSession.setMetadata(builder.build());
    }

    /**
     * Bitmap and rating extras, the icon bitmap and the icon URI are not copied, though
     * ExoPlayer's connector puts them in the metadata.
     */
    private static void putDescription(MediaMetadataCompat.Builder builder, MediaDescriptionCompat description) {
        Bundle extras = description.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) builder.putString(key, (String) value);
                else if (value instanceof CharSequence) builder.putText(key, (CharSequence) value);
                else if (value instanceof Long) builder.putLong(key, (Long) value);
                else if (value instanceof Integer) builder.putLong(key, (Integer) value);
            }
        }
        if (description.getTitle() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle().toString());
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle().toString());
        }
        if (description.getSubtitle() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle().toString());
        }
        if (description.getDescription() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description.getDescription().toString());
        }
        if (description.getMediaId() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId());
        }
        if (description.getMediaUri() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, description.getMediaUri().toString());
        }
    }

    private final class PlayerListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline) {
            if (queueNavigator != null && player != null) queueNavigator.onTimelineChanged(player);
            invalidateMediaSessionPlaybackState();
            invalidateMediaSessionMetadata();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPositionDiscontinuity() {
            if (queueNavigator != null && player != null) queueNavigator.onCurrentWindowIndexChanged(player);
            invalidateMediaSessionPlaybackState();
            invalidateMediaSessionMetadata();
        }
    }

    /**
     * Play or prepare from search or URI, plain prepare, seeking and custom actions are not
     * forwarded here, unlike ExoPlayer's connector.
     */
    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (player == null) return;
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                if (playbackPreparer != null) playbackPreparer.onPrepare();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), 0);
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }

        @Override
        public void onPause() {
            if (player != null) controlDispatcher.dispatchSetPlayWhenReady(player, false);
        }

        @Override
        public void onStop() {
            if (player != null) controlDispatcher.dispatchStop(player, true);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // No check that the preparer lists this action among its supported ones, which
            // ExoPlayer's connector makes before forwarding.
            if (player == null || playbackPreparer == null) return;
            player.stop();
            player.setPlayWhenReady(true);
            playbackPreparer.onPrepareFromMediaId(mediaId, extras);
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            if (player == null || playbackPreparer == null) return;
            player.stop();
            player.setPlayWhenReady(false);
            playbackPreparer.onPrepareFromMediaId(mediaId, extras);
        }

        @Override
        public void onSkipToNext() {
            if (player != null && queueNavigator != null) queueNavigator.onSkipToNext(player, controlDispatcher);
        }

        @Override
        public void onSkipToPrevious() {
            if (player != null && queueNavigator != null) queueNavigator.onSkipToPrevious(player, controlDispatcher);
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (player != null && queueNavigator != null) queueNavigator.onSkipToQueueItem(player, controlDispatcher, id);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (player != null && playbackPreparer != null) playbackPreparer.onCommand(player, controlDispatcher, command, extras, cb);
        }
    }
}
