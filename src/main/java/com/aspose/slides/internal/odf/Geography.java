package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The geography data of a region map series (cx:geography). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Geography extends VerbatimElement {
    public Geography() {
    }

    public Geography(XmlReader reader) {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase {
        public abstract void invoke(Geography obj);

        public abstract String getDelegateId();
    }
}
