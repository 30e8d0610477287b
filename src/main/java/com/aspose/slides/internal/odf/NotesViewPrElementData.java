package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The notes view properties of a presentation (p:notesViewPr). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NotesViewPrElementData extends VerbatimElement {
    public NotesViewPrElementData() {
    }

    public NotesViewPrElementData(XmlReader reader) {
        super(reader);
    }

    public abstract static class AddNotesViewPrDelegate extends DelegateBase {
        public abstract NotesViewPrElementData invoke();

        public abstract String getDelegateId();
    }

    public abstract static class SetNotesViewPrDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
