package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a graphic frame (nvGraphicFramePr): its drawing properties (cNvPr)
 * and its frame properties (cNvGraphicFramePr).
 */
public abstract class FrameNvParserBase extends ElementBase {
    public abstract CNvPrElement getNvProps();

    public abstract GraphicFrameNonVisualProps getGraphicFrameProps();
}
