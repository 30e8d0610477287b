/*
 * Holds slide-show settings: four boolean attributes, one choice of show type (present, browse or
 * kiosk), one choice of slide range (sldAll, sldRg or custShow), an optional pen color and an
 * optional extension list. Each choice is a ColorChoice that pairs the chosen element name with
 * its typed value, and the name table maps both child names and attribute names to the indexes
 * every switch uses. readContent fills the fields straight from XML. The add methods, reached
 * through the handlers built in initDelegates, create empty children and refuse a second one.
 * writeContent emits the attributes, then the show type, slide range, pen color and extension list
 * in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Complex Type 
 */
public class ShowProperties extends ElementBase
{
	/**
	 * Delegate base type whose only abstract member returns an identifier string.
	 */
	public static abstract class Setter extends MulticastDelegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class Adder extends MulticastDelegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Choice of the slides to show: sldAll, sldRg or custShow.
	 */
	private ColorChoice sldAll;


	/**
	 * Bound in initDelegates to a factory that calls addSldAll.
	 */
	private ColorChoice.ColorChoiceFactory addSldAllHandler;

	/**
	 * Creates an empty slide-range child chosen by element name; for example, "sldRg" maps to
	 * index 4 and yields a ColorChoice named sldRg that holds a new TextRangeData. Throws if a
	 * choice is already held or if the name is not sldAll, sldRg or custShow.
	 */
	private ColorChoice addSldAll(final String name)
	{
		if (sldAll != null)
		{
			throw new com.aspose.slides.exceptions.Exception("sldAll already is initialized.");
		}
		switch (attributeNames.indexOf(name))
		{
			case 3:
			{
				sldAll = new ColorChoice("sldAll", new IgnoredElement());
				break;
			}

			case 4:
			{
				sldAll = new ColorChoice("sldRg", new TextRangeData());
				break;
			}

			case 5:
			{
				sldAll = new ColorChoice("custShow", new CustomShow());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
			}

		}
		return sldAll;
	}

	/**
	 * Optional Attribute
	 * <p>It has default value <b>false</b></p>
	 */
	private boolean loop;

	/**
	 * Optional Attribute
	 * <p>It has default value <b>false</b></p>
	 */
	private boolean showNarration;

	/**
	 * Optional Attribute
	 * <p>It has default value <b>true</b></p>
	 */
	private boolean showAnimation;

	/**
	 * Optional Attribute
	 * <p>It has default value <b>true</b></p>
	 */
	private boolean useTimings;

	/**
	 * Choice of the show type: present, browse or kiosk.
	 */
	private ColorChoice present;


	private ColorChoice.ColorChoiceFactory addPresentHandler;

	/**
	 * Same scheme for the show type: present, browse and kiosk (indexes 0 to 2) each yield an
	 * empty typed child, while a second call or any other name throws.
	 */
	private ColorChoice addPresent(final String name)
	{
		if (present != null)
		{
			throw new com.aspose.slides.exceptions.Exception("present already is initialized.");
		}
		switch (attributeNames.indexOf(name))
		{
			case 0:
			{
				present = new ColorChoice("present", new IgnoredElement());
				break;
			}

			case 1:
			{
				present = new ColorChoice("browse", new Browse());
				break;
			}

			case 2:
			{
				present = new ColorChoice("kiosk", new Kiosk());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
			}

		}
		return present;
	}

	private ColorElementData penClr;


	private ColorElementData.ColorSetter setPenClrHandler;


	private ColorElementData.ColorFactory addPenClrHandler;

	/**
	 * Creates the pen color child once; a second call throws instead of replacing it.
	 */
	private ColorElementData addPenClr()
	{
		if (penClr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <penClr> element can be added.");
		}
		penClr = new ColorElementData();
		return penClr;
	}

	private ExtLstElement extLst;


	private ExtLstHolder.ExtLstSetter setExtLstHandler;

	/**
	 * Stores the given holder as the extension list, cast to ExtLstElement.
	 */
	private void setExtLst(ExtLstHolder value)
	{
		extLst = (ExtLstElement)value;
	}


	private ExtLstHolder.ExtLstFactory addExtLstHandler;

	/**
	 * Creates the extension list once; a second call throws.
	 */
	private ExtLstHolder addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtLstElement();
		return extLst;
	}

	public ShowProperties()
	{
		initialize();
	}

	public ShowProperties(XmlReader data)
	{
		load(data);
	}

	/**
	 * Indexes 0 to 7 are child elements and 8 to 11 are attributes; the add methods, readContent
	 * and writeContent all depend on these positions.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("present", "browse", "kiosk", "sldAll", "sldRg", "custShow", "penClr", "extLst", "loop", "showNarration", "showAnimation", "useTimings");

	/**
	 * Reads the four boolean attributes, trying the plain name first and then the qualified name;
	 * child names that appear as attributes fall to default and are ignored.
	 */
	private void parseAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;

			boolean localAttr;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 8:
				{
					loop = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 9:
				{
					showNarration = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 10:
				{
					showAnimation = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				case 11:
				{
					useTimings = XmlConvert.toBoolean(reader.getValue());
					localAttr = true;
					break;
				}

				default:
				{
					localAttr = false;
				}
			}
			if (!localAttr)
			{
				final String name = getQualifiedName(reader);
				switch (attributeNames.indexOf(name))
				{
					case 8:
					{
						loop = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 9:
					{
						showNarration = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 10:
					{
						showAnimation = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 11:
					{
						useTimings = XmlConvert.toBoolean(reader.getValue());
						break;
					}

				}
			}
		}
		// Moves back to the element node so readContent can test isEmptyElement and read the
		// children.
		reader.moveToElement();
	}

	/**
	 * Only the booleans get defaults here; the two choices, penClr and extLst are not cleared.
	 */
	@Override
	protected void reset()
	{
		loop = false;
		showNarration = false;
		showAnimation = true;
		useTimings = true;
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Binds each factory handler and setExtLstHandler to the matching private method of this
	 * instance; setPenClrHandler only reports its identifier.
	 */
	@Override
	protected void initDelegates()
	{
		addPresentHandler = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name) { return ShowProperties.this.addPresent(name); }

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddpresentInternal(System.String)"; }
		};
		addSldAllHandler = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name) { return ShowProperties.this.addSldAll(name); }

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddsldAllInternal(System.String)"; }
		};
		addPenClrHandler = new ColorElementData.ColorFactory()
		{
			@Override
			public ColorElementData create() { return ShowProperties.this.addPenClr(); }

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddPenClrInternal()"; }
		};
		setPenClrHandler = new ColorElementData.ColorSetter() { @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetPenClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)"; } };
		addExtLstHandler = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create() { return ShowProperties.this.addExtLst(); }

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddExtLstInternal()"; }
		};
		setExtLstHandler = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value) { ShowProperties.this.setExtLst(value); }

			@Override
			public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
		};
	}

	/**
	 * Reads the attributes, then each child element until this element's end tag. Unlike the add
	 * methods, a repeated child here overwrites the earlier field instead of throwing, so the last
	 * present, browse or kiosk child is the one kept.
	 */
	protected void readContent(final XmlReader reader)
	{
		final String curElementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;

		// after a skipped child the reader may already stand on the next node
		boolean skipReadElement = false;
		// node type 15: end element
		while (((skipReadElement && !reader.isEOF()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), curElementName)))
		{
			// node type 1: element
			if (reader.getNodeType() != 1)
			{
				skipReadElement = false;
				continue;
			}
			// The child name decides both the field and the concrete type parsed from the reader;
			// the ColorChoice keeps the name so writeContent can pick the matching cast.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					present = new ColorChoice("present", new IgnoredElement(reader));
					skipReadElement = false;
					break;
				}

				case 1:
				{
					present = new ColorChoice("browse", new Browse(reader));
					skipReadElement = false;
					break;
				}

				case 2:
				{
					present = new ColorChoice("kiosk", new Kiosk(reader));
					skipReadElement = false;
					break;
				}

				case 3:
				{
					sldAll = new ColorChoice("sldAll", new IgnoredElement(reader));
					skipReadElement = false;
					break;
				}

				case 4:
				{
					sldAll = new ColorChoice("sldRg", new TextRangeData(reader));
					skipReadElement = false;
					break;
				}

				case 5:
				{
					sldAll = new ColorChoice("custShow", new CustomShow(reader));
					skipReadElement = false;
					break;
				}

				case 6:
				{
					penClr = new ColorElementData(reader);
					skipReadElement = false;
					break;
				}

				case 7:
				{
					extLst = new ExtLstElement(reader);
					skipReadElement = false;
					break;
				}

				default:
				{
					// Unknown children are skipped whole, and the flag stops the loop from reading
					// past the node that skip left the reader on.
					reader.skip();
					skipReadElement = true;
					break;
				}

			}
		}
	}

	@Override
	public void writeContent(String namespace, final XmlWriter writer, String elementName)
	{
		// Each boolean attribute is written only when it differs from its reset default, as "1" or
		// "0".
		writer.writeStartElement(namespace, elementName, null);

		if (loop != false) writer.writeAttributeString("loop", loop ? "1" : "0");
		if (showNarration != false) writer.writeAttributeString("showNarration", showNarration ? "1" : "0");
		if (showAnimation != true) writer.writeAttributeString("showAnimation", showAnimation ? "1" : "0");
		if (useTimings != true) writer.writeAttributeString("useTimings", useTimings ? "1" : "0");
		if (present != null)
		{
			// The stored name selects the cast; a name outside indexes 0 to 2 writes nothing.
			switch (attributeNames.indexOf(present.getName()))
			{
				case 0:
				{
					((IgnoredElement)present.getValue()).writeContent("p", writer, present.getName());
					break;
				}

				case 1:
				{
					((Browse)present.getValue()).writeContent("p", writer, present.getName());
					break;
				}

				case 2:
				{
					((Kiosk)present.getValue()).writeContent("p", writer, present.getName());
					break;
				}

			}
		}
		if (sldAll != null)
		{
			// Same dispatch for the slide range, using indexes 3 to 5.
			switch (attributeNames.indexOf(sldAll.getName()))
			{
				case 3:
				{
					((IgnoredElement)sldAll.getValue()).writeContent("p", writer, sldAll.getName());
					break;
				}

				case 4:
				{
					((TextRangeData)sldAll.getValue()).writeContent("p", writer, sldAll.getName());
					break;
				}

				case 5:
				{
					((CustomShow)sldAll.getValue()).writeContent("p", writer, sldAll.getName());
					break;
				}

			}
		}
		// The pen color and extension list always follow the two choices, whatever order they were
		// read in.
		if (penClr != null) penClr.writeContent("p", writer, "penClr");
		if (extLst != null) extLst.writeContent("p", writer, "extLst");
		writer.writeEndElement();
	}
}
