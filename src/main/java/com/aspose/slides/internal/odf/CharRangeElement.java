/*
 * Represents a character range given by a start position (cp) and an optional length (len), plus
 * at most one nested context element. Reading fills cp and len from attributes and builds the
 * context from a child element named context, skipping any other child. Writing emits cp always,
 * len only when it is nonzero, and then the context as a child element. The add-context delegate
 * built in initDelegates calls createContext, which refuses a second context.
 */
package com.aspose.slides.internal.odf;

public class CharRangeElement extends ElementBase2
{
	public CharRangeElement()
	{
		initialize();
	}

	public CharRangeElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	/**
	 * Creates and stores the context on the first call and throws on any later call while one is
	 * already set, so a range never gets two contexts through this path.
	 */
	private ContextDataElement createContext()
	{
		if (context != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <context> element can be added.");
		}
		context = new ContextDataElement();
		return context;
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix())) {
				continue;
			}
			boolean isAttributesProcessed = true;
			// cp and len are parsed as signed 32-bit integers, with the plain name tried before
			// getQualifiedName. Index 0 of the shared table (context) is never matched here
			// because it names a child element, not an attribute.
			switch (attrNames.indexOf(xr.getName()))
			{
				case 1:
					{
						cp = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue());
						break;
					}
				case 2:
					{
						len = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue());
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
				case 1:
					{
						cp = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue());
						break;
					}
				case 2:
					{
						len = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(xr.getValue());
						break;
					}
			}
		}
		xr.moveToElement();
	}

	private int cp;
	private ContextDataElement context;

	public final ContextDataElement getContext()
	{
		return context;
	}

	private int len;

	@Override
	protected void reset()
	{
		// Only len is cleared; cp keeps whatever it held and context is not dropped.
		len = 0;
	}

	public final void setCp(int value)
	{
		cp = value;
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
						case 0:
							{
								// the child parser consumes the element itself
								context = new ContextDataElement(xr);
								// ContextDataElement's readContent returns while the reader sits
								// on the context end tag or on the empty element. isSkipped
								// therefore stays false, and the loop's read() moves past that
								// node.
								isSkipped = false;
								continue;
							}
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
		// The add delegate forwards to createContext, so callers going through
		// getAddContextDelegate or getContextAdder get the one-context check. Each delegate
		// reports a fixed string from getDelegateId.
		addContextDelegate = new ContextDataElement.AddContextDelegate()
		{
			
			
			
			
			@Override
			
			
			
			public ContextDataElement addContext()
			
			{
			
			
				return createContext();
			
			
			}
			
			
			
			
			
			
			
			@Override
			public String getDelegateId()
			
			{
			
			
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ac_CT_TextCharRangeMonikerElementData.AddContextInternal()";
			
			
			}
			
		};
		setContextDelegate = new ContextDataElement.SetContextDelegate()
		{
			
			
			
			
			
			
			
			
			@Override
			public String getDelegateId()
			
			{
			
			
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ac_CT_TextCharRangeMonikerElementData.SetContextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ac_CT_TextCharRangeContextElementData)";
			
			
			}
			
		};
	}

	private ContextDataElement.AddContextDelegate addContextDelegate;
	private ContextDataElement.SetContextDelegate setContextDelegate;

	public final void setLen(int value)
	{
		len = value;
	}

	public final ContextDataElement.AddContextDelegate getAddContextDelegate()
	{
		return addContextDelegate;
	}

	public final int getCp()
	{
		return cp;
	}

	public final int getLen()
	{
		return len;
	}

	private static final com.aspose.slides.internal.util.FormatNameTable attrNames = new com.aspose.slides.internal.util.FormatNameTable(
		"context",
		"cp",
		"len"
	);

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		// cp is always written, even when zero, while a len of 0 is treated as absent. For
		// example, cp 5 with len 0 gives only cp="5", and cp 5 with len 3 gives both attributes.
		xw.writeAttribute("cp", com.aspose.slides.ms.System.Xml.XmlConvert.fromInt32(cp));
		{
			int prop = len;
			if (prop != 0)
			{
				xw.writeAttribute("len", com.aspose.slides.ms.System.Xml.XmlConvert.fromInt32(prop));
			}
		}
		{
			ContextDataElement prop = context;
			if (prop != null)
			{
				// The context is written as a child named context under the fixed prefix ac,
				// whatever ns was passed to this method.
				prop.writeContent("ac", xw, "context");
			}
		}
		xw.writeEndElement();
	}

	/** The first character (cp), as getCp (the name callers use). */
	public final int getStart() {
		return getCp();
	}

	/** Sets the first character (cp), as setCp (the name callers use). */
	public final void setStart(int value) {
		setCp(value);
	}

	/** The number of characters (len), as getLen (the name callers use). */
	public final int getLength() {
		return getLen();
	}

	/** Sets the number of characters (len), as setLen (the name callers use). */
	public final void setLength(int value) {
		setLen(value);
	}

	/** Adds the context, as getAddContextDelegate (the name callers use). */
	public final ContextDataElement.AddContextDelegate getContextAdder() {
		return getAddContextDelegate();
	}
}
