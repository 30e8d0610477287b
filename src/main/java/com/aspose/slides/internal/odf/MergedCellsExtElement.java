package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The extended merged cells of a worksheet. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MergedCellsExtElement extends VerbatimElement {
    public MergedCellsExtElement() {
    }

    public MergedCellsExtElement(XmlReader reader) {
        super(reader);
    }
}
