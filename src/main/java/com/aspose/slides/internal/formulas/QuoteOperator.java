/*
 * Takes operands (x, y) and sets the leading to -y through the "TL" handler. It then moves by (x,
 * y) through the "Td" handler. Both handlers are looked up in the shared dictionary at call time,
 * and a missing one is skipped.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;

public class QuoteOperator implements OperatorHandler {

    private Dictionary<String, OperatorHandler> operators;


    public QuoteOperator(Dictionary<String, OperatorHandler> operators) {
        this.operators = operators;
    }

    @Override
    public void apply(Operator operator, List<CosObject> arg) {
        // Fewer than two operands does nothing. The second operand must be a CosNumber.
        if (arg == null || arg.size() < 2)
            return;

        CosNumber y = (CosNumber) arg.get_Item(1);

        List<CosObject> leading = new List<CosObject>();
        // Operands (0, -14) give a leading operand of 14.
        leading.addItem(new CosNumber(y.getValue() * -1f));

        // set leading
        if (this.operators.containsKey("TL")) {

            // call leading handler
            Operator lead = new Operator("TL");
            this.operators.get_Item("TL").apply(lead, leading);
        }

        // call move handler
        if (this.operators.containsKey("Td")) {

            // The original operand list goes on unchanged. The move runs after the leading has
            // been set.
            Operator move = new Operator("Td");
            this.operators.get_Item("Td").apply(move, arg);
        }
    }

}
