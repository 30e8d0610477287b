package com.aspose.slides.internal.resources;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The class that resources of the engine are looked up beside. A resource is read in full into
 * a read-only memory stream, so callers may seek in it and need not close a class-path stream.
 */
public final class ResourceAnchor {
    private ResourceAnchor() {
    }

    /**
     * The named resource of the anchor's class path (a name starting with '/' is absolute, any
     * other is relative to the anchor's package), or null when there is none.
     */
    public static ImageStream getResourceStream(Class<?> anchor, String name) {
        if (anchor == null) {
            throw new ArgumentNullException("anchor");
        }
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        InputStream in = anchor.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new MemoryStream(bytes.toByteArray(), false);
        } catch (java.io.IOException e) {
            throw new IOException("Cannot read resource '" + name + "'.", e);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
                // the content has been read or the read has failed already
            }
        }
    }
}
