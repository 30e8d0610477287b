/*
 * Loads classpath resources into memory. openResource first looks up the name relative to this
 * class's package, with dots in the folder turned into slashes, then under the absolute
 * /com/aspose/slides/ prefix, and throws IllegalStateException if neither exists. The found stream
 * is read fully into a MemoryStream and then closed. loadResource uses the folder resources, while
 * loadResourceBytes and openResourceStream return the same content as a byte array or an
 * ElementBase.
 */
package com.aspose.slides.internal.resource;

import com.aspose.slides.internal.diagnostics.ExceptionLogger;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ElementBase;
import com.aspose.slides.ms.System.StringExtensions;

import java.io.IOException;
import java.io.InputStream;

/***
 * Loads Dll resources as streams.
 */
public class ResourceLoader {
    public static ImageStream loadResource(String name) {
        return openResource("resources", name);
    }

    public static ImageStream openResource(String resourceFolder, final String resourceName) {
        InputStream stream = null;
        try {
            final String folder = resourceFolder.replace('.', '/');
            // For example, folder fonts.data and name a.bin give fonts/data/a.bin, resolved by
            // Class.getResourceAsStream under com/aspose/slides/internal/resource; the fallback is
            // /com/aspose/slides/fonts/data/a.bin.
            stream = ResourceLoader.class.getResourceAsStream(folder + "/" + resourceName);
            if (stream == null) {
                final String fallbackFolder = resourceFolder.replace('.', '/');
                stream = ResourceLoader.class.getResourceAsStream("/com/aspose/slides/" + fallbackFolder + "/" + resourceName);
                if (stream == null) {
                    throw new IllegalStateException(StringExtensions.format("Resource file {0} not found in assembly.",
                            resourceName));
                }
            }
            // The stream is closed below, so its content is read into memory first; a wrapper
            // around the open stream would be returned closed.
            return new MemoryStream(readAllBytes(ImageStream.fromJava(stream)));
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // A failure to close is logged and not thrown, so the MemoryStream already
                    // built is still returned.
                    ExceptionLogger.logException(e);
                }
            }
        }
    }

    /**
     * Copies the stream in 16 KiB chunks until read returns zero or less. toArray is evaluated
     * before the finally block disposes the buffer stream.
     */
    private static byte[] readAllBytes(ImageStream inputStream) {
        final byte[] buff = new byte[16384];
        final MemoryStream ms = new MemoryStream();
        try {
            while (true) {
                int nread = inputStream.read(buff, 0, buff.length);
                if (nread <= 0) {
                    return ms.toArray();
                }
                ms.write(buff, 0, nread);
            }
        } finally {
            ms.dispose();
        }
    }

    public static ElementBase openResourceStream(String resourceFolder, final String resourceName) {
        return new ElementBase(loadResourceBytes(resourceFolder, resourceName));
    }

    public static byte[] loadResourceBytes(String resourceFolder, final String resourceName) {
        return readAllBytes(openResource(resourceFolder, resourceName));
    }
}
