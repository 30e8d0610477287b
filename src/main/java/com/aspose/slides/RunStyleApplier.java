/*
 * Turns a RunStyle into entries on a run-properties element. The single static method asks the
 * factory for the element, then compares each property with a new RunStyle and, for each
 * difference, adds a value to the matching collection on the element. Flags go through
 * BooleanFlagConverter, baseline and size through MathJustificationConverter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.math.BaselineElement;
import com.aspose.slides.internal.odf.ByteValueElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RPrElement;
import com.aspose.slides.internal.math.SizeElement;

class RunStyleApplier
{
	// Writes only the properties that differ from a default RunStyle
	public static void applyRunStyle(RunStyle runStyle, RPrElement.RPrFactory addDelegate, PptxSerializationContext context)
	{
		// Both arguments are checked before the factory is called, so a null style or factory
		// creates no element.
		if (runStyle == null) throw new ArgumentNullException("runProperties");
		if (addDelegate == null) throw new ArgumentNullException("addDelegate");

		RunStyle defaultProps = new RunStyle();
		// The element is requested before any comparison, so a style equal to the defaults still
		// yields an element, only with nothing added to it.
		RPrElement rProps = addDelegate.invoke();

		if (runStyle.isStrikethrough() != defaultProps.isStrikethrough())
		{
			rProps.getStrikethroughValues().add(BooleanFlagConverter.writeFlag(runStyle.isStrikethrough()));
		}

		// The extra byte is not compared with the default: whenever it has a value it is written.
		if (runStyle.getExtraBytes().hasValueFlag())
		{

			ByteValueElement extra = new ByteValueElement();
			extra.setValue(runStyle.getExtraBytes().getValue());
			rProps.getExtraByteValues().add(extra);
		}

		if (runStyle.isBold() != defaultProps.isBold())
		{
			rProps.getBoldValues().add(BooleanFlagConverter.writeFlag(runStyle.isBold()));
		}

		if (runStyle.isUnderline() != defaultProps.isUnderline())
		{
			// Underline has no collection of its own and is added as a named value called "nor".
			rProps.addNamedValue(new NamedValue("nor", BooleanFlagConverter.writeFlag(runStyle.isUnderline())));
		}

		if (runStyle.getBaseline() != defaultProps.getBaseline())
		{
			BaselineElement baseline = new BaselineElement();
			baseline.setValue(MathJustificationConverter.convertBaseline(runStyle.getBaseline()));
			rProps.getBaselineValues().add(baseline);
		}

		// Example: a style whose only change is setSize(5) and which has no extra byte gets just
		// one SizeElement holding convertSize(5).
		if (runStyle.getSize() != defaultProps.getSize())
		{
			SizeElement size = new SizeElement();
			size.setValue(MathJustificationConverter.convertSize(runStyle.getSize()));
			rProps.getSizeValues().add(size);
		}
	}

}
