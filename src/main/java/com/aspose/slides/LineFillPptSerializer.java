/*
 * Reads and writes a line fill in the property bag of a PPT element node. readLineFill takes the
 * fill property from the node, otherwise from the parent node, otherwise a built default. It
 * derives the fill type from that property and the node's other properties. writeLineFill removes
 * three properties, then sets the filled flag and writes the data for the current type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.ppt.BooleanProperty;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.ppt.FillProperty;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.ppt.PropertyBag;
import com.aspose.slides.internal.runtime.TypeChecker;

class LineFillPptSerializer {

	static void readLineFill(ILineFillFormat fillFormat, SerializationOptions options) {
		ElementNode node = options.getCurrentNode();
        // A node without properties reads as an empty bag, so every lookup below gives null.
        PropertyBag bag = node.getProperties() != null ? node.getProperties().getPropertyBag() : null;
		if (bag == null)
			bag = new PropertyBag();

		BooleanProperty line = (BooleanProperty)bag.getProperty(383);
		FillProperty fill = (FillProperty)bag.getProperty(511);

		ElementNode parentNode = options.getParentContext() != null ? (ElementNode)options.getParentContext().getNode() : null;

		// fall back to the fill property of the parent node
		if (fill == null && parentNode != null && parentNode.getProperties() != null)
			fill = (FillProperty)parentNode.getProperties().getPropertyBag().getProperty(511);

		// With neither a fill nor a line property, and an element type code other than 75, a
		// preset fill value is used; otherwise a default one is.
		if (fill == null) {
			if (line == null && node.getElementType().getCode() != 75)
				fill = new FillProperty(1572872L);
			else
				fill = new FillProperty();
		}

		// The color is read only when one of its two properties exists, so an absent color keeps
		// its current value.
		if (bag.getProperty(448) != null || bag.getProperty(449) != null) {
			ColorPptSerializer.readColor(
				(ColorFormat)fillFormat.getSolidFillColor(),
				node,
				parentNode,
				448,
				449,
				0L);
		}

		// A present fill sets solid or no fill, and a value of 1 in property 452 then turns it
		// into a pattern. When the fill is not present, solid is chosen only if the node's own bag
		// has the fill property and the line flag is true; otherwise the type stays as it was.
		if (fill.isPresent()) {
			fillFormat.setFillType(fill.isSolid() ? (byte)1 : (byte)0);

			LongInstruction prop = TypeChecker.asType(bag.getProperty(452), LongInstruction.class);
			if (prop != null
				&& (prop.getUnsignedValue() & 0xFFFFFFFFL) == 1L) {
				fillFormat.setFillType((byte)3);
				PatternFormatPptSerializer.readPatternFormat((PatternFormat)fillFormat.getPatternFormat(), true, options);
			}
		}
		else if (bag.getProperty(511) != null && line != null && line.getValue()) {
			fillFormat.setFillType((byte)1);
		}
	}


	static void writeLineFill(ILineFillFormat fillFormat,
		ElementNode node,
		WriteContext context) {
		// Expects the node to have properties, with a FillProperty under 511.
		PropertyBag bag = node.getProperties().getPropertyBag();
		FillProperty fill = TypeChecker.asType(bag.getProperty(511), FillProperty.class);
		bag.removeProperty(513);
		bag.removeProperty(448);
		bag.removeProperty(449);

		// Undefined and no fill both write unfilled. Gradient only adds a warning and leaves the
		// filled flag as it was; picture, group and other codes throw NotImplementedException.
		switch (fillFormat.getFillType()) {
			case -1:
			case 0:
				fill.setFilled(false);
				break;

			case 1:
				fill.setFilled(true);
				ColorPptSerializer.writeColor(
					fillFormat.getSolidFillColor(),
					bag,
					448,
					449,
					context);
				break;

			case 2:
				context.addWarning("Line fill type FillType.Gradient PPT serialization is not implemented yet.", 3);
				break;

			case 3:
				fill.setFilled(true);
				PatternFormatPptSerializer.writePatternFormat((PatternFormat)fillFormat.getPatternFormat(),
					node.getProperties(),
					true,
					context);
				break;

			default:
				throw new NotImplementedException();
		}
	}
}
