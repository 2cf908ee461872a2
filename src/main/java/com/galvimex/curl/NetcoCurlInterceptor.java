/*
 * An OkHttp interceptor that writes each outgoing request to the Android debug log as a curl
 * command line. After the call returns, it logs a one-line summary of the response. intercept logs
 * the request, times chain.proceed, and passes the response and start time to the response logger.
 * Both loggers return at once unless base logging was enabled through the Builder. The flags and
 * curl options are fixed at build time, and the response body is read from a buffered copy so the
 * caller still gets the whole body.
 */
package com.galvimex.curl;

import android.text.TextUtils;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

public class NetcoCurlInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final String TAG = "NetcoCurlInterceptor";
    private static final String SEPARATOR = "  |  ";
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private static final String APPLICATION_JSON = "application/json";

    /**
     * Extra command-line text placed right after "curl -v ". A null value adds nothing.
     */
    private String mCurlOptions;
    private boolean isBaseLogging;
    private boolean isShowRespHeader;
    private boolean isShowRespBody;


    private NetcoCurlInterceptor(Builder builder) {
        mCurlOptions = builder.mCurlOptions;
        isBaseLogging = builder.enableLogging;
        isShowRespBody = builder.enableResponseBody;
        isShowRespHeader = builder.enableResponseHeader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        requestToCurl(request);

        // Taken just before proceed, so tookMs covers the rest of the chain and the network call
        // but not the request logging.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        respToLog(response, startNs);

        return response;
    }

    private void respToLog(Response response, long startNs) throws IOException {
        if(!isBaseLogging) {
            return;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        // OkHttp reports -1 when the length is unknown, which is why the unknown-length label
        // exists.
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        StringBuilder sbLog = new StringBuilder();
        sbLog.append(response.code())
                .append(SEPARATOR)
                .append(response.message())
                .append(SEPARATOR)
                .append(response.request().url());

        if (isShowRespHeader) {
            Headers headers = response.headers();
            if(headers != null && headers.size() > 0) {
                sbLog.append(SEPARATOR).append(headers.toMultimap().toString());
            }
        }

        sbLog.append(SEPARATOR).append(tookMs).append("ms");

        if (!isShowRespBody) {
            sbLog.append(SEPARATOR).append(bodySize).append(" body.");
        } else {
            // Bodies with a Content-Encoding such as gzip are not decoded here, so their bytes are
            // skipped rather than printed.
            if (!bodyEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                // Buffer the entire body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // UTF-8 is used unless the Content-Type names a charset, such as text/plain;
                // charset=ISO-8859-1.
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        Log.d(TAG, sbLog.append(SEPARATOR)
                                .append("couldn't decode the response body; charset is likely malformed.").toString());
                        return;
                    }
                }

                if (!isPlaintext(buffer)) {
                    Log.d(TAG, sbLog.append(SEPARATOR)
                            .append("binary ").append(buffer.size()).append("-byte body omitted.").toString());
                    return;
                }

                sbLog.append(SEPARATOR).append(buffer.size()).append("-byte body");
                // A declared length of zero prints only the size. A length of -1 still prints the
                // text.
                if (contentLength != 0) {
                    // Reading a clone leaves the buffered bytes in the source, so the caller can
                    // still consume the full body.
                    sbLog.append(SEPARATOR).append(buffer.clone().readString(charset));
                }
                sbLog.append(".");
            } else {
                sbLog.append(SEPARATOR).append("encoded body omitted.");
            }
        }

        Log.d(TAG, sbLog.toString());
    }

    /**
     * Treats the body as text unless one of the first 16 code points within the first 64 bytes is
     * a control character other than whitespace. A leading NUL byte gives false, while tabs and
     * newlines pass. A multi-byte character cut off at the 64-byte limit raises EOFException,
     * which also gives false, and an empty buffer gives true.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // An absent header or identity means the bytes are plain. So Content-Encoding gzip gives
        // true, and identity gives false.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private void requestToCurl(Request request) {
        if(!isBaseLogging) {
            return;
        }

        StringBuilder sb = new StringBuilder("curl -v ");

        if (null != mCurlOptions) {
            sb.append(mCurlOptions).append(" ");
        }

        sb.append("-X ").append(request.method()).append("  ");
        sb.append("\"");
        sb.append(request.url());
        sb.append("\"");
        sb.append("  ");

        Map<String, List<String>> headerMap = request.headers().toMultimap();
        // Each header name becomes one -H option with its values joined by spaces, so Accept with
        // values a and b prints -H "Accept: a b".
        for (Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
            sb.append("-H \"");
            sb.append(entry.getKey());
            sb.append(":");
            List<String> headers = entry.getValue();
            for (String header : headers) {
                sb.append(" ").append(header);
            }
            sb.append("\" ");
        }

        RequestBody requestBody = request.body();
        if (null != requestBody) {
            // The body's media type is added as its own -H option, since it is held on the body
            // and may not be among the request headers.
            MediaType mediaType = requestBody.contentType();
            if (null != mediaType) {
                sb.append(" -H \"");
                sb.append("Content-Type: ");
                sb.append(mediaType.toString());
                sb.append("\" ");
            }
        }

        String body = extractPostBody(request);
        if (!TextUtils.isEmpty(body)) {
            if (isApplicationJson(request)) {
                // Escapes quotes so the JSON fits inside the double-quoted -d argument, turning
                // {"a":1} into {\"a\":1}. Other body types are printed unescaped.
                body = body.replace("\"", "\\\"");
            }
            sb.append("-d \"").append(body).append("\"");
        }

        Log.d(TAG, sb.toString());
    }

    private String extractPostBody(Request request) {
        String method = request.method();

        // Only POST, PUT and PATCH bodies are read, and multipart bodies are skipped. Every other
        // case returns null, which the caller treats as having no -d option.
        if ((TextUtils.equals(method, "POST") || TextUtils.equals(method, "PUT") || TextUtils.equals(method, "PATCH"))
                && !isMultipartFormData(request))
        {
            BufferedSink buffer = new Buffer();
            try {
                // Writes the body into a new in-memory Buffer and decodes it as UTF-8 whatever the
                // declared charset. An IOException falls through to the null return.
                request.body().writeTo(buffer);
                return buffer.buffer().readUtf8();
            } catch (IOException ex) {
                // 어떤 이유에서인지 데이터를 추출할 수 없음.
            }
        }

        return null;
    }

    /**
     * Request 객체의 body가 MultiPart/Form-data이면 true
     *
     * @param request
     * @return boolean
     */
    private boolean isMultipartFormData(Request request) {
        RequestBody requestBody = request.body();
        if (null != requestBody && null != requestBody.contentType()) {

            // A substring test, so a type with parameters such as multipart/form-data;
            // boundary=xyz still matches.
            if (requestBody.contentType().toString().contains(MULTIPART_FORM_DATA)) {

                return true;
            }
        }

        return false;
    }

    /**
     * Request 객체의 body가 application/json이면 true
     *
     * @param request
     * @return boolean
     */
    private boolean isApplicationJson(Request request) {
        RequestBody requestBody = request.body();
        if (null != requestBody && null != requestBody.contentType()) {

            if (requestBody.contentType().toString().contains(APPLICATION_JSON)) {
                return true;
            }
        }

        return false;
    }

    /**
     * All flags default to false, so an interceptor built without enableBaseLogging(true) logs
     * nothing. The response header and body flags only take effect once base logging is on.
     */
    public static class Builder {
        private String mCurlOptions;
        private boolean enableLogging;
        private boolean enableResponseBody;
        private boolean enableResponseHeader;
        private boolean isSeparateContent;

        public Builder setCurlOptions(String curlOptions) {
            mCurlOptions = curlOptions;
            return this;
        }

        public Builder enableBaseLogging(boolean enable) {
            this.enableLogging = enable;
            return this;
        }

        public Builder enableResponseBody(boolean enable) {
            this.enableResponseBody = enable;
            return this;
        }

        public Builder enableResponseHeader(boolean enable) {
            this.enableResponseHeader = enable;
            return this;
        }

        public NetcoCurlInterceptor build() {
            return new NetcoCurlInterceptor(this);
        }
    }
}
