package com.aspose.slides.internal.io;

/** The name under which some callers reach the {@link FileHelper} whole-file operations. */
public final class FileIo {
    private FileIo() {
    }

    /** All bytes of the file; a read failure throws an unchecked I/O exception. */
    public static byte[] readAllBytes(String path) {
        return FileHelper.readAllBytes(path);
    }
}
