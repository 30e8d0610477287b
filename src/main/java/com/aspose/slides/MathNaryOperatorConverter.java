/*
 * Translates n-ary math operator settings between a MathNaryOperatorRecord and the in-memory
 * properties, in both directions. fromRecord and toRecord move the same five fields through the
 * same small converters, one direction each. Both then pass the extra portion-format state through
 * TextPortionFormatter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.MathNaryOperatorRecord;

class MathNaryOperatorConverter {

    public static MathNaryOperatorProperties fromRecord(MathNaryOperatorRecord record, MathReadContext context) {
        // A null record gives null rather than an empty properties object.
        if (record == null)
            return null;
        // The default constructor creates an empty FunctionState, which the portion formatter
        // fills in below.
        MathNaryOperatorProperties result = new MathNaryOperatorProperties();
        result.setOperator(OperatorCharConverter.fromRecord(record.getOperator()));
        result.setLimitLocation(LimitLocationConverter.fromRecord(record.getLimitLocation()));
        result.setGrowToMatchOperandHeight(BooleanFlagConverter.fromRecord(record.getGrowToMatchOperandHeight()));
        result.setHideSubscript(BooleanFlagConverter.fromRecord(record.getHideSubscript()));
        result.setHideSuperscript(BooleanFlagConverter.fromRecord(record.getHideSuperscript()));
        // Extra properties are written last, using the read context, into the state held by
        // result.
        TextPortionFormatter.writePortionFormat(result.getExtraProperties(), record.getExtraProperties(), context);
        return result;
    }

    public static MathNaryOperatorRecord toRecord(IMathNaryOperatorProperties properties, PptxSerializationContext context) {
        MathNaryOperatorRecord result = new MathNaryOperatorRecord();
        result.setOperator(OperatorCharConverter.toRecord(properties.getOperator()));
        result.setLimitLocation(LimitLocationConverter.toRecord(properties.getLimitLocation()));
        result.setGrowToMatchOperandHeight(BooleanFlagConverter.toRecord(properties.getGrowToMatchOperandHeight()));
        result.setHideSubscript(BooleanFlagConverter.toRecord(properties.getHideSubscript()));
        result.setHideSuperscript(BooleanFlagConverter.toRecord(properties.getHideSuperscript()));
        // The argument must be a MathNaryOperatorProperties or a MathNaryOperator, since any other
        // implementation fails the cast. Either way, its extra properties are applied to the
        // holder on the new record.
        TextPortionFormatter.applyPortionFormat(properties instanceof MathNaryOperatorProperties
                ? ((MathNaryOperatorProperties)properties).getExtraProperties()
                : ((MathNaryOperator)properties).getExtraProperties(), result.extraPropertiesHolder(), context);
        return result;
    }
}
