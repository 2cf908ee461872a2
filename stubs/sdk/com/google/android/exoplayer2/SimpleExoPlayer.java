// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: reads each window's stream (MPEG audio frames) on a loader thread,
// is buffering until the first frame, ready after it, ended when the played time reaches the stream's end; a
// stream that fails to load makes a source error. It decodes nothing and outputs no sound.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private static final int MAX_SYNC_BYTES = 128 * 1024;

    private final Handler handler;
    private final AudioManager audioManager;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfWindow = this::onEndOfWindow;

    @Nullable
    private AudioAttributes audioAttributes;
    private boolean handleAudioFocus;
    private boolean hasAudioFocus;
    private boolean pausedByFocusLoss;
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onAudioFocusChange;

    private List<MediaSource> windows = Collections.emptyList();
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    @Nullable
    private ExoPlaybackException playbackError;
    private int windowIndex;
    private long positionMs;
    private long playingSinceMs = -1;

    /** Written by the loader thread: the duration read so far, and whether the stream is read to its end. */
    private volatile long bufferedMs;
    private volatile boolean loadingComplete;
    @Nullable
    private Loader loader;

    SimpleExoPlayer(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    /** Buffering at once; the source's timeline follows from the playback thread, as in ExoPlayer. */
    @Override
    public void prepare(MediaSource mediaSource) {
        cancelLoading();
        windows = mediaSource.windows();
        timeline = Timeline.EMPTY;
        windowIndex = 0;
        positionMs = 0;
        playbackError = null;
        startWindow();
        final List<MediaSource> prepared = windows;
        handler.post(() -> {
            if (windows != prepared || playbackState == STATE_IDLE) return;
            timeline = new WindowsTimeline(prepared);
            for (EventListener listener : listeners) listener.onTimelineChanged(timeline);
        });
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Nullable
    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        pausedByFocusLoss = false;
        updatePlayWhenReady(playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // An out-of-range window throws IndexOutOfBoundsException in this stub; ExoPlayer throws
        // IllegalSeekPositionException instead.
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            throw new IndexOutOfBoundsException("window " + windowIndex);
        }
        boolean otherWindow = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime();
        if (otherWindow && playbackState != STATE_IDLE) {
            startWindow();
        } else {
            // A seek within the same window only moves the clock; the stream is not read again
            // from the new position, as ExoPlayer would do.
            scheduleEndOfWindow();
        }
        for (EventListener listener : listeners) listener.onPositionDiscontinuity();
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        cancelLoading();
        playbackError = null;
        if (reset) {
            windows = Collections.emptyList();
            timeline = Timeline.EMPTY;
            windowIndex = 0;
            positionMs = 0;
            for (EventListener listener : listeners) listener.onTimelineChanged(timeline);
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        cancelLoading();
        abandonAudioFocus();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        // Elapsed wall-clock time while ready and playing, not the position of rendered media as
        // in ExoPlayer.
        return positionMs + (playingSinceMs >= 0 ? SystemClock.elapsedRealtime() - playingSinceMs : 0);
    }

    private void startWindow() {
        cancelLoading();
        bufferedMs = 0;
        loadingComplete = false;
        setState(STATE_BUFFERING);
        loader = new Loader(windows.get(windowIndex));
        loader.start();
    }

    private void cancelLoading() {
        handler.removeCallbacks(endOfWindow);
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
    }

    private void onEndOfWindow() {
        positionMs = getCurrentPosition();
        if (windowIndex + 1 < windows.size()) {
            windowIndex++;
            positionMs = 0;
            startWindow();
            for (EventListener listener : listeners) listener.onPositionDiscontinuity();
        } else {
            cancelLoading();
            setState(STATE_ENDED);
        }
    }

    private void updatePlayWhenReady(boolean playWhenReady) {
        if (playWhenReady && handleAudioFocus && !requestAudioFocus()) playWhenReady = false;
        if (!playWhenReady && !pausedByFocusLoss) abandonAudioFocus();
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        updateClock();
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        if (state == STATE_IDLE || state == STATE_ENDED) abandonAudioFocus();
        updateClock();
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** The position runs while ready and playing; the end of the window is due when the stream is read to its end. */
    private void updateClock() {
        boolean running = playWhenReady && playbackState == STATE_READY;
        if (running && playingSinceMs < 0) {
            playingSinceMs = SystemClock.elapsedRealtime();
        } else if (!running && playingSinceMs >= 0) {
            positionMs = getCurrentPosition();
            playingSinceMs = -1;
        }
        scheduleEndOfWindow();
    }

    private void scheduleEndOfWindow() {
        handler.removeCallbacks(endOfWindow);
        // Only a stream read to its end ends the window; a clock that overtakes what is buffered
        // never returns to buffering, unlike ExoPlayer.
        if (playingSinceMs >= 0 && loadingComplete) {
            handler.postDelayed(endOfWindow, Math.max(0, bufferedMs - getCurrentPosition()));
        }
    }

    private boolean requestAudioFocus() {
        if (!hasAudioFocus) {
            // Every usage other than media maps to the notification stream, where ExoPlayer picks
            // a stream per usage, such as the alarm stream for alarms.
            int streamType = audioAttributes != null && audioAttributes.usage != C.USAGE_MEDIA
                    ? AudioManager.STREAM_NOTIFICATION : AudioManager.STREAM_MUSIC;
            hasAudioFocus = audioManager.requestAudioFocus(focusListener, streamType, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return hasAudioFocus;
    }

    private void abandonAudioFocus() {
        if (hasAudioFocus) {
            audioManager.abandonAudioFocus(focusListener);
            hasAudioFocus = false;
        }
    }

    private void onAudioFocusChange(int change) {
        handler.post(() -> {
            // A transient loss that may duck is ignored here; ExoPlayer lowers the volume for it,
            // or pauses speech content.
            if (change == AudioManager.AUDIOFOCUS_LOSS) {
                setPlayWhenReady(false);
            } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && playWhenReady) {
                pausedByFocusLoss = true;
                updatePlayWhenReady(false);
            } else if (change == AudioManager.AUDIOFOCUS_GAIN && pausedByFocusLoss) {
                pausedByFocusLoss = false;
                updatePlayWhenReady(true);
            }
        });
    }

    /** Reads one window's stream frame by frame, adding each frame's duration to what is buffered. */
    private final class Loader extends Thread {
        private final MediaSource source;
        private volatile boolean canceled;

        Loader(MediaSource source) {
            super("ExoPlayer:Loader");
            setDaemon(true);
            this.source = source;
        }

        /**
         * The load stops at its next frame and closes its stream on its own thread: closing it from
         * here would race the read in progress.
         */
        void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            try (InputStream in = source.open()) {
                MpegAudioReader reader = new MpegAudioReader(in, MAX_SYNC_BYTES);
                long frameUs;
                long totalUs = 0;
                while (!canceled && (frameUs = reader.readFrame()) >= 0) {
                    totalUs += frameUs;
                    bufferedMs = totalUs / 1000;
                    if (totalUs == frameUs) post(() -> {
                        if (playbackState == STATE_BUFFERING) setState(STATE_READY);
                    });
                }
                if (totalUs == 0) throw new IOException("None of the available extractors could read the stream.");
                post(() -> {
                    loadingComplete = true;
                    scheduleEndOfWindow();
                });
            } catch (IOException e) {
                // Any read failure fails playback at once; ExoPlayer retries most load errors a
                // few times before reporting them.
                post(() -> {
                    cancelLoading();
                    playbackError = ExoPlaybackException.createForSource(e);
                    for (EventListener listener : listeners) listener.onPlayerError(playbackError);
                    setState(STATE_IDLE);
                });
            }
        }

        /** Runs on the player's thread, unless this loader was canceled meanwhile. */
        private void post(Runnable action) {
            handler.post(() -> {
                if (!canceled && loader == this) action.run();
            });
        }
    }

    private static final class WindowsTimeline extends Timeline {
        private final List<MediaSource> windows;

        WindowsTimeline(List<MediaSource> windows) {
            this.windows = windows;
        }

        @Override
        public int getWindowCount() {
            return windows.size();
        }

        @Override
        public Window getWindow(int windowIndex, Window window, boolean setTag) {
            window.tag = setTag ? windows.get(windowIndex).getTag() : null;
            // Every window is unseekable and dynamic here, whatever the source; ExoPlayer takes
            // both flags from the loaded media.
            window.isSeekable = false;
            window.isDynamic = true;
            return window;
        }
    }
}
