package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The highlight of a run (w:highlight). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HighlightElement extends VerbatimElement {
    public HighlightElement() {
    }

    public HighlightElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class HighlightAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class HighlightAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
