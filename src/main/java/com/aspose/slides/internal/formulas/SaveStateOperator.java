/*
 * Calls save on the state stack given at construction; a later Q brings that state back only if
 * its handler was built on the same stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosObject;

/** Operator q: saves a copy of the current graphics state. */
public class SaveStateOperator implements OperatorHandler {
    private final StateStack states;

    public SaveStateOperator(StateStack states) {
        this.states = states;
    }

    @Override
    public final void apply(Operator op, List<CosObject> args) {
        // Neither the operator nor its operands are read.
        states.save();
    }
}
