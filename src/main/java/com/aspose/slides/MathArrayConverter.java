/*
 * Converts math array settings between the ODF-style OdfMathArray and the native
 * MathArrayProperties and MathArray. toNative copies justification, row spacing rule and row
 * spacing only when their nodes are present. fromMathArray always writes both distribution flags,
 * the rule and the spacing, but writes justification only when it is non-zero. Both directions
 * pass the arguments' portion format through TextPortionFormatter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.math.OdfJustification;
import com.aspose.slides.internal.math.OdfMathArray;
import com.aspose.slides.internal.math.OdfRowSpacing;
import com.aspose.slides.internal.math.OdfRowSpacingRule;

class MathArrayConverter {
    /**
     * Converts OdfMathArray to MathArrayProperties
     *
     * @param arr Array object
     * @return MathArrayProperties
     */
    public static MathArrayProperties toNative(OdfMathArray arr, MathReadContext context) {
        if (arr == null) {
            return null;
        }

        MathArrayProperties array = new MathArrayProperties();

        if (arr.getJustification() != null) {
            array.setBaseJustification(MathJustificationConverter.fromNativeJustification(arr.getJustification().getValue()));
        }

        array.setMaximumDistribution(BooleanFlagConverter.readFlag(arr.getMaximumDistributionNode()));
        array.setObjectDistribution(BooleanFlagConverter.readFlag(arr.getObjectDistributionNode()));

        if (arr.getRowSpacingRuleNode() != null) {
            // The mask keeps the low 8 bits as 0 to 255, matching the byte cast in fromMathArray;
            // a stored -1 reads back as 255.
            array.setRowSpacingRule(arr.getRowSpacingRuleNode().getValue() & 0xff);
        }

        if (arr.getRowSpacingNode() != null) {
            array.setRowSpacing(arr.getRowSpacingNode().getValue());
        }

        TextPortionFormatter.writePortionFormat(array.getState(), arr.getArgumentsNode(), context);
        return array;
    }

    /**
     * Converts MathArray to OdfMathArray
     *
     * @param array Array
     * @return OdfMathArray
     */
    public static OdfMathArray fromMathArray(MathArray array, PptxSerializationContext context) {
        // A compact-layout array produces no element at all, just like a null array.
        if (array == null || array.isCompactLayout()) {
            return null;
        }

        OdfMathArray arr = new OdfMathArray();

        // A zero justification is left out, so toNative on the result leaves base justification
        // unset.
        if (array.getBaseJustification() != 0) {
            OdfJustification justification = new OdfJustification();
            justification.setValue(MathJustificationConverter.toNativeJustification(array.getBaseJustification()));
            arr.getJustificationHolder().setValue(justification);
        }

        arr.getMaximumDistributionHolder().setValue(BooleanFlagConverter.writeFlag(array.getMaximumDistribution()));
        arr.getObjectDistributionHolder().setValue(BooleanFlagConverter.writeFlag(array.getObjectDistribution()));

        OdfRowSpacingRule rowSpacingRule = new OdfRowSpacingRule();
        // The byte cast keeps only the low 8 bits, so a rule of 256 is written as 0.
        rowSpacingRule.setValue((byte) array.getRowSpacingRule());
        arr.getRowSpacingRuleHolder().setValue(rowSpacingRule);

        OdfRowSpacing rowSpacing = new OdfRowSpacing();
        rowSpacing.setValue(array.getRowSpacing());
        arr.getRowSpacingHolder().setValue(rowSpacing);

        TextPortionFormatter.applyPortionFormat(array.getInternalProperties(), arr.getArgumentsHolder(), context);
        return arr;
    }
}
