package com.aspose.slides.internal.net;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * The opened resource of a UrlRequest. Disposing it closes the content stream and, for http,
 * the connection.
 */
public final class UrlResponse implements IDisposable {
    private final URLConnection connection;
    private final InputStream content;

    UrlResponse(URLConnection connection, InputStream content) {
        this.connection = connection;
        this.content = content;
    }

    /**
     * The content of the resource as a forward-only stream.
     */
    public ImageStream getResponseStream() {
        return ImageStream.fromJava(content);
    }

    @Override
    public void dispose() {
        try {
            content.close();
        } catch (java.io.IOException e) {
            // The content was read in full or is abandoned; a failing close leaves nothing to do.
        }
        if (connection instanceof HttpURLConnection)
            ((HttpURLConnection) connection).disconnect();
    }
}
