/*
 * Moves line formatting between a chart lines element and an IChartLinesFormat. Reading copies
 * fill, line, effect and extension-list style into the format; writing copies line, effect and
 * style back into the element's shape properties. Both directions cast the format to
 * ChartLinesFormat to reach its format data, so any other IChartLinesFormat implementation fails
 * with a ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class ChartLinesFormatSerialization
{
    /**
     Reads the chart lines format.
     @param chartLinesFormat The chart lines format.
     @param seqElement The chart lines element.
     @param context The context.
    */
    public static void readChartLines(IChartLinesFormat chartLinesFormat, com.aspose.slides.internal.odf.ChartLinesElement seqElement, MathReadContext context)
    {
        // The fill type is set before the null check, so even an absent element resets it: 0 when
        // there is no element, 255 otherwise, which readXml below may then replace.
        chartLinesFormat.getLine().getFillFormat().setFillType(seqElement == null ? (byte)0 : (byte)255);

        if (seqElement == null)
            return;

        com.aspose.slides.internal.odf.ShapeProperties shapeProperties = seqElement.getShapeProperties();
        if (shapeProperties != null)
        {
            LineFillXmlSerializer.readXml(chartLinesFormat.getLine().getFillFormat(), shapeProperties.getFillProperties());

            // The fill has already been read when this throws, so a failing read leaves the format
            // partly changed.
            if (shapeProperties.getScene3d() != null || shapeProperties.getSp3d() != null)
                throw new NotImplementedException();

            LineFormatPPTXSerialization.readLineFormat(chartLinesFormat.getLine(), shapeProperties.getLn());

            EffectFormatPPTXSerialization.readEffectFormat(chartLinesFormat.getEffect(), shapeProperties.getEffectProperties(), context);

            ((ChartLinesFormat)chartLinesFormat).getFormatData().setStyle(shapeProperties.getExtLst());
        }
    }

    /**
     Writes the chart lines format.
     @param chartLinesFormat The chart lines format.
     @param seqElement The chart lines element.
     @param context The context.
    */
    public static void writeChartLines(IChartLinesFormat chartLinesFormat, com.aspose.slides.internal.odf.ChartLinesElement seqElement, PptxSerializationContext context)
    {
        // An absent format, or one with an undefined line and no effects, writes nothing, and no
        // shape properties are created in the element.
        if (chartLinesFormat == null || (chartLinesFormat.getLine().isFormatNotDefined() && chartLinesFormat.getEffect().isNoEffects()))
            return;

        com.aspose.slides.internal.odf.ShapeProperties shapeProperties = (seqElement).getShapePropertiesHolder().getOrCreate();

        LineFormatPPTXSerialization.writeLineFormat(chartLinesFormat.getLine(), shapeProperties.getLnFactory());

        EffectFormatPPTXSerialization.writeEffectFormat(chartLinesFormat.getEffect(), shapeProperties.getEffectPropertiesFactory(), context);

        shapeProperties.getExtLstSetter().set(((ChartLinesFormat)chartLinesFormat).getFormatData().getStyle());
    }
}
