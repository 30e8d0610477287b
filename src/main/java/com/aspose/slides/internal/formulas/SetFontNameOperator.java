/*
 * Takes the text of the first operand, passes it through CodePageLookup.find, and stores whatever
 * that returns as the current state's font name.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.CodePageLookup;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

/// <summary>
/// Looks up the text of the first operand and stores the result as the font name.
/// </summary>
public class SetFontNameOperator implements OperatorHandler {
    private final StateStack states;
    public SetFontNameOperator(final StateStack states) {
        this.states = states;
    }

    @Override
    public final void apply(final Operator op, final List<CosObject> operands) {
        if (operands == null || operands.size() < 1) {
            return;
        }

        final ContentState state = states.getCurrentState();
        // The operand is cast to CosNumber and its text form is used, so the name comes from
        // getText and not from a numeric value. A first operand that is not a CosNumber throws
        // ClassCastException.
        final String fontName = ((CosNumber) operands.get_Item(0)).getText();

        state.setFontName(CodePageLookup.find(fontName));

        states.setCurrentState(state);
    }
}
