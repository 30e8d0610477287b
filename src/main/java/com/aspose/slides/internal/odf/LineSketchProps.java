/*
 * Stands for an element with no attributes and no kept content: reading consumes it and skips
 * every child it holds, and writing emits an empty element with the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class LineSketchProps extends ElementBase
{


	/**
	 * The table holds only the empty string, and an element name is never empty, so every child
	 * lookup in readContent lands on the default branch.
	 */
	private static final FormatNameTable nameTable = new FormatNameTable("");

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skipped element the reader may already stand on the next node
		boolean skipNextRead = false;
		while (true)
		{
			if ((skipNextRead && !reader.isEmptyNode()) || reader.hasNext())
			{
				skipNextRead = false;
			}
			else
				break;
			if (reader.getNodeType() == 15) // end element
				if (StringExtensions.equals(reader.getName(), name))
					break;
			if (reader.getNodeType() != 1) // element
				continue;
			// Each child is skipped whole by skipElement, and skipNextRead then stops the loop
			// from reading past the node where that leaves the reader.
			switch (nameTable.indexOf(reader.getName()))
			{
				default:
				{
					reader.skipElement();
					skipNextRead = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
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

	public LineSketchProps()
	{
		initialize();
	}

	public LineSketchProps(XmlReader reader)
	{
		load(reader);
	}
}
