/*
 * Sets ScaleY of the current graphics state from a percentage argument. The current ContentState
 * is read from the shared StateStack, and its GraphicsState is copied, changed and stored back.
 * The state is then set as current again.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.runtime.TypeChecker;

public class TextScaleOperator implements OperatorHandler {
    private final StateStack stateStack;

    public TextScaleOperator(StateStack stateStack) {
        this.stateStack = stateStack;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // Null args, empty args or a first argument that is not a number leave the state
        // unchanged, and extra arguments are ignored.
        if (args == null || args.size() <= 0 || !TypeChecker.isInstance(args.get_Item(0), CosNumber.class)) {
            return;
        }

        CosNumber value = TypeChecker.cast(args.get_Item(0), CosNumber.class);
        ContentState state = stateStack.getCurrentState();
        GraphicsState graphicsState = state.getGraphicsState().copy();

        // The percentage becomes a factor, so 100 gives 1.0 and 50 gives 0.5.
        graphicsState.setScaleY(value.getValue() / 100F);
        state.setGraphicsState(graphicsState.copy());
        stateStack.setCurrentState(state);
    }
}
