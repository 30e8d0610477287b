/*
 * Copies an axis's fill, line and effect formatting between the axis format and chart shape
 * properties, in both directions. writeAxisFormat creates a shape properties element only when
 * hasFormatting reports something defined, then puts back the extension list kept in the axis
 * state. readAxisFormat fills the format from an existing element and stores that element's
 * extension list in the same state, so a list read in is written out again unchanged.
 */
package com.aspose.slides;

class AxisFormatSerialization 
{
	
	public static void writeAxisFormat(IAxisFormat axisFormat, com.aspose.slides.internal.odf.ShapeProperties.Factory factory, PptxSerializationContext context) 
	{
		// With no fill type, no defined line and no effects, no shape properties element is
		// created at all.
		if (!hasFormatting(axisFormat)) 
		{
			return;
		}
		com.aspose.slides.internal.odf.ShapeProperties chSp = factory.create();
		FillFormatXml.writeFill(axisFormat.getFill(), chSp.getFillFactory(), context);
		LineFormatPPTXSerialization.writeLineFormat(axisFormat.getLine(), chSp.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(axisFormat.getEffect(), chSp.getEffectPropertiesFactory(),
				context);
		writeAxisTextProperties(axisFormat, chSp);
	}
	
	private static void writeAxisProperties(IAxisFormat axisFormat, com.aspose.slides.internal.odf.ShapeProperties chSp) 
	{
		// The cast to AxisFormat means only that implementation can be read into.
		SubDataHolder axState = ((AxisFormat)axisFormat).getState();
		axState.setData(chSp.getExtLst());
	}

	public static void readAxisFormat(IAxisFormat axisFormat, com.aspose.slides.internal.odf.ShapeProperties chSp, MathReadContext context) 
	{
		if (chSp == null) 
		{
			return;
		}
		// 3D scene or shape settings (scene3d, sp3d) have no place in the axis format and are
		// skipped; the fill, line and effects are read as without them.
		FillFormatXml.readFill(axisFormat.getFill(), chSp.getFillProperties(), context);
		LineFormatPPTXSerialization.readLineFormat(axisFormat.getLine(), chSp.getLn());
		EffectFormatPPTXSerialization.readEffectFormat(axisFormat.getEffect(), chSp.getEffectProperties(),
				context);
		writeAxisProperties(axisFormat, chSp);
	}

	static boolean hasFormatting(IAxisFormat axisFormat) 
	{
		return axisFormat.getFill().getFillType() != FillType.NotDefined
				|| !axisFormat.getLine().isFormatNotDefined() || !axisFormat.getEffect().isNoEffects();
	}
		
	private static void writeAxisTextProperties(IAxisFormat axisFormat, com.aspose.slides.internal.odf.ShapeProperties chSp) 
	{
		SubDataHolder axState = ((AxisFormat)axisFormat).getState();
		chSp.getExtLstSetter().set(axState.getData());
	}
}
