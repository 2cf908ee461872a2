// Part of the ExoPlayer 2.9 stand-in: finds MPEG audio (Layer III) frames in a stream and gives each frame's duration.
package com.google.android.exoplayer2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

final class MpegAudioReader {
    private static final int[] BITRATES_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    private final InputStream in;
    private final int maxSyncBytes;
    private boolean synced;

    MpegAudioReader(InputStream in, int maxSyncBytes) {
        this.in = in;
        this.maxSyncBytes = maxSyncBytes;
    }

    /** Reads the next frame; returns its duration in microseconds, or -1 at the end of the stream. */
    long readFrame() throws IOException {
        byte[] header = new byte[4];
        int skipped = 0;
        if (!readFully(header, 0, 4)) return -1;
        if (!synced && header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
            skipId3();
            if (!readFully(header, 0, 4)) return -1;
        }
        int frameSize;
        while ((frameSize = frameSize(header)) < 0) {
            // A plain IOException here; ExoPlayer signals an unrecognized stream with
            // UnrecognizedInputFormatException, which also names the extractors tried.
            if (synced || ++skipped > maxSyncBytes) throw new IOException("None of the available extractors could read the stream.");
            System.arraycopy(header, 1, header, 0, 3);
            int next = in.read();
            if (next < 0) return -1;
            header[3] = (byte) next;
        }
        synced = true;
        byte[] body = new byte[frameSize - 4];
        if (!readFully(body, 0, body.length)) return -1;
        int version = (header[1] >> 3) & 3;
        int sampleRate = sampleRate(header);
        int samples = version == 3 ? 1152 : 576;
        return samples * 1_000_000L / sampleRate;
    }

    private void skipId3() throws IOException {
        byte[] rest = new byte[6];
        if (!readFully(rest, 0, 6)) throw new EOFException();
        int size = ((rest[2] & 0x7F) << 21) | ((rest[3] & 0x7F) << 14) | ((rest[4] & 0x7F) << 7) | (rest[5] & 0x7F);
        byte[] tag = new byte[size];
        if (!readFully(tag, 0, size)) throw new EOFException();
    }

    private static int sampleRate(byte[] h) {
        int version = (h[1] >> 3) & 3;
        int rate = SAMPLE_RATES_V1[(h[2] >> 2) & 3];
        return version == 3 ? rate : version == 2 ? rate / 2 : rate / 4;
    }

    /** The frame's size in bytes, or -1 when the four bytes are no Layer III frame header. */
    private static int frameSize(byte[] h) {
        if ((h[0] & 0xFF) != 0xFF || (h[1] & 0xE0) != 0xE0) return -1;
        int version = (h[1] >> 3) & 3;
        int layer = (h[1] >> 1) & 3;
        int bitrateIndex = (h[2] >> 4) & 0xF;
        int sampleRateIndex = (h[2] >> 2) & 3;
        // Only MPEG audio Layer III frames pass, while ExoPlayer's default extractors also read
        // other layers and formats such as AAC, MP4 and Ogg.
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) return -1;
        int bitrate = (version == 3 ? BITRATES_V1_L3 : BITRATES_V2_L3)[bitrateIndex] * 1000;
        int padding = (h[2] >> 1) & 1;
        return (version == 3 ? 144 : 72) * bitrate / sampleRate(h) + padding;
    }

    private boolean readFully(byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            int read = in.read(buffer, offset, length);
            if (read < 0) return false;
            offset += read;
            length -= read;
        }
        return true;
    }
}
