/*
 * Moves an axis label's layout, shape format and text between an AxisLayoutable and a
 * display-units label element. readAxisLayout builds an element from the object, and only if the
 * text is overridden. writeAxisLayout fills the object from an element, if one is present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DispUnitsLblData;

class AxisLayoutSerializer {
    public static void readAxisLayout(
        AxisLayoutable source,
        DispUnitsLblData.DispUnitsLblFactory target,
        PptxSerializationContext context
    ) {
        // When the text is not overridden, no element is created, so nothing about the label is
        // emitted.
        if (source.isTextOverridden()) {
            DispUnitsLblData axLayout = target.create();
            LayoutSerializer.write(source.getLayout(), axLayout.getLayoutFactory());

            ChartFormatSerializer.writeFormat(
                source.getFormat(),
                axLayout.getSpPrFactory(),
                context,
                source,
                false
            );

            OverridableTextSerializer.write(
                source,
                axLayout.getTxFactory(),
                axLayout.getTxPrFactory(),
                context
            );
        }
    }

    public static void writeAxisLayout(
        AxisLayoutable source,
        DispUnitsLblData target,
        MathReadContext context
    ) {
        // A null element means the label is absent; the object and its overridden flag then stay
        // as they were.
        if (target == null) {
            return;
        }

        // Setting the flag here means readAxisLayout will emit the label again later.
        source.setTextOverridden(true);
        LayoutSerializer.read(source.getLayout(), target.getLayout());
        ChartFormatSerializer.readFormat(source.getFormat(), target.getSpPr(), context);
        OverridableTextSerializer.read(source, target.getTx(), target.getTxPr(), context);
    }
}
