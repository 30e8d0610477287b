package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The language of a run (w:lang). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LanguageElement extends VerbatimElement {
    public LanguageElement() {
    }

    public LanguageElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class LanguageAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class LanguageAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
