/*
 * Moves by (tx, ty). A translation matrix is multiplied with the builder's secondary clip state,
 * the product becomes the new secondary state, and a clone of it replaces the clip state.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;

public class TextMoveOperator implements OperatorHandler {

    private final TextLayoutBuilder renderer;

    public TextMoveOperator(TextLayoutBuilder renderer) {
        this.renderer = renderer;
    }

    @Override
    public void apply(Operator operator, List<CosObject> arguments) {

        // A null list or fewer than two operands does nothing.
        if (arguments == null || arguments.size() < 2)
            return;

        CosNumber tx = (CosNumber) arguments.get_Item(0);
        CosNumber ty = (CosNumber) arguments.get_Item(1);

        // Operands (10, -12) give the matrix (1, 0, 0, 1, 10, -12) before the multiplication.
        Matrix matrix = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, tx.getValue(), ty.getValue());
        matrix.multiply(renderer.getSecondaryClipState(), 1);
        renderer.setSecondaryClipState(matrix);
        // Cloning keeps the clip state and the secondary state as separate objects.
        renderer.setClipState(renderer.getSecondaryClipState().clone());
    }
}
