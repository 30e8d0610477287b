package com.aspose.slides;

/**
 * Receives the warnings raised while a presentation is loaded or saved: the warning's text and
 * its type.
 */
public interface IWarningCallback {
    void warning(String description, int warningType);
}
