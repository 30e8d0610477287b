package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;

/** Operator W*: marks the current path for even-odd clipping, if there is one. */
public class EvenOddEndPathOperator implements OperatorHandler {
    private final PathSink painter;

    public EvenOddEndPathOperator(PathSink painter) {
        this.painter = painter;
    }

    @Override
    public final void apply(Operator op, List<CosObject> operands) {
        if (painter.getCurrentPath() != null) {
            painter.getCurrentPath().setFillRule(0);
        }
    }
}
