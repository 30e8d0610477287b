/*
 * Sets the current graphics state's line width from the first operand, which must be a number. The
 * state is copied, the copy is changed and then written back; null or empty operands mean no
 * change, and extra operands are ignored.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

public class SizeOperation implements OperatorHandler
{

    private final StateStack context;

    public SizeOperation(StateStack stateStack)
    {
        context = stateStack;
    }

    @Override
    public void apply(Operator operator, List<CosObject> operands)
    {
        if (operands == null || operands.size() < 1)
        {
            return;
        }

        CosNumber num = (CosNumber)operands.get_Item(0);

        ContentState el = context.getCurrentState();
        // Copying first leaves the earlier graphics state object intact.
        GraphicsState gs = el.getGraphicsState().copy();

        gs.setLineWidth(num.floatValue());
        el.setGraphicsState(gs.copy());
        context.setCurrentState(el);
    }
}
