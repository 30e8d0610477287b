/*
 * Subclass adding no members; both constructors defer to UnsupportedOuterXmlElementData, the
 * second passing the reader on.
 */
package com.aspose.slides.internal.odf;

public class SimpleElementDataAlt extends UnsupportedOuterXmlElementData {

    public SimpleElementDataAlt() {
    }

    public SimpleElementDataAlt(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }
}
