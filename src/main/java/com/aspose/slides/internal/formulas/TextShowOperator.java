/*
 * Runs the "T*" handler and then the "Tj" handler from the shared dictionary, each only if it is
 * registered. "T*" gets null arguments and "Tj" gets this operator's arguments unchanged.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;

public class TextShowOperator implements OperatorHandler {
    private Dictionary<String, OperatorHandler> handlers;

    public TextShowOperator(Dictionary<String, OperatorHandler> _handlers) {
        handlers = _handlers;
    }

    @Override
    public void apply(Operator op, List<CosObject> args) {
        // Move to the next line, then show the text
        if (handlers.containsKey("T*")) {
            Operator newOp;
            newOp = new Operator("T*");
            // The handler registered under "T*" must accept a null argument list.
            handlers.get_Item("T*").apply(newOp, null);
        }
        if (handlers.containsKey("Tj")) {
            Operator newOp;
            newOp = new Operator("Tj");
            handlers.get_Item("Tj").apply(newOp, args);
        }
    }
}
