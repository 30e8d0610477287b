package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The no-autofit choice of a text body (a:noAutofit): text is not fitted to its shape. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NoAutofit extends VerbatimElement {
    public NoAutofit() {
    }

    public NoAutofit(XmlReader reader) {
        super(reader);
    }
}
