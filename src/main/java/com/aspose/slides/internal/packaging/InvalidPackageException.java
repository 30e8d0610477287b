package com.aspose.slides.internal.packaging;

/**
 * The input is not a package that can be opened: not an archive, or an archive whose content
 * failed to load.
 */
public class InvalidPackageException extends PackageException {
    public InvalidPackageException(String message) {
        super(message);
    }

    public InvalidPackageException(String message, Throwable cause) {
        super(message, cause);
    }
}
