/*
 * Reads and writes an element whose single attribute holds a text input type;
 * TextInputTypeConverter converts it between its XML string and an int. readAttributes stores the
 * parsed value, readContent skips children, and writeContent always writes the attribute. The
 * nested Setter and Adder are abstract delegate types that each require an identifier string, and
 * TextInput instantiates both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;

public class TextInputType extends ElementBase
{
	private static final FormatNameTable valAttribute = new FormatNameTable(new String[] { "w:val" });
	private int value;

	public TextInputType()
	{
		initialize();
	}

	public TextInputType(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	/**
	 * Attributes with the xmlns prefix are skipped. The rest are looked up by the reader's
	 * qualified name and then by the base class's getQualifiedName(r), and the reader returns to
	 * the element when done.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}
			boolean processed = false;
			switch (valAttribute.indexOf(r.getQualifiedName()))
			{
				case 0:
					value = TextInputTypeConverter.parse(r.getValue());
					processed = true;
					break;
			}
			if (processed == false)
			{
				switch (valAttribute.indexOf(getQualifiedName(r)))
				{
					case 0:
						value = TextInputTypeConverter.parse(r.getValue());
						break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void reset()
	{
		// value is set back to 0; writeContent converts whatever int it holds, 0 included.
		value = 0;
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
		boolean isSkipReading = false;
		// after a skip the reader already stands on the following node
		while (((isSkipReading && !r.isEof()) || r.read()) && (r.getNodeType() != 15 || !StringExtensions.areEqual(r.getLocalName(), endName)))
		{
			isSkipReading = false;
			if (r.getNodeType() != 1)
			{
				continue;
			}
			// The table lists no child names, so every child element is skipped with its subtree.
			switch (valAttribute.indexOf(r.getLocalName()))
			{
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
		w.writeStartElement(prefix, localName, null);
		// Unlike the attributes in the other classes, this one is written unconditionally, even
		// when value is 0.
		w.writeAttributeString("w:val", TextInputTypeConverter.toXmlValue(value));
		w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public abstract static class Setter extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class Adder extends Delegate
	{
		public abstract String getDelegateId();
	}
}
