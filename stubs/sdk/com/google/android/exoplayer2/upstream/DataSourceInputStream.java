// Stand-in for ExoPlayer 2.9's DataSourceInputStream: a DataSource read as an InputStream, opened on first read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final Uri uri;
    private boolean opened;
    private boolean closed;

    public DataSourceInputStream(DataSource dataSource, Uri uri) {
        this.dataSource = dataSource;
        this.uri = uri;
    }

    public void open() throws IOException {
        if (!opened) {
            dataSource.open(uri);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // A read after close throws IOException here; the library's stream fails a state check and
        // throws IllegalStateException instead.
        if (closed) throw new IOException("closed");
        open();
        int read = dataSource.read(buffer, offset, length);
        return read == DataSource.RESULT_END_OF_INPUT ? -1 : read;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }
}
