/*
 * Handles a four-operand CMYK stroke color. It switches the current stroke color space to
 * DeviceCMYK and stores the raw components there, then converts them to RGB to set the stroke
 * color while keeping the old alpha. Any other operand count returns with no change.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspace.DeviceCmykColorSpace;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

/// <summary>
/// Sets the stroke color space to DeviceCMYK and the stroke color from four components.
/// </summary>
public class SetCmykColorOperator implements OperatorHandler {
    private final StateStack states;
    public SetCmykColorOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        if (operands == null || operands.size() != 4) {
            return;
        }

        ContentState state = states.getCurrentState();
        ColorSpaceContext colorSpace = state.getStrokeColorSpace();
        colorSpace.setColorSpace(DeviceCmykColorSpace.INSTANCE);

        float[] components = new float[4];

        for(int i = 0; i < operands.size(); i++) {
            // Each operand is cast directly, so a non-numeric operand throws ClassCastException
            // after the color space has already been switched to DeviceCMYK.
            final CosNumber number = (CosNumber) operands.get_Item(i);
            components[i] = number.floatValue();
        }

        colorSpace.setValues(components);
        float[] rgb = DeviceCmykColorSpace.INSTANCE.convertToRgb(components);

        // Each RGB channel is scaled from 0..1 to 0..255 and rounded, then passed to
        // TypeChecker.clamp. For example, 0.5 gives 127.5, which rounds to 128.
        int r = MathUtil.round(rgb[0] * 255);
        int g = MathUtil.round(rgb[1] * 255);
        int b = MathUtil.round(rgb[2] * 255);
        r = TypeChecker.clamp(r, 14);
        g = TypeChecker.clamp(g, 14);
        b = TypeChecker.clamp(b, 14);

        // The & 255 keeps only the low byte of the existing alpha, so the stroke keeps its
        // transparency and only the RGB channels change.
        ArgbColor color = ArgbColor.fromArgb(state.getStrokeColor().getAlpha() & 255, r, g, b);

        state.setStrokeColor(color.toArgb());
        state.setStrokeColorSpace(colorSpace);
        states.setCurrentState(state);
    }
}
