/*
 * Holds an ODF table cell value element with a value type and a date value, read from an
 * XmlReader's attributes and written back as one element. reset puts in the defaults: type "date"
 * and a date equal to minDate. readContent reads the attributes, then skips every child element up
 * to the element's own end tag. writeContent leaves out each attribute whose value still equals
 * its default, so an untouched instance writes a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellValue extends
	ElementBase
{
	/**
	 * Marks an unset date: reset copies it into dateValue, and writeContent drops the date-value
	 * attribute while dateValue still equals it.
	 */
	public static final ConvertTarget minDate = ConvertTarget.minValue.getValue();
	private static final FormatNameTable attributeNames = new FormatNameTable("table:value-type", "table:date-value");
	private String valueType;
	private ConvertTarget dateValue;

	
	public CellValue()
	{
		// Created before initialize because reset and readAttributes copy into this object with
		// copyTo instead of assigning a new one, so a target must already exist.
		dateValue = new ConvertTarget();
		initialize();
	}
	
	public CellValue(XmlReader rdr)
	{
		dateValue = new ConvertTarget();
		load(rdr);
	}
	
	private void readAttributes(XmlReader rdr)
	{
		// Visits each attribute and ignores namespace declarations with the xmlns prefix. A name
		// is looked up first by local name; only if that finds no entry is the qualified name from
		// getQualifiedName tried, so either form sets the same field.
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
					valueType = rdr.getValue();
					handled = true;
					break;
				
				case 1:
					ConvertTarget.parse(rdr.getValue(), StringUtils.getInvariantCulture(), 16).copyTo(dateValue);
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
						valueType = rdr.getValue();
						break;
					
					case 1:
						ConvertTarget.parse(rdr.getValue(), StringUtils.getInvariantCulture(), 16).copyTo(dateValue);
						break;
					
					default:
						break;
				}
			}
		}
		
		// Returns the reader from the last attribute to the element node, which readContent needs
		// before it tests isEmptyElement.
		rdr.moveToElement();
	}
	
	@Override
	protected void reset()
	{
		valueType = "date";
		minDate.copyTo(dateValue);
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
		// Stops at the end tag carrying the name captured at the start, or at end of input. After
		// skip() the reader already sits on the next node, so readAhead makes the condition test
		// that node instead of calling read() again, which would pass over it unseen.
		while ((readAhead && !rdr.isEOF() || rdr.read()) && (rdr.getNodeType() != 15 || !StringExtensions.isEqual(rdr.getName(), elementName)))
		{
			readAhead = false;
			if (rdr.getNodeType() != 1)
			{
				continue;
			}
			
			// No child element is recognized here, so every element child is skipped together with
			// its subtree.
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
		// value-type is written only when it differs from the "date" default: "float" is written,
		// "date" is not.
		if (!"date".equals(valueType))
		{
			wr.writeAttributeString("table:value-type", valueType);
		}
		
		if (ConvertTarget.notEqual(dateValue, minDate))
		{
			// Written with seven fractional-second digits and the K time zone designator.
			wr.writeAttributeString("table:date-value", XmlConvert.format(dateValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		
		wr.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	public abstract static class DateHandler
	extends Delegate
	{
	}

	
	public abstract static class DateAdder
	extends Delegate
	{
	}
}
