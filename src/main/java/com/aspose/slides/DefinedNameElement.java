package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/**
 * A defined name of a chart workbook's workbook part (definedName): the name attribute names it,
 * the element's text is the formula it stands for.
 */
class DefinedNameElement extends ChartXmlPartBase
{
	DefinedNameElement(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
	{
		super(prefix, localName, namespaceUri, ownerDocument);
	}

	/**
	 * The factory a namespace maps the definedName element to.
	 */
	static ElementFactory getFactory()
	{
		return new ElementFactory()
		{
			@Override
			public XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
			{
				return new DefinedNameElement(prefix, localName, namespaceUri, ownerDocument);
			}
		};
	}

	/**
	 * The name attribute; null when the element has none.
	 */
	final String getNameAttribute()
	{
		return getStringAttribute("name", "");
	}
}
