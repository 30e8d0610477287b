package com.aspose.slides.internal.convert;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.graphics.ArgbColor;

public class TypeConverter {
    public static ArgbColor fromWrapper(Brush obj) {
        if (obj.isEmpty())
            return ArgbColor.EMPTY;
        return ArgbColor.fromArgb(obj.getArgb());
    }

    public static Brush toWrapper(ArgbColor color) {
        return new Brush(color.toArgb());
    }
}
