/*
 * Holds a field element that has a single text:fixed flag plus its text content. readContent reads
 * the flag through readAttributes, then appends every text node up to the matching end tag and
 * skips child elements. writeContent writes the flag only when it is set, followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class FixedField extends ElementBase
{
	private static final FormatNameTable attributeIndex =
		new FormatNameTable("text:fixed");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped, not matched.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = false;
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0:
					fixedValue = parseTriState(reader.getValue());
					processed = true;
					break;
			}
			// Falls back to getQualifiedName(reader) when the qualified name is not "text:fixed".
			if (!processed)
			{
				switch (attributeIndex.indexOf(getQualifiedName(reader)))
				{
					case 0:
						fixedValue = parseTriState(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back to the element before readContent tests isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// -1 marks the flag as unset, so writeContent leaves out text:fixed.
		fixedValue = -1;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean firstRead = false;
		while (firstRead && !reader.isEof() || reader.read())
		{
			firstRead = false;
			if (reader.getNodeType() == 1)
			{
				// Every child element is skipped whatever its name.
				attributeIndex.indexOf(reader.getLocalName());
				reader.skip();
				firstRead = true;
			}
			else if (reader.getNodeType() == 3
				|| reader.getNodeType() == 13
				|| reader.getNodeType() == 14)
			{
				// Text nodes are appended in order into one string; content stays null if there
				// are none.
				content = StringUtil.append(content, reader.getValue());
			}
			else if (reader.getNodeType() == 15 && StringUtil.isEqual(reader.getLocalName(), name))
				break;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// A value of 1 is written as true, and any other set value as false.
		if (fixedValue != -1)
			writer.writeAttribute("text:fixed", fixedValue == 1 ? "true" : "false");
		if (content != null)
			writer.writeText(content);
		writer.writeEndElement();
	}

	@Override
	protected void initDelegates() { }

	@Override
	protected void createChildren() { }

	private byte fixedValue;

	private String content;

	/**
	 * Builds the field through initialize() instead of reading it from XML.
	 */
	public FixedField()
	{
		initialize();
	}

	/**
	 * Fills the field from the reader through load().
	 */
	public FixedField(XmlReader reader)
	{
		load(reader);
	}
}
