package com.aspose.slides;

/**
 * Receives the files of a web export, each by its path, when the document is saved.
 */
public interface IOutputSaver {
    /** Stores the file at path. */
    void save(String path, IOutputFile outputFile);
}
