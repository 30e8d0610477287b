/*
 * Forwards the content-stream operator to the path sink given at construction, so whatever closing
 * the current subpath means is decided by the sink.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.PathSink;

/** Operator h: closes the current subpath. Operands are ignored. */
public class ClosePathOperator implements OperatorHandler {
    /**
     * Set once in the constructor; every call goes to this one sink.
     */
    private final PathSink painter;

    public ClosePathOperator(PathSink painter) {
        this.painter = painter;
    }

    @Override
    public final void apply(Operator op, List<CosObject> operands) {
        painter.finishPath();
    }
}
