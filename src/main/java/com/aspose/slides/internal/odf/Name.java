/*
 * Reads and writes an element whose only data is an optional string value attribute.
 * readAttributes stores the matched attribute, readContent skips any child elements, and
 * writeContent writes the value only when it is not null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;

public class Name extends ElementBase
{
	private static final FormatNameTable valAttribute = new FormatNameTable(new String[] { "w_Val" });
	private String value;

	public Name()
	{
		initialize();
	}

	public Name(XmlReader r)
	{
		load(r);
	}

	/**
	 * Namespace declarations are skipped. Each other attribute is tried against valAttribute by
	 * the reader's qualified name and then by the base class's getQualifiedName(r), and
	 * moveToElement returns the reader to the element afterwards.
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
			switch (valAttribute.indexOf(r.getQualifiedName()))
			{
				case 0:
					value = r.getValue();
					processed = true;
					break;
			}
			if (processed == false)
			{
				switch (valAttribute.indexOf(getQualifiedName(r)))
				{
					case 0:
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
			// The table holds no child names, so any child element is skipped whole.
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
	public void writeContent(String prefix, XmlWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		// A null value, as on an element read without the attribute, produces a bare element.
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
