/*
 * Represents an element with the text:display and text:fixed attributes plus character data.
 * readAttributes fills the two fields, and readContent joins every text and whitespace node into
 * text while skipping child elements whole. writeContent writes back only the attributes that were
 * set, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;

public class FieldDisplay extends ElementBase2
{
	private static final FormatNameTable attributeNames = new FormatNameTable(
		"text:display",
		"text:fixed"
	);
	
	private int display;
	private String text;
	/**
	 * Tri-state: -1 means not present and is not written, 1 writes "true", and any other value
	 * writes "false".
	 */
	private byte fixed;
	
	public FieldDisplay()
	{
		initialize();
	}
	
	public FieldDisplay(XmlReader parent)
	{
		load(parent);
	}
	
	/**
	 * Each attribute is matched by its written name, then by getQualifiedName; namespace
	 * declarations are skipped and unmatched attributes ignored, with a repeated one overwriting
	 * the earlier value.
	 */
	private void readAttributes(XmlReader parser)
	{
		while (parser.moveToNextAttribute())
		{
			if ("xmlns".equals(parser.getPrefix())) continue;
			String attribute = parser.getName();
			switch (attributeNames.indexOf(attribute))
			{
				case 0: // "text:display"
					display = FieldDisplayConverter.parse(parser.getValue());
					break;
				
				case 1: // "text:fixed"
					fixed = parseTriState(parser.getValue());
					break;
				
				default:
					switch (attributeNames.indexOf(getQualifiedName(parser)))
					{
						case 0: // "text:display"
							display = FieldDisplayConverter.parse(parser.getValue());
							break;
						
						case 1: // "text:fixed"
							fixed = parseTriState(parser.getValue());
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
		// 0 for display and -1 for fixed are the "not set" values that writeContent checks before
		// emitting each attribute.
		display = 0;
		fixed = -1;
	}
	
	@Override
	protected void readContent(XmlReader parser)
	{
		String name = parser.getLocalName();
		readAttributes(parser);
		if (parser.isEmptyElement())
			return;
		
		// node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
		boolean skipElement = false;
		// skip() leaves the reader on the node after the skipped element, so while skipElement is
		// true the loop tests isEof rather than reading again and losing that node.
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
			// Text nodes are appended in order, so split character data such as "12" and ":30"
			// comes back as "12:30".
			if (parser.getNodeType() == 3 || parser.getNodeType() == 13 || parser.getNodeType() == 14)
				text = Strings.concat(text, parser.getValue());
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.display != 0)
			writer.writeAttributeString("text:display", FieldDisplayConverter.format(this.display));
		if (this.fixed != -1)
		{
			String str = ((fixed == 1) ? "true" : "false");
			writer.writeAttributeString("text:fixed", str);
		}
		if (this.text != null)
			writer.writeString(this.text);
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
