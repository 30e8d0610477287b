package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a picture (nvPicPr): its drawing properties (cNvPr) and its
 * picture properties (cNvPicPr).
 */
public abstract class ParserBase extends ElementBase {
    public abstract CNvPrElement getDrawingProps();

    public abstract NonVisualPictureProperties getPicProps();
}
