/*
 * Holds the string from an element's char attribute and writes it back. readContent calls
 * parseAttributes to capture that attribute and returns at once for an empty element. Otherwise it
 * walks the content, skipping each child element whole, until it reaches the end tag named like
 * the opening element. writeContent emits an element with the caller's namespace and local name
 * carrying only that attribute; reset leaves value untouched.
 */
package com.aspose.slides.internal.odf;

public class CharElement extends ElementBase2
{
	public CharElement()
	{
		initialize();
	}

	public CharElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		// Each attribute is matched by its plain name first and, only when that misses, by
		// getQualifiedName, so either spelling of char reaches the same case. Namespace
		// declarations with the xmlns prefix are passed over.
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix())) {
				continue;
			}
			boolean isAttributesProcessed = true;
			switch (charAttr.indexOf(xr.getName()))
			{
				case 0:
					{
						value = xr.getValue();
						break;
					}
				default:
					isAttributesProcessed = false;
					break;
			}
			if (isAttributesProcessed) {
				continue;
			}
			switch (charAttr.indexOf(getQualifiedName(xr)))
			{
				case 0:
					{
						value = xr.getValue();
						break;
					}
			}
		}
		// Moves the reader back from the last attribute to the element itself, which readContent
		// relies on when it next asks isEmptyElement.
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	private String value;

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
					if (com.aspose.slides.ms.System.StringUtil.areEqual(xr.getLocalName(), localName))
					{
						return;
					}
					break;
				case 1: // element
					switch (charAttr.indexOf(xr.getLocalName()))
					{
					}
					xr.skip();
					isSkipped = true;
					continue;
			}
			isSkipped = false;
		}
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected void createChildren()
	{
	}

	private static final com.aspose.slides.internal.util.FormatNameTable charAttr = new com.aspose.slides.internal.util.FormatNameTable(
		"char"
	);

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		xw.writeAttribute("char", value);
		xw.writeEndElement();
	}

	public final String getValue()
	{
		return value;
	}


}
