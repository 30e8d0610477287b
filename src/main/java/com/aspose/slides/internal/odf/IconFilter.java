package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An icon filter of an autofilter column (iconFilter). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class IconFilter extends VerbatimElement {
    public IconFilter() {
    }

    public IconFilter(XmlReader reader) {
        super(reader);
    }
}
