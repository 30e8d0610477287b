package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;

/**
 * A slot of a chain of drawn nodes that a clip is applied to; it keeps the position handed on
 * along the chain like any other slot.
 */
public class ClipSlot extends Slot {
    public ClipSlot() {
    }

    public ClipSlot(PointF2 node) {
        super(node);
    }
}
