/*
 * Stores text on the current state from the first operand: a name sets its value, and an array
 * sets its first item. Any other operand type leaves the text unchanged, but the state is still
 * written back.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.runtime.TypeChecker;

public class SetTextOperator implements OperatorHandler {
    private final StateStack states;

    public SetTextOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public void apply(final Operator op, final List<CosObject> operands) {
        // A null or empty list returns here, before the state is read.
        if (operands == null || operands.size() < 1) {
            return;
        }
        final ContentState state = states.getCurrentState();
        final CosObject operand = operands.get_Item(0);
        if (TypeChecker.isInstance(operand, CosName.class)) {
            state.setText(TypeChecker.cast(operand, CosName.class).getValue());
        }
        if (TypeChecker.isInstance(operand, CosArray.class)) {
            final CosArray array = TypeChecker.cast(operand, CosArray.class);
            // Only item 0 of the array is used, and later items are ignored.
            state.setText(array.getItem(0));
        }
        states.setCurrentState(state);
    }
}
