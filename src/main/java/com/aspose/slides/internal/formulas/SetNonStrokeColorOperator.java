/*
 * Copies up to three numeric operands into the values of the current fill color space, without
 * changing the fill color itself.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

public class SetNonStrokeColorOperator implements OperatorHandler {
    private final StateStack states;
    public SetNonStrokeColorOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        // Lists longer than three return here because the values array has only three slots; an
        // empty list still goes on.
        if (operands == null || operands.size() > 3) {
            return;
        }

        final ContentState state = states.getCurrentState();
        final ColorSpaceContext colorSpace = state.getFillColorSpace();
        // The array always has three entries, so with one operand, for example 0.4, the stored
        // values are 0.4, 0 and 0.
        float[] values = new float[3];
        for (int i = 0; i < operands.size(); i++) {
            values[i] = ((CosNumber) operands.get_Item(i)).floatValue();
        }

        colorSpace.setValues(values);

        state.setFillColorSpace(colorSpace);
        states.setCurrentState(state);
    }
}
