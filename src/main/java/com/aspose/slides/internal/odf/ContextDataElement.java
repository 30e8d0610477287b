/*
 * Carries two unsigned 32-bit numbers, a text length and a hash, read from the len and hash
 * attributes and written back out; any child element is skipped. Its nested AddContextDelegate and
 * SetContextDelegate types give an owner such as CharRangeElement a way to expose creating or
 * setting its context, and add is a second name for addContext.
 */
package com.aspose.slides.internal.odf;

public class ContextDataElement extends ElementBase2
{
	public ContextDataElement()
	{
		initialize();
	}

	public ContextDataElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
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
						// Masking with 0xFFFFFFFF keeps the parsed value within 0 to 4294967295 in
						// the long field, so a value with all 32 bits set is stored as 4294967295
						// rather than -1.
						len = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
						break;
					}
				case 1:
					{
						hash = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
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
						len = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
						break;
					}
				case 1:
					{
						hash = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(xr.getValue()) & 0xFFFFFFFFl;
						break;
					}
			}
		}
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only len is cleared; hash keeps its previous value.
		len = 0;
	}

	private long len;
	private long hash;

	public final void setTextLength(long value)
	{
		len = value;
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

	public final void setHash(long value)
	{
		hash = value;
	}

	public final long getTextLength()
	{
		return len;
	}

	public final long getHash()
	{
		return hash;
	}

	public abstract static class SetContextDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class AddContextDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		/**
		 * Implemented by the owning element; CharRangeElement's version returns a newly created
		 * context and throws if one already exists.
		 */
		public abstract ContextDataElement addContext();

		/** Adds the context, as addContext does (the name callers use). */
		public final ContextDataElement add()
		{
			return addContext();
		}
	}

	private static final com.aspose.slides.internal.util.FormatNameTable attrNames = new com.aspose.slides.internal.util.FormatNameTable(
		"len",
		"hash"
	);

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		{
			long prop = len;
			// The same 32-bit mask decides whether len counts as set, so a zero length is left out
			// of the output. hash, by contrast, is always written, zero included.
			if ((prop & 0xFFFFFFFFl) != 0)
			{
				xw.writeAttribute("len", com.aspose.slides.ms.System.Xml.XmlConvert.fromUInt32(prop));
			}
		}
		xw.writeAttribute("hash", com.aspose.slides.ms.System.Xml.XmlConvert.fromUInt32(hash));
		xw.writeEndElement();
	}


}
