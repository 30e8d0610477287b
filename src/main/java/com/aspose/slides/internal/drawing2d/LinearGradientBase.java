/*
 * Adds no behaviour of its own: each constructor hands its arguments unchanged to
 * LinearGradientFill, with colours as packed ARGB ints, which LinearGradient produces with toArgb.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.paint.LinearGradientFill;

/** The linear gradient brush the brush converter builds (see {@link LinearGradientFill}). */
public class LinearGradientBase extends LinearGradientFill {
    public LinearGradientBase(PointF2 startPoint, PointF2 endPoint, int startColor, int endColor) {
        super(startPoint, endPoint, startColor, endColor);
    }

    /**
     * isAngleScaled is forwarded as given; the rectangle constructor of LinearGradient always
     * passes false.
     */
    public LinearGradientBase(RectangleF rect, int startColor, int endColor, float angle, boolean isAngleScaled) {
        super(rect, startColor, endColor, angle, isAngleScaled);
    }
}
