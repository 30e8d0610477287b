/*
 * Concrete XmlDocumentElementData; the reader constructor hands the reader to the base class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GenericElement extends XmlDocumentElementData
{
	public GenericElement()
	{
	}

	public GenericElement(XmlReader reader)
	{
		super(reader);
	}

}
