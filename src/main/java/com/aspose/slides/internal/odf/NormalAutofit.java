package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shrink-on-overflow choice of a text body (a:normAutofit), with its font scale and line
spacing reduction. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NormalAutofit extends VerbatimElement {
    public NormalAutofit() {
    }

    public NormalAutofit(XmlReader reader) {
        super(reader);
    }
}
