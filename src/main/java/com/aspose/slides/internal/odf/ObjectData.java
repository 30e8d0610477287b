package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An embedded object in a run (w:object). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ObjectData extends VerbatimElement {
    public ObjectData() {
    }

    public ObjectData(XmlReader reader) {
        super(reader);
    }
}
