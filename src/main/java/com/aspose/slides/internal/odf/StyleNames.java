/*
 * Holds four style references for an ODF table element, two in the table namespace and two in the
 * text namespace, each pair being a style name and a paragraph style name. readAttributes fills
 * them from the element's attributes, readContent then skips every child element, and writeContent
 * checks that all four are set before writing them in a fixed order. Only the table and text style
 * names have getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleNames extends
	ElementBase
{
	/**
	 * Index mapping is 0 table style, 1 table paragraph style, 2 text style and 3 text paragraph
	 * style. This differs from the order in which the fields are declared, so the switch cases in
	 * readAttributes must follow these indices.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");
	private String tableStyleName;
	private String textStyleName;
	private String tableParagraphStyleName;
	private String textParagraphStyleName;
	
	public StyleNames()
	{
		initialize();
	}
	
	public StyleNames(XmlReader rdr)
	{
		load(rdr);
	}
	
	/**
	 * Tries the local name and then the qualified name. xmlns declarations and unknown attributes
	 * are ignored, and a later duplicate overwrites an earlier one.
	 */
	private void readAttributes(XmlReader rdr)
	{
		while (rdr.moveToNextAttribute())
		{
			if ("xmlns".equals(rdr.getPrefix()))
			{
				continue;
			}
			
			boolean handled = false;
			switch (attributeNames.indexOf(rdr.getLocalName()))
			{
				case 0:
					tableStyleName = rdr.getValue();
					handled = true;
					break;
				
				case 1:
					tableParagraphStyleName = rdr.getValue();
					handled = true;
					break;
				
				case 2:
					textStyleName = rdr.getValue();
					handled = true;
					break;
				
				case 3:
					textParagraphStyleName = rdr.getValue();
					handled = true;
					break;
				
				default:
					break;
			}
			
			if (!handled)
			{
				switch (attributeNames.indexOf(getQualifiedName(rdr)))
				{
					case 0:
						tableStyleName = rdr.getValue();
						break;
					
					case 1:
						tableParagraphStyleName = rdr.getValue();
						break;
					
					case 2:
						textStyleName = rdr.getValue();
						break;
					
					case 3:
						textParagraphStyleName = rdr.getValue();
						break;
					
					default:
						break;
				}
			}
		}
		
		// Returns to the element node so that readContent's isEmptyElement test applies to the
		// element itself.
		rdr.moveToElement();
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	protected void readContent(XmlReader rdr)
	{
		String elementName = rdr.getName();
		readAttributes(rdr);
		if (rdr.isEmptyElement())
		{
			return;
		}
		
		// set after skip(), which already moves the reader to the next node
		boolean readAhead = false;
		// Ends at the end tag with this element's name. readAhead covers the node that skip() has
		// already moved to.
		while ((readAhead && !rdr.isEOF() || rdr.read()) && (rdr.getNodeType() != 15 || !StringExtensions.isEqual(rdr.getName(), elementName)))
		{
			readAhead = false;
			if (rdr.getNodeType() != 1)
			{
				continue;
			}
			
			switch (attributeNames.indexOf(rdr.getName()))
			{
				default:
					rdr.skip();
					readAhead = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter wr, String elementName)
	{
		wr.writeStartElement(prefix, elementName, null);
		// Each required name gets a debug assertion just before its attribute is written. Of this
		// class's methods, only readAttributes assigns these fields, so an instance that has not
		// loaded from a reader has all four null.
		Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
		wr.writeAttributeString("table:style-name", tableStyleName);
		Debug.assertTrue(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
		wr.writeAttributeString("table:paragraph-style-name", tableParagraphStyleName);
		Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
		wr.writeAttributeString("text:style-name", textStyleName);
		Debug.assertTrue(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
		wr.writeAttributeString("text:paragraph-style-name", textParagraphStyleName);
		wr.writeEndElement();
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	/**
	 * Returns null if the table:style-name attribute was never read.
	 */
	public final String getTableStyleName()
	{
		return tableStyleName;
	}
	
	public final String getTextStyleName()
	{
		return textStyleName;
	}
}
