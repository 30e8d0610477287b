/*
 * Holds an integer count attribute and optional min, mid and max child elements: the first and
 * last are EndPositionElement and the middle one is MiddlePositionElement. readContent parses
 * count, then builds each known child from the reader and skips anything else. writeContent writes
 * count only when it differs from the default of 2. It then writes the children that are set, in
 * the order min, mid, max with the cx prefix. The delegates built in initDelegates only return
 * fixed id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class PositionsElement extends ElementBase
{
	public PositionsElement()
	{
		super();
		initialize();
	}
	
	public PositionsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * Indices 0 to 2 are child names and 3 is the count attribute, so parseChildren checks only
	 * for 3 and readContent only for 0 to 2.
	 */
	private static final FormatNameTable positionNames = new FormatNameTable(
		    "min",
		    "mid",
		    "max",
		    "count");
	
	private int count;
	
	private EndPositionElement.SetterDelegate setMinDelegate;
	
	private MiddlePositionElement.AdderDelegate addMidDelegate;
	
	private MiddlePositionElement.SetterDelegate setMidDelegate;
	
	private EndPositionElement.SetterDelegate setMaxDelegate;
	
	private MiddlePositionElement mid;
	
	private EndPositionElement.AdderDelegate addMinDelegate;
	
	private EndPositionElement min;
	
	private EndPositionElement max;
	
	private EndPositionElement.AdderDelegate addMaxDelegate;
	
	/**
	 * Reads attributes only. count is parsed as a signed 32-bit integer, so count="3" sets 3;
	 * every other attribute, and any with the xmlns prefix, is ignored.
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
			// The attribute is matched by local name first. Only if that fails is a second lookup
			// made with getQualifiedName(reader).
			if (positionNames.indexOf(reader.getLocalName()) == 3)
			{
				count = XmlConvert.toInt32(reader.getValue());
				result = true;
			}
			if (result)
			{
				continue;
			}
			switch (positionNames.indexOf(getQualifiedName(reader)))
			{
				case 3:
					count = XmlConvert.toInt32(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}
	
	@Override
	protected void reset()
	{
		
		// 2 is the default count, and writeContent omits the attribute while count is 2, so an
		// explicit count="2" in input is not written back.
		count = 2;
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		// Saved before parseChildren moves through the attributes, so the end node of this element
		// can be matched by name.
		String elementQName = reader.getName();
		
		parseChildren(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element leaves the reader on the following node, so it is not read again
		boolean skipped = false;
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
			// Children are matched by local name. A repeated min, mid or max replaces the
			// earlier one, and other names are skipped.
			switch (positionNames.indexOf(reader.getLocalName()))
			{
				case 0:
					min = new EndPositionElement(reader);
					break;
				case 1:
					mid = new MiddlePositionElement(reader);
					break;
				case 2:
					max = new EndPositionElement(reader);
					break;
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
		
		writer.writeStartElement(ofsPrefix, elementName, null);
		// Example: a count of 3 writes count="3", while a count of 2 writes no count attribute.
		if (count != 2)
		{
			writer.writeAttributeString("count", XmlConvert.toStringInt32(count));
		}
		// Children come out in the fixed order min, mid, max, each only if set, under the cx
		// prefix.
		if (min != null)
		{
			min.writeContent("cx", writer, "min");
		}
		if (mid != null)
		{
			mid.writeContent("cx", writer, "mid");
		}
		if (max != null)
		{
			max.writeContent("cx", writer, "max");
		}
		writer.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
		
	}
	
	@Override
	protected void initDelegates()
	{
		
		// Creates add and set delegates for min, mid and max; each override only returns a fixed
		// id string.
		addMinDelegate = new EndPositionElement.AdderDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMinInternal()";}
		};
		setMinDelegate = new EndPositionElement.SetterDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";}
		};
		addMidDelegate = new MiddlePositionElement.AdderDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMidInternal()";}
		};
		setMidDelegate = new MiddlePositionElement.SetterDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData)";}
		};
		addMaxDelegate = new EndPositionElement.AdderDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMaxInternal()";}
		};
		setMaxDelegate = new EndPositionElement.SetterDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";}
		};
	}
	
	/**
	 * Nested delegate base types that declare only getDelegateId; the mid delegates above use
	 * MiddlePositionElement's types of the same shape.
	 */
	public static abstract class SetterDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public static abstract class AdderDelegate extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
}
