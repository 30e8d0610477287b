/*
 * Models a ruby-properties element: its two known attributes are read into integer codes, any
 * other attribute is kept as a name/value pair, and every child element is kept as an AnyElement.
 * readContent calls readAttributes first and then collects children. writeContent emits the known
 * attributes, then the kept ones, then the kept children. createChildren must have run before
 * either method, since both use the lists it creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class RubyStyleProperties extends ElementBase
{
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate elementDelegateId;
	private AnyElement.AnyElementAppender anyElementAppender;

	public RubyStyleProperties()
	{
		initialize();
	}
	public RubyStyleProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Position in this table selects the case in readAttributes: 0 for ruby-position, 1 for
	 * ruby-align.
	 */
	private static final FormatNameTable rubyAttributeNames = new FormatNameTable
	(
		"style:ruby-position",
		"style:ruby-align"
	);
	/**
	 * RubyPositionCodec code; 0 means unset, and writeContent then leaves the attribute out.
	 */
	private int rubyPosition;
	private int rubyAlign;
	/**
	 * Unrecognised attributes, kept under the name the reader reports so writeContent can emit
	 * them again.
	 */
	private List<NamedValue> attributes;
	private List<AnyElement> anyElements;

	private void addAnyElement(AnyElement anyElement)
	{
		anyElements.addItem(anyElement);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix, such as xmlns:style, are passed over, so they are
			// not stored and emitted again as plain attributes.
			if ("xmlns".equals(reader.getPrefix()) )
				continue;
			switch (rubyAttributeNames.indexOf(getQualifiedName(reader)))
			{
				case 0:
					rubyPosition = RubyPositionCodec.fromName(reader.getValue());
					break;
				case 1:
					rubyAlign = RubyAlignCodec.fromName(reader.getValue());
					break;
				default:
					attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
					break;
			}
		}
		// Moves back to the element node so readContent can test isEmptyElement.
		reader.moveToElement();
	}

	@Override protected void createChildren()
	{
		rubyPosition = 0;
		rubyAlign = 0;
		attributes = (new List<NamedValue>());
		anyElements = (new List<AnyElement>());
	}

	@Override protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String outerName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {return;}
		// node type 1 is an element, 15 an end element
		while (reader.read() && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), outerName)))
		{
			// Every child element becomes an AnyElement whatever its name; text and other node
			// types are passed over.
			if (reader.getNodeType() == 1)
			{
				rubyAttributeNames.indexOf(reader.getLocalName());
				AnyElement anyElement = new AnyElement(reader);
				anyElements.addItem(anyElement);
			}
		}
	}

	@Override public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			int rubyPosition = this.rubyPosition;
			if (rubyPosition != 0)
			{
				writer.writeAttribute("style:ruby-position", RubyPositionCodec.toName(rubyPosition));
			}
		}
		{
			int rubyAlign = this.rubyAlign;
			if (rubyAlign != 0)
			{
				writer.writeAttribute("style:ruby-align", RubyAlignCodec.toName(rubyAlign));
			}
		}
		// Kept attributes follow the two known ones, so output order may differ from input order.
		for(NamedValue namedValue : attributes)
		{
			writer.writeAttribute(namedValue.getName(), (String)namedValue.getValue());
		}
		for(AnyElement anyElement : anyElements)
		{
			anyElement.writeContent("", writer, "");
		}
		writer.writeEndElement();
	}

	@Override protected void reset()
	{
	}

	@Override protected void initDelegates()
	{
		elementDelegateId = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AddAnyElementInternal()";}
		};
		anyElementAppender = new AnyElement.AnyElementAppender()
		{
			@Override public void append(AnyElement anyElement) {addAnyElement(anyElement);}
			@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";}
		};
	}

}
