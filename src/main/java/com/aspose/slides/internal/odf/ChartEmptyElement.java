/*
 * Chart element with no typed content of its own; both constructors pass straight to
 * UnsupportedOuterXmlElementData.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;


public class ChartEmptyElement extends UnsupportedOuterXmlElementData {
    public ChartEmptyElement() {
        super();
    }

    public ChartEmptyElement(XmlReader reader) {
        super(reader);
    }
}
