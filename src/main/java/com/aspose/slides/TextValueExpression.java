/*
 * Holds a constant string as a cell formula term: evaluating returns it as a CellValue, and
 * formula text wraps it in double quotes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

class TextValueExpression implements CellExpression {
    private final String text;

    public TextValueExpression(String text) {
        this.text = text;
    }

    @Override
    public final CellValue evaluate(EvaluationContext evaluationContext) {
        return new CellValue(getText());
    }

    public final String getText() {
        return text;
    }

    @Override
    public final String toFormulaString(CellAddress origin) {
        return toString();
    }

    @Override
    public String toString() {
        // Example: text abc prints as "abc"; the origin cell plays no part.
        return StringHelper.format("\"{0}\"", getText());
    }
}
