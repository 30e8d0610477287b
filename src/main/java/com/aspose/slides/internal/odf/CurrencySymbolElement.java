package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Element with number:language and number:country attributes and text content.
/// </summary>
public class CurrencySymbolElement extends ElementBase
{
	/// <summary>
	/// Names of the attributes.
	/// </summary>
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("number:language", "number:country");

	/// <summary>
	/// number:language attribute value
	/// </summary>
	private String language;
	/// <summary>
	/// content of element
	/// </summary>
	private String content;
	/// <summary>
	/// number:country attribute value
	/// </summary>
	private String country;

	/// <summary>
	/// Creates an empty element.
	/// </summary>
	public CurrencySymbolElement()
	{
		initialize();
	}

	/// <summary>
	/// Constructor used for parsing.
	/// </summary>
	public CurrencySymbolElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Reads the attributes of the current element.
	/// </summary>
	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are skipped. Each other attribute is matched first by its
		// qualified name and, only if that fails, again by the name readLocalName returns. Unknown
		// attributes are ignored.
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
					language = reader.getValue();
					done = true;
					break;
				case 1:
					country = reader.getValue();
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
					language = reader.getValue();
					break;
				case 1:
					country = reader.getValue();
					break;
			}
		}
		// Returns the reader from the last attribute to the element itself, which the
		// isEmptyElement check in parseContent depends on.
		reader.moveToElement();
	}
	/// <summary>
	/// Resets attributes to the default value.
	/// </summary>
	@Override
	protected void reset()
	{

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
			// Node type 15 is an end element. The loop stops at the tag closing this element,
			// compared by local name.
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), name))
			{
				break;
			}

			boolean done = false;
			switch (reader.getNodeType())
			{
				// Child elements are skipped whole, so only text lying directly inside this
				// element is kept.
				case 1:
					ATTRIBUTE_NAMES.lookup(reader.getLocalName());
					reader.skip();
					done = true;
					break;
				// Text (3) and whitespace nodes (13, 14) are joined in document order, so a symbol
				// split across several nodes keeps all its characters, spaces included.
				case 13:
				case 14:
				case 3:
					content = StringUtil.append(content, reader.getValue());
					break;
			}
			skipped = done;
		}
	}

	/// <summary>
	/// Writes the element.
	/// </summary>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Attributes go right after the start tag and before the text, as an XML writer requires.
		// A null field is left out.
		if (language != null)
		{
			// The check is repeated for each attribute because either one may be the only one
			// written.
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:language", language);
		}
		if (country != null)
		{
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			{
				writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeAttribute("number:country", country);
		}
		if (content != null)
		{
			writer.writeString(content);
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
