package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:crossesAt element of a value axis, the value at which the other axis crosses: a
 * ChartDoubleElement (its val attribute), under the name ValueAxisElement gives it.
 */
public class CrossesAtElement extends ChartDoubleElement {
    public CrossesAtElement() {
    }

    public CrossesAtElement(XmlReader reader) {
        super(reader);
    }
}
