package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * The [Content_Types].xml part of a package. Its Default and Override entries load as
 * DefaultContentType and OverrideContentType elements; every other element loads as a plain
 * element.
 */
class ContentTypesDocument extends XmlDocument
{
	private static final String CONTENT_TYPES_NAMESPACE = "http://schemas.openxmlformats.org/package/2006/content-types";

	@Override
	public XmlElement createElement(String prefix, String localName, String namespaceUri)
	{
		if (CONTENT_TYPES_NAMESPACE.equals(namespaceUri))
		{
			if ("Default".equals(localName))
			{
				return new DefaultContentType(prefix, localName, namespaceUri, this);
			}
			if ("Override".equals(localName))
			{
				return new OverrideContentType(prefix, localName, namespaceUri, this);
			}
		}
		return super.createElement(prefix, localName, namespaceUri);
	}

	/**
	 * The child nodes of the Types root element, in document order.
	 */
	final Iterable<XmlNode> getEntries()
	{
		return getDocumentElement();
	}
}
