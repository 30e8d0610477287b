/*
 * Holds up to four optional child elements of a text-input element: a type, a default value, a
 * maximum length and a format. readContent builds each child from the reader with the constructor
 * of its type and stores it in its own field, skipping unknown children. writeContent writes the
 * stored children back in one fixed order. initDelegates fills the adder and setter fields with
 * delegate objects that only report fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;

public class TextInput extends ElementBase
{
	/**
	 * Despite the field name, these are child element names. readContent switches on their
	 * positions, so case 0 is type and case 3 is format.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable(new String[] { "type", "default", "maxLength", "format" });
	private TextInputType type;
	private TextInputType.Adder typeAdder;
	private TextInputType.Setter typeSetter;
	/**
	 * defaultValue and format share the ValueElement type; only the field they are stored in and
	 * the name they are written under tell them apart.
	 */
	private ValueElement defaultValue;

	private ValueElement.ContentDelegate defaultAdder;

	private ValueElement.ReadDelegate defaultSetter;
	private DecimalNumberElementData maxLength;

	private DecimalNumberElementData.ValueAdderDelegate maxLengthAdder;

	private DecimalNumberElementData.ValueSetterDelegate maxLengthSetter;
	private ValueElement format;

	private ValueElement.ContentDelegate formatAdder;

	private ValueElement.ReadDelegate formatSetter;

	public TextInput()
	{
		initialize();
	}

	public TextInput(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{

	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String endName = r.getLocalName();
		readAttributes(r);
		if (r.isEmptyElement())
		{
			return;
		}
		// The loop ends when read() returns false or at a type-15 node named endName. After a
		// skip, it tests the node that skip() left behind instead of reading again.
		boolean isSkipReading = false;
		// after a skip the reader already stands on the following node
		while (((isSkipReading && !r.isEof()) || r.read()) && (r.getNodeType() != 15 || !StringExtensions.areEqual(r.getLocalName(), endName)))
		{
			isSkipReading = false;
			if (r.getNodeType() != 1)
			{
				continue;
			}
			// A repeated child replaces the earlier one, so two type children leave only the last.
			// Unknown names are skipped together with their subtrees.
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				case 0:
					type = new TextInputType(r);
					break;

				case 1:
					defaultValue = new ValueElement(r);
					break;

				case 2:
					maxLength = new DecimalNumberElementData(r);
					break;

				case 3:
					format = new ValueElement(r);
					break;

				default:
					r.skip();
					isSkipReading = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter w, String localName)
	{
		// Output order is type, default, maxLength, format, regardless of input order, and
		// children that were never read are left out. For example, input of format then type is
		// written as type then format.
		w.writeStartElement(prefix, localName, null);
		if (type != null)
		{
			type.writeContent("w", w, "type");
		}
		if (defaultValue != null)
		{
			defaultValue.writeContent("w", w, "default");
		}
		if (maxLength != null)
		{
			maxLength.writeContent("w", w, "maxLength");
		}
		if (format != null)
		{
			format.writeContent("w", w, "format");
		}
		w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, returning a fixed string that names the add
		// or set operation for its child.
		typeAdder = new TextInputType.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddTypeInternal()";
			}
		};
		typeSetter = new TextInputType.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextTypeElementData)";
			}
		};
		defaultAdder = new ValueElement.ContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddDefaultInternal()";
			}
		};
		defaultSetter = new ValueElement.ReadDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}
		};
		maxLengthAdder = new DecimalNumberElementData.ValueAdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddMaxLengthInternal()";
			}
		};
		maxLengthSetter = new DecimalNumberElementData.ValueSetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetMaxLengthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
			}
		};
		formatAdder = new ValueElement.ContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddFormatInternal()";
			}
		};
		formatSetter = new ValueElement.ReadDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}
		};
	}
}
