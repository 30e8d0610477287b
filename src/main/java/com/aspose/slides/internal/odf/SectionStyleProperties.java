/*
 * Models a section-properties element: six attributes are parsed into typed fields, three known
 * child elements into typed objects, and any other child element is kept as an AnyElement. One
 * name table serves both roles, with indices 0 to 2 naming child elements and 3 to 8 naming
 * attributes. readAttributes, readContent, addStrictElement and writeContent all switch on those
 * same positions. Writing emits the attributes, then the typed children in stored order, then the
 * kept unknown children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class SectionStyleProperties extends ElementBase
{
	/**
	 * Reordering or inserting entries shifts every case label in the four switches that use this
	 * table, so they must change together.
	 */
	private static final FormatNameTable sectionAttributeNames = new FormatNameTable
	(
		"background-image",
		"columns",
		"notes-configuration",
		"fo:background-color",
		"fo:margin-left",
		"fo:margin-right",
		"style:protect",
		"text:dont-balance-text-columns",
		"style:writing-mode"
	);
	/**
	 * Typed children, each tagged with its element name; writeContent uses the tag to choose the
	 * type to cast to and the prefix to write.
	 */
	private List<NamedValue> children;
	private List<AnyElement> anyElements;
	private NamedValue.CreateNamedValueDelegate strictElementFactory;
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate elementDelegateId;
	private AnyElement.AnyElementAppender anyElementAppender;

	public SectionStyleProperties()
	{
		initialize();
	}
	public SectionStyleProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Creates an empty typed child for a name at index 0 to 2, appends it to children and returns
	 * it so the caller can fill it. Any other name, attribute names included, throws.
	 */
	private NamedValue addStrictElement(String name)
	{
		NamedValue namedValue;
		switch (sectionAttributeNames.indexOf(name))
		{
			case 0:
			{
				BackgroundImageElement backgroundImage = new BackgroundImageElement();
				namedValue = new NamedValue("background-image", backgroundImage);
				break;
			}
			case 1:
			{
				ColumnsStyle columns = new ColumnsStyle();
				namedValue = new NamedValue("columns", columns);
				break;
			}
			case 2:
			{
				NotesConfiguration notesConfiguration = new NotesConfiguration();
				namedValue = new NamedValue("notes-configuration", notesConfiguration);
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(namedValue);
		return namedValue;
	}

	private void addAnyElement(AnyElement anyElement)
	{
		anyElements.addItem(anyElement);
	}

	private String backgroundColor;
	private String marginLeft;
	private String marginRight;
	/**
	 * createChildren does not reset this field, so it stays false unless read, and writeContent
	 * always writes it.
	 */
	private boolean protect;
	/**
	 * Tri-state: -1 means absent and is left out on write, 1 writes "true", and any other value
	 * writes "false".
	 */
	private byte dontBalanceTextColumns;
	private int writingMode;

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()) )
				continue;
			boolean found = true;
			// First lookup uses the raw prefixed name as it appears in the document. Indices 0 to
			// 2 fall to default, so an attribute named like a child element is not taken.
			switch (sectionAttributeNames.indexOf(reader.getName()))
			{
				case 3:
					backgroundColor = reader.getValue();
					break;
				case 4:
					marginLeft = reader.getValue();
					break;
				case 5:
					marginRight = reader.getValue();
					break;
				case 6:
					protect = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					dontBalanceTextColumns = parseTriState(reader.getValue());
					break;
				case 8:
					writingMode = WritingModeCodec.fromName(reader.getValue());
					break;
				default:
					found = false;
					break;
			}
			// fall back to the name as resolved by the base class
			if (!found)
			{
				switch (sectionAttributeNames.indexOf(getQualifiedName(reader)))
				{
					case 3:
						backgroundColor = reader.getValue();
						break;
					case 4:
						marginLeft = reader.getValue();
						break;
					case 5:
						marginRight = reader.getValue();
						break;
					case 6:
						protect = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
						break;
					case 7:
						dontBalanceTextColumns = parseTriState(reader.getValue());
						break;
					case 8:
						writingMode = WritingModeCodec.fromName(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override protected void createChildren()
	{
		// -1 marks the column-balance flag as not given; 0 leaves the writing mode unset so
		// writeContent omits it.
		dontBalanceTextColumns = -1;
		writingMode = 0;
		children = (new List<NamedValue>());
		anyElements = (new List<AnyElement>());
	}

	@Override protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String outerName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {return;}
		// node type 1 is an element, 15 an end element
		while (reader.read() && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), outerName)))
		{
			if (reader.getNodeType() == 1)
			{
				// Matches on local name only, so the child's prefix is not checked.
				switch (sectionAttributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						BackgroundImageElement backgroundImage = new BackgroundImageElement(reader);
						children.addItem(new NamedValue("background-image", backgroundImage));
						break;
					}
					case 1:
					{
						ColumnsStyle columns = new ColumnsStyle(reader);
						children.addItem(new NamedValue("columns", columns));
						break;
					}
					case 2:
					{
						NotesConfiguration notesConfiguration = new NotesConfiguration(reader);
						children.addItem(new NamedValue("notes-configuration", notesConfiguration));
						break;
					}
					// Unrecognised children are kept as AnyElement rather than skipped, so
					// writeContent can emit them again.
					default:
					{
						AnyElement anyElement = new AnyElement(reader);
						anyElements.addItem(anyElement);
						break;
					}
				}
			}
		}
	}

	@Override public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			String backgroundColor = this.backgroundColor;
			if (backgroundColor != null)
			{
				writer.writeAttribute("fo:background-color", backgroundColor);
			}
		}
		{
			String marginLeft = this.marginLeft;
			if (marginLeft != null)
			{
				writer.writeAttribute("fo:margin-left", marginLeft);
			}
		}
		{
			String marginRight = this.marginRight;
			if (marginRight != null)
			{
				writer.writeAttribute("fo:margin-right", marginRight);
			}
		}
		// Written even when not read, so an element without style:protect gains
		// style:protect="false".
		writer.writeAttribute("style:protect", protect ? "true" : "false");
		{
			byte dontBalanceTextColumns = this.dontBalanceTextColumns;
			if (dontBalanceTextColumns != -1)
			{
				writer.writeAttribute("text:dont-balance-text-columns", dontBalanceTextColumns == 1 ? "true" : "false");
			}
		}
		{
			int writingMode = this.writingMode;
			if (writingMode != 0)
			{
				writer.writeAttribute("style:writing-mode", WritingModeCodec.toName(writingMode));
			}
		}
		// A child whose name is not at index 0 to 2 matches no case and is not written.
		for(NamedValue namedValue : children)
		{
			switch (sectionAttributeNames.indexOf(namedValue.getName()))
			{
				case 0:
				{
					BackgroundImageElement backgroundImage = (BackgroundImageElement)namedValue.getValue();
					backgroundImage.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 1:
				{
					ColumnsStyle columns = (ColumnsStyle)namedValue.getValue();
					columns.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 2:
				{
					NotesConfiguration notesConfiguration = (NotesConfiguration)namedValue.getValue();
					// notes-configuration takes the "text" prefix; the other two children take
					// "style".
					notesConfiguration.writeContent("text", writer, namedValue.getName());
					break;
				}
			}
		}
		// Unknown children come after all typed ones, so their position relative to the typed
		// children in the input is not kept.
		for(AnyElement anyElement : anyElements)
		{
			anyElement.writeContent("", writer, "");
		}
		writer.writeEndElement();
	}

	@Override protected void reset()
	{
	}

	/**
	 * Binds callbacks to this instance: the factory forwards to addStrictElement and the appender
	 * to addAnyElement, letting other code add children to the lists held here.
	 */
	@Override protected void initDelegates()
	{
		strictElementFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override public NamedValue invoke(String name) {return addStrictElement(name);}
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddStrictElementInternal(System.String)";}
		};
		elementDelegateId = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddAnyElementInternal()";}
		};
		anyElementAppender = new AnyElement.AnyElementAppender()
		{
			@Override public void append(AnyElement anyElement) {addAnyElement(anyElement);}
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";}
		};
	}

}
