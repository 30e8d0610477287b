package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;

/** Operator n: ends the path without painting it; it stays available as the last path for clipping. */
public class DiscardPathOperator implements OperatorHandler {
    private final PathSink painter;

    public DiscardPathOperator(PathSink painter) {
        this.painter = painter;
    }

    @Override
    public final void apply(Operator op, List<CosObject> operands) {
        painter.endFigure();
    }
}
