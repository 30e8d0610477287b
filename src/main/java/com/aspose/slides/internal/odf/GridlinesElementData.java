package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The major or minor gridlines of a chart axis (c:majorGridlines, c:minorGridlines). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GridlinesElementData extends VerbatimElement {
    public GridlinesElementData() {
    }

    public GridlinesElementData(XmlReader reader) {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase {
        public abstract GridlinesElementData invoke();

        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
