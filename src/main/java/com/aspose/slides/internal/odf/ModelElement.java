package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An XForms model of the forms of a document (xforms:model). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ModelElement extends VerbatimElement {
    public ModelElement() {
    }

    public ModelElement(XmlReader reader) {
        super(reader);
    }
}
