/*
 * Handles a text-showing operator whose first operand is an array that mixes strings and numbers,
 * reusing the glyph drawing inherited from TextRenderer. Each string is drawn by renderText at the
 * current position. Each number shifts the builder's clip-state matrix horizontally before the
 * next item, so the order of the array decides where every piece lands.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.GraphicsState;
import com.aspose.slides.internal.contentstream.PageContext;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.CosValue;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.runtime.TypeChecker;

public class ArrayTextOperator extends TextRenderer {
    public ArrayTextOperator(StateStack graphicsState, PageContext pageContext, TextLayoutBuilder canvas) {
        super(graphicsState, pageContext, canvas);
    }

    @Override
    public void apply(Operator op, List<CosObject> arguments) {
        // With no operands nothing is drawn, and a first operand that is not an array is ignored
        // as well.
        if (arguments.size() < 1) {
            return;
        }

        if (TypeChecker.isInstance(arguments.get_Item(0), CosArray.class)) {
            CosArray array = TypeChecker.cast(arguments.get_Item(0), CosArray.class);

            for (int i = 0; i < array.size(); i++) {
                CosObject item = array.get(i);

                if (TypeChecker.isInstance(item, CosValue.class)) {
                    CosValue value = TypeChecker.cast(item, CosValue.class);

                    GraphicsState state = graphicsState.getCurrentState().getTextState().getGraphicsState();

                    // The number is in thousandths of a unit, and a positive value moves the
                    // position left: a value of 500 with scale Y 12 and alpha 1 gives tj =
                    // -(500/1000) * 12 * 1 = -6.
                    float tj = -(value.getValue() / 1000.0f) * state.getScaleY() * state.getAlpha();

                    // The offset is multiplied in front of the existing clip state, so it applies
                    // in the current text space, and the next renderText call starts from the
                    // moved matrix.
                    Matrix translateMatrix = new Matrix(1, 0, 0, 1, tj, 0);
                    translateMatrix.concat(canvas.getClipState(), 1);
                    canvas.setClipState(translateMatrix);
                } else if (TypeChecker.isInstance(item, CosString.class)) {
                    renderText(TypeChecker.cast(item, CosString.class).getBytes());
                }
            }
        }
    }
}
