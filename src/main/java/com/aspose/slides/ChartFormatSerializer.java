package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeProperties;

/**
 * Reads and writes the format of a chart element (its fill, line and effects) as the element's
 * shape properties (c:spPr), through the fill, line and effect serializers that shapes use.
 */
class ChartFormatSerializer
{
	/**
	 * Whether the format holds anything to write: a defined fill, a defined line or any effect.
	 * @param format The format.
	 * @param owner The chart component the format belongs to, or null; the format alone decides.
	 */
	static boolean hasFormat(IFormat format, IChartComponent owner)
	{
		return format.getFill().getFillType() != FillType.NotDefined
			|| !format.getLine().isFormatNotDefined()
			|| !format.getEffect().isNoEffects();
	}

	/**
	 * Writes the format as shape properties made by the factory. A format with nothing to write
	 * adds no shape properties unless writeEmpty is set; then they are written all the same, with
	 * an undefined fill written as noFill.
	 * @param format The format.
	 * @param factory Makes the element's shape properties.
	 * @param context The serialization context.
	 * @param owner The chart component the format belongs to, or null.
	 * @param writeEmpty Whether shape properties are written for a format with nothing set.
	 */
	static void writeFormat(IFormat format, ShapeProperties.Factory factory, PptxSerializationContext context,
		IChartComponent owner, boolean writeEmpty)
	{
		if (!writeEmpty && !hasFormat(format, owner))
		{
			return;
		}

		ShapeProperties spPr = factory.create();
		FillFormatXml.writeFillElement(format.getFill(), spPr.getFillFactory(), writeEmpty, context);
		LineFormatPPTXSerialization.writeLineFormat(format.getLine(), spPr.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(format.getEffect(), spPr.getEffectPropertiesFactory(), context);
	}

	/**
	 * Writes the format into shape properties the element already holds (a data point's spPr),
	 * as writeFormat with a factory that hands out those shape properties.
	 * @param format The format.
	 * @param spPr The element's shape properties.
	 * @param context The serialization context.
	 * @param owner The chart component the format belongs to, or null.
	 * @param writeEmpty Whether shape properties are written for a format with nothing set.
	 */
	static void writeFormat(IFormat format, final ShapeProperties spPr, PptxSerializationContext context,
		IChartComponent owner, boolean writeEmpty)
	{
		writeFormat(format, new ShapeProperties.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(spPr) + "ChartFormatSerializer.writeFormat(ShapeProperties)";
			}

			@Override
			public ShapeProperties create()
			{
				return spPr;
			}
		}, context, owner, writeEmpty);
	}

	/**
	 * Reads the fill, line and effects of the shape properties into the format. Null shape
	 * properties leave the format as it is.
	 * @param format The format.
	 * @param spPr The element's shape properties, or null.
	 * @param context The read context.
	 */
	static void readFormat(IFormat format, ShapeProperties spPr, MathReadContext context)
	{
		if (spPr == null)
		{
			return;
		}

		FillFormatXml.readFill(format.getFill(), spPr.getFillProperties(), context);
		LineFormatPPTXSerialization.readLineFormat(format.getLine(), spPr.getLn());
		EffectFormatPPTXSerialization.readEffectFormat(format.getEffect(), spPr.getEffectProperties(), context);
	}
}
