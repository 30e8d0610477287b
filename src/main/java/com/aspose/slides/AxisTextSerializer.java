/*
 * Copies an axis display-units label to and from its element. readAxisText fills an element from
 * the object, only when the text is overridden. writeAxisText fills the object from an element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.dom.DisplayUnitsLabelElement;

class AxisTextSerializer {
    public static void readAxisText(
        AxisLayoutable source,
        DisplayUnitsLabelElement.Factory target,
        PptxSerializationContext context
    ) {
        if (source.isTextOverridden()) {
            DisplayUnitsLabelElement tx = target.create();
            ChartFormatSerializer.writeFormat(source.getFormat(), tx.getSpPrFactory(), context, source, false);
            TxPrSerializer.write(source.getTextFormat(), tx.getTxPrFactory(), context);
            // The stored extension list and text properties are handed back exactly as they were
            // held, with no processing.
            tx.getExtLstFactory().set(source.getLayout().getLayoutInfo());
            tx.getTextPropertiesFactory().set(source.getLayout().getTextProperties());
        }
    }

    public static void writeAxisText(
        AxisLayoutable source,
        DisplayUnitsLabelElement target,
        MathReadContext context
    ) {
        // target must not be null, since it is used at once; unlike writeAxisLayout, the
        // overridden flag is left as it is.
        ChartFormatSerializer.readFormat(source.getFormat(), target.getSpPr(), context);
        TxPrSerializer.read(source.getTextFormat(), target.getTxPr(), context);
        source.getLayout().setLayoutInfo(target.getExtLst());
        source.getLayout().setTextProperties(target.getTextProperties());
    }
}
