package com.aspose.slides;

import com.aspose.slides.exceptions.IOException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Writes each exported XAML file to the file system at its path, creating the folders it lies in
 * and replacing a file that is already there.
 */
class DefaultXamlOutputSaver implements IXamlOutputSaver {
    @Override
    public void save(String path, byte[] data) {
        try {
            Path file = Paths.get(path).toAbsolutePath();
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            Files.write(file, data);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
