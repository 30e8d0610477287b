package com.aspose.slides;

import java.io.OutputStream;

/**
 * A file of an export's output, whose content is written when the output is saved.
 */
public interface IOutputFile {
    /**
     * Writes the file's content to the stream.
     */
    void write(OutputStream stream);
}
