package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list box control of a form (form:listbox). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ListboxControl extends VerbatimElement {
    public ListboxControl() {
    }

    public ListboxControl(XmlReader reader) {
        super(reader);
    }
}
