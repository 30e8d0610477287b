package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A series of a line chart (c:ser). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LineSer extends VerbatimElement {
    public LineSer() {
    }

    public LineSer(XmlReader reader) {
        super(reader);
    }

    public abstract static class LineSerAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
