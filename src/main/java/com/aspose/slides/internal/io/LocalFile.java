package com.aspose.slides.internal.io;

import java.io.File;

/** A file path on the local file system (the .NET FileInfo). */
public class LocalFile {
    private final File file;

    public LocalFile(String path) {
        if (path == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("fileName");
        }
        this.file = new File(path);
    }

    /** Whether the path names an existing file (not a directory). */
    public boolean exists() {
        return file.isFile();
    }

    public String getFullName() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public long getLength() {
        return file.length();
    }
}
