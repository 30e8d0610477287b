/*
 * Holds a numeric reference, read from the idx attribute, together with at most one color, and
 * carries both between XML and objects. Loading goes through readContent: readAttributes takes
 * idx, then each recognised color child element is parsed and wrapped in a ColorChoice tagged with
 * its element name, while other children are skipped. writeContent reverses this: it emits idx and
 * then dispatches on the stored name to write the matching color type. A factory built in
 * initDelegates lets outside code create the color through addColor, which refuses a second color;
 * setColor and readContent replace the color without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;

public  class ColorReference extends ElementBase
{
	/**
	 * Both element and attribute lookups use this table, and every switch in this class depends on
	 * its order: positions 0 to 5 are the color element names and position 6 is the idx attribute.
	 */
	private static final FormatNameTable colorNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

	/**
	 * Kept as a long so that the unsigned 32-bit idx value never turns negative.
	 */
	private long index;

	private ColorChoice color;

	private ColorChoice.ColorChoiceFactory colorFactory;

	public ColorReference()
	{
		initialize();
	}

	public ColorReference(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Creates an empty color of the named kind and stores it. The first call wins and any later
	 * call throws; a name outside positions 0 to 5, idx included, also throws.
	 */
	private ColorChoice addColor(String elementLocalName)
	{
		if (color != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		ColorChoice res;
		switch (colorNames.indexOf(elementLocalName))
		{
			case 0:
			{
				res = new ColorChoice("scrgbClr", new ScRgbColorElement());
				break;
			}
			case 1:
			{
				res = new ColorChoice("srgbClr", new SrgbClr());
				break;
			}
			case 2:
			{
				res = new ColorChoice("hslClr", new HslClr());
				break;
			}
			case 3:
			{
				res = new ColorChoice("sysClr", new ColorElementData2());
				break;
			}
			case 4:
			{
				res = new ColorChoice("schemeClr", new SchemeClr());
				break;
			}
			case 5:
			{
				res = new ColorChoice("prstClr", new PresetColorElement());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementLocalName));
			}
		}
		color = res;
		return color;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Each attribute is matched by its plain name first and then by its qualified name, so a
		// prefixed idx also reaches position 6. Every other attribute is ignored.
		for (;reader.moveToNextAttribute();)
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
			switch (colorNames.indexOf(reader.getName()))
			{
				case 6:
				{
					handled = true;
					// The mask keeps the parsed value within 0 to 4294967295.
					index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
			}
			if (!handled)
			{
				switch (colorNames.indexOf(getQualifiedName(reader)))
				{
					case 6:
					{
						index = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	public final void setIndex(long value)
	{
		index = value;
	}

	public final void setColor(ColorChoice value)
	{
		color = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemNm = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// The loop ends at end of input or at a node of type 15 whose local name equals the
		// starting element's. Nodes that are not type 1 are passed over.
		boolean metUnknown = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((metUnknown && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elemNm)))
		{
			metUnknown = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			ColorChoice color0;
			switch (colorNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					color0 = new ColorChoice("scrgbClr", new ScRgbColorElement(reader));
					break;
				}
				case 1:
				{
					color0 = new ColorChoice("srgbClr", new SrgbClr(reader));
					break;
				}
				case 2:
				{
					color0 = new ColorChoice("hslClr", new HslClr(reader));
					break;
				}
				case 3:
				{
					color0 = new ColorChoice("sysClr", new ColorElementData2(reader));
					break;
				}
				case 4:
				{
					color0 = new ColorChoice("schemeClr", new SchemeClr(reader));
					break;
				}
				case 5:
				{
					color0 = new ColorChoice("prstClr", new PresetColorElement(reader));
					break;
				}
				default:
				{
					reader.skip();
					metUnknown = true;
					continue;
				}

			}

			// A later recognised color element silently replaces an earlier one here, whereas
			// addColor would throw.
			color = color0;

		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{

		// The namespace argument is null when the writer already binds prefix a to the DrawingML
		// main namespace, which avoids declaring it twice.
		writer.writeStartElement(prefix, localName, ("a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
		// idx is written on every call, as 0 if it was never set or read.
		writer.writeAttribute("idx", com.aspose.slides.ms.System.Xml.XmlConvert.toString(index));
		if (color != null)
		{
			// A ColorChoice whose name is not at positions 0 to 5 writes nothing inside the
			// element; every recognised color is written under prefix a.
			switch (colorNames.indexOf(color.getName()))
			{

				case 0:
					((ScRgbColorElement)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 1:
					((SrgbClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 2:
					((HslClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 3:
					((ColorElementData2)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 4:
					((SchemeClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 5:
					((PresetColorElement)color.getValue()).writeContent("a", writer, color.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Routes outside creation requests to addColor, so a color made this way becomes this
		// reference's color.
		colorFactory = new ColorChoice.ColorChoiceFactory() {
			@Override
			public ColorChoice invoke(String elementName) {
				return addColor(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColorInternal(System.String)";
			}
		};
	}

	public final ColorChoice.ColorChoiceFactory getColorFactory()
	{
		return colorFactory;
	}

	public final long getIndex()
	{
		return index;
	}

	public final ColorChoice getColor()
	{
		return color;
	}
}
