package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A number control of a form (form:number). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NumberControl extends VerbatimElement {
    public NumberControl() {
    }

    public NumberControl(XmlReader reader) {
        super(reader);
    }
}
