package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Uri;

/**
 * Opens the resource a URI names, as a stream: a file URI as a file, an http(s) or other URL
 * through java.net. Only streams can be returned; asking for another type throws
 * UnsupportedOperationException.
 */
public class XmlEntityResolver {
    public Object getEntity(Uri uri, String role, Type ofObjectToReturn) {
        if (ofObjectToReturn != null && !ofObjectToReturn.getJavaClass().isAssignableFrom(ImageStream.class)) {
            throw new UnsupportedOperationException("Only a stream can be returned for " + uri + ".");
        }
        if (uri.isFile()) {
            return new FileStream(uri.getLocalPath(), 3, FileStream.READ);
        }
        try {
            return ImageStream.fromJava(Uri.toJavaUri(uri).toURL().openStream());
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }
}
