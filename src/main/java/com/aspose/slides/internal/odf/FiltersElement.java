package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A child of a workbook, kept between reading and writing the part (see {@link WorkbookElement} for the
 * element it stands for). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FiltersElement extends VerbatimElement {
    public FiltersElement() {
    }

    public FiltersElement(XmlReader reader) {
        super(reader);
    }
}
