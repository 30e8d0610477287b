/*
 * An XML cell element of chart data that keeps its type, style and reference in the attributes t,
 * s and r and its value as the text of a child v element. CellElementFactory builds these elements
 * for the factory that createFactory returns.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class CellValueElement extends ChartXmlPartBase 
{
	/**
	 * The type byte is an index into this table; index 1, "n", is the default and is never written
	 * as an attribute.
	 */
	static final com.aspose.slides.internal.images.StringIndexMap cellTypeNames
			= new com.aspose.slides.internal.images.StringIndexMap(
					new String[]{"b", "n", "e", "s", "str", "inlineStr"});

	public CellValueElement(String prefix, String localName, String ns,
			XmlDocument doc) 
    {
		super(prefix, localName, ns, doc);
	}

	static ElementFactory createFactory() 
	{
		return new CellElementFactory();
	}

	static class CellElementFactory implements ElementFactory 
	{
		@Override
		public final com.aspose.slides.ms.System.Xml.XmlElementBase create(
				String prefix, String localName, String ns, XmlDocument doc) 
		{
			return new CellValueElement(prefix, localName, ns, doc);
		}
	}

	final byte getType() 
	{
		return (byte) (hasAttribute("t", "") ? cellTypeNames.indexOf(getAttribute("t", "")) : 1);
	}

	final void setType(byte value) 
	{
		if (value == 1)
			removeAttribute("t", "");
		else if (value != 1)
			setAttribute("t", "", cellTypeNames.nameOf(value));
	}

	final void setStyle(long value) 
	{
		setIntAttribute("s", "", (int) value);
	}

	final void setValue(Object value) 
	{
		if (value == null)
			return;

		// Reuses or adds the v child in the element's namespace and writes the value with
		// invariant formatting; a null value leaves the element unchanged.
		ChartXmlPartBase vEl = getOrCreateChild("v", getNamespaceURI());
		vEl.setPrefix("");
		vEl.setInnerText(com.aspose.slides.ms.System.Convert.objectToString(value, com.aspose.slides.internal.globalization.StringUtils.
				getInvariantFormat()));
	}

	final void setReference(String value) 
	{
		setStringAttribute("r", "", value);
	}

	public final String getValue() 
	{
		ChartXmlPartBase vEl = findChild("v", getNamespaceURI());
		if (vEl != null)
			return vEl.getInnerText();
		return null;
	}

	final String getReference() 
	{
		return getStringAttribute("r", "");
	}

	final long getStyle() 
	{
		// Read as unsigned, so the stored int maps back to a non-negative long; a missing s gives
		// 0.
		return getIntAttribute("s", "", 0) & 0xffffffffL;
	}
}
