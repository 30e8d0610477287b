package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a picture as the picture frame reads and writes them: its drawing
 * properties (cNvPr), its application properties (nvPr) and its picture properties (cNvPicPr).
 * {@link NonVisualPictureProps} is the element read and written.
 */
public interface ShapeElements
{
    CNvPrElement getDrawingProperties();

    ApplicationNonVisualDrawingProps getApplicationProperties();

    NonVisualPictureProperties getPictureProperties();
}
