package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A data entity of cached geography data. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GeoDataEntityParser extends VerbatimElement {
    public GeoDataEntityParser() {
    }

    public GeoDataEntityParser(XmlReader reader) {
        super(reader);
    }

    public abstract static class AdderDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
