/*
 * Reads and writes an element whose only child is an optional spPr, held in shapeProperties.
 * readContent builds that child from the reader and skips every other element, and writeContent
 * writes it back under the "c" prefix. initDelegates sets up two delegates: spPrAdder creates the
 * child through addShapeProperties, which allows only one, and spPrSetter stores a given value
 * directly. The two nested abstract classes are delegate types that carry an id, and
 * UpDownBarsSpPrAdder also declares a create method returning this element type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Delegate;

public class UpDownBarsElement extends ElementBase
{
	public abstract static class UpDownBarsSpPrAdder extends Delegate
	{
		public abstract String getDelegateId();
		public abstract UpDownBarsElement create();
	}
	
	public abstract static class UpDownBarsSpPrSetter extends Delegate
	{
		public abstract String getDelegateId();
	}


	private static final FormatNameTable spPrKeys;


	static
	{
		spPrKeys = new FormatNameTable("spPr");
	}

	private ShapeProperties.Setter spPrSetter;

	private ShapeProperties.Factory spPrAdder;
	private ShapeProperties shapeProperties;

	public final ShapeProperties.Factory getSpPrAdder()
	{
		return spPrAdder;
	}

	private void setShapeProperties(
		ShapeProperties value)
	{
		// Replaces any existing value, without the single-child check of addShapeProperties.
		this.shapeProperties = value;
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	private ShapeProperties addShapeProperties()
	{
		// Only one spPr is allowed: if one exists, from reading or from an earlier call, this
		// throws instead of replacing it.
		if (shapeProperties != null)
		{
			throw new Exception(
				"Only one <spPr> element can be added.");
		}
		shapeProperties = new ShapeProperties();
		return shapeProperties;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		String closingTag = xmlReader.getLocalName();
		// readAttributes reads nothing and leaves the reader on the element, so the empty-element
		// test that follows is valid.
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 15 is an end element
		while (((skipped && !xmlReader.isEof()) || xmlReader.read())
			&& (xmlReader.getNodeType() != 15
				|| !StringUtil.areEqual(xmlReader.getLocalName(), closingTag)))
		{
			skipped = false;
			// node type 1 is an element
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			switch (spPrKeys.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// While reading, a repeated spPr replaces the earlier one, unlike
					// addShapeProperties.
					shapeProperties = new ShapeProperties(xmlReader);
					break;
				default:
					// An unknown child is skipped whole, so its inner end tags never reach the
					// loop test.
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	public UpDownBarsElement()
	{
		initialize();
	}

	@Override
	protected void initDelegates()
	{
		spPrAdder = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return addShapeProperties();
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser" +
		".XmlParser.cht_CT_UpDownBarElementData" +
		".AddSpPrInternal()";
			}
		};
		spPrSetter = new ShapeProperties.Setter()
		{
			@Override
			public void set(
				ShapeProperties value)
			{
				setShapeProperties(value);
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser" +
		".XmlParser.cht_CT_UpDownBarElementData.Set" +
		"SpPrInternal(Aspose.Slides.PptxSerialization." +
		"PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (shapeProperties != null)
		{
			// The child always takes the "c" prefix, whatever prefix this element was written
			// with.
			shapeProperties.writeContent("c", writer, "spPr");
		}
		writer.writeEndElement();
	}

	public final ShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}


	public UpDownBarsElement(XmlReader reader)
	{
		load(reader);
	}
}
