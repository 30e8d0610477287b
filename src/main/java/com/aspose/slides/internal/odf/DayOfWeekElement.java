package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Represents element for day of week number in ODF file.
/// </summary>
public class DayOfWeekElement extends ElementBase
{
	/// <summary>
	/// Default value for StyleType property.
	/// </summary>
	public static final int DEFAULT_STYLE = NumberStyleConverter.parse("short");

	/// <summary>
	/// List of attributes.
	/// </summary>
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("number:style", "number:calendar");

	/// <summary>
	/// number:style attribute value
	/// </summary>
	private int styleType;
	/// <summary>
	/// number:calendar attribute value
	/// </summary>
	private String calendarName;

	/// <summary>
	/// Creates an empty element.
	/// </summary>
	public DayOfWeekElement()
	{
		initialize();
	}

	/// <summary>
	/// Constructor used for parsing.
	/// </summary>
	public DayOfWeekElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Reads the attributes of the current element.
	/// </summary>
	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are ignored. Other attributes are matched by qualified name,
		// falling back to the name from readLocalName, and anything unknown is dropped.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean done = false;
			switch (ATTRIBUTE_NAMES.lookup(reader.getName()))
			{
				case 0:
					styleType = NumberStyleConverter.parse(reader.getValue());
					done = true;
					break;
				case 1:
					calendarName = reader.getValue();
					done = true;
					break;
			}
			if (done)
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.lookup(getQualifiedName(reader)))
			{
				case 0:
					styleType = NumberStyleConverter.parse(reader.getValue());
					break;
				case 1:
					calendarName = reader.getValue();
					break;
			}
		}
		// Leaves the reader on the element again, which the isEmptyElement check after this call
		// relies on.
		reader.moveToElement();
	}
	/// <summary>
	/// Resets attributes to the default value.
	/// </summary>
	@Override
	protected void reset()
	{
		// Only the style has a default, "short", and writeContent leaves it out. calendarName
		// stays null unless read.
		styleType = DEFAULT_STYLE;
	}

	/// <summary>
	/// Parses the content of the element.
	/// </summary>
	@Override
	protected void readContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skipped child the reader already stands on the next node
		boolean skip = false;
		while ((skip && !reader.getEOF()) || reader.read())
		{
			// Node type 15 is an end element. Parsing stops at the tag closing this element,
			// compared by local name.
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), localName))
			{
				break;
			}

			switch (reader.getNodeType())
			{
				// No child element is kept. Each one is skipped whole and the lookup result is not
				// used.
				case 1:
				{
					ATTRIBUTE_NAMES.lookup(reader.getLocalName());
					reader.skip();
					skip = true;
					break;
				}
				// Text and other non-element nodes are passed over with a normal read().
				default:
				{
					skip = false;
					break;
				}
			}
		}
	}

	/// <summary>
	/// Writes the element.
	/// </summary>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Omitted when equal to "short", so an explicit default in the source does not survive a
		// round trip.
		if (styleType != DEFAULT_STYLE)
		{
			writer.writeAttribute("number:style", NumberStyleConverter.format(styleType));
		}
		if (calendarName != null)
		{
			// The data style namespace is declared here only if no prefix is bound to it yet.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
			}
			writer.writeAttribute("number:calendar", calendarName);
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
	}
}
