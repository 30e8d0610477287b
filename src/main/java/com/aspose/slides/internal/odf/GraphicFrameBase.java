package com.aspose.slides.internal.odf;

/**
 * A graphic frame (graphicFrame): its non-visual properties, its position and size (xfrm) and
 * the graphic it shows.
 */
public abstract class GraphicFrameBase extends ElementBase {
    public abstract FrameNvParserBase getNvGraphicFramePr();

    public abstract Transform2D2 getTransform();

    public abstract GraphicData getGraphicData();
}
