package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Text of a run (w:t, w:delText, w:instrText, w:delInstrText). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FldDataElement extends VerbatimElement {
    public FldDataElement() {
    }

    public FldDataElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class AddFldDataDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class SetFldDataDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
