/*
 * Holds one adjustment entry: an unsigned 32-bit idx and a double val, read from the attributes of
 * an XML element and written back as an element with exactly those two attributes. On reading,
 * readContent saves the element name and parses the attributes through parseChildren. It then
 * walks to the element's end, skipping every child element. On writing, it emits a start tag under
 * the caller's prefix and name, both attributes and the end tag; the getters expose the parsed
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class AdjElement extends ElementBase 
{
	public AdjElement()
	{
		super();
		initialize();
	}
	
	public AdjElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * The index returned by this table drives both switches in parseChildren: 0 for idx, 1 for
	 * val.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable(
		    "idx",
		    "val");
	
	private long idx;
	
	private double val;
	
	/**
	 * Reads this element's attributes, not child elements. Each attribute whose prefix is not
	 * xmlns is matched first by local name and, failing that, by getQualifiedName(reader); unknown
	 * names are ignored. For idx="7", idx becomes 7, and masking with 0xFFFFFFFFL keeps the result
	 * in 0 to 4294967295 as a non-negative long.
	 */
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String text = reader.getPrefix();
			if ("xmlns".equals(text))
			{
				continue;
			}
			boolean result = false;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					idx = 0xFFFFFFFFL & XmlConvert.toUInt32(reader.getValue());
					result = true;
					break;
				case 1:
					val = parseDouble(reader.getValue());
					result = true;
					break;
			}
			if (result)
			{
				continue;
			}
			switch (attributeNames.indexOf(getQualifiedName(reader)))
			{
				case 0:
					idx = 0xFFFFFFFFL & XmlConvert.toUInt32(reader.getValue());
					break;
				case 1:
					val = parseDouble(reader.getValue());
					break;
			}
		}
		// Moves the reader from the attribute list back to the element node, so readContent can
		// test isEmptyElement and read on from there.
		reader.moveToElement();
	}
	
	@Override
	protected void reset()
	{
		
		// Only val is set here, to NaN; idx keeps whatever value it already held.
		val = Double.NaN;
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		String elementQName = reader.getName();
		
		parseChildren(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element leaves the reader on the following node, so it is not read again
		boolean skipped = false;
		// The loop stops at a node of type 15 whose name equals the saved name; because the switch
		// below has only a default case, every child element is skipped.
		while ((skipped && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementQName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (attributeNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String ofsPrefix, XmlWriter writer, String elementName)
	{
		
		// Both attributes are written on every call with no default check, so a NaN val is written
		// in whatever form XmlConvert.toStringDouble gives NaN.
		writer.writeStartElement(ofsPrefix, elementName, null);
		writer.writeAttributeString("idx", XmlConvert.toStringUInt32(idx));
		writer.writeAttributeString("val", XmlConvert.toStringDouble(val));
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
	
	public final long getIdx()
	{
		return idx;
	}
	
	public final double getVal()
	{
		return val;
	}
	
	public static abstract class SetterDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public static abstract class AdderDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
}
