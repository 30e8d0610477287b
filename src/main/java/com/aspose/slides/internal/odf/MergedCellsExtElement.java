package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A child of a worksheet, kept between reading and writing the part (see {@link WorksheetElement} for the
 * element it stands for). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MergedCellsExtElement extends VerbatimElement {
    public MergedCellsExtElement() {
    }

    public MergedCellsExtElement(XmlReader reader) {
        super(reader);
    }
}
