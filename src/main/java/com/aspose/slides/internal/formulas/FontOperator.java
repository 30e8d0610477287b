/*
 * Reads the first operand as a number and stores its integer value as the line cap of the current
 * graphics state. The updated content state is then written back to the stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

public class FontOperator implements OperatorHandler {

    private final StateStack state;

    public FontOperator(StateStack state) { this.state = state; }

    @Override
    public void apply(Operator operator, List<CosObject> arguments) {
        // A null or empty operand list is ignored. The first operand must be a CosNumber.
        if (arguments == null || arguments.size() < 1)
            return;


        CosNumber size = (CosNumber) arguments.get_Item(0);

        ContentState content = this.state.getCurrentState();

        // The change is made on a copy, and a further copy is stored. The content state sees the
        // new value only through setGraphicsState.
        GraphicsState graphicsState = content.getGraphicsState().copy();
        graphicsState.setLineCap(size.getIntValue());

        content.setGraphicsState(graphicsState.copy());
        this.state.setCurrentState(content);


    }

}
