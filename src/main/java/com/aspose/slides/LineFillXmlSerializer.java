/*
 * Maps a line fill to and from one of four elements: noFill, solidFill, gradFill or pattFill.
 * writeXml emits the element for the current type through a factory delegate. readXml sets the
 * type and sub-format from a parsed element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GradientFill;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PatternFill;
import com.aspose.slides.internal.odf.SolidColorFill;
import com.aspose.slides.internal.util.FormatNameTable;

class LineFillXmlSerializer {

	/**
	 * An element's index in this table equals its fill type code, 0 to 3.
	 */
	private final static FormatNameTable ELEMENT_NAMES = new FormatNameTable(
		"noFill",
		"solidFill",
		"gradFill",
		"pattFill"
	);


	public static void writeXml(ILineFillFormat fillFormat, NamedValue.CreateNamedValueDelegate addElementDelegate) {
		// Undefined writes nothing; picture, group and other codes throw.
		if (fillFormat.getFillType() == -1)
			return;

		switch (fillFormat.getFillType()) {
			case 0:
				addElementDelegate.invoke("noFill");
				break;

			case 1:
				SolidColorFill solidColorFill = (SolidColorFill)(addElementDelegate.invoke("solidFill").getValueAsParsableElement());
				ColorConverter.writeColorElement(fillFormat.getSolidFillColor(), solidColorFill.getAddColorDelegate().toNamedValueFactory());
				break;

			case 2:
				GradientFill gradientFill = (GradientFill)(addElementDelegate.invoke("gradFill").getValueAsParsableElement());
				GradientFormatXml.writeGradient(fillFormat.getGradientFormat(), gradientFill);
				// Only the gradient element carries the rotate code; solid and pattern output
				// leave it out.
				gradientFill.setRotWithShape(fillFormat.getRotateWithShape());
				break;

			case 3:
				// The pattern element keeps its content as raw XML: the writer sets a new value on the node.
				PatternFormatXml.writePattern(fillFormat.getPatternFormat(), addElementDelegate.invoke("pattFill"));
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}
	}


	public static void readXml(ILineFillFormat fillFormat, NamedValue fillValue) {
		// A null element leaves the format unchanged.
		if (fillValue == null)
			return;

		// The type is reset first, so an unknown element name leaves it undefined when the
		// exception is thrown.
		fillFormat.setFillType((byte)-1);

		switch (ELEMENT_NAMES.indexOf(fillValue.getName())) {
			case 0:
				fillFormat.setFillType((byte)0);
				break;

			case 1:
				SolidColorFill solidFill = (SolidColorFill)fillValue.getValueAsParsableElement();
				fillFormat.setFillType((byte)1);
				ColorConverter.readColorElement(fillFormat.getSolidFillColor(), solidFill.getColor());
				break;

			case 2:
				GradientFill gradientFill = (GradientFill)fillValue.getValueAsParsableElement();
				fillFormat.setFillType((byte)2);
				fillFormat.setRotateWithShape(gradientFill.getRotWithShape());
				GradientFormatXml.readGradient(fillFormat.getGradientFormat(), gradientFill);
				break;

			case 3:
				PatternFill patternFill = (PatternFill)fillValue.getValueAsParsableElement();
				fillFormat.setFillType((byte)3);
				PatternFormatXml.readPattern(fillFormat.getPatternFormat(), patternFill);
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown element \"" + fillValue.getName() + "\"");
		}
	}
}
