/*
 * Sets the current state's text rise from the first operand and writes the state back to the
 * stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

/// <summary>
/// Sets the text rise from the first operand.
/// </summary>
public class SetTextRiseOperator implements OperatorHandler {
    private final StateStack states;

    public SetTextRiseOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        if (operands == null || operands.size() < 1) {
            return;
        }
        // The cast happens before the state is read, so a non-numeric first operand throws
        // ClassCastException with the state untouched. Extra operands are ignored.
        final CosNumber cosNumber = (CosNumber) operands.get_Item(0);

        final ContentState state = states.getCurrentState();

        state.setTextRise(cosNumber.floatValue());

        states.setCurrentState(state);
    }
}
