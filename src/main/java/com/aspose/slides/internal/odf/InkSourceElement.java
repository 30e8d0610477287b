package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ink source of an ink context (inkml:inkSource). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class InkSourceElement extends VerbatimElement {
    public InkSourceElement() {
    }

    public InkSourceElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class InkSourceAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class InkSourceSetter extends DelegateBase {
        public abstract void set(InkSourceElement value);

        public abstract String getDelegateId();
    }
}
