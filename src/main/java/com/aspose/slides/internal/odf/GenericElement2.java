/*
 * Adds nothing to its superclass; the constructors only pass through, one of them with an XML
 * reader to load from.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GenericElement2 extends UnsupportedOuterXmlElementData {
    public GenericElement2() {
    }

    public GenericElement2(XmlReader reader) {
        super(reader);
    }
}
