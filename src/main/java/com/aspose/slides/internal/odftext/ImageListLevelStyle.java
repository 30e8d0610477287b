/*
 * Reads and writes one image level of a list style: text:level, an xlink:href reference with its
 * type, show and actuate settings, image text from an office:binary-data child, and at most one
 * list-level-properties child. readContent reads the attributes, then collects child elements up
 * to the matching end tag; writeElement writes the attributes, then binary-data, then
 * list-level-properties. The three xlink settings are held as codec numbers and written only when
 * they differ from their start values.
 */
package com.aspose.slides.internal.odftext;

public class ImageListLevelStyle extends OdfElementData
{
	private static final com.aspose.slides.internal.langsupport.StringSwitch NAMES;

	static
	{
		// Positions 0 and 1 are the child names handled in readContent, positions 2 to 6 the
		// attribute names handled in readAttributes; the case numbers follow this order.
		NAMES = new com.aspose.slides.internal.langsupport.StringSwitch(
				"binary-data",
				"list-level-properties",
				"text:level",
				"xlink:href",
				"xlink:type",
				"xlink:show",
				"xlink:actuate");
	}

	// default xlink:type, not written out
	public static final int DEFAULT_XLINK_TYPE = XlinkTypeCodec.parse("simple");

	// text:level
	private long level;
	// text of the <office:binary-data> child
	private String binaryData;
	// <style:list-level-properties> child
	private ListLevelPropertiesElement levelProperties;
	// xlink:href
	private String href;
	// xlink:type
	private int xlinkType;
	// xlink:show
	private int xlinkShow;
	// xlink:actuate
	private int xlinkActuate;

	private ListLevelPropertiesElement.AddLevelPropertiesDelegate addLevelPropertiesDelegate;
	private ListLevelPropertiesElement.SetLevelPropertiesDelegate setLevelPropertiesDelegate;

	public ImageListLevelStyle()
	{
		setUp();
	}

	public ImageListLevelStyle(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		setUpFrom(xmlR);
	}

	@Override
	protected void setDefaults()
	{
		// xlink:type starts at "simple", and xlink:show and xlink:actuate start at 0. writeElement
		// leaves out each one that still holds its default.
		xlinkType = DEFAULT_XLINK_TYPE;
		xlinkShow = 0;
		xlinkActuate = 0;
	}

	@Override
	protected void finishSetUp()
	{
	}

	@Override
	protected void createDelegates()
	{
		addLevelPropertiesDelegate = new ListLevelPropertiesElement.AddLevelPropertiesDelegate()
		{
			@Override
			public ListLevelPropertiesElement addLevelProperties()
			{
				return ImageListLevelStyle.this.addLevelProperties();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.AddListLevelPropertiesInternal()";
			}
		};
		setLevelPropertiesDelegate = new ListLevelPropertiesElement.SetLevelPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
			}
		};
	}

	public final ListLevelPropertiesElement.AddLevelPropertiesDelegate getAddLevelPropertiesDelegate()
	{
		return addLevelPropertiesDelegate;
	}

	public final long getLevel()
	{
		return level;
	}

	public final String getHref()
	{
		return href;
	}

	public final ListLevelPropertiesElement getLevelProperties()
	{
		return levelProperties;
	}

	public final void setXlinkType(int value)
	{
		xlinkType = value;
	}

	public final void setLevel(long value)
	{
		level = value;
	}

	public final void setHref(String value)
	{
		href = value;
	}

	public final void setXlinkShow(int value)
	{
		xlinkShow = value;
	}

	public final void setXlinkActuate(int value)
	{
		xlinkActuate = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		String outerXml;
		boolean skipped;

		outerXml = xmlR.currentLocalName();

		readAttributes(xmlR);

		// readAttributes has returned the reader to the element, so this checks the element
		// itself; an empty one has nothing more to read.
		if (xmlR.isSelfClosing())
		{
			return;
		}

		skipped = false;

		// after a skip the reader already stands on the next node, so it is read only at the end of input
		while ((skipped && !xmlR.hasReachedEnd()) || xmlR.nextNode())
		{
			skipped = false;

			if (xmlR.currentNodeType() == (0 + 15) && com.aspose.slides.ms.System.StringOps.textEquals(xmlR.currentLocalName(), outerXml))
			{
				break;
			}

			if (xmlR.currentNodeType() != (0 + 1))
			{
				continue;
			}

			switch (NAMES.indexOf(xmlR.currentLocalName()))
			{
				case 0:
					// The binary data can arrive as several text pieces; they are joined until the
					// reader stands on an end tag, so the field ends up holding the whole child
					// text.
					binaryData = xmlR.readContentAsString();

					// A self-closing binary-data has no end tag to wait for, so the joining loop
					// is not entered.
					if (xmlR.isSelfClosing())
					{
						break;
					}

					while (xmlR.currentNodeType() != (0 + 15))
					{
						xmlR.nextNode();
						binaryData = com.aspose.slides.ms.System.StringOps.concatText(binaryData, xmlR.readContentAsString());
					}

					break;
				case 1:
					// A repeated child replaces the earlier one here. Only addLevelProperties() enforces a
					// single one.
					levelProperties = new ListLevelPropertiesElement(xmlR);
					break;
				default:
					// The flag tells the loop condition that skipSubtree has already moved the
					// reader on.
					xmlR.skipSubtree();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName)
	{
		xmlw.openElement(ns, localName, null);

		xmlw.attribute("text:level", com.aspose.slides.ms.System.Xml.XmlConvertOps.longText(level));

		if (href != null)
		{
			xmlw.attribute("xlink:href", href);
		}
		// Example: xlink:type="simple" parses to 1, the same as DEFAULT_XLINK_TYPE, so it is not
		// written; "extended" parses to 2 and is written back.
		if (xlinkType != DEFAULT_XLINK_TYPE)
		{
			xmlw.attribute("xlink:type", XlinkTypeCodec.format(xlinkType));
		}
		// 0 is the start value from setDefaults, so a show setting that was never read or set is
		// not written.
		if (xlinkShow != 0)
		{
			xmlw.attribute("xlink:show", XlinkShowCodec.format(xlinkShow));
		}
		// XlinkActuateCodec.parse gives 0 for a value outside its list, so an unrecognised actuate
		// value reads as 0 and is left out here.
		if (xlinkActuate != 0)
		{
			xmlw.attribute("xlink:actuate", XlinkActuateCodec.format(xlinkActuate));
		}
		if (binaryData != null)
		{
			// The image text goes out as an office-prefixed child after all attributes and before
			// list-level-properties.
			writeTextElement("office", xmlw, "binary-data", binaryData, false);
		}
		if (levelProperties != null)
		{
			levelProperties.writeElement("style", xmlw, "list-level-properties");
		}
		xmlw.closeElement();
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		boolean wasRead;

		while (xmlR.nextAttribute())
		{
			if ("xmlns".equals(xmlR.attrPrefix()))
			{
				continue;
			}

			wasRead = false;

			switch (NAMES.indexOf(xmlR.attrLocalName()))
			{
				case 2:
					wasRead = true;
					// The mask keeps the value as an unsigned 32-bit number in a long, from 0 to
					// 4294967295.
					level = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
					break;
				case 3:
					wasRead = true;
					href = xmlR.attrValue();
					break;
				case 4:
					wasRead = true;
					// The codecs turn the attribute text into the numbers writeElement compares
					// with its defaults; for example, xlink:actuate="onRequest" becomes 2.
					xlinkType = XlinkTypeCodec.parse(xmlR.attrValue());
					break;
				case 5:
					wasRead = true;
					xlinkShow = XlinkShowCodec.parse(xmlR.attrValue());
					break;
				case 6:
					wasRead = true;
					xlinkActuate = XlinkActuateCodec.parse(xmlR.attrValue());
					break;
			}

			if (!wasRead)
			{
				// An attribute whose local name matched no entry is looked up again under the name
				// canonicalAttributeName gives; a name that matches neither is dropped and not
				// written back.
				switch (NAMES.indexOf(canonicalAttributeName(xmlR)))
				{
					case 2:
						level = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
						break;
					case 3:
						href = xmlR.attrValue();
						break;
					case 4:
						xlinkType = XlinkTypeCodec.parse(xmlR.attrValue());
						break;
					case 5:
						xlinkShow = XlinkShowCodec.parse(xmlR.attrValue());
						break;
					case 6:
						xlinkActuate = XlinkActuateCodec.parse(xmlR.attrValue());
						break;
				}
			}
		}

		// Returns the reader from the attributes to the element node, where readContent goes on.
		xmlR.returnToElement();
	}

	/**
	 * This creates list-level-properties once for callers of addLevelPropertiesDelegate. A second call throws.
	 */
	private ListLevelPropertiesElement addLevelProperties()
	{
		if (levelProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
		}

		levelProperties = new ListLevelPropertiesElement();

		return levelProperties;
	}
}
