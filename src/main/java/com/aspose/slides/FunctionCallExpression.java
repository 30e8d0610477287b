/*
 * Represents a named spreadsheet function call together with its argument expressions, kept in the
 * order addArgument received them. evaluate evaluates every argument against the context and
 * stores each result's copy() in a new list. It then passes the name and that list to
 * SpreadsheetFunctions.evaluate. toFormulaString and toString both rebuild the call text as
 * NAME(arg, arg); they differ only in how each argument is rendered.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class FunctionCallExpression implements CellExpression {
    public FunctionCallExpression(String name) {
        this.name = name;
        arguments = new List<CellExpression>();
    }

    private final String name;

    @Override
    public final CellValue evaluate(EvaluationContext context) {
        // All arguments are evaluated left to right before the function itself runs, so an
        // argument the function might ignore is still evaluated.
        IGenericList<CellValue> evaluatedArguments = new List<CellValue>(arguments.size());

        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                CellExpression arg = (CellExpression) iterator.next();
                evaluatedArguments.addItem(arg.evaluate(context).copy());
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if an argument's
            // evaluate throws.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        CellValue result;
        // Name lookup, argument-count checks and the actual computation are left to
        // SpreadsheetFunctions.evaluate, which receives the name exactly as stored.
        result = SpreadsheetFunctions.evaluate(getName(), evaluatedArguments, context);

        return result;
    }

    public final String getName() {
        return this.name;
    }

    private final List<CellExpression> arguments;


    @Override
    public final String toFormulaString(CellAddress owner) {
        TextBuilder builder = new TextBuilder(getName());
        builder.append('(');

        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                CellExpression arg = (CellExpression) iterator.next();
                // Every argument is followed by ", ", which leaves a trailing separator that is
                // trimmed after the loop.
                builder.appendFormat("{0}, ", arg.toFormulaString(owner));
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The last two characters are removed only when at least one argument was written. For
        // arguments rendered as x and y the text goes from "SUM(x, y, " to "SUM(x, y" and then
        // "SUM(x, y)". With no arguments nothing is removed and the result is "SUM()".
        if (arguments.size() > 0) {
            builder.remove(builder.getLength() - 2, 2);
        }

        builder.append(')');
        return builder.toString();
    }

    public final void addArgument(CellExpression expression) {
        arguments.addItem(expression);
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    public final IGenericEnumerable<CellExpression> getArguments() {
        return arguments;
    }

    /**
     * Same layout as toFormulaString, but each argument is rendered by its own toString instead
     * of toFormulaString(owner).
     */
    @Override
    public String toString() {
        TextBuilder expression = new TextBuilder(getName());
        expression.append('(');

        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                CellExpression arg = (CellExpression) iterator.next();
                expression.appendFormat("{0}, ", arg);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (arguments.size() > 0) {
            expression.remove(expression.getLength() - 2, 2);
        }

        expression.append(')');
        return expression.toString();
    }
}
