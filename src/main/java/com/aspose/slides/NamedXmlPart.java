package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/** 
 XML node created from a name, namespace URI and prefix; instances are made through its factory.
 
*/
class NamedXmlPart extends ChartXmlPartBase
{

	/**
	 * Creates a NamedXmlPart for each element requested.
	 */
	static class Factory implements ElementFactory
	{
		@Override
		public final XmlElementBase create(String name, String namespaceURI, String prefix, XmlDocument ownerDocument)
		{
			return new NamedXmlPart(name, namespaceURI, prefix, ownerDocument);
		}
	}


	public NamedXmlPart(String name, String namespaceURI, String prefix, XmlDocument ownerDocument)
	{
		super(name, namespaceURI, prefix, ownerDocument);
	}

	/**
	 * Returns a new Factory on each call.
	 */
	static ElementFactory createFactory()
	{
		return new Factory();
	}
}
