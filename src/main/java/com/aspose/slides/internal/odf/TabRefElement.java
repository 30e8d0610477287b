package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds an optional unsigned 32-bit text:tab-ref value and ignores all child content.
 */
public class TabRefElement extends ElementBase
{
	private final static com.aspose.slides.internal.util.FormatNameTable tabRefTagNames = new com.aspose.slides.internal.util.FormatNameTable(
		"text:tab-ref");

	/**
	 * 4294967295 marks the value as unset. A parsed value of 4294967295 therefore cannot be told
	 * apart and is not written.
	 */
	private long tabRef;

	public TabRefElement()
	{
		initialize();
	}

	public TabRefElement(XmlReader reader)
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

			switch (tabRefTagNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// The mask keeps only the low 32 bits, so the value stays in 0..4294967295.
					tabRef = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					needSkip = false;
					break;
			}

			if (!needSkip)
			{
				needSkip = true;
				switch (tabRefTagNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						tabRef = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						needSkip = false;
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		tabRef = 4294967295L;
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

		while ((wasSkipped && !reader.isAtEndElement()) || reader.read())
		{
			// Check if we are at the end of our element (node type 15)
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				return;

			// only the node right after a skip is processed without reading on
			wasSkipped = false;

			// only element nodes (node type 1) are handled
			if (reader.getNodeType() != 1)
				continue;

			// No child element is recognised; every child is skipped with its subtree, and
			// non-element nodes are ignored.
			switch (tabRefTagNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					wasSkipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefixF, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefixF, elementName, null);


		// The attribute is omitted when the value equals the unset marker set in initDefaults.
		if ((tabRef & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("text:tab-ref", XmlConvert.format(tabRef));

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
