/*
 * Drops both clip-state matrices held by the text layout builder and ignores the operator's
 * arguments, so later readers of the builder get null rather than a matrix.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;
import com.aspose.slides.internal.cos.CosObject;

public class ClearClipOperator implements OperatorHandler {

    private final TextLayoutBuilder canvas;

    public ClearClipOperator(TextLayoutBuilder canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        canvas.setClipState(null);
        canvas.setSecondaryClipState(null);
    }
}
