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

    /** The path as it was given. */
    public String getPath() {
        return file.getPath();
    }

    /** Creates the directory the file stands in, with any missing parents; nothing when it exists. */
    public void createDirectory() {
        File directory = file.getAbsoluteFile().getParentFile();
        if (directory != null && !directory.isDirectory() && !directory.mkdirs()) {
            throw new com.aspose.slides.exceptions.IOException("Could not create the directory '" + directory.getPath() + "'.");
        }
    }
}
