/*
 * Sets the dash pattern of the path sink's current path to 0 and ignores the operands. When no
 * path is in progress, nothing happens.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.extraction.PathSink;
import com.aspose.slides.internal.cos.CosObject;

public class ResetLineDashOperator implements OperatorHandler {

    private final PathSink canvas;

    public ResetLineDashOperator(PathSink canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        if (canvas.getCurrentPath() != null) {
            canvas.getCurrentPath().setDashPattern(0);
        }
    }
}
