/*
 * Moves to the next line by building the operands (0, negated line width) and passing them to
 * whatever handler is registered under "Td" in the shared operator dictionary. The operands this
 * handler receives are not used.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosNumber;

public class NextLineOperator implements OperatorHandler {

    private Dictionary<String, OperatorHandler> operators;
    private final StateStack state;

    public NextLineOperator(Dictionary<String, OperatorHandler> operators, StateStack state) {
        this.operators = operators;
        this.state = state;
    }

    @Override
    public void apply(Operator operator, List<CosObject> arg) {

        List<CosObject> moveArg = new List<CosObject>();

        moveArg.addItem(new CosNumber(0.0f));

        // set Td arg from line width
        GraphicsState gs = this.state.getCurrentState().getGraphicsState().copy();

        // A line width of 12 gives operands (0, -12), a move of 12 units down in y.
        moveArg.addItem(new CosNumber(gs.getLineWidth() * -1f));

        // call move handler
        if (this.operators.containsKey("Td")) {

            Operator move = new Operator("Td");
            this.operators.get_Item("Td").apply(move, moveArg);
        }

    }

}
