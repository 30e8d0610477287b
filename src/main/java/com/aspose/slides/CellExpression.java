package com.aspose.slides;

/**
 * A node of a parsed cell formula: a literal, a reference, an operator or a function call.
 */
interface CellExpression {
    /**
     * Computes the value of the expression in the given context.
     */
    CellValue evaluate(EvaluationContext context);

    /**
     * Writes the expression back as formula text, with relative references resolved against the
     * cell the formula belongs to.
     */
    String toFormulaString(CellAddress contextAddress);
}
