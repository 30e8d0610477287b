package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A generic control of a form (form:generic-control). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GenericControl extends VerbatimElement {
    public GenericControl() {
    }

    public GenericControl(XmlReader reader) {
        super(reader);
    }
}
