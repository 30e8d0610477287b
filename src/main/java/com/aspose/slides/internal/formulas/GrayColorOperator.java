/*
 * Sets the fill color of the current ContentState to a gray built from one numeric argument,
 * keeping the previous fill alpha. The state is read from the shared StateStack, updated and set
 * as current again.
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

public class GrayColorOperator implements OperatorHandler {

    private final StateStack stateStack;

    public GrayColorOperator(StateStack stateStack) {
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // Null or empty args do nothing. Only the first argument is used, and a non-CosNumber
        // there throws ClassCastException.
        if (args != null && args.size() >= 1) {
            ContentState state = stateStack.getCurrentState();
            // A value of 0.2 scales to 51.0 and rounds to 51, which becomes the red, green and
            // blue channels.
            int gray = TypeChecker.clamp(MathUtil.round(((CosNumber) args.get_Item(0)).getValue() * 255.0F), 14);
            state.setFillColor(ArgbColor.fromArgb(255 & state.getFillColor().getAlpha(), gray, gray, gray).copy());
            stateStack.setCurrentState(state);
        }
    }
}
