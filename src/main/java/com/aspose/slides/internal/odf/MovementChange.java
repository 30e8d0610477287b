package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A movement change of tracked changes (text:movement). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class MovementChange extends VerbatimElement {
    public MovementChange() {
    }

    public MovementChange(XmlReader reader) {
        super(reader);
    }
}
