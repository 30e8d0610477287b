/*
 * Writes the first numeric argument into TranslateX of the current graphics state. The current
 * ContentState is read from the shared StateStack, and its GraphicsState is copied, changed and
 * stored back. The state is then set as current again.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.runtime.TypeChecker;

public class WordSpacingOperator implements OperatorHandler {
    private final StateStack stateStack;

    public WordSpacingOperator(StateStack stateStack) {
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // There is no null check, so null args throw at size(). Empty args or a first argument
        // that is not a number leave the state unchanged.
        if (args.size() <= 0 || !TypeChecker.isInstance(args.get_Item(0), CosNumber.class)) {
            return;
        }

        CosNumber value = TypeChecker.cast(args.get_Item(0), CosNumber.class);
        ContentState state = stateStack.getCurrentState();
        GraphicsState graphicsState = state.getGraphicsState().copy();

        // The value is stored as given, so 3 sets TranslateX to 3.
        graphicsState.setTranslateX(value.getValue());
        state.setGraphicsState(graphicsState.copy());
        stateStack.setCurrentState(state);
    }
}
