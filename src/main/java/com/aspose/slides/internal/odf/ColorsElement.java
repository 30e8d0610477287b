/*
 * Holds up to three solid color fills, for minimum, middle and maximum, each read from a child
 * element of the same name. readContent builds a SolidColorFill from the reader for each of the
 * three names and skips any other child, and a repeated name replaces the earlier fill.
 * writeContent writes the fills that are set, always in the order min, mid, max with the fixed
 * prefix cx, inside a start tag that uses the caller's prefix and name. The element takes no
 * attributes, and each delegate built in initDelegates only returns a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;

public class ColorsElement extends ElementBase
{
	public ColorsElement()
	{
		super();
		initialize();
	}
	
	public ColorsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * Indices 0, 1 and 2 select the min, mid and max fill in readContent.
	 */
	private static final FormatNameTable colorNames = new FormatNameTable(
		    "minColor",
		    "midColor",
		    "maxColor");
	
	private SolidColorFill.SetColorDelegate setMidColorDelegate;
	
	private SolidColorFill.AddColorDelegate addMaxColorDelegate;
	
	private SolidColorFill.SetColorDelegate setMaxColorDelegate;
	
	/**
	 * The three fills start out null and stay null unless a matching child is read; reset does not
	 * touch them.
	 */
	private SolidColorFill minColor;
	
	private SolidColorFill maxColor;
	
	private SolidColorFill midColor;
	
	private SolidColorFill.AddColorDelegate addMinColorDelegate;
	
	private SolidColorFill.SetColorDelegate setMinColorDelegate;
	
	private SolidColorFill.AddColorDelegate addMidColorDelegate;
	
	/**
	 * No attributes are read, so the reader stays on the element node for the isEmptyElement test.
	 */
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	@Override
	protected void reset()
	{
		
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		// The name is saved before the reader moves, so the loop can recognise this element's own
		// end node.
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
			// Matching by local name means a child is accepted under any prefix.
			switch (colorNames.indexOf(reader.getLocalName()))
			{
				case 0:
					minColor = new SolidColorFill(reader);
					break;
				case 1:
					midColor = new SolidColorFill(reader);
					break;
				case 2:
					maxColor = new SolidColorFill(reader);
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
		// Each fill is optional, and an element with none is written with no children. Output
		// order is fixed, so input with maxColor before minColor is written back with minColor
		// first.
		if (minColor != null)
		{
			minColor.writeContent("cx", writer, "minColor");
		}
		if (midColor != null)
		{
			midColor.writeContent("cx", writer, "midColor");
		}
		if (maxColor != null)
		{
			maxColor.writeContent("cx", writer, "maxColor");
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
		
		// Creates an add and a set delegate for each of the three fills; each override only
		// returns a fixed id string.
		addMinColorDelegate = new SolidColorFill.AddColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMinColorInternal()";}
		};
		setMinColorDelegate = new SolidColorFill.SetColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMinColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";}
		};
		addMidColorDelegate = new SolidColorFill.AddColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMidColorInternal()";}
		};
		setMidColorDelegate = new SolidColorFill.SetColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMidColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";}
		};
		addMaxColorDelegate = new SolidColorFill.AddColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.AddMaxColorInternal()";}
		};
		setMaxColorDelegate = new SolidColorFill.SetColorDelegate()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData.SetMaxColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData)";}
		};
	}
	
	/**
	 * Nested delegate base types that declare only getDelegateId; SetterDelegate and AdderDelegate
	 * have the same shape.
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
