/*
 * Models an outer shadow effect: blur radius and distance in points, direction and skews in
 * degrees, scales in percent, a rectangle alignment, a rotate-with-shape flag and at most one
 * color child. readContent parses attributes through readAttributes, converting from file units
 * (EMU divided by 12700, 60000ths of a degree, thousandths of a percent), then reads the child
 * elements, keeping a recognized color and skipping any others. writeContent converts the values
 * back with rounding and omits each attribute that equals the default set in createChildren, then
 * writes the color child with prefix a. A single name table, COLOR_ELEMENT_NAMES, drives color
 * creation, attribute parsing and color writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class OuterShadowEffect extends ElementBase2 {
	public abstract static class ChoiceBase extends DelegateBase {
		public abstract String getDelegateId();
	}

	public abstract static class ColorCreator extends DelegateBase {
		public abstract OuterShadowEffect create();
	}

	/**
	 * Indices 0 to 5 are the color child element names and 6 to 14 are the attribute names; every
	 * switch in this class depends on this order, e.g. "dist" is 7 and "algn" is 13.
	 */
	private static final FormatNameTable COLOR_ELEMENT_NAMES = new FormatNameTable(

			"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "blurRad", "dist", "dir", "sx", "sy",
			"kx", "ky", "algn", "rotWithShape"

	);

	/** The rectangle alignments (algn), numbered from 0 (tl) to 8 (br). */
	private static final EnumNames ALIGNMENTS = new EnumNames(0, new String[] {"tl", "t", "tr", "l", "ctr", "r", "bl",
			"b", "br"});
	/**
	 * This is the index of "b" in ALIGNMENTS, i.e. 7, and writeContent omits algn when align
	 * equals it.
	 */
	public static final byte DEFAULT_ALIGN = (byte) ALIGNMENTS.indexOf("b");

	/**
	 * Holds the single color child as its element name paired with the element object; when null,
	 * no color is written.
	 */
	private NamedValue colorChoice;
	/**
	 * Blur radius and distance are kept in points, the file value divided by 12700.
	 */
	private double blurRadius;
	private double distance;
	private byte align;
	/**
	 * Direction and the two skews are kept in degrees, and the scales in percent, where 100 means
	 * unscaled.
	 */
	private float direction;
	private float scaleX;
	private float scaleY;
	private float skewX;
	private float skewY;
	private boolean rotateWithShape;
	/**
	 * Created in initDelegates, this delegate forwards to createColorChoice.
	 */
	private NamedValue.CreateNamedValueDelegate colorCreator;

	public OuterShadowEffect() {
		initialize();
	}

	private NamedValue createColorChoice(String colorName) {
		// Only one color may be created this way, so a second call throws even if it names a
		// different color.
		if (colorChoice != null) {
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		NamedValue elementData;
		// Names at indices 6 to 14 are attribute names and fall through to the default case, so
		// they throw just like unknown names.
		switch (COLOR_ELEMENT_NAMES.indexOf(colorName)) {
		case 0: {
			elementData = new NamedValue("scrgbClr", new ScRgbColorElement());
			break;
		}
		case 1: {
			elementData = new NamedValue("srgbClr", new SrgbClr());
			break;
		}
		case 2: {
			elementData = new NamedValue("hslClr", new HslClr());
			break;
		}
		case 3: {
			elementData = new NamedValue("sysClr", new ColorElementData2());
			break;
		}
		case 4: {
			elementData = new NamedValue("schemeClr", new SchemeClr());
			break;
		}
		case 5: {
			elementData = new NamedValue("prstClr", new PresetColorElement());
			break;
		}
		default: {
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", colorName));
		}
		}

		colorChoice = elementData;
		return colorChoice;
	}

	public final byte getAlign() {
		return align;
	}

	public final void setAlign(byte value) {
		align = value;
	}

	public final double getBlurRadius() {
		return blurRadius;
	}

	public final void setBlurRadius(double value) {
		blurRadius = value;
	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(double distance) {
		this.distance = distance;
	}

	public final float getDirection() {
		return direction;
	}

	public final void setDirection(float value) {
		direction = value;
	}

	public final float getScaleX() {
		return scaleX;
	}

	public final void setScaleX(float value) {
		scaleX = value;
	}

	public final float getScaleY() {
		return scaleY;
	}

	public final void setScaleY(float value) {
		scaleY = value;
	}

	public final float getSkewX() {
		return skewX;
	}

	public final void setSkewX(float value) {
		skewX = value;
	}

	public final float getSkewY() {
		return skewY;
	}

	public final void setSkewY(float value) {
		skewY = value;
	}

	public final boolean isRotateWithShape() {
		return rotateWithShape;
	}

	public final void setRotateWithShape(boolean value) {
		rotateWithShape = value;
	}

	public final NamedValue getColorChoice() {
		return colorChoice;
	}

	public OuterShadowEffect(XmlReader reader) {
		load(reader);
	}

	@Override
	protected void initDelegates() {
		colorCreator = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String colorName) {
				return createColorChoice(colorName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData.AddColorInternal(System.String)";
			}
		};
	}

	@Override
	protected void createChildren() {
		// These defaults are the values writeContent skips: 0 for blur, distance, direction and
		// both skews, 100 for both scales, DEFAULT_ALIGN for align, and true for rotateWithShape.
		blurRadius = 0;
		distance = 0;
		direction = 0;

		scaleX = 100;
		scaleY = 100;

		skewX = 0;
		skewY = 0;

		align = DEFAULT_ALIGN;

		rotateWithShape = true;
	}

	@Override
	protected void reset() {

	}

	private void readAttributes(XmlReader reader) {

		boolean found = false;

		// Walks every attribute of the current element, ignoring namespace declarations that carry
		// the xmlns prefix.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// found is reset for each attribute, so the qualified-name retry below runs only when
			// the plain name missed.
			found = false;
			switch (COLOR_ELEMENT_NAMES.indexOf(reader.getName())) {
			case 6: {
				found = true;
				// Converts EMU to points: blurRad="50800" gives 50800 / 12700 = 4.0.
				blurRadius = XmlConvert.toInt64(reader.getValue()) / 12700.0;
				break;
			}
			case 7: {
				found = true;
				distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
				break;
			}
			case 8: {
				found = true;
				// Converts 60000ths of a degree to degrees: dir="5400000" gives 90.0, and kx and
				// ky use the same scale.
				direction = XmlConvert.toInt32(reader.getValue()) / 60000f;
				break;
			}
			case 9: {
				found = true;
				// Accepts either a percent string or thousandths, so sx="50%" and sx="50000" both
				// give 50.
				scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? XmlConvert
								.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toNumber(reader.getValue()) / 1000f;
				break;
			}
			case 10: {
				found = true;
				scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
						? XmlConvert
								.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toNumber(reader.getValue()) / 1000f;
				break;
			}
			case 11: {
				found = true;
				skewX = XmlConvert.toInt32(reader.getValue()) / 60000f;
				break;
			}
			case 12: {
				found = true;
				skewY = XmlConvert.toInt32(reader.getValue()) / 60000f;
				break;
			}
			case 13: {
				found = true;
				// Stores the name's position in ALIGNMENTS, e.g. "ctr" gives 4.
				align = (byte) ALIGNMENTS.indexOf(reader.getValue());
				break;
			}
			case 14: {
				found = true;
				rotateWithShape = XmlConvert.toBoolean(reader.getValue());
				break;
			}
			default: {
				break;
			}
			}

			if (!found) {
				// Retries with the name from getQualifiedName(reader) and applies the same
				// conversions; an attribute that matches neither lookup is ignored.
				switch (COLOR_ELEMENT_NAMES.indexOf(getQualifiedName(reader))) {
				case 6: {
					found = true;
					blurRadius = XmlConvert.toInt64(reader.getValue()) / 12700.0;
					break;
				}
				case 7: {
					found = true;
					distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
					break;
				}
				case 8: {
					found = true;
					direction = XmlConvert.toInt32(reader.getValue()) / 60000f;
					break;
				}
				case 9: {
					found = true;
					scaleX = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? XmlConvert
									.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
							: XmlConvert.toNumber(reader.getValue()) / 1000f;
					break;
				}
				case 10: {
					found = true;
					scaleY = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
							? XmlConvert
									.toSingle(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1))
							: XmlConvert.toNumber(reader.getValue()) / 1000f;
					break;
				}
				case 11: {
					found = true;
					skewX = XmlConvert.toInt32(reader.getValue()) / 60000f;
					break;
				}
				case 12: {
					found = true;
					skewY = XmlConvert.toInt32(reader.getValue()) / 60000f;
					break;
				}
				case 13: {
					found = true;
					align = (byte) ALIGNMENTS.indexOf(reader.getValue());
					break;
				}
				case 14: {
					found = true;
					rotateWithShape = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				default: {
					break;
				}
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, which readContent
		// needs before it checks isEmptyElement and reads the children.
		reader.moveToElement();
	}

	@Override
	protected void readContent(XmlReader reader) {
		String str;
		boolean unknown = false;
		// The name is remembered so that the loop stops at this element's own end tag and not at a
		// child's.
		str = reader.getLocalName();

		// Attributes are read first; an empty element has no children, so parsing ends there.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skipped element the reader already stands on the next node.
		while ((unknown && !reader.isEof()) || reader.read()) {
			unknown = false;

			// Node type 1 is an element, 15 an end element.
			if (reader.getNodeType() == 1) {
				// A recognized color element is parsed by its own constructor and replaces any
				// earlier color, without the one-color check that createColorChoice makes.
				switch (COLOR_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					colorChoice = new NamedValue("scrgbClr", new ScRgbColorElement(reader));
					break;
				}
				case 1: {
					colorChoice = new NamedValue("srgbClr", new SrgbClr(reader));
					break;
				}
				case 2: {
					colorChoice = new NamedValue("hslClr", new HslClr(reader));
					break;
				}
				case 3: {
					colorChoice = new NamedValue("sysClr", new ColorElementData2(reader));
					break;
				}
				case 4: {
					colorChoice = new NamedValue("schemeClr", new SchemeClr(reader));
					break;
				}
				case 5: {
					colorChoice = new NamedValue("prstClr", new PresetColorElement(reader));
					break;
				}
				default: {
					// An unknown child is skipped together with all of its content.
					reader.skip();
					unknown = true;
					break;
				}
				}

				continue;
			}

			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), str)) {
				break;
			}
		}

	}

	@Override
	public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {

		// The element is written with the caller's prefix and local name and with no namespace
		// argument.
		xmlWriter.writeStartElement(prefix, localName, null);

		if (blurRadius != 0) {
			// Converts points back to EMU with rounding, so 4.0 writes blurRad="50800"; zero
			// values are omitted.
			xmlWriter.writeAttribute("blurRad",
					XmlConvert.formatInt64(TypeChecker.castToInt64(MathUtil.round(blurRadius * 12700), 14)));
		}
		if (distance != 0) {
			xmlWriter.writeAttribute("dist",
					XmlConvert.formatInt64(TypeChecker.castToInt64(MathUtil.round(distance * 12700), 14)));
		}
		if (direction != 0) {
			// Converts degrees back to 60000ths, so 90.0 writes dir="5400000".
			xmlWriter.writeAttribute("dir",
					XmlConvert.formatInt32(TypeChecker.castToInt32(MathUtil.round(direction * 60000.0F), 14)));
		}

		// The unscaled default of 100 is not written.
		if (scaleX != 100) {
			// A writer with usePercentage set emits "50%"; otherwise it emits thousandths, such as "50000".
			// readAttributes accepts both forms.
			xmlWriter.writeAttribute("sx", xmlWriter.usePercentage ? StringUtil.concat(XmlConvert.formatSingle(scaleX), "%")
					: XmlConvert.formatInt32(TypeChecker.castToInt32(Double.valueOf(MathUtil.round(scaleX * 1000.0F)), 14)));
		}
		if (scaleY != 100) {
			xmlWriter.writeAttribute("sy", xmlWriter.usePercentage ? StringUtil.concat(XmlConvert.formatSingle(scaleY), "%")
					: XmlConvert.formatInt32(TypeChecker.castToInt32(Double.valueOf(MathUtil.round(scaleY * 1000.0F)), 14)));
		}

		if (skewX != 0) {
			xmlWriter.writeAttribute("kx",
					XmlConvert.formatInt32(TypeChecker.castToInt32(MathUtil.round(skewX * 60000.0F), 14)));
		}
		if (skewY != 0) {
			xmlWriter.writeAttribute("ky",
					XmlConvert.formatInt32(TypeChecker.castToInt32(MathUtil.round(skewY * 60000.0F), 14)));
		}
		if (align != DEFAULT_ALIGN) {
			// Written by name, so align 4 writes algn="ctr".
			xmlWriter.writeAttribute("algn", ALIGNMENTS.nameOf(align));
		}
		// Only the non-default value false is written, so the value is always 0.
		if (rotateWithShape != true) {
			xmlWriter.writeAttribute("rotWithShape", rotateWithShape ? "1" : "0");
		}

		NamedValue colorValue = colorChoice;
		if (colorValue != null) {

			// Dispatches on the stored name to cast the value to its element type; each color is
			// written with the a prefix and its stored name as the local name.
			switch (COLOR_ELEMENT_NAMES.indexOf(colorValue.getName())) {
			case 0: {
				((ScRgbColorElement) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			case 1: {
				((SrgbClr) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			case 2: {
				((HslClr) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			case 3: {
				((ColorElementData2) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			case 4: {
				((SchemeClr) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			case 5: {
				((PresetColorElement) colorValue.getValue()).writeContent("a", xmlWriter, colorValue.getName());
				break;
			}
			default: {
				break;
			}
			}
		}
		// Closes the shadow element after all of its attributes and the color child.
		xmlWriter.writeEndElement();
	}

	public final NamedValue.CreateNamedValueDelegate getColorCreator() {
		return colorCreator;
	}

}
