package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An embedded OLE object within a frame (draw:object-ole). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class OdfObjectOle extends VerbatimElement {
    public OdfObjectOle() {
    }

    public OdfObjectOle(XmlReader reader) {
        super(reader);
    }

    /** xlink:href: the package file holding the object ("./Object 1"); null when absent (the object is then given inline). */
    public final String getHref() {
        return getAttribute("xlink:href");
    }
}
