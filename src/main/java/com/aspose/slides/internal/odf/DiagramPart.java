package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * An entry of an extension list that carries diagram data, such as the data model extension of a
 * SmartArt naming its drawing part, as DiagramExtensionHelper finds it by the uri of its document
 * element (see {@link XmlDocumentElementData}).
 */
public interface DiagramPart
{
    /** The entry as an XML document; its document element is the ext element. */
    XmlDocument getDocument();
}
