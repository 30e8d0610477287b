package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:soft-page-break element: a page break the application placed when it laid the document
 * out. It has no attributes and no content, so it is read and written as {@link PlainElement}.
 */
public class SoftPageBreakElement extends PlainElement {
    public SoftPageBreakElement() {
    }

    public SoftPageBreakElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class SoftPageBreakAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SoftPageBreakSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
