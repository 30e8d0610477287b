package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A movement cut-off of a table change (table:movement-cut-off). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MovementCutOffElement extends VerbatimElement {
    public MovementCutOffElement() {
    }

    public MovementCutOffElement(XmlReader reader) {
        super(reader);
    }
}
