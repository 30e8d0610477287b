package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The merged cells of a worksheet (mergeCells). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MergedCellsElement extends VerbatimElement {
    public MergedCellsElement() {
    }

    public MergedCellsElement(XmlReader reader) {
        super(reader);
    }
}
