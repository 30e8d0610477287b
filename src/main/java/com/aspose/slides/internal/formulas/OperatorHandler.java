package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;

/** Carries out one content-stream operator on its operands. */
public interface OperatorHandler {
    void apply(Operator op, List<CosObject> args);

    /** Runs the operator; the parser's entry point, the same as apply. */
    default void execute(Operator op, List<CosObject> args) {
        apply(op, args);
    }
}
