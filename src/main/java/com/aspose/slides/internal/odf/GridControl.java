package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A grid control of a form (form:grid). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GridControl extends VerbatimElement {
    public GridControl() {
    }

    public GridControl(XmlReader reader) {
        super(reader);
    }
}
