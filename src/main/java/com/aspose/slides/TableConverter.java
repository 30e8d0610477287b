/*
 * Builds MathRunData from an ODF run element, converting each named value in order with one shared
 * TypeConverter and reading run properties only when the element carries them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RunElement;

class TableConverter {

    public static MathRunData convert(RunElement element, MathReadContext context) {
        MathRunData result = new MathRunData();

        TypeConverter typeConverter = new TypeConverter();
        for(NamedValue value : element.getRuns()) {
            result.getItems().addItem(typeConverter.fromSignature(value));
        }

        if (element.getRPr2() != null) {
            PortionFormatSerialization.readRunProperties(result.getFormat(), element.getRPr2(), context);
        }

        return result;
    }
}
