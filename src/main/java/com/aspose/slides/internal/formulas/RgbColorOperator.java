/*
 * Sets the fill color of the current ContentState from three numeric components, keeping the
 * previous fill alpha. The state is read from the shared StateStack, updated and set as current
 * again.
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

public class RgbColorOperator implements OperatorHandler {
    private final StateStack stateStack;

    public RgbColorOperator(StateStack stateStack) {
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // There is no null or size check, so the caller must supply at least three CosNumber
        // arguments.
        ContentState state = stateStack.getCurrentState();

        // Each component is scaled from 0..1 to 0..255. For example, (1, 0.5, 0) gives 255, 127.5
        // and 0 before rounding and clamping.
        float r = ((CosNumber) args.get_Item(0)).getValue() * 255.0F;
        float g = ((CosNumber) args.get_Item(1)).getValue() * 255.0F;
        float b = ((CosNumber) args.get_Item(2)).getValue() * 255.0F;

        state.setFillColor(ArgbColor.fromArgb(
                255 & state.getFillColor().getAlpha(),
                TypeChecker.clamp(MathUtil.round(r), 14),
                TypeChecker.clamp(MathUtil.round(g), 14),
                TypeChecker.clamp(MathUtil.round(b), 14))
                .copy());
        stateStack.setCurrentState(state);
    }
}
