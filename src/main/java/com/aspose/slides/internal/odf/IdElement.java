/*
 * Reads and writes an element with an unsigned 32-bit value and an optional integer id as
 * attributes. readAttributes converts the matched attributes with XmlConvert, readContent skips
 * any child elements, and writeContent always writes the value but writes id only when it is
 * nonzero. The nested IntSetter, Setter and Adder are abstract delegate types; Setter and Adder
 * also require an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class IdElement extends ElementBase
{
	private static final FormatNameTable attributeNames = new FormatNameTable(new String[] { "w_Val", "w_Id" });
	private long value;
	private int id;

	public IdElement()
	{
		initialize();
	}

	public IdElement(XmlReader r)
	{
		load(r);
	}

	/**
	 * Attributes with the xmlns prefix are skipped. Each name is tried against attributeNames
	 * first as the reader reports it and then through the base class's getQualifiedName(r). The
	 * reader is moved back to the element at the end.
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
					// The mask keeps only the low 32 bits, so value lies in 0..4294967295. A
					// converted result whose bits are all ones and that sign-extends to -1 ends up
					// as 4294967295.
					value = ((XmlConvert.toUInt32(r.getValue())) & 4294967295L);
					processed = true;
					break;

				case 1:
					id = XmlConvert.toInt32(r.getValue());
					processed = true;
					break;
			}
			if (processed == false)
			{
				switch (attributeNames.indexOf(getQualifiedName(r)))
				{
					case 0:
						value = ((XmlConvert.toUInt32(r.getValue())) & 4294967295L);
						break;

					case 1:
						id = XmlConvert.toInt32(r.getValue());
						break;
				}
			}
		}
		r.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only id is cleared; value keeps whatever it held before.
		id = 0;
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
			// No case matches a child, so each child element is skipped with its subtree.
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
		// value is written even when it is 0, unlike id, which is left out at 0.
		w.writeAttributeString("w:val", XmlConvert.fromUInt32(value));
		if (id != 0)
		{
			w.writeAttributeString("w:id", XmlConvert.fromInt32(id));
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

	public abstract static class IntSetter extends Delegate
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
