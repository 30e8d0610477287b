/*
 * Receives path construction and painting calls. The abstract methods carry the data, and the
 * default methods map other call shapes onto them: ARGB ints are converted with
 * ArgbColor.fromArgb, and null is passed for the render-state, mask and pattern arguments.
 */
package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.ExtLstHolder;
import com.aspose.slides.internal.codepage.FillRule;
import com.aspose.slides.internal.codepage.PatternType;
import com.aspose.slides.internal.contentstream.RenderState;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

public interface PathSink {
    List<ExtLstHolder> getPaths();

    void moveTo(PointF2 position);

    void quadTo(PointF2 position, float x, float y, float width);

    void cubicTo(PointF2 position, PointF2 c1, PointF2 c2);

    void strokePath(ArgbColor color, float width, int lineCap, int lineJoin, float s, float h, float[] sh, RenderState st);

    void fillPath(ArgbColor color, int extGStateEntry, FillRule evenOdd, PatternType patternType, RasterImage mask, RenderState pattern);

    ExtLstHolder getCurrentPath();

    ExtLstHolder getLastPath();

    void closePath(PointF2 position);

    void finishPath();

    void endFigure();

    void reset();

    /** Operator y: a curve whose second control point is its end point. */
    default void drawRectangle(PointF2 control1, PointF2 control2, PointF2 end) {
        // The first argument lands in cubicTo's position slot and end lands in its second
        // control-point slot.
        cubicTo(control1, control2, end);
    }

    /** Fills with an ARGB colour given as an int; the content state carries nothing the recorder keeps. */
    default void fillPath(int argb, int windingRule, FillRule fillRule, PatternType patternType, boolean evenOdd,
                          com.aspose.slides.internal.contentstream.ContentState state) {
        // evenOdd true replaces fillRule with EVEN_ODD and false passes fillRule through;
        // windingRule travels in the extGStateEntry slot.
        fillPath(ArgbColor.fromArgb(argb), windingRule, evenOdd ? FillRule.EVEN_ODD : fillRule, patternType, null, null);
    }

    /** Strokes with an ARGB colour given as an int. */
    default void strokePath(int argb, float width, int lineCap, int lineJoin, float miterLimit, float dashPhase,
                            float[] dashArray, com.aspose.slides.internal.contentstream.ContentState state) {
        // miterLimit, dashPhase and dashArray map onto s, h and sh in that order; state is dropped
        // and null passed instead.
        strokePath(ArgbColor.fromArgb(argb), width, lineCap, lineJoin, miterLimit, dashPhase, dashArray, null);
    }
}
