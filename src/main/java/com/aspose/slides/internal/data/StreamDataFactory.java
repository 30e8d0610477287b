/*
 * Wraps a byte array as reusable stream data. getBytes and openStream share the same array without
 * copying it, and dispose drops the reference so that later reads throw ObjectDisposedException.
 */
package com.aspose.slides.internal.data;

import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** Makes stream data. */
public final class StreamDataFactory {
    private StreamDataFactory() {
    }

    /** Stream data over the bytes (not copied); after dispose they can no longer be read. */
    public static StreamData create(final byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("data");
        }
        return new StreamData() {
            // This is a mutable field, not the captured parameter, so dispose can clear it while
            // the parameter stays final.
            private byte[] bytes = data;

            @Override
            public byte[] getBytes() {
                check();
                return bytes;
            }

            @Override
            public ImageStream openStream() {
                check();
                return new MemoryStream(bytes, false);
            }

            @Override
            public void dispose() {
                bytes = null;
            }

            // Both accessors call this first, so a disposed instance throws instead of handing out
            // a null array.
            private void check() {
                if (bytes == null) {
                    throw new ObjectDisposedException("StreamData");
                }
            }
        };
    }
}
