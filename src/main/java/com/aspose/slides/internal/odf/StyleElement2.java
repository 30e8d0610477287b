/*
 * Reads and writes a style element: its style:family attribute becomes an integer code from
 * StyleFamilyMap, and each recognised property child becomes a typed object stored in order under
 * its element name. A single name table drives the whole class. Indices 0 to 10 name the property
 * children and index 11 the family attribute, so readAttributes, addStyleProperties, readContent
 * and writeContent all switch on the same positions. Unrecognised child elements are skipped while
 * reading, so unlike the section and ruby property classes nothing unknown is kept for output.
 * getFamily and getChildren expose the parsed result.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Style element with its family and property children.
 */
public class StyleElement2 extends ElementBase
{
	/**
	 * Reordering or inserting entries shifts every case label in the switches that use this table,
	 * and index 11 is tested by number in readAttributes.
	 */
	private static final FormatNameTable styleChildNames = new FormatNameTable
	(
		"chart-properties",
		"graphic-properties",
		"table-cell-properties",
		"paragraph-properties",
		"text-properties",
		"section-properties",
		"ruby-properties",
		"table-properties",
		"table-column-properties",
		"table-row-properties",
		"drawing-page-properties",
		"style:family"
	);
	/**
	 * Factory callback built in initDelegates that forwards to addStyleProperties.
	 */
	private NamedValue.CreateNamedValueDelegate childFactory;

	public StyleElement2()
	{
		initialize();
	}
	public StyleElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * StyleFamilyMap code; it stays 0 when no family attribute is read, and it is written out even
	 * then.
	 */
	private int family;
	/**
	 * Property children in the order read or added, each tagged with its element name so
	 * writeContent can cast it back. Repeated children are all kept.
	 */
	private List<NamedValue> children;

	/**
	 * Creates an empty property object for a name at index 0 to 10, appends it and returns it for
	 * the caller to fill. "style:family" or any unknown name throws.
	 */
	private NamedValue addStyleProperties(String name)
	{
		NamedValue namedValue;
		switch (styleChildNames.indexOf(name))
		{
			case 0:
			{
				ChartProperties chartProperties = new ChartProperties();
				namedValue = new NamedValue("chart-properties", chartProperties);
				break;
			}
			case 1:
			{
				GraphicProperties graphicProperties = new GraphicProperties();
				namedValue = new NamedValue("graphic-properties", graphicProperties);
				break;
			}
			case 2:
			{
				TableCellProperties tableCellProperties = new TableCellProperties();
				namedValue = new NamedValue("table-cell-properties", tableCellProperties);
				break;
			}
			case 3:
			{
				ParagraphProperties paragraphProperties = new ParagraphProperties();
				namedValue = new NamedValue("paragraph-properties", paragraphProperties);
				break;
			}
			case 4:
			{
				TextProperties textProperties = new TextProperties();
				namedValue = new NamedValue("text-properties", textProperties);
				break;
			}
			case 5:
			{
				SectionStyleProperties sectionStyleProperties = new SectionStyleProperties();
				namedValue = new NamedValue("section-properties", sectionStyleProperties);
				break;
			}
			case 6:
			{
				RubyStyleProperties rubyStyleProperties = new RubyStyleProperties();
				namedValue = new NamedValue("ruby-properties", rubyStyleProperties);
				break;
			}
			case 7:
			{
				TableProperties2 tableProperties = new TableProperties2();
				namedValue = new NamedValue("table-properties", tableProperties);
				break;
			}
			case 8:
			{
				TableColumnProperties tableColumnProperties = new TableColumnProperties();
				namedValue = new NamedValue("table-column-properties", tableColumnProperties);
				break;
			}
			case 9:
			{
				TableRowStyleProperties rowStyleProperties = new TableRowStyleProperties();
				namedValue = new NamedValue("table-row-properties", rowStyleProperties);
				break;
			}
			case 10:
			{
				DrawingPageProperties drawingPageProperties = new DrawingPageProperties();
				namedValue = new NamedValue("drawing-page-properties", drawingPageProperties);
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(namedValue);
		return namedValue;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()) )
				continue;
			boolean found = true;
			// Only style:family is recognised, tried first by its raw prefixed name and then
			// through getQualifiedName. Every other attribute is dropped.
			if (styleChildNames.indexOf(reader.getName()) != 11)
			{
				found = false;
			}
			else
			{
				family = StyleFamilyMap.fromName(reader.getValue());
			}
			// fall back to the name as resolved by the base class
			if (!found && styleChildNames.indexOf(getQualifiedName(reader)) == 11)
			{
				family = StyleFamilyMap.fromName(reader.getValue());
			}
		}
		reader.moveToElement();
	}

	@Override protected void createChildren()
	{
		family = 0;
		children = (new List<NamedValue>());
	}

	/**
	 * <xsd:element ref="style:chart-properties"/>
	 <xsd:element ref="style:graphic-properties"/>
	 <xsd:element ref="style:table-cell-properties"/>
	 <xsd:element ref="style:paragraph-properties"/>
	 <xsd:element ref="style:text-properties"/>
	 <xsd:element ref="style:section-properties"/>
	 <xsd:element ref="style:ruby-properties"/>
	 <xsd:element ref="style:table-properties"/>
	 <xsd:element ref="style:table-column-properties"/>
	 <xsd:element ref="style:table-row-properties"/>
	 <xsd:element ref="style:drawing-page-properties"/>
	 <xsd:any namespace="##other" processContents="lax" minOccurs="0"
	 maxOccurs="unbounded"/>
	 */
	@Override protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop stops at this element's end tag and not at a child's.
		String outerName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag and no children, so reading further would consume nodes
		// outside this element.
		if (reader.isEmptyElement()) {return;}
		// skip() already moves to the next node, so no read is needed after it
		boolean skipped = false;
		// node type 1 is an element, 15 an end element
		while (((skipped && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), outerName)))
		{
			// Clears the flag so the next pass calls read() again, unless this pass skips another
			// element.
			skipped = false;
			// Text, whitespace, comments and other non-element nodes are passed over.
			if (reader.getNodeType() != 1)
				continue;
			// Child names are matched by local name, so any prefix is accepted.
			switch (styleChildNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					ChartProperties chartProperties = new ChartProperties(reader);
					children.addItem(new NamedValue("chart-properties", chartProperties));
					break;
				}
				case 1:
				{
					GraphicProperties graphicProperties = new GraphicProperties(reader);
					children.addItem(new NamedValue("graphic-properties", graphicProperties));
					break;
				}
				case 2:
				{
					TableCellProperties tableCellProperties = new TableCellProperties(reader);
					children.addItem(new NamedValue("table-cell-properties", tableCellProperties));
					break;
				}
				case 3:
				{
					ParagraphProperties paragraphProperties = new ParagraphProperties(reader);
					children.addItem(new NamedValue("paragraph-properties", paragraphProperties));
					break;
				}
				case 4:
				{
					TextProperties textProperties = new TextProperties(reader);
					children.addItem(new NamedValue("text-properties", textProperties));
					break;
				}
				case 5:
				{
					SectionStyleProperties sectionStyleProperties = new SectionStyleProperties(reader);
					children.addItem(new NamedValue("section-properties", sectionStyleProperties));
					break;
				}
				case 6:
				{
					RubyStyleProperties rubyStyleProperties = new RubyStyleProperties(reader);
					children.addItem(new NamedValue("ruby-properties", rubyStyleProperties));
					break;
				}
				case 7:
				{
					TableProperties2 tableProperties = new TableProperties2(reader);
					children.addItem(new NamedValue("table-properties", tableProperties));
					break;
				}
				case 8:
				{
					TableColumnProperties tableColumnProperties = new TableColumnProperties(reader);
					children.addItem(new NamedValue("table-column-properties", tableColumnProperties));
					break;
				}
				case 9:
				{
					TableRowStyleProperties rowStyleProperties = new TableRowStyleProperties(reader);
					children.addItem(new NamedValue("table-row-properties", rowStyleProperties));
					break;
				}
				case 10:
				{
					DrawingPageProperties drawingPageProperties = new DrawingPageProperties(reader);
					children.addItem(new NamedValue("drawing-page-properties", drawingPageProperties));
					break;
				}
				default:
					// skip() moves past the whole unknown element, subtree included, and leaves
					// the reader on the next node. Calling read() after it would pass over that
					// node, so a property element right after an unknown one would be lost.
					reader.skip();
					// The flag also makes the loop test isEof, so the loop ends if the skip
					// reached the end of input.
					skipped = true;
					break;
			}
		}
	}

	@Override public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Always written, even when no family was read, using the name StyleFamilyMap.toName gives
		// for the stored code, 0 included.
		writer.writeAttribute("style:family", StyleFamilyMap.toName(family));
		// Children are written in stored order, all with the "style" prefix; a name outside
		// indices 0 to 10 matches no case and writes nothing.
		for(NamedValue namedValue : children)
		{
			switch (styleChildNames.indexOf(namedValue.getName()))
			{
				case 0:
				{
					ChartProperties chartProperties = (ChartProperties)namedValue.getValue();
					chartProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 1:
				{
					GraphicProperties graphicProperties = (GraphicProperties)namedValue.getValue();
					graphicProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 2:
				{
					TableCellProperties tableCellProperties = (TableCellProperties)namedValue.getValue();
					tableCellProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 3:
				{
					ParagraphProperties paragraphProperties = (ParagraphProperties)namedValue.getValue();
					paragraphProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 4:
				{
					TextProperties textProperties = (TextProperties)namedValue.getValue();
					textProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 5:
				{
					SectionStyleProperties sectionStyleProperties = (SectionStyleProperties)namedValue.getValue();
					sectionStyleProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 6:
				{
					RubyStyleProperties rubyStyleProperties = (RubyStyleProperties)namedValue.getValue();
					rubyStyleProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 7:
				{
					TableProperties2 tableProperties = (TableProperties2)namedValue.getValue();
					tableProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 8:
				{
					TableColumnProperties tableColumnProperties = (TableColumnProperties)namedValue.getValue();
					tableColumnProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 9:
				{
					TableRowStyleProperties rowStyleProperties = (TableRowStyleProperties)namedValue.getValue();
					rowStyleProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
				case 10:
				{
					DrawingPageProperties drawingPageProperties = (DrawingPageProperties)namedValue.getValue();
					drawingPageProperties.writeContent("style", writer, namedValue.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	@Override protected void reset()
	{
	}

	/**
	 * Only the child factory is built here; no appender is registered, which matches readContent
	 * keeping no unknown children.
	 */
	@Override protected void initDelegates()
	{
		childFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override public NamedValue invoke(String name) {return addStyleProperties(name);}
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleStyleContentElementData.AddStylePropertiesInternal(System.String)";}
		};
	}

	/**
	 * Returns the StyleFamilyMap code, or 0 when no family attribute was read.
	 */
	public final int getFamily()
	{
		return family;
	}

	/**
	 * Returns the property children as an array, in the order they were read or added.
	 */
	public final NamedValue[] getChildren()
	{
		return children.toArray(new NamedValue[0]);
	}
}
