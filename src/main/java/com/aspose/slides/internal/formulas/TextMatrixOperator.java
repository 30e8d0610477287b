/*
 * Replaces both the text layout builder's clip state and its secondary clip state with the matrix
 * built from six numeric operands, so the two start out equal.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;

public class TextMatrixOperator implements OperatorHandler {

    private final TextLayoutBuilder renderer;

    public TextMatrixOperator(TextLayoutBuilder renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void apply(Operator operator, List<CosObject> arguments) {
        // A null list or fewer than six operands leaves both states unchanged. Each of the first
        // six operands must be a CosNumber.
        if (arguments == null || arguments.size() < 6)
            return;

        float a = ((CosNumber) arguments.get_Item(0)).getValue();
        float b = ((CosNumber) arguments.get_Item(1)).getValue();
        float c = ((CosNumber) arguments.get_Item(2)).getValue();
        float d = ((CosNumber) arguments.get_Item(3)).getValue();
        float e = ((CosNumber) arguments.get_Item(4)).getValue();
        float f = ((CosNumber) arguments.get_Item(5)).getValue();
        // Two separate Matrix objects are built, so the two states never share one instance.
        renderer.setClipState(new Matrix(a, b, c, d, e, f));
        renderer.setSecondaryClipState(new Matrix(a, b, c, d, e, f));
    }

}
