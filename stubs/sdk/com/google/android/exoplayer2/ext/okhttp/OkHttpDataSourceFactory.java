// Stand-in for ExoPlayer 2.9's OkHttp extension: a DataSource that GETs the URI with OkHttp; a non-2xx answer fails.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Call call;
            private Response response;
            private InputStream body;

            @Override
            public long open(Uri uri) throws IOException {
                // Always fetches the whole resource; the library sends a Range header for a
                // DataSpec's position and length.
                Request request = new Request.Builder().url(uri.toString()).header("User-Agent", userAgent).build();
                call = callFactory.newCall(request);
                response = call.execute();
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    // The library throws InvalidResponseCodeException, an IOException subclass,
                    // here.
                    throw new IOException("Response code: " + code + " for " + uri);
                }
                body = response.body().byteStream();
                return response.body().contentLength();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int read = body.read(buffer, offset, length);
                return read == -1 ? RESULT_END_OF_INPUT : read;
            }

            @Override
            public void close() {
                if (call != null) call.cancel();
                if (response != null) response.close();
            }
        };
    }
}
