/*
 * Converts a pair of shape offset values to a radius and an angle in degrees, and converts such a
 * point back into offset properties. Offsets are divided by 12700 to get the coordinates used for
 * the radius and angle. applyPolar reverses the scaling and adds property ids 517 and 518 to the
 * target's property table.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;
import com.aspose.slides.internal.textmaster.ShapeOptions;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;

class PolarConverter {
    // Missing offsets fall back to the default of 25400 units
    static PolarPoint toPolar(LongInstruction xValue, LongInstruction yValue) {
        PolarPoint polar = new PolarPoint();
        long y = 25400L;
        long x = xValue != null ? xValue.getValue() : 25400L;
        if (yValue != null) {
            y = yValue.getValue();
        }
        double yInch = 2.0;
        double xInch;
        if (xValue != null) {
            // Only the low 32 bits count, read as a signed int; 25400 gives 2.0, matching the
            // default, and low bits of all ones give -1 / 12700.
            xInch = (int) (x & 0xFFFFFFFFL) / 12700.0;
        }
        else {
            xInch = 2.0;
        }
        if (yValue != null) {
            yInch = (int) (y & 0xFFFFFFFFL) / 12700.0;
        }
        polar.radius = MathUtil.sqrt(xInch * xInch + yInch * yInch);
        // acos gives 0 to 180 degrees, and a negative y mirrors the angle below; for x 1.0 and y
        // -1.0 that is 45, becoming 315.
        polar.angle = (float)(MathUtil.acos(xInch / polar.radius) * 180.0 / 3.141592653589793);
        if (yInch < 0.0) {
            polar.angle = 360.0f - polar.angle;
        }
        if (FloatChecks.isNaN(polar.angle)) {
            // A zero radius makes acos(0/0) NaN, so a point at the origin gets angle 0.
            polar.angle = 0.0f;
        }
        return polar;
    }

    // Writes the offsets back; values equal to the default are not stored
    static void applyPolar(PolarPoint polarPoint, ShapeOptions targetPoint) {
        final PropertyTable properties = targetPoint.getProperties();
        final double x = polarPoint.radius * MathUtil.cos(polarPoint.angle * 3.141592653589793 / 180.0);
        final double y = polarPoint.radius * MathUtil.sin(polarPoint.angle * 3.141592653589793 / 180.0);
        // Rounds half away from zero before truncating; radius 2 at angle 0 gives x 2.0, so n is
        // 25400 and is not stored.
        final long n = (long)(x * 12700.0 + MathUtil.sign(x) * 0.5);
        final long n2 = (long)(12700.0 * y + MathUtil.sign(y) * 0.5);
        // The comparison uses the low 32 bits, so y = 0 gives n2 = 0, which differs from 25400,
        // and 518 is added with value 0.
        if ((n & 0xFFFFFFFFL) != 25400L) {
            properties.add(new LongInstruction(517, n));
        }
        if ((n2 & 0xFFFFFFFFL) != 25400L) {
            properties.add(new LongInstruction(518, n2));
        }
    }
}
