package com.aspose.slides;

/**
 * Writes a guide back as the formula of a gd element: the operator's name followed by its operands,
 * each a guide name, a built-in name, an adjust value name or a number, as
 * ShapeGeometryConverter.resolveOperand gives them. An operator takes the operands that
 * GeometryGuide.compute reads; an unknown operator, which computes 0, is written as "val 0".
 */
final class GuideResolver
{
    // The operand count of each operator, in GeometryGuide.operatorNames order.
    private static final int[] operandCounts = { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };

    private GuideResolver()
    {
    }

    static String resolve(GeometryGuide guide, GeometryGuide[] guides, GeometryAdjustValue[] adjustValues)
    {
        int operator = guide.getOperator();
        if (operator < 0 || operator >= operandCounts.length)
            return "val 0";
        long[] operands = { guide.getOperand1(), guide.getOperand2(), guide.getOperand3() };
        StringBuilder formula = new StringBuilder(GeometryGuide.operatorNames[operator]);
        for (int i = 0; i < operandCounts[operator]; i++)
        {
            formula.append(' ').append(ShapeGeometryConverter.resolveOperand(operands[i], guides, adjustValues));
        }
        return formula.toString();
    }
}
