/*
 * Expands a three-argument operator into three steps by delegating to handlers registered under
 * "Tw", "Tc" and "'" in the shared dictionary. Each handler gets a one-element slice: the first,
 * second and third argument respectively. The fixed order puts both spacings in place before the
 * text is shown.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosObject;

public class SpacedTextOperator implements OperatorHandler {
    private Dictionary<String, OperatorHandler> handlers;

    public SpacedTextOperator(Dictionary<String, OperatorHandler> _handlers) {
        handlers = _handlers;
    }

    @Override
    public void apply(Operator op, List<CosObject> args) {
        // With fewer than three arguments nothing runs. A missing handler key skips only that
        // step.
        if (args.size() < 3) {
            return;
        }
        //Set new word-spacing value
        List<CosObject> twArgs = args.getRange(0, 1);
        if (handlers.containsKey("Tw")) {
            Operator newOp;
            // The Operator is built directly, not through Operator.of, so it does not come from
            // the shared cache.
            newOp = new Operator("Tw");
            handlers.get_Item("Tw").apply(newOp, twArgs);
        }
        //set new char spacing
        List<CosObject> tcArgs = args.getRange(1, 1);
        if (handlers.containsKey("Tc")) {
            Operator newOp;
            newOp = new Operator("Tc");
            handlers.get_Item("Tc").apply(newOp, tcArgs);
        }
        //show text
        List<CosObject> tjArgs = args.getRange(2, 1);
        if (handlers.containsKey("\'")) {
            Operator newOp;
            newOp = new Operator("\'");
            handlers.get_Item("\'").apply(newOp, tjArgs);
        }
    }
}
