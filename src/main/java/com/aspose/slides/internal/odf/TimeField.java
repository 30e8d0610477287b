/*
 * Holds a time field element: a fixed flag, a data style name and a time value as attributes, plus
 * its text content joined into one string. readContent reads the attributes, then appends every
 * text node up to the matching end tag and skips child elements. writeContent writes back each
 * attribute that is set, followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField extends ElementBase
{
	private static final FormatNameTable attributeIndex =
		new FormatNameTable("text:fixed", "style:data-style-name", "text:time-value");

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
				case 1:
					dataStyleName = reader.getValue();
					processed = true;
					break;
				case 2:
					// The time value is kept as the raw attribute string, with no parsing, and is
					// written back unchanged.
					timeValue = reader.getValue();
					processed = true;
					break;
			}
			if (!processed)
			{
				switch (attributeIndex.indexOf(getQualifiedName(reader)))
				{
					case 0:
						fixedValue = parseTriState(reader.getValue());
						break;
					case 1:
						dataStyleName = reader.getValue();
						break;
					case 2:
						timeValue = reader.getValue();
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
		// -1 marks the fixed flag as unset, so writeContent leaves out text:fixed.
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
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// A value of 1 is written as true, and any other set value as false.
		if (fixedValue != -1)
			writer.writeAttribute("text:fixed", fixedValue == 1 ? "true" : "false");
		if (dataStyleName != null)
			writer.writeAttribute("style:data-style-name", dataStyleName);
		if (timeValue != null)
			writer.writeAttribute("text:time-value", timeValue);
		if (content != null)
			writer.writeText(content);
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() { }

	@Override
	protected void initDelegates() { }

	private byte fixedValue;

	private String timeValue;

	private String dataStyleName;

	private String content;

	/**
	 * Builds the field through initialize() instead of reading it from XML.
	 */
	public TimeField()
	{
		initialize();
	}

	/**
	 * Fills the field from the reader through load().
	 */
	public TimeField(XmlReader reader)
	{
		load(reader);
	}
}
