/*
 * Reads and writes a number-format element carrying a format string and a letter-sync tri-state,
 * with any text content kept as one string. readContent parses the attributes, skips every child
 * element and concatenates text and whitespace nodes into formatText. writeContent writes each
 * attribute only when it was read or set, and the text only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringExtensions;

public class NumberFormatStyle extends ElementBase
{
	private final static com.aspose.slides.internal.util.FormatNameTable numFormatTagNames = new com.aspose.slides.internal.util.FormatNameTable(
		"style:num-format",
		"style:num-letter-sync");

	private String numFormat;
	private String formatText;
	/**
	 * -1, set by reset, means the attribute is absent; on write, 1 becomes true and any other
	 * value becomes false, so 0 gives false.
	 */
	private byte letterSync;

	public NumberFormatStyle()
	{
		initialize();
	}

	public NumberFormatStyle(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean needSkip;

		while (reader.moveToNextAttribute())
		{
			// Skip namespaces here
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			needSkip = true;

			// The local name is tried first; the qualified-name lookup below runs only on a miss,
			// so no attribute is applied twice.
			switch (numFormatTagNames.indexOf(reader.getLocalName()))
			{
				case 0:
					numFormat = reader.getValue();
					break;
				case 1:
					letterSync = parseTriState(reader.getValue());
					break;
				default:
					needSkip = false;
					break;
			}

			if (!needSkip)
			{
				needSkip = true;
				switch (numFormatTagNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						numFormat = reader.getValue();
						break;
					case 1:
						letterSync = parseTriState(reader.getValue());
						break;
					default:
						needSkip = false;
						break;
				}
			}
		}
		// Moves back from the attributes to the element itself, which isEmptyElement and the read
		// loop in readContent need.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		letterSync = -1;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean wasSkipped;

		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		wasSkipped = false;

		// When the previous node was skipped, the reader already sits on the following node, so it
		// is processed without calling read again.
		while ((wasSkipped && !reader.isAtEndElement()) || reader.read())
		{
			// Check if we are at the end of our element (node type 15)
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				return;

			// only the node right after a skip is processed without reading on
			wasSkipped = false;

			// element (1), text (3), significant whitespace (14) and whitespace (13) nodes
			if (reader.getNodeType() == 1)
			{
				// Only the default case exists, so each child element is skipped whole and none of
				// its text is added to formatText.
				switch (numFormatTagNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						wasSkipped = true;
						break;
				}
			}
			else if (reader.getNodeType() == 3
				|| reader.getNodeType() == 14
				|| reader.getNodeType() == 13)
			{
				// All text-like nodes are joined in order; with no text at all formatText stays
				// null and writeContent writes no content.
				formatText = StringExtensions.append(formatText, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String prefixF, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefixF, elementName, null);


		if (numFormat != null)
			writer.writeAttribute("style:num-format", numFormat);
		if (letterSync != -1)
			writer.writeAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

		// write content
		if (formatText != null)
			writer.writeString(formatText);

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
		// Do nothing
	}

	@Override
	protected void initDelegates()
	{
	}
}
