// Stand-in for ExoPlayer 2.9's TimelineQueueNavigator: publishes the timeline's windows as the session's queue
// (descriptions from getMediaDescription) and moves between them.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private final MediaSessionCompat mediaSession;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(@Nullable Player player) {
        if (player == null || player.getCurrentTimeline().isEmpty()) return 0;
        int count = player.getCurrentTimeline().getWindowCount();
        int index = player.getCurrentWindowIndex();
        long actions = 0;
        if (count > 1) actions |= PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        if (index > 0) actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        if (index < count - 1) actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        return actions;
    }

    @Override
    public void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        for (int i = 0; i < timeline.getWindowCount(); i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        // Publishes every window; the library caps the queue at maxQueueSize items, ten by
        // default, around the current window.
        mediaSession.setQueue(queue);
        activeQueueItemId = timeline.isEmpty() ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public void onCurrentWindowIndexChanged(Player player) {
        activeQueueItemId = player.getCurrentTimeline().isEmpty()
                ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public long getActiveQueueItemId(@Nullable Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        int index = player.getCurrentWindowIndex();
        // The library instead restarts the current window when more than three seconds have played
        // or no previous window exists.
        if (index > 0) controlDispatcher.dispatchSeekTo(player, index - 1, 0);
    }

    @Override
    public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {
        if (id >= 0 && id < player.getCurrentTimeline().getWindowCount()) controlDispatcher.dispatchSeekTo(player, (int) id, 0);
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        int index = player.getCurrentWindowIndex();
        // Ignores repeat and shuffle modes, which the library honours through the timeline's next
        // window index.
        if (index < player.getCurrentTimeline().getWindowCount() - 1) controlDispatcher.dispatchSeekTo(player, index + 1, 0);
    }
}
