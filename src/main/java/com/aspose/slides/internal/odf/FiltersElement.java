package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The filters of an autofilter column (filters). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FiltersElement extends VerbatimElement {
    public FiltersElement() {
    }

    public FiltersElement(XmlReader reader) {
        super(reader);
    }
}
