/*
 * Holds a date field element: a fixed flag, a data style name and a date value as attributes, plus
 * its text content joined into one string. readContent gathers the attributes, then appends every
 * text node up to the matching end tag and skips any child element. writeContent writes back only
 * the attributes that differ from their unset markers, followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DateField extends ElementBase
{
	/**
	 * Shared marker meaning no date. reset copies it into dateValue, and writeContent compares
	 * against it to decide whether to write text:date-value.
	 */
	public static final ConvertTarget unsetValue = ConvertTarget.unset.copy();

	private static final FormatNameTable attributeIndex =
		new FormatNameTable("text:fixed", "style:data-style-name", "text:date-value");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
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
					// The parsed date is copied into the existing dateValue object; the field
					// itself is not replaced.
					ConvertTarget.parse(
						reader.getValue(), StringUtils.invariantCulture(), 16).assignTo(dateValue);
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
						ConvertTarget.parse(
							reader.getValue(), StringUtils.invariantCulture(), 16).assignTo(dateValue);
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
		// -1 marks the fixed flag as unset, so text:fixed is left out when writing.
		fixedValue = -1;
		unsetValue.assignTo(dateValue);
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
				// Every child element is skipped whatever its name, so only attributes and text
				// are kept.
				attributeIndex.indexOf(reader.getLocalName());
				reader.skip();
				firstRead = true;
			}
			else if (reader.getNodeType() == 3
				|| reader.getNodeType() == 13
				|| reader.getNodeType() == 14)
			{
				// All text nodes are appended to one string, so two runs such as "12" and "/05"
				// are stored as "12/05".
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
		if (fixedValue != -1)
			writer.writeAttribute("text:fixed", fixedValue == 1 ? "true" : "false");
		if (dataStyleName != null)
			writer.writeAttribute("style:data-style-name", dataStyleName);
		// The date is written only when it differs from unsetValue, as a copy, using the given
		// pattern with fractional seconds and zone.
		if (ConvertTarget.notEqual(dateValue, unsetValue))
			writer.writeAttribute("text:date-value",
				XmlConvert.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		// content stays null when no text node was read, and then no text is written.
		if (content != null)
			writer.writeText(content);
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() { }

	@Override
	protected void initDelegates() { }

	private byte fixedValue;

	private String dataStyleName;

	private ConvertTarget dateValue = new ConvertTarget();

	private String content;

	/**
	 * Builds the field through initialize() instead of reading it from XML.
	 */
	public DateField()
	{
		initialize();
	}

	/**
	 * Fills the field from the reader through load().
	 */
	public DateField(XmlReader reader)
	{
		load(reader);
	}
}
