package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;

/// <summary>
/// Sets the fill rule of the current path, if there is one.
/// </summary>
public class EndPathOperator implements OperatorHandler {
    private final PathSink painter;

    public EndPathOperator(final PathSink painter) {
        this.painter = painter;
    }

    /**
     * Operands are ignored. Without a current path this does nothing; otherwise the fill rule is
     * set to 1.
     */
    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        if (painter.getCurrentPath() != null) {
            painter.getCurrentPath().setFillRule(1);
        }
    }
}
