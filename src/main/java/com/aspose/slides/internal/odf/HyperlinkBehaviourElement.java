package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The hyperlink behaviour of a document (meta:hyperlink-behaviour). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HyperlinkBehaviourElement extends VerbatimElement {
    public HyperlinkBehaviourElement() {
    }

    public HyperlinkBehaviourElement(XmlReader reader) {
        super(reader);
    }
}
