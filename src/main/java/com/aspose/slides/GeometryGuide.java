package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

/**
 * One guide of a shape geometry (a gdLst entry): a name and a formula of one operator and up to
 * three operands. Operands are encoded as Geometry2DPPTXUnsupportedProps reads them: a literal, a
 * built-in name, an earlier guide or an adjust value. Angles are in 60000ths of a degree.
 */
class GeometryGuide {
    /**
     * The position of a name is its operator code: "pin" is 11 and "val" 16.
     */
    static final String[] operatorNames = new String[] {"*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val"};

    private final String name;
    private final byte operator;
    private final long operand1;
    private final long operand2;
    private final long operand3;
    // Set for the guides that every preset defines alike (cd2, cd4, wd2 and the like). They are
    // never written out as formulas.
    private final boolean literal;

    GeometryGuide(String name, byte operator, long operand1, long operand2, long operand3, boolean literal) {
        this.name = name;
        this.operator = operator;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
        this.literal = literal;
    }

    /**
     * Parses a formula such as "+- r 0 dx1". Names resolve through guideMap and guides; an operand
     * the formula leaves out is 0.
     */
    GeometryGuide(String name, String formula, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides) {
        // A formula is its operator name and operands separated by white space ("*/ w adj2 100000");
        // splitTokens reads path data and would cut names into letters.
        String[] tokens = formula.trim().split("\\s+");
        long[] operands = new long[3];
        for (int i = 1; i < tokens.length && i <= 3; i++) {
            operands[i - 1] = Geometry2DPPTXUnsupportedProps.evaluateCoordinate(tokens[i], guideMap, guides);
        }
        int code = -1;
        for (int i = 0; i < operatorNames.length; i++) {
            if (operatorNames[i].equals(tokens[0])) {
                code = i;
                break;
            }
        }
        this.name = name;
        this.operator = (byte) code;
        this.operand1 = operands[0];
        this.operand2 = operands[1];
        this.operand3 = operands[2];
        this.literal = false;
    }

    final String getName() {
        return name;
    }

    final boolean isLiteral() {
        return literal;
    }

    final byte getOperator() {
        return operator;
    }

    final long getOperand1() {
        return operand1;
    }

    final long getOperand2() {
        return operand2;
    }

    final long getOperand3() {
        return operand3;
    }

    /**
     * Applies the operator to the three operand values. An unknown operator gives 0.
     */
    final double compute(double x, double y, double z) {
        switch (operator) {
            case 0:
                return x * y / z;
            case 1:
                return x + y - z;
            case 2:
                return (x + y) / z;
            case 3:
                return x > 0 ? y : z;
            case 4:
                return Math.abs(x);
            case 5:
                return Math.toDegrees(Math.atan2(y, x)) * 60000.0;
            case 6:
                return x * Math.cos(Math.atan2(z, y));
            case 7:
                return x * Math.cos(Math.toRadians(y / 60000.0));
            case 8:
                return Math.max(x, y);
            case 9:
                return Math.min(x, y);
            case 10:
                return Math.sqrt(x * x + y * y + z * z);
            case 11:
                return y < x ? x : (y > z ? z : y);
            case 12:
                return x * Math.sin(Math.atan2(z, y));
            case 13:
                return x * Math.sin(Math.toRadians(y / 60000.0));
            case 14:
                return Math.sqrt(x);
            case 15:
                return x * Math.tan(Math.toRadians(y / 60000.0));
            case 16:
                return x;
            default:
                return 0;
        }
    }
}
