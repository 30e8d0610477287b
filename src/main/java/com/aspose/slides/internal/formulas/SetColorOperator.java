/*
 * Sets the fill color of the current ContentState from one gray value or three RGB values, keeping
 * the previous fill alpha. The argument count alone picks which case applies, and the state is
 * then set back on the shared StateStack.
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

public class SetColorOperator implements OperatorHandler {
    private final StateStack stateStack;

    public SetColorOperator(StateStack stateStack) {
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        ContentState state = stateStack.getCurrentState();
        // Only counts of exactly 1 or 3 change the color. Any other count, including 0 or 4,
        // leaves the fill color as it was. Null args throw at size().
        if (args.size() == 1) {
            int gray = TypeChecker.clamp(MathUtil.round(((CosNumber) args.get_Item(0)).getValue() * 255.0F), 14);
            state.setFillColor(ArgbColor.fromArgb(255 & state.getFillColor().getAlpha(), gray, gray, gray).copy());
        } else if (args.size() == 3) {
            // For example, (0.2, 0.4, 1) scales and rounds to 51, 102 and 255.
            int red = TypeChecker.clamp(MathUtil.round(((CosNumber) args.get_Item(0)).getValue() * 255.0F), 14);
            int green = TypeChecker.clamp(MathUtil.round(((CosNumber) args.get_Item(1)).getValue() * 255.0F), 14);
            int blue = TypeChecker.clamp(MathUtil.round(((CosNumber) args.get_Item(2)).getValue() * 255.0F), 14);
            state.setFillColor(ArgbColor.fromArgb(255 & state.getFillColor().getAlpha(), red, green, blue).copy());
        }

        // This runs for every argument count, so the state is reassigned as current even when the
        // color did not change.
        stateStack.setCurrentState(state);
    }
}
