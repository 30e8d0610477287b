/*
 * Copies up to three numeric operands into the value array of the current fill color context and
 * writes the state back to the stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;

public class SetColorComponentsOperator implements OperatorHandler {

    private final StateStack graphicsState;


    public SetColorComponentsOperator(StateStack graphicsState) {
        this.graphicsState = graphicsState;
    }

    @Override
    public void apply(Operator op, List<CosObject> arguments) {
        // A null list or more than three operands leaves the state unchanged.
        if (arguments == null || arguments.size() > 3) {
            return;
        }
        ContentState contentState = graphicsState.getCurrentState();
        ColorSpaceContext colorSpaceContext = contentState.getFillColorContext();
        // The array always has three slots, so missing components stay 0: a single value 0.4
        // becomes {0.4, 0, 0}.
        float[] values = new float[3];

        for (int i = 0; i < arguments.size(); i++) {
            values[i] = ((CosValue) arguments.get_Item(i)).getValue();
        }
        // The context is updated in place and assigned back, so the state stack holds the new
        // values.
        colorSpaceContext.setValues(values);
        contentState.setFillColorContext(colorSpaceContext);
        graphicsState.setCurrentState(contentState);
    }
}
