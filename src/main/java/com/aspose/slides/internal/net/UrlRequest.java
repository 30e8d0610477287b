package com.aspose.slides.internal.net;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.UriFormatException;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A request for the resource at a URL (http, https, ftp, file and the other schemes Java knows).
 * getResponse opens the resource through java.net.URLConnection.
 */
public final class UrlRequest {
    private final URL url;

    private UrlRequest(URL url) {
        this.url = url;
    }

    /**
     * A request for the given address; a malformed address or an unknown scheme throws
     * UriFormatException.
     */
    public static UrlRequest create(String address) {
        try {
            return new UrlRequest(new URL(address));
        } catch (MalformedURLException e) {
            throw new UriFormatException(e.getMessage());
        }
    }

    /**
     * Opens the resource. A resource that cannot be reached or read throws IOException.
     */
    public UrlResponse getResponse() {
        try {
            URLConnection connection = url.openConnection();
            return new UrlResponse(connection, connection.getInputStream());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
