/*
 * Subclass adding no members; both constructors defer to UnsupportedOuterXmlElementData, the
 * second passing the reader on.
 */
package com.aspose.slides.internal.odf;

public class SimpleElementData extends UnsupportedOuterXmlElementData {

    public SimpleElementData() {
    }

    public SimpleElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }
}
