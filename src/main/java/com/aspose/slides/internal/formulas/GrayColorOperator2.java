/*
 * Sets the stroke color of the current state to a gray ArgbColor built from one operand in the
 * 0..1 range, keeping the alpha of the stroke state.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class GrayColorOperator2 implements OperatorHandler {

    private final StateStack graphicsState;

    public GrayColorOperator2(StateStack graphicsState) {
        this.graphicsState = graphicsState;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        ContentState contentState = graphicsState.getCurrentState();
        // Scaling by 255 maps the operand onto a byte channel: 0.2 gives 51, which is rounded,
        // clamped and then used for red, green and blue alike.
        float v = ((CosValue) arguments.get_Item(0)).getValue() * 255;
        int vi = TypeChecker.clamp(MathUtil.round(v), 14);
        // Masking with 0xff turns the signed alpha byte into 0..255, so a stored byte of -1
        // becomes 255.
        ArgbColor color = ArgbColor.fromArgb(contentState.getStrokeState().getAlphaByte() & 0xff, vi, vi, vi);
        contentState.setStrokeColor(color);
        graphicsState.setCurrentState(contentState);
    }
}
