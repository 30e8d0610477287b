/*
 * Converts text into a java.net.URI through parse, which maps drive-letter and UNC paths to file
 * URIs and escapes spaces in other text; the constructor then checks the requested UriKind.
 * Getters return empty strings for missing parts, and getLocalPath turns file URIs back into
 * Windows paths. The input text kept in original is read only by getLocalPath, for relative URIs.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.UriFormatException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A URI (the .NET System.Uri) over java.net.URI. A Windows or Unix file path is taken as a file
 * URI, as .NET does; text that is not a valid URI throws UriFormatException.
 */
public class Uri {
    public static final String DEFAULT_SCHEME = "http";
    /** UriKind values. */
    public static final int RELATIVE_OR_ABSOLUTE = 0;
    public static final int ABSOLUTE = 1;
    public static final int RELATIVE = 2;

    private final URI uri;
    private final String original;

    public Uri(String text) {
        this(text, ABSOLUTE);
    }

    public Uri(String text, int kind) {
        if (text == null) {
            throw new ArgumentNullException("uriString");
        }
        this.original = text;
        this.uri = parse(text);
        // RELATIVE_OR_ABSOLUTE, or any kind other than ABSOLUTE and RELATIVE, passes both checks.
        if (kind == ABSOLUTE && !uri.isAbsolute()) {
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        }
        if (kind == RELATIVE && uri.isAbsolute()) {
            throw new UriFormatException("Invalid URI: A relative URI cannot be created because the 'uriString' parameter represents an absolute URI.");
        }
    }

    /** The relative reference resolved against a base URI. */
    public Uri(Uri baseUri, String relative) {
        if (baseUri == null || relative == null) {
            throw new ArgumentNullException(baseUri == null ? "baseUri" : "relativeUri");
        }
        // The relative text goes through the same parse and then java.net.URI resolution; original
        // becomes the resolved text, not the input.
        URI resolved = baseUri.uri.resolve(parse(relative));
        this.uri = resolved;
        this.original = resolved.toString();
    }

    private Uri(URI uri) {
        this.uri = uri;
        this.original = uri.toString();
    }

    private static URI parse(String text) {
        String t = text.trim();
        try {
            // A drive-letter path such as "C:\docs\a b.txt" becomes the path "/C:/docs/a b.txt",
            // which this multi-argument URI constructor quotes to "file:/C:/docs/a%20b.txt".
            if (t.length() > 2 && Character.isLetter(t.charAt(0)) && t.charAt(1) == ':' && (t.charAt(2) == '\\' || t.charAt(2) == '/')) {
                return new URI("file", null, "/" + t.replace('\\', '/'), null);
            }
            // A UNC path such as "\\server\share\f" gives host "server" and path "/share/f"; when
            // no further slash follows, the path is "/".
            if (t.startsWith("\\\\")) {
                String unc = t.substring(2).replace('\\', '/');
                int slash = unc.indexOf('/');
                return new URI("file", slash < 0 ? unc : unc.substring(0, slash), slash < 0 ? "/" : unc.substring(slash), null);
            }
            // The one-argument constructor rejects raw spaces, so those are escaped here; any
            // other illegal character still throws.
            return new URI(t.replace(" ", "%20"));
        } catch (URISyntaxException e) {
            throw new UriFormatException("Invalid URI: " + e.getMessage(), e);
        }
    }

    public static boolean tryCreate(String text, int kind, Uri[] result) {
        try {
            // result needs at least one element; null text gives false without throwing, and only
            // UriFormatException is caught.
            result[0] = text == null ? null : new Uri(text, kind);
        } catch (UriFormatException e) {
            result[0] = null;
        }
        return result[0] != null;
    }

    public static URI toJavaUri(Uri uri) {
        return uri.uri;
    }

    public static Uri fromJavaUri(URI uri) {
        return new Uri(uri);
    }

    public String getScheme() {
        return uri.getScheme() == null ? "" : uri.getScheme();
    }

    public String getHost() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    public boolean isAbsoluteUri() {
        return uri.isAbsolute();
    }

    public boolean isFile() {
        return "file".equalsIgnoreCase(uri.getScheme());
    }

    public String getAbsoluteUri() {
        if (!uri.isAbsolute()) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("This operation is not supported for a relative URI.");
        }
        // toASCIIString writes non-ASCII characters as UTF-8 percent escapes.
        return uri.toASCIIString();
    }

    /** A file URI as a local path (unescaped, with a drive letter if there is one); other URIs as their text. */
    public String getLocalPath() {
        if (!isFile()) {
            // A relative URI returns the input text untouched.
            return uri.isAbsolute() ? uri.getPath() : original;
        }
        String path = uri.getPath();
        if (uri.getHost() != null && uri.getHost().length() > 0) {
            // The reverse of the UNC case in parse: host "server" and path "/share/f" give
            // "\\server\share\f".
            return "\\\\" + uri.getHost() + path.replace('/', '\\');
        }
        // getPath is already unescaped, so "/C:/docs/a%20b.txt" arrives as "/C:/docs/a b.txt" and
        // becomes "C:\docs\a b.txt".
        if (path.length() > 2 && path.charAt(0) == '/' && path.charAt(2) == ':') {
            return path.substring(1).replace('/', '\\');
        }
        return path;
    }

    public String getPathAndQuery() {
        String q = uri.getRawQuery();
        // The raw forms keep escapes; "?" is added only when a query exists.
        return (uri.getRawPath() == null ? "" : uri.getRawPath()) + (q == null ? "" : "?" + q);
    }

    public String toUriString() {
        return uri.toString();
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows java.net.URI, and hashCode uses the same URI, so the two agree.
        return obj instanceof Uri && ((Uri) obj).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
