package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The label ranges of a document (table:label-ranges). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LabelRangesElement extends VerbatimElement {
    public LabelRangesElement() {
    }

    public LabelRangesElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class LabelRangesAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class LabelRangesSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
