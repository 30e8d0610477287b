/*
 * Static whole-file helpers: an existence test that rejects null and directories, a read of all
 * bytes with I/O failures rethrown unchecked, and opening of a read-only LongStream.
 */
package com.aspose.slides.internal.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Whole-file operations. */
public final class FileHelper {
    private FileHelper() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    public static byte[] readAllBytes(String path) {
        try {
            // Wrapping the checked exception means callers need no throws clause; a missing file
            // fails here as UncheckedIOException.
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file opened for reading. */
    public static LongStream openRead(String path) {
        return new LongStream(path, false);
    }
}
