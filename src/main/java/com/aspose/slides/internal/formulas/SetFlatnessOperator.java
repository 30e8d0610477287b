/*
 * Stores the first operand as the flatness of the current state and writes the state back to the
 * stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

/// <summary>
/// Sets the flatness from the first operand.
/// </summary>
public class SetFlatnessOperator implements OperatorHandler {
    private final StateStack states;
    public SetFlatnessOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        // A null or empty list returns here. Extra operands are ignored, and a non-numeric first
        // operand throws ClassCastException at the cast below.
        if (operands == null || operands.size() < 1) {
            return;
        }

        final ContentState state = states.getCurrentState();
        final float flatness = ((CosNumber) operands.get_Item(0)).floatValue();

        state.setFlatness(flatness);
        states.setCurrentState(state);
    }
}
