/*
 * Keeps an element through its parent type, built either empty or from an XmlReader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class PlainElementData extends UnsupportedOuterXmlElementData {

    public PlainElementData() {
    }

    public PlainElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }
}
