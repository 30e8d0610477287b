/*
 * Writes one length-prefixed record for each OutlineItem2. The record holds a flag byte saying
 * which optional parts follow, then the parent index and the count, then the optional transform
 * matrix, the title and, for open items, a trailing short. writeItem and write only forward to
 * writeOutline.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.ms.System.StringUtil;

public class OutlineWriter extends OperatorWriter {
    public OutlineWriter(PageContentWriter writer) {
        super(writer);
    }

    public final void writeOutline(OutlineItem2 item) {
        boolean isTransformExists = item.getTransform() != null;
        boolean hasTitle = !StringUtil.isNullOrEmpty(item.getTitle());

        LengthFieldWriter lengthField = new LengthFieldWriter(getWriter());
        lengthField.beginLengthField();
        // Eight single bits form the flag byte. The open, title and transform bits announce the
        // optional fields written below, so they have to match the conditions that guard those
        // fields.
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(item.isOpen(), false);
        getBitWriter().writeBit(hasTitle, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(isTransformExists, false);
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(false, true);
        // The parent index comes before the count, the reverse of the constructor's argument
        // order.
        getBitWriter().writeShort(item.getParentIndex());
        getBitWriter().writeShort(item.getCount());
        if (isTransformExists) {
            getBitWriter().writeMatrix(item.getTransform());
        }
        // A null or empty title is not written at all.
        if (hasTitle) {
            getBitWriter().writeString(item.getTitle());
        }
        if (item.isOpen()) {
            // Open items also carry parentIndex + 1, e.g. parent 4 writes 5; the short cast wraps
            // when parentIndex is Short.MAX_VALUE.
            getBitWriter().writeShort((short) (item.getParentIndex() + 1));
        }
        lengthField.endLengthField(0x1a);
    }

    /** Writes an entry of an entry list; same as writeOutline. */
    public final void writeItem(OutlineItem2 item) {
        writeOutline(item);
    }

    /** Writes a page's outline entry; same as writeOutline. */
    public final void write(OutlineItem2 item) {
        writeOutline(item);
    }
}
