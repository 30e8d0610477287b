/*
 * Builds a NativePen from a Pen. It copies the brush (through BrushConverter), width, caps, joins,
 * limits and dash style, and adds the dash pattern and compound array only when certain conditions
 * hold.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.drawing.NativePen;
import com.aspose.slides.internal.drawing.Pen;

public class OptionsConverter {
    public static NativePen buildDescriptor(Pen pen) {
        NativePen descriptor = new NativePen(BrushConverter.createBrush(pen.getBrush()));
        descriptor.setWidth(pen.getThickness());
        descriptor.setAlignment(pen.getAlignment());
        descriptor.setEndCap(pen.getEndCap());
        descriptor.setDashCap(pen.getDashCap());
        descriptor.setMiterLimit(pen.getMiterLimit());
        descriptor.setScale(pen.getScale());
        descriptor.setStartCap(pen.getStartCap());
        descriptor.setLineJoin(pen.getLineJoin());
        descriptor.setDashStyle(pen.getDashStyle());
        // dash style 5 uses the custom dash array
        if (pen.getDashStyle() == 5) {
            descriptor.setDashPattern(pen.getDashArray());
        }

        // The compound array is copied only when it is non-empty and the descriptor's pen type,
        // which depends on the brush just converted, is not 1.
        if (pen.getCompoundArray().length > 0 && descriptor.getPenType() != 1) {
            descriptor.setCompoundArray(pen.getCompoundArray());
        }

        return descriptor;
    }
}
