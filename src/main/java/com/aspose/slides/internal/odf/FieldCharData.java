package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The complex field character of a run (w:fldChar): the start, separator or end of a field. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FieldCharData extends VerbatimElement {
    public FieldCharData() {
    }

    public FieldCharData(XmlReader reader) {
        super(reader);
    }
}
