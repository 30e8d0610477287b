/*
 * Reads an element whose content is ignored and writes it back as an empty start/end pair.
 * readContent consumes attributes without keeping any and skips every child element, so nothing
 * from the input survives a load, and writeContent always emits only the named element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorEmptyElement extends ElementBase
{
	private static final com.aspose.slides.internal.util.FormatNameTable emptyNames = new com.aspose.slides.internal.util.FormatNameTable("");

	public ColorEmptyElement()
	{
		initialize();
	}

	public ColorEmptyElement(XmlReader reader)
	{
		this.load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Attributes are read and discarded, and each child element is skipped whole with
	 * reader.skip(), whatever its name.
	 */
	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip, read only at the end of input; node type 15 closes this element, 1 opens a child
		boolean flag = false;
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			emptyNames.indexOf(reader.getLocalName());
			reader.skip();
			flag = true;
		}
	}

	@Override
	public void writeContent(String nsId, XmlWriter writer, String elementName)
	{
		// No attributes or children are written, whatever was read.
		writer.writeStartElement(nsId, elementName, null);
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
}
