/*
 * Resets both clip-state matrices of the text layout builder to separate new Matrix instances and
 * ignores the operands. Because the instances are separate, concatenating into one in place cannot
 * alter the other.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.drawing2d.Matrix;

public class ResetTransformOperator implements OperatorHandler {

    private final TextLayoutBuilder canvas;

    public ResetTransformOperator(TextLayoutBuilder canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        canvas.setClipState(new Matrix());
        canvas.setSecondaryClipState(new Matrix());
    }
}
