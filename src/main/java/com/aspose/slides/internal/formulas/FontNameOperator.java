/*
 * Replaces the current state's font data with the result of CodePages.lookup for the first
 * operand's integer value, then stores the state back on the stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.codepage.CodePages;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;

public class FontNameOperator implements OperatorHandler {

    private final StateStack graphicsState;

    public FontNameOperator(StateStack graphicsState) {
        this.graphicsState = graphicsState;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        if (arguments != null && arguments.size() >= 1) {
            ContentState contentState = graphicsState.getCurrentState();
            // The cast requires the first operand to be numeric, otherwise a ClassCastException is
            // thrown. Operands after the first are ignored, and a null or empty list leaves the
            // state unchanged.
            CosValue fontName = (CosValue) arguments.get_Item(0);
            contentState.setFontData(CodePages.lookup(fontName.getIntValue()));
            graphicsState.setCurrentState(contentState);
        }
    }
}
