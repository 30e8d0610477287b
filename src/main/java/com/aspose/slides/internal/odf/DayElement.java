package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Day part of a date style with number:style and number:calendar. Child content is read past and
 * not kept.
 */
public class DayElement extends ElementBase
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
	public DayElement()
	{
		initialize();
	}

	/// <summary>
	/// Constructor used for parsing.
	/// </summary>
	public DayElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Reads the attributes of the current element.
	/// </summary>
	private void readAttributes(XmlReader reader)
	{
		// xmlns declarations are skipped. A match on the qualified name wins; otherwise the name
		// from readLocalName is tried, and unknown attributes are ignored.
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
		// Returns to the element so the caller's isEmptyElement check applies to it and not to the
		// last attribute.
		reader.moveToElement();
	}
	/// <summary>
	/// Resets attributes to the default value.
	/// </summary>
	@Override
	protected void reset()
	{
		// The style starts at "short", which writeContent omits. calendarName has no default and
		// is written only when set.
		styleType = DEFAULT_STYLE;
	}

	/// <summary>
	/// Parses the content of the element.
	/// </summary>
	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skipped child the reader already stands on the next node
		boolean skipped = false;
		while ((skipped && !reader.getEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), name))
			{
				break;
			}

			switch (reader.getNodeType())
			{
				// Every child element is skipped whole and nothing is stored. The lookup result is
				// discarded.
				case 1:
					ATTRIBUTE_NAMES.lookup(reader.getLocalName());
					reader.skip();
					skipped = true;
					break;
				default:
					// Any other node, such as text, needs a plain read() to advance.
					skipped = false;
					break;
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
		// A style equal to the default "short" is left out, so reading it explicitly and writing
		// it back drops the attribute.
		if (styleType != DEFAULT_STYLE)
		{
			writer.writeAttribute("number:style", NumberStyleConverter.format(styleType));
		}
		if (calendarName != null)
		{
			// Declares the data style namespace on this element only when no prefix is bound to it
			// yet.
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
