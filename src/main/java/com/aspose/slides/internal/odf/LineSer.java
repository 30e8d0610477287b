package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A series of a line chart (c:ser): its common children are read into their own elements and the
 * others kept as read (see {@link SeriesChildrenElement}).
 */
public class LineSer extends SeriesChildrenElement {
    public LineSer() {
        initialize();
    }

    public LineSer(XmlReader reader) {
        load(reader);
    }

    public abstract static class LineSerAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
