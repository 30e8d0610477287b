/*
 * Describes a radial gradient between two circles, each a center and radius, plus 21 colors
 * sampled from a PDF function with their offsets. Construction samples the colors through
 * GradientFactory.buildColors, and applyTransform later moves the two centers only.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.cos.CosArray;

public class RadialGradientInfo {
    private PointF2 startCenter = new PointF2();
    private float startRadius;
    private PointF2 endCenter = new PointF2();
    private float endRadius;
    private ArgbColor[] colors;
    private float[] offsets;

    public RadialGradientInfo(PointF2 startCenter, float startRadius,
                              PointF2 endCenter, float endRadius, PdfFunction colorSpace, CosArray domain) {
        // As in LinearGradientInfo, 21 samples are taken across the domain, or across 0 to 1 when
        // no domain is given.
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
            // Offsets start at 0 rather than at the domain's lower bound; domain [1, 3] gives 0,
            // 0.1, ..., 2.0.
            offsets[colorPoint] = colorPoint * dt;
        }
        List<ArgbColor> colors = GradientFactory.buildColors(offsets, colorSpace);

        setStartCenter(startCenter.copy());
        setStartRadius(startRadius);
        setEndCenter(endCenter.copy());
        setEndRadius(endRadius);
        setColors(colors.toArray(new ArgbColor[0]));
        setOffsets(offsets);
    }


    private void setStartRadius(float value) {
        startRadius = value;
    }

    private void setStartCenter(PointF2 value) {
        startCenter = value.copy();
    }

    private void setOffsets(float[] value) {
        offsets = value;
    }

    private void setColors(ArgbColor[] value) {
        colors = value;
    }

    private void setEndRadius(float value) {
        endRadius = value;
    }

    private void setEndCenter(PointF2 value) {
        endCenter = value.copy();
    }

    public final PointF2 getStartCenter() {
        return startCenter.copy();
    }

    public final float getEndRadius() {
        return endRadius;
    }

    public final PointF2 getEndCenter() {
        return endCenter.copy();
    }

    /**
     * The colors and offsets arrays are returned without copying, unlike the centers, which are
     * copied on every get and set.
     */
    public final ArgbColor[] getColors() {
        return colors;
    }

    public final float[] getOffsets() {
        return offsets;
    }

    /**
     * Only the centers are transformed; the radii keep their values, so a scaling matrix moves the
     * circles without resizing them.
     */
    public final void applyTransform(Matrix transform) {
        PointF2[] points = new PointF2[]{getStartCenter(), getEndCenter()};
        transform.transformPoints(points);
        setStartCenter(points[0].copy());
        setEndCenter(points[1].copy());
    }
}
