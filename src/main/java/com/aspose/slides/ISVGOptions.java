package com.aspose.slides;

/**
 * Options of the SVG export of slides and shapes.
 */
public interface ISVGOptions
{
    /** Whether text is drawn as glyph outlines instead of SVG text. */
    boolean getVectorizeText();

    void setVectorizeText(boolean value);

    /** Whether 3-D text is drawn flat. */
    boolean getDisable3DText();

    void setDisable3DText(boolean value);

    /** Whether gradients are written as one SVG gradient instead of being split into bands. */
    boolean getDisableGradientSplit();

    void setDisableGradientSplit(boolean value);

    /** Whether line ends are drawn without cropping the line under them. */
    boolean getDisableLineEndCropping();

    void setDisableLineEndCropping(boolean value);

    /** Whether pictures are written without their cropped-away areas. */
    boolean getDeletePicturesCroppedAreas();

    void setDeletePicturesCroppedAreas(boolean value);

    /** The JPEG quality (0 to 100) of pictures written as JPEG. */
    int getJpegQuality();

    void setJpegQuality(int value);

    /** The resolution at which metafiles are turned into raster images. */
    int getMetafileRasterizationDpi();

    void setMetafileRasterizationDpi(int value);

    /**
     * How fonts that are not installed are handled: 0 embeds them, 1 links them, 2 writes no font
     * rules and draws such text as outlines.
     */
    int getExternalFontsHandling();

    void setExternalFontsHandling(int value);

    /** Decides for each picture or font whether it is embedded or written beside the SVG. */
    ILinkEmbedController getLinkEmbedController();

    void setLinkEmbedController(ILinkEmbedController value);

    /** Takes part in how each shape is written; null, the default, for none. */
    IShapeFormattingController getShapeFormattingController();

    void setShapeFormattingController(IShapeFormattingController value);

    /** Receives the warnings of the export. */
    IWarningCallback getWarningCallback();

    void setWarningCallback(IWarningCallback value);
}
