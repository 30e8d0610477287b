/*
 * readContent walks to the element's own end tag, skipping every child subtree. writeContent emits
 * only an empty element with the caller's prefix and name and no namespace URI. Attributes and
 * content are therefore both dropped on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 Element whose children are skipped when read and not written.
*/
public class IgnoredElement extends ElementBase
{
	private static final FormatNameTable ignored = new FormatNameTable("");
	public IgnoredElement()
	{
		initialize();
	}

	public IgnoredElement(XmlReader reader)
	{
		load(reader);
	}

	private void readHeader(XmlReader reader)
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		String named = xmlReader.getLocalName();

		boolean flag3 = false;
		readHeader(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// Each child is skipped whole, so end tags nested inside children are never seen here. The
		// first end tag with this element's local name ends the loop.
		while (flag3 && !xmlReader.isEOF() || xmlReader.read())
		{
			if (xmlReader.getNodeType() == 15)
			{
				if (StringExtensions.isEqual(xmlReader.getLocalName(), named))
				{
					break;
				}

			}
			// only a skipped element leaves the reader already on the next node
			flag3 = false;
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			String name = xmlReader.getLocalName();
			ignored.indexOf(name);
			flag3 = true;
			xmlReader.skip();
		}
	}

	@Override
	public void writeContent(String str, XmlWriter xmlWriter, String str2)
	{
		// Writes no attributes and no children, whatever the read element held.
		xmlWriter.startElement(str, str2, null);
		xmlWriter.endElement();
	}

	@Override
	protected void initDelegates()
	{
	}
}
