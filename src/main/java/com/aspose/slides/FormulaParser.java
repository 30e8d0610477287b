package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

/**
 * Parses the tokens of a cell formula (see FormulaTokenList) into an expression, in the order of
 * precedence of spreadsheet formulas, loosest first: comparison (= &lt;&gt; &lt; &lt;= &gt; &gt;=),
 * addition and subtraction, multiplication and division, powers, negation, percent, then
 * numbers, text, TRUE and FALSE, references, ranges (a:b), function calls and parentheses.
 *
 * References are read in the style of the formula (kind 0 A1, else R1C1) against the cell the
 * formula belongs to, given by its row and column counted from 1: a cell becomes its address,
 * a relative row or column range keeps its offset from that cell. Every reference read is
 * listed by getReferences.
 */
class FormulaParser
{
    private static final int KIND_A1 = 0;

    private final FormulaTokenList tokens;
    private final int row;
    private final int column;
    private final int kind;
    private final List<NodeResolver> references = new List<NodeResolver>();

    private int position;
    private boolean parsed;
    private CellExpression result;
    private String errorMessage;

    FormulaParser(FormulaTokenList tokens, int row, int column, int kind)
    {
        this.tokens = tokens;
        this.row = row;
        this.column = column;
        this.kind = kind;
    }

    /**
     * The expression of the formula; null when it cannot be parsed (see getErrorMessage). The
     * formula is parsed once.
     */
    final CellExpression parse()
    {
        if (parsed)
        {
            return result;
        }
        parsed = true;

        if (tokens.getErrorMessage() != null)
        {
            errorMessage = tokens.getErrorMessage();
            return null;
        }

        try
        {
            CellExpression expression = parseComparison();
            if (position < tokens.size())
            {
                throw new CellInvalidFormulaException("Unexpected '" + tokens.get_Item(position).getText()
                        + "' at position " + tokens.get_Item(position).getPosition() + ".");
            }
            result = expression;
        }
        catch (CellInvalidFormulaException ex)
        {
            errorMessage = ex.getMessage();
            references.clear();
        }
        return result;
    }

    /**
     * The same as parse, under the name the cell converter uses.
     */
    final CellExpression getResult()
    {
        return parse();
    }

    /**
     * Why the formula could not be parsed; null when it could.
     */
    final String getErrorMessage()
    {
        parse();
        return errorMessage;
    }

    /**
     * The references the formula reads, in the order they stand in it.
     */
    final IGenericList<NodeResolver> getReferences()
    {
        parse();
        return references;
    }

    private FormulaTokenList.Token peek()
    {
        return position < tokens.size() ? tokens.get_Item(position) : null;
    }

    private boolean accept(int id)
    {
        FormulaTokenList.Token token = peek();
        if (token != null && token.getId() == id)
        {
            position++;
            return true;
        }
        return false;
    }

    private void expect(int id, String what)
    {
        if (!accept(id))
        {
            FormulaTokenList.Token token = peek();
            throw new CellInvalidFormulaException(token == null
                    ? "The formula ends where " + what + " is expected."
                    : "'" + token.getText() + "' at position " + token.getPosition() + " where " + what + " is expected.");
        }
    }

    /**
     * The comparison operator of a token id (13 '=', 14 '&lt;&gt;', 15 '&lt;', 16 '&lt;=',
     * 17 '&gt;', 18 '&gt;='), or -1.
     */
    private static int comparisonOf(int id)
    {
        switch (id)
        {
            case 13: return 0;
            case 14: return 1;
            case 15: return 2;
            case 16: return 3;
            case 17: return 4;
            case 18: return 5;
            default: return -1;
        }
    }

    private CellExpression parseComparison()
    {
        CellExpression left = parseAdditive();
        while (peek() != null && comparisonOf(peek().getId()) >= 0)
        {
            int operator = comparisonOf(tokens.get_Item(position++).getId());
            left = new ComparisonExpression(operator, left, parseAdditive());
        }
        return left;
    }

    private CellExpression parseAdditive()
    {
        CellExpression left = parseMultiplicative();
        while (true)
        {
            if (accept(6))
            {
                left = new BinaryOperatorFormula(0, left, parseMultiplicative());
            }
            else if (accept(7))
            {
                left = new BinaryOperatorFormula(1, left, parseMultiplicative());
            }
            else
            {
                return left;
            }
        }
    }

    private CellExpression parseMultiplicative()
    {
        CellExpression left = parsePower();
        while (true)
        {
            if (accept(8))
            {
                left = new BinaryOperatorFormula(2, left, parsePower());
            }
            else if (accept(9))
            {
                left = new BinaryOperatorFormula(3, left, parsePower());
            }
            else
            {
                return left;
            }
        }
    }

    private CellExpression parsePower()
    {
        CellExpression left = parseUnary();
        while (accept(10))
        {
            left = new BinaryOperatorFormula(4, left, parseUnary());
        }
        return left;
    }

    /**
     * A leading minus negates, a leading plus leaves the operand as it is.
     */
    private CellExpression parseUnary()
    {
        if (accept(7))
        {
            return new UnaryExpression(1, parseUnary());
        }
        if (accept(6))
        {
            return parseUnary();
        }
        return parsePercent();
    }

    private CellExpression parsePercent()
    {
        CellExpression operand = parsePrimary();
        while (accept(11))
        {
            operand = new UnaryExpression(5, operand);
        }
        return operand;
    }

    private CellExpression parsePrimary()
    {
        FormulaTokenList.Token token = peek();
        if (token == null)
        {
            throw new CellInvalidFormulaException("The formula ends where a value is expected.");
        }
        position++;

        switch (token.getId())
        {
            case 2: // TRUE or FALSE
                return new FormulaBooleanValue("TRUE".equalsIgnoreCase(token.getText()));
            case 3: // number
                return new FormulaNumberValue(Double.parseDouble(token.getText()));
            case 4: // text in double quotes, "" standing for one quote
            {
                String text = token.getText();
                return new TextValueExpression(text.substring(1, text.length() - 1).replace("\"\"", "\""));
            }
            case 19: // (
            {
                CellExpression inner = parseComparison();
                expect(20, "')'");
                return inner;
            }
            case 21: // function name with its "("
                return parseFunction(token.getText());
            case 23:
            case 24:
            case 25:
            {
                NodeResolver start = readReference(token);
                NodeResolver reference = start;
                if (accept(12))
                {
                    FormulaTokenList.Token endToken = peek();
                    if (endToken == null || endToken.getId() < 23 || endToken.getId() > 25)
                    {
                        throw new CellInvalidFormulaException("A reference is expected after ':'.");
                    }
                    position++;
                    reference = new RangeReference(start, readReference(endToken));
                }
                references.addItem(reference);
                return new ShapeAdapter(reference);
            }
            default:
                throw new CellInvalidFormulaException("Unexpected '" + token.getText() + "' at position "
                        + token.getPosition() + ".");
        }
    }

    /**
     * The arguments of a function, separated by commas, up to the closing parenthesis. The
     * optional "_xlfn." prefix is dropped from the name.
     */
    private CellExpression parseFunction(String text)
    {
        String name = text.substring(0, text.length() - 1);
        if (name.startsWith("_xlfn."))
        {
            name = name.substring("_xlfn.".length());
        }

        FunctionCallExpression call = new FunctionCallExpression(name);
        if (accept(20))
        {
            return call;
        }
        do
        {
            call.addArgument(parseComparison());
        }
        while (accept(22));
        expect(20, "')'");
        return call;
    }

    private NodeResolver readReference(FormulaTokenList.Token token)
    {
        return kind == KIND_A1 ? readA1(token) : readR1C1(token);
    }

    /**
     * A1 style: a cell ("$B$3", "b3"), a row range ("1:$3") or a column range ("A:$C"). Row and
     * column ranges come as one token and stand here as a range of two row or column references.
     */
    private NodeResolver readA1(FormulaTokenList.Token token)
    {
        String text = token.getText();
        switch (token.getId())
        {
            case 23:
            {
                int i = 0;
                if (text.charAt(i) == '$')
                {
                    i++;
                }
                int letters = i;
                while (i < text.length() && Character.isLetter(text.charAt(i)))
                {
                    i++;
                }
                int columnNumber = columnNumberOf(text.substring(letters, i));
                if (text.charAt(i) == '$')
                {
                    i++;
                }
                int rowNumber = Integer.parseInt(text.substring(i));
                return new CellAddress(rowNumber, columnNumber);
            }
            case 24:
            {
                String[] parts = text.split(":");
                return new RangeReference(rowReference(parts[0]), rowReference(parts[1]));
            }
            default:
            {
                String[] parts = text.split(":");
                return new RangeReference(columnReference(parts[0]), columnReference(parts[1]));
            }
        }
    }

    /**
     * A row of an A1 row range: "$3" is row 3 itself, "3" is kept as its offset from the
     * formula's row.
     */
    private RowReference rowReference(String text)
    {
        if (text.startsWith("$"))
        {
            return new RowReference(Integer.parseInt(text.substring(1)), true);
        }
        return new RowReference(Integer.parseInt(text) - row, false);
    }

    private ColumnReference columnReference(String text)
    {
        if (text.startsWith("$"))
        {
            return new ColumnReference(columnNumberOf(text.substring(1)), true);
        }
        return new ColumnReference(columnNumberOf(text) - column, false);
    }

    /**
     * Column letters as a number counted from 1: A is 1, Z 26, AA 27.
     */
    private static int columnNumberOf(String letters)
    {
        int number = 0;
        for (int i = 0; i < letters.length(); i++)
        {
            number = number * 26 + (Character.toUpperCase(letters.charAt(i)) - 'A' + 1);
        }
        return number;
    }

    /**
     * R1C1 style: a cell ("R2C3", "R[-1]C[2]", "RC"), a row ("R2", "R[1]") or a column ("C3",
     * "C[-1]"). A cell becomes its address from the formula's cell; a row or column keeps a
     * bracketed part as its offset.
     */
    private NodeResolver readR1C1(FormulaTokenList.Token token)
    {
        String text = token.getText().replace(" ", "");
        switch (token.getId())
        {
            case 23:
            {
                int c = text.indexOf('C', 1);
                int rowNumber = absolutePart(text.substring(1, c), row);
                int columnNumber = absolutePart(text.substring(c + 1), column);
                return new CellAddress(rowNumber, columnNumber);
            }
            case 24:
            {
                String part = text.substring(1);
                return part.startsWith("[") || part.length() == 0
                        ? new RowReference(offsetOf(part), false)
                        : new RowReference(Integer.parseInt(part), true);
            }
            default:
            {
                String part = text.substring(1);
                return part.startsWith("[") || part.length() == 0
                        ? new ColumnReference(offsetOf(part), false)
                        : new ColumnReference(Integer.parseInt(part), true);
            }
        }
    }

    /**
     * A row or column part of an R1C1 cell as a number: "5" is 5, "[-1]" one before the formula's
     * own, empty or "[]" the formula's own.
     */
    private static int absolutePart(String part, int own)
    {
        if (part.length() == 0 || part.startsWith("["))
        {
            return own + offsetOf(part);
        }
        return Integer.parseInt(part);
    }

    /**
     * The offset in "[n]"; 0 for an empty part or "[]".
     */
    private static int offsetOf(String part)
    {
        if (part.length() <= 2)
        {
            return 0;
        }
        return Integer.parseInt(part.substring(1, part.length() - 1));
    }
}
