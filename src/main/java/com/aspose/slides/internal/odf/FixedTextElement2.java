/*
 * Reads and writes an element whose only attribute is a fixed flag and whose content is plain
 * text. readContent takes the flag from the attributes, skips every child element and joins all
 * text and whitespace nodes into one string. writeContent emits the flag only when it was set and
 * the text only when some was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringExtensions;

public class FixedTextElement2 extends ElementBase
{
	private final static com.aspose.slides.internal.util.FormatNameTable fixedTagNames = new com.aspose.slides.internal.util.FormatNameTable(
		"text:fixed");

	/**
	 * Tri-state flag where -1, set by reset, means absent; on write, 1 becomes true and any other
	 * value becomes false.
	 */
	private byte fixedFlag;
	private String textContent;

	public FixedTextElement2()
	{
		initialize();
	}

	public FixedTextElement2(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean needSkip;

		// Each attribute is matched first by local name and, only when that misses, by qualified
		// name, so a match on either form sets the flag once.
		while (reader.moveToNextAttribute())
		{
			// Skip namespaces here
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			needSkip = true;

			switch (fixedTagNames.indexOf(reader.getLocalName()))
			{
				case 0:
					fixedFlag = parseTriState(reader.getValue());
					break;
				default:
					needSkip = false;
					break;
			}

			if (!needSkip)
			{
				needSkip = true;
				switch (fixedTagNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						fixedFlag = parseTriState(reader.getValue());
						break;
					default:
						needSkip = false;
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so readContent can test
		// isEmptyElement and read on from there.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		fixedFlag = -1;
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

		// After skip the reader already stands on the next node, so that node is examined without
		// another read; otherwise read advances one node.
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
				// No case exists besides default, so every child element is skipped whole and its
				// text never reaches textContent.
				switch (fixedTagNames.indexOf(reader.getName()))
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
				// Text, whitespace and significant whitespace are all appended in document order,
				// so the runs "a", " ", "b" give "a b".
				textContent = StringExtensions.append(textContent, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String prefixF, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefixF, elementName, null);


		if (fixedFlag != -1)
			writer.writeAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");

		// write content
		if (textContent != null)
			writer.writeString(textContent);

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
