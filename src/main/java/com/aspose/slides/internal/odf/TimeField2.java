/*
 * Represents a time field element. readAttributes fills fixed, dataStyleName and duration, and
 * readContent appends all character data to content while skipping child elements. writeContent
 * emits each attribute only when it is set, then the content. fixed at -1 and duration equal to
 * defaultDuration, both set by reset, are the markers that keep those attributes out of the
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField2 extends ElementBase2
{
	/**
	 * Unset marker for duration; writeContent compares against it with notEquals before writing
	 * text:duration.
	 */
	public static final TimeSpan defaultDuration;
	
	static
	{
		defaultDuration = TimeSpan.EMPTY.cloneValue();
	}
	
	private static final FormatNameTable attributeNames;
	private String dataStyleName;
	private byte fixed;
	private String content;
	/**
	 * Parsed durations are copied into this instance with copyTo, so it must exist before
	 * readAttributes runs.
	 */
	private TimeSpan duration = new TimeSpan();
	
	static
	{
		attributeNames = new FormatNameTable(
			"text:fixed",
			"style:data-style-name",
			"text:duration"
		);
	}
	
	public TimeField2()
	{
		initialize();
	}
	
	public TimeField2(XmlReader parent)
	{
		load(parent);
	}
	
	/**
	 * Matches attributes by written name first and by getQualifiedName second; unknown ones are
	 * ignored and a repeated one replaces the earlier value.
	 */
	private void readAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			if ("xmlns".equals(parser.getPrefix())) continue;
			String attribute = parser.getName();
			switch (attributeNames.indexOf(attribute))
			{
				case 0:
					fixed = parseTriState(parser.getValue());
					break;
				
				case 1:
					dataStyleName = parser.getValue();
					break;
				
				case 2:
					parseDuration(parser.getValue()).copyTo(duration);
					break;
				
				default:
					switch (attributeNames.indexOf(getQualifiedName(parser)))
					{
						case 0:
							fixed = parseTriState(parser.getValue());
							break;
						
						case 1:
							dataStyleName = parser.getValue();
							break;
						
						case 2:
							parseDuration(parser.getValue()).copyTo(duration);
							break;
					}
					
					break;
			}
		}
		
		parser.moveToElement();
	}

	@Override
	protected void reset()
	{
		fixed = -1;
		defaultDuration.copyTo(duration);
	}
	
	@Override
	protected void readContent(XmlReader parser)
	{
		// The start tag's local name is kept because only the end element with the same name stops
		// the loop.
		String name = parser.getLocalName();
		readAttributes(parser);
		if (parser.isEmptyElement())
			return;
		
		// node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
		boolean skipElement = false;
		// After skip() the reader is already on the next node, so skipElement makes the check use
		// isEof instead of read(), which would pass over that node.
		while ((skipElement && !parser.isEof() || parser.read())
				&& (parser.getNodeType() != 15 || !Strings.areEqual(parser.getLocalName(), name)))
		{
			if (parser.getNodeType() == 1)
			{
				attributeNames.indexOf(parser.getLocalName());
				parser.skip();
				skipElement = true;
				continue;
			}
			
			skipElement = false;
			if (parser.getNodeType() == 3 || parser.getNodeType() == 13 || parser.getNodeType() == 14)
				content = Strings.concat(content, parser.getValue());
		}
	}
	
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.fixed != -1)
		{
			// A fixed value of 1 writes "true"; any other value except the -1 marker writes
			// "false".
			String str = ((fixed == 1) ? "true" : "false");
			writer.writeAttributeString("text:fixed", str);
		}
		if (dataStyleName != null)
			writer.writeAttributeString("style:data-style-name", dataStyleName);
		if (TimeSpan.notEquals(duration, defaultDuration))
			writer.writeAttributeString("text:duration", formatDuration(duration.cloneValue()));
		if (content != null)
			writer.writeString(content);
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
