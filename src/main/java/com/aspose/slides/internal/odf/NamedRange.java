/*
 * Represents a named cell range in an ODF table: a name, a cell range address, an optional base
 * cell address and a range-usable-as setting, read from the element's attributes and written back
 * as one element. createChildren sets range-usable-as to "none", and writeContent leaves that
 * attribute out while it still equals "none". readContent reads the attributes, then skips every
 * child element through the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class NamedRange extends
	ElementBase
{
	/**
	 * Indices 0 to 3 map to the name, cell range address, base cell address and range-usable-as in
	 * both lookups of readAttributes.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("table:name", "table:cell-range-address", "table:base-cell-address", "table:range-usable-as");
	private String name;
	private String baseCellAddress;
	private String cellRangeAddress;
	private String rangeUsableAs;
	
	public NamedRange()
	{
		initialize();
	}
	
	public NamedRange(XmlReader rdr)
	{
		load(rdr);
	}
	
	/**
	 * Skips xmlns attributes, tries the local name and then the qualified name, and keeps the last
	 * value of a repeated attribute.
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
					name = rdr.getValue();
					handled = true;
					break;
				
				case 1:
					cellRangeAddress = rdr.getValue();
					handled = true;
					break;
				
				case 2:
					baseCellAddress = rdr.getValue();
					handled = true;
					break;
				
				case 3:
					rangeUsableAs = rdr.getValue();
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
						name = rdr.getValue();
						break;
					
					case 1:
						cellRangeAddress = rdr.getValue();
						break;
					
					case 2:
						baseCellAddress = rdr.getValue();
						break;
					
					case 3:
						rangeUsableAs = rdr.getValue();
						break;
					
					default:
						break;
				}
			}
		}
		
		// Puts the reader back on the element for the isEmptyElement check that follows.
		rdr.moveToElement();
	}
	
	@Override
	protected void createChildren()
	{
		rangeUsableAs = "none";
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
		// readAhead avoids a second read() after skip(), which has already moved the reader to the
		// next node.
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
		wr.writeAttributeString("table:name", name);
		wr.writeAttributeString("table:cell-range-address", cellRangeAddress);
		// Both optional parts are left out when unset: the base cell address unless one was read,
		// and range-usable-as unless it differs from "none". For example, "print-range" is written
		// but the default is not.
		if (baseCellAddress != null)
		{
			wr.writeAttributeString("table:base-cell-address", baseCellAddress);
		}
		
		if (!"none".equals(rangeUsableAs))
		{
			wr.writeAttributeString("table:range-usable-as", rangeUsableAs);
		}
		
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
}
