package com.aspose.slides;

/**
 * Options of the XAML export.
 */
public interface IXamlOptions {
    /** Whether hidden slides are exported. */
    boolean getExportHiddenSlides();

    void setExportHiddenSlides(boolean value);

    /** The saver the exported files are handed to. */
    IXamlOutputSaver getOutputSaver();

    void setOutputSaver(IXamlOutputSaver value);
}
