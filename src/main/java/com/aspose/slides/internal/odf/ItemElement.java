package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An item of a list control (form:item). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ItemElement extends VerbatimElement {
    public ItemElement() {
    }

    public ItemElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class ItemAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class ItemAppender extends DelegateBase {
        public abstract String getDelegateId();
    }
}
