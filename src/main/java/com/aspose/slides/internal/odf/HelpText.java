/*
 * Reads and writes a single element that carries a text type and a text value as attributes.
 * readAttributes fills type, converted through InfoTextTypeConverter, and value from the
 * attributes matched in attributeNames. readContent then skips every child element, and
 * writeContent emits the element with whichever attributes are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;

public class HelpText extends ElementBase
{
	private static final FormatNameTable attributeNames = new FormatNameTable(new String[] { "w:type", "w:val" });
	private int type;
	private String value;

	public HelpText()
	{
		initialize();
	}

	public HelpText(XmlReader r)
	{
		load(r);
	}

	/**
	 * Namespace declarations with the xmlns prefix are ignored. Each other attribute is matched
	 * first by the reader's qualified name and, if that fails, by the base class's
	 * getQualifiedName(r). moveToElement then puts the reader back on the element for the
	 * emptiness check and the child loop.
	 */
	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}
			boolean processed = false;
			switch (attributeNames.indexOf(r.getQualifiedName()))
			{
				case 0:
					type = InfoTextTypeConverter.parse(r.getValue());
					processed = true;
					break;

				case 1:
					value = r.getValue();
					processed = true;
					break;
			}
			if (processed == false)
			{
				switch (attributeNames.indexOf(getQualifiedName(r)))
				{
					case 0:
						type = InfoTextTypeConverter.parse(r.getValue());
						break;

					case 1:
						value = r.getValue();
						break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only type is cleared; a type of 0 means no type attribute is written.
		type = 0;
	}

	@Override
	protected void readContent(XmlReader r)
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
			// The table holds no child names, so every child element is skipped.
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				default:
					r.skip();
					isSkipReading = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		// A type of 0 and a null value each leave out their attribute, so an element read without
		// attributes is written back bare.
		if (type != 0)
		{
			w.writeAttributeString("w:type", InfoTextTypeConverter.toXmlValue(type));
		}
		if (value != null)
		{
			w.writeAttributeString("w:val", value);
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
	}
}
