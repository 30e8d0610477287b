package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A highlighted range of a detective (table:highlighted-range). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HighlightedRangeElement extends VerbatimElement {
    public HighlightedRangeElement() {
    }

    public HighlightedRangeElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class RangeAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class RangeAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
