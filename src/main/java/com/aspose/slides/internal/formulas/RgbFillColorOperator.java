/*
 * Builds an ArgbColor from three operands in the 0..1 range and stores it as the current state's
 * stroke color, keeping the alpha of the stroke state.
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

public class RgbFillColorOperator implements OperatorHandler {

    private final StateStack graphicsState;

    public RgbFillColorOperator(StateStack graphicsState) {
        this.graphicsState = graphicsState;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        ContentState contentState = graphicsState.getCurrentState();
        // Each channel is scaled by 255, rounded and clamped: r 1.0, g 0.2 and b 0 give 255, 51
        // and 0.
        float r = ((CosValue) arguments.get_Item(0)).getValue() * 255;
        float g = ((CosValue) arguments.get_Item(1)).getValue() * 255;
        float b = ((CosValue) arguments.get_Item(2)).getValue() * 255;

        int ri = TypeChecker.clamp(MathUtil.round(r), 14);
        int gi = TypeChecker.clamp(MathUtil.round(g), 14);
        int bi = TypeChecker.clamp(MathUtil.round(b), 14);
        // Operands after the third are ignored. A non-numeric operand throws in the casts above,
        // before the state is changed.
        ArgbColor color = ArgbColor.fromArgb(contentState.getStrokeState().getAlphaByte() & 0xff, ri, gi, bi);

        contentState.setStrokeColor(color);
        graphicsState.setCurrentState(contentState);
    }
}
