package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.List;

public class PdfNameList extends List<String>
{
    /**
     * Names are written verbatim, each followed by a space, for example "[a b ]".
     */
    public final void writeKids(PdfStreamWriter writer) {
        writer.writeRaw("[");
        for (int i = 0; i < super.size(); i++) {
            writer.writeRaw(get_Item(i));
            writer.writeRaw(" ");
        }
        writer.writeRaw("]");
    }

    /** Adds the reference "n 0 R" of the object with this number. */
    public final void addItem(int objectId) {
        addItem(objectId + " 0 R");
    }
}
