/*
 * Sets the current fill color from numeric operands and keeps the existing fill alpha. One operand
 * is a gray level copied to all three channels, and three operands are red, green and blue. Each
 * component is scaled by 255, rounded and clamped before use. Any other count leaves the color as
 * it is, but the state is still written back.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

/// <summary>
/// Sets the fill color from one gray component or three RGB components.
/// </summary>
public class SetColorOperator3 implements OperatorHandler {
    private final StateStack states;
    public SetColorOperator3(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        ContentState state = states.getCurrentState();
        ArgbColor rgb;
        if (operands.size() == 1) {
            // For example, a gray operand of 0.2 gives 0.2 * 255 = 51, so the color becomes (51,
            // 51, 51) with the old alpha.
            int g = MathUtil.round(((CosNumber) operands.get_Item(0)).floatValue() * 255);
            g = TypeChecker.clamp(g, 14);
            rgb = ArgbColor.fromArgb(state.getFillColor().getAlpha() & 255, g, g, g);
            state.setFillColor(rgb.toArgb());
        } else if (operands.size() == 3) {
            int r = MathUtil.round(((CosNumber) operands.get_Item(0)).floatValue() * 255);
            int g = MathUtil.round(((CosNumber) operands.get_Item(1)).floatValue() * 255);
            int b = MathUtil.round(((CosNumber) operands.get_Item(2)).floatValue() * 255);
            r = TypeChecker.clamp(r, 14);
            g = TypeChecker.clamp(g, 14);
            b = TypeChecker.clamp(b, 14);
            rgb = ArgbColor.fromArgb(state.getFillColor().getAlpha() & 255, r, g, b);
            state.setFillColor(rgb.toArgb());
        }
        // This runs for every operand count, even when nothing above changed.
        states.setCurrentState(state);
    }
}
