package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of items of a worksheet (sortState, webPublishItems). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ItemListElement extends VerbatimElement {
    public ItemListElement() {
    }

    public ItemListElement(XmlReader reader) {
        super(reader);
    }
}
