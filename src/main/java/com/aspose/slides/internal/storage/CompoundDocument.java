package com.aspose.slides.internal.storage;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;

/**
 * A compound file (OLE structured storage) read from a stream: its root storage with the
 * sub-storages and streams below it.
 */
public class CompoundDocument {
    private final CompoundStorage rootStorage;

    /** Reads the compound file from the stream's current position to its end. */
    public CompoundDocument(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        byte[] data = readToEnd(stream);
        try {
            rootStorage = CompoundStorage.read(data);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new CompoundDocumentException("The data is not a compound file: " + e.getMessage(), e);
        }
    }

    public CompoundStorage getRootStorage() {
        return rootStorage;
    }

    private static byte[] readToEnd(ImageStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
