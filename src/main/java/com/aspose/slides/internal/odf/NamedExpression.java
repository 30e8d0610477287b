/*
 * Represents a named formula expression in an ODF table: a name, the expression text and an
 * optional base cell address, read from attributes and written back as one element. readContent
 * reads the attributes and then skips every child element until the element's own end tag.
 * writeContent emits the name and expression every time, but the base cell address only when one
 * was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class NamedExpression extends
	ElementBase
{
	private static final FormatNameTable attributeNames = new FormatNameTable("table:name", "table:expression", "table:base-cell-address");
	private String name;
	private String baseCellAddress;
	private String expression;
	
	public NamedExpression()
	{
		initialize();
	}
	
	public NamedExpression(XmlReader rdr)
	{
		load(rdr);
	}
	
	/**
	 * Each non-xmlns attribute is matched first by local name and, if unmatched, by qualified
	 * name. Unknown attributes are ignored, and a repeated attribute keeps its last value.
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
					expression = rdr.getValue();
					handled = true;
					break;
				
				case 2:
					baseCellAddress = rdr.getValue();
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
						expression = rdr.getValue();
						break;
					
					case 2:
						baseCellAddress = rdr.getValue();
						break;
					
					default:
						break;
				}
			}
		}
		
		// Puts the reader back on the element so that readContent can test isEmptyElement.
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
		// readAhead keeps the node that skip() has already reached from being passed over by
		// another read().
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
		wr.writeAttributeString("table:expression", expression);
		// baseCellAddress stays null unless its attribute was read, so an attribute absent on
		// input stays absent on output.
		if (baseCellAddress != null)
		{
			wr.writeAttributeString("table:base-cell-address", baseCellAddress);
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
