/*
 * Takes the last operand and, if it is a CosNumber, stores its float value as the translate-Y of
 * the current state's graphics state. The graphics state is copied before the change and copied
 * again when it is stored, so the state keeps an instance of its own and not the one this method
 * edited.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.runtime.TypeChecker;

/// <summary>
/// Applies the last numeric operand to a copy of the graphics state.
/// </summary>
public class SetCharSpacingOperator implements OperatorHandler {
    private final StateStack states;
    public SetCharSpacingOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        // A null or empty list returns here, and a last operand that is not a number is skipped
        // with no change.
        if (operands == null || operands.size() <= 0) {
            return;
        }

        final CosObject operand = operands.get_Item(operands.size() - 1);
        if (TypeChecker.isInstance(operand, CosNumber.class)) {
            final CosNumber cosNumber = TypeChecker.cast(operand, CosNumber.class);
            final ContentState state = states.getCurrentState();
            final GraphicsState gstate = state.getGraphicsState().copy();

            gstate.setTranslateY(cosNumber.floatValue());
            state.setGraphicsState(gstate.copy());

            states.setCurrentState(state);
        }
    }
}
