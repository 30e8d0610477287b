/*
 * Turns a URI into an image stream. A data: URI is decoded in place, as base64 or as URL-encoded
 * UTF-8 text. Anything else, including a data: URI without a comma, is handed to an
 * XmlEntityResolver that is asked for an ImageStream. getEntity wraps that stream as an
 * InputStream or returns null. resolveUri joins a relative URI onto an optional base path and
 * returns null when URI parsing throws.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlEntityResolver;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Resolves external entities referenced by URIs, including "data:" URIs.
 */
@Deprecated
public class HtmlExternalResolver implements IHtmlExternalResolver {

    private final XmlEntityResolver resolver = new XmlEntityResolver();

    ImageStream resolveDataUrl(String uri) {
        // Requires more than five characters, so a bare "data:" goes to the resolver; the prefix
        // match ignores case.
        if (uri.length() > 5 && "data:".equals(
                StringUtil.toLower(StringUtil.substring(uri, 0, 5)))) {
            int i = 5, start;
            // Skips the media type; for "data:image/png;base64,AAAA" it stops at the ';' after
            // "png".
            while (i < uri.length() && uri.charAt(i) != ',' && uri.charAt(i) != ';') {
                i++;
            }
            boolean isBase64 = false;
            // Scan the ";"-separated parameters for the "base64" marker
            while (i < uri.length() && uri.charAt(i) == ';') {
                // Steps past the ';' and any leading characters up to space, and the trim below
                // drops trailing ones, so "; Base64 " still matches.
                do {
                    i++;
                } while (i < uri.length() && uri.charAt(i) <= ' ');
                start = i;
                while (i < uri.length() && uri.charAt(i) != ',' && uri.charAt(i) != ';') {
                    i++;
                }
                int end = i;
                while (start < end && uri.charAt(end - 1) <= ' ') {
                    end--;
                }
                if ("base64".equals(StringUtil.toLower(StringUtil.substring(uri, start, end - start)))) {
                    isBase64 = true;
                }
            }

            // Without a comma there is no payload, and control falls through to the resolver.
            if (i < uri.length() && uri.charAt(i) == ',') {
                start = i + 1;
                if (isBase64) {
                    return new MemoryStream(Convert.stringToBase64Bytes(StringUtil.substringFrom(uri, start)));
                } else {
                    try {
                        // URLDecoder also turns '+' into a space. UTF-8 is a required charset on
                        // every Java platform, so the catch is not expected to run.
                        return new MemoryStream(URLDecoder.decode(StringUtil.substringFrom(uri, start), "UTF-8").getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        try {
            Object mediaObject = resolver.getEntity(new Uri(uri), "", Operators.typeOf(ImageStream.class));
            // Both a result other than an ImageStream and a resolver that does not support the
            // lookup yield null.
            return mediaObject instanceof ImageStream ? (ImageStream)mediaObject : null;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * Gets a uri and returns a data object.
     *
     * @param uri URI.
     */
    @Override
    public InputStream getEntity(String uri) {
        ImageStream stream = resolveDataUrl(uri);
        return stream == null ? null : stream.toInputStream();
    }

    /**
     * Resolves relative URI using a base path.
     *
     * @param basePath  Base path.
     * @param relUri    Relative URI.
     * @return          Returns the absolute URI, or null if it cannot be built.
     */
    @Override
    public String resolveUri(String basePath, String relUri) {
        try {
            if (basePath != null) {
                return new Uri(new Uri(basePath), relUri).toString();
            } else {
                return new Uri(relUri).toString();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
