package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:text-style element of an automatic styles list: the text number style that
 * {@link TextStyleElement} reads and writes.
 */
public class TextStyle extends TextStyleElement {
    public TextStyle() {
    }

    public TextStyle(XmlReader reader) {
        super(reader);
    }
}
