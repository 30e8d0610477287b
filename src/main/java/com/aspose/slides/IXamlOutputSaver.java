package com.aspose.slides;

/**
 * Receives the files of a XAML export, each by its path.
 */
public interface IXamlOutputSaver {
    /** Stores the content of the file at path. */
    void save(String path, byte[] data);
}
