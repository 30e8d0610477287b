package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;

/** Operator Q: brings back the graphics state saved by the matching q. */
public class RestoreStateOperator implements OperatorHandler {
    private final StateStack states;

    public RestoreStateOperator(StateStack states) {
        this.states = states;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        states.restore();
    }
}
