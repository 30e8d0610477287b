/*
 * Reads and writes an element carrying an unsigned 32-bit id and an optional creationId value held
 * in a System ElementBase. The id is parsed with a 32-bit mask and always written. creationId is
 * written only when it differs from the emptyGuid constant, which reset copies into it. Child
 * elements are skipped.
 */
package com.aspose.slides.internal.odf;

public class CreationIdElement extends ElementBase2
{
	public CreationIdElement()
	{
		initialize();
	}

	public CreationIdElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix())) {
				continue;
			}
			boolean isAttributesProcessed = true;
			switch (attrNames.indexOf(xr.getName()))
			{
				case 0:
					{
						idValue = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
						break;
					}
				case 1:
					{
						// A new ElementBase is built from the attribute text and replaces the
						// instance that reset would otherwise overwrite in place.
						creationId = new com.aspose.slides.ms.System.ElementBase(xr.getValue());
						break;
					}
				default:
					isAttributesProcessed = false;
					break;
			}
			if (isAttributesProcessed) {
				continue;
			}
			switch (attrNames.indexOf(getQualifiedName(xr)))
			{
				case 0:
					{
						idValue = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
						break;
					}
				case 1:
					{
						creationId = new com.aspose.slides.ms.System.ElementBase(xr.getValue());
						break;
					}
			}
		}
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Copies the empty constant into the existing creationId object rather than assigning a
		// new reference, so the field keeps pointing at a live object after reset.
		emptyGuid.copyTo(creationId);
	}

	private long idValue;
	private com.aspose.slides.ms.System.ElementBase creationId = new com.aspose.slides.ms.System.ElementBase();

	public final void setId(long value)
	{
		idValue = value;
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
					if (com.aspose.slides.ms.System.StringUtil.areEqual(xr.getLocalName(), localName))
					{
						return;
					}
					break;
				case 1: // element
					switch (attrNames.indexOf(xr.getLocalName()))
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
	protected void createChildren()
	{
	}

	public final long getId()
	{
		return idValue;
	}

	private static final com.aspose.slides.internal.util.FormatNameTable attrNames = new com.aspose.slides.internal.util.FormatNameTable(
		"id",
		"creationId"
	);

	/**
	 * Acts as the absent marker: writeContent compares creationId against it, and reset copies it
	 * into creationId.
	 */
	public static final com.aspose.slides.ms.System.ElementBase emptyGuid = com.aspose.slides.ms.System.ElementBase.EMPTY.copy();

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		// id is written unconditionally, so a zero id still appears as id="0".
		xw.writeAttribute("id", com.aspose.slides.ms.System.Xml.XmlConvert.fromUInt32(idValue));
		if (com.aspose.slides.ms.System.ElementBase.notEquals(creationId, emptyGuid))
		{
			// The text produced by XmlConvert.fromGuid is upper-cased and enclosed in curly braces
			// before it is written as the creationId attribute.
			xw.writeAttribute(
				"creationId",
				com.aspose.slides.ms.System.StringUtil.concat(
					"{",
					com.aspose.slides.ms.System.StringUtil.toUpper(com.aspose.slides.ms.System.Xml.XmlConvert.fromGuid(creationId.copy())),
					"}"
				)
			);
		}
		xw.writeEndElement();
	}


}
