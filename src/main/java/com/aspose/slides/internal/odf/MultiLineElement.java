/*
 * Reads and writes an XML element whose only data is the w:multiLine attribute, held as an int
 * that HistoryValues parses and formats. readContent parses attributes first, then skips every
 * child node until the matching end tag. writeContent emits the attribute only when the value is
 * nonzero. Zero is what reset stores, so an absent attribute and a zero value write out the same
 * way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;

public class MultiLineElement extends ElementBase
{
	private static final FormatNameTable names = new FormatNameTable(new String[]{"w:multiLine"});
	private int multiLine;

	public MultiLineElement()
	{
		initialize();
	}

	public MultiLineElement(XmlReader __reader)
	{
		load(__reader);
	}

	private void parseAttributes(XmlReader __reader)
	{
		while (__reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(__reader.getPrefix()))
			{
				// The attribute name is first looked up as the reader reports it; only on a miss
				// is the name from getQualifiedName tried against the same table.
				boolean isSolved = true;
				switch (names.indexOf(__reader.getName()))
				{
				case 0: {
					multiLine = HistoryValues.parse(__reader.getValue());
					break;
				}

				default:
					isSolved = false;
					break;
				}
				if (!isSolved)
				{
					switch (names.indexOf(getQualifiedName(__reader)))
					{
					case 0: {
						multiLine = HistoryValues.parse(__reader.getValue());
						break;
					}

					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// and read calls that follow act on the element itself.
		__reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		multiLine = 0;
	}

	@Override
	protected void readContent(XmlReader __reader)
	{
		boolean skipped;
		int index;
		String __localName = __reader.getLocalName();
		parseAttributes(__reader);
		// A self-closing element has no children and no end tag, so reading stops here.
		if (__reader.isEmptyElement())
		{
			return;
		}
		skipped = false;

		while (true)
		{
			// after a skip the reader already stands on the next node
			if ((skipped == false || __reader.isEof()) && !__reader.read())
			{
				return;
			}
			skipped = false;
			// node type 15 is an end element
			if (__reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), __localName))
			{
				return;
			}
			// node type 1 is an element
			if (__reader.getNodeType() == 1)
			{
				index = names.indexOf(__reader.getLocalName());
				switch (index)
				{
				// The switch has no named cases, so every child element is skipped whatever its
				// name.
				default: {
					__reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter __w, String tagName)
	{
		__w.writeStartElement(prefix, tagName, null);
		// Zero is treated as unset and omitted from the output.
		if (multiLine != 0)
			__w.writeAttributeString("w:multiLine", HistoryValues.format(multiLine));
		__w.writeEndElement();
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
