/*
 * Moves the portion format of a function's control properties between the model and a CtrlPr
 * element. applyPortionFormat writes it, adding the element only when a format exists.
 * writePortionFormat reads it, first creating an empty PortionFormat if none is set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CtrlPr;

class TextPortionFormatter
{
	public static void applyPortionFormat(FunctionState functionState, CtrlPr.AddCtrlPrDelegate
		addCtrlPr, PptxSerializationContext context)
	{
		if (functionState.getControlPortionFormat() != null)
		{
			CtrlPr ctrlPr = addCtrlPr.invoke();
			PortionFormatSerialization.writeRunProperties(functionState.getControlPortionFormat(), ctrlPr.
				getRunPropertiesFactory(), context);
		}
	}

	public static void writePortionFormat(FunctionState functionState, CtrlPr ctrlPr, MathReadContext
		mathReadContext)
	{
		if (ctrlPr != null)
		{
			if (functionState.getControlPortionFormat() == null)
			{
				functionState.setControlPortionFormat(new PortionFormat());
			}
			PortionFormatSerialization.readRunProperties(functionState.getControlPortionFormat(),
				ctrlPr.getRunProperties(), mathReadContext);
		}
	}
}
