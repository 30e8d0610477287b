package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The font face declarations of a document (office:font-face-decls). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FontFaceDeclsElement extends VerbatimElement {
    public FontFaceDeclsElement() {
    }

    public FontFaceDeclsElement(XmlReader reader) {
        super(reader);
    }

    public abstract static class FontFaceDeclsAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class FontFaceDeclsSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
