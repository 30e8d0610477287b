/*
 * Copies line boxes between a LineBoxList and its XML element list through LineBoxMapper, one
 * element per box, in the same order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xmlmodel.LineBoxElement;
import com.aspose.slides.internal.xmlmodel.LineBoxListElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LineBoxSerializer {
    /**
     * A null element list leaves boxes unchanged; otherwise each element becomes a new box
     * appended after any boxes already there.
     */
    public static void readLines(LineBoxList boxes, LineBoxListElement lineBoxList) {
        if (lineBoxList == null) {
            return;
        }

        for (LineBoxElement lineBoxData : lineBoxList.getItems()) {
            LineBox box = new LineBox();
            LineBoxMapper.copyFrom(box, lineBoxData);
            boxes.add(box);
        }
    }

    public static void writeLines(LineBoxList boxes, LineBoxListElement lineBoxList) {
        if (boxes == null) {
            return;
        }

        // The int count is widened as an unsigned value, and each box is then copied into a newly
        // added element.
        lineBoxList.setItemCount(boxes.getCount() & 0xffffffffL);
        Iterator iterator = boxes.iterator();
        try {
            while (iterator.hasNext()) {
                LineBoxMapper.copyTo((LineBox) iterator.next(), lineBoxList.getItemList().addNew());
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
