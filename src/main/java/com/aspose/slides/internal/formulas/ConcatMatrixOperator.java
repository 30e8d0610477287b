/*
 * Concatenates a matrix built from six numeric operands onto the current content state's matrix.
 * The product is written back to the state stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

public class ConcatMatrixOperator implements OperatorHandler {

    private final StateStack state;

    public ConcatMatrixOperator(StateStack state) {
        this.state = state;
    }

    @Override
    public final void apply(Operator operator, List<CosObject> arguments) {

        // A null list or one with fewer than six operands leaves the state unchanged. Each of the
        // first six operands must be a CosNumber, or the cast fails.
        if (arguments == null || arguments.size() < 6)
            return;

        Matrix matrix = new Matrix(
            ((CosNumber) arguments.get_Item(0)).getValue(),
            ((CosNumber) arguments.get_Item(1)).getValue(),
            ((CosNumber) arguments.get_Item(2)).getValue(),
            ((CosNumber) arguments.get_Item(3)).getValue(),
            ((CosNumber) arguments.get_Item(4)).getValue(),
            ((CosNumber) arguments.get_Item(5)).getValue());

        ContentState current = this.state.getCurrentState();
        // The operand matrix is multiplied with the existing matrix, and the product replaces it.
        // The result therefore depends on every transform already in the state.
        matrix.multiply(current.getMatrix(), 1);
        current.setMatrix(matrix);
        this.state.setCurrentState(current);
    }

}
