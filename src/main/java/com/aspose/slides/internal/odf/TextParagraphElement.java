/*
 * Represents an element kept only as a shell: no attribute is parsed and no child is stored.
 * readContent consumes everything up to the end tag matching the opening local name, skipping each
 * child element as a whole. writeContent produces an empty element named by its arguments, so any
 * original content is dropped on a round trip.
 */
package com.aspose.slides.internal.odf;

public class TextParagraphElement extends ElementBase2
{
	public TextParagraphElement()
	{
		initialize();
	}

	public TextParagraphElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		String localName = xr.getLocalName();
		parseAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		// skip() already moves to the next node, so read only when nothing was skipped
		boolean isSkipped = false;
		while ((isSkipped && !xr.isEof()) || xr.read())
		{
			switch (xr.getNodeType())
			{
				case 15: // end element
					// Only an end tag whose local name matches the opening one ends the read. A
					// nested element of the same name was already consumed by skip, so its end tag
					// never reaches this test.
					if (com.aspose.slides.ms.System.StringUtil.areEqual(xr.getLocalName(), localName))
					{
						return;
					}
					break;
				case 1: // element
					switch (emptyText.indexOf(xr.getLocalName()))
					{
					}
					xr.skip();
					isSkipped = true;
					continue;
			}
			isSkipped = false;
		}
	}

	@Override
	protected void initDelegates()
	{
	}

	private static final com.aspose.slides.internal.util.FormatNameTable emptyText = new com.aspose.slides.internal.util.FormatNameTable(
		""
	);

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		xw.writeEndElement();
	}


}
