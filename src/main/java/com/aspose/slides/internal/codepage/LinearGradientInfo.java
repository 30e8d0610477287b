/*
 * Describes an axial gradient by its start and end points plus a fixed table of 21 sampled colors
 * and their offsets. applyTransform moves only the two points, leaving the colors and offsets as
 * they were sampled at construction.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.cos.CosArray;

public class LinearGradientInfo {
    private PointF2 start = new PointF2();
    private PointF2 end = new PointF2();
    private ArgbColor[] colors;
    private float[] offsets;

    public LinearGradientInfo(PointF2 start, PointF2 end, PdfFunction colorSpace, CosArray domain) {
        // The color function is sampled at 21 evenly spaced offsets; without a domain the range is
        // 0 to 1.
        int colorPointsNumber = 21;

        float a = 0.0f;
        float b = 1.0f;
        if (domain != null) {
            float[] d = domain.toFloatArray();
            a = d[0];
            b = d[1];
        }
        float dt = (b - a) / (float) (colorPointsNumber - 1);
        float[] offsets = new float[colorPointsNumber];
        for (int colorPoint = 0; colorPoint < colorPointsNumber; colorPoint++) {
            // Offsets begin at 0 and step by (b - a) / 20, so domain [0, 1] gives 0, 0.05, ...,
            // 1.0, while domain [2, 4] gives 0, 0.1, ..., 2.0.
            offsets[colorPoint] = colorPoint * dt;
        }
        List<ArgbColor> colors = GradientFactory.buildColors(offsets, colorSpace);

        setStart(start.copy());
        setEnd(end.copy());
        setColors(colors.toArray(new ArgbColor[0]));
        setOffsets(offsets);
    }

    private void setStart(PointF2 value) {
        start = value.copy();
    }

    private void setOffsets(float[] value) {
        offsets = value;
    }

    private void setColors(ArgbColor[] value) {
        colors = value;
    }

    private void setEnd(PointF2 value) {
        end = value.copy();
    }

    public final PointF2 getStart() {
        return start.copy();
    }

    /**
     * Returns the stored array itself, so a caller's changes show in this object; the same holds
     * for getOffsets.
     */
    public final ArgbColor[] getColors() {
        return colors;
    }

    public final PointF2 getEnd() {
        return end.copy();
    }

    public final float[] getOffsets() {
        return offsets;
    }

    public final void applyTransform(Matrix transform) {
        PointF2[] points = new PointF2[]{getStart(), getEnd()};
        transform.transformPoints(points);
        setStart(points[0].copy());
        setEnd(points[1].copy());
    }
}
