package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.FontRecord;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.SubRecord;

/**
 * The list of animation values of an animate behaviour (container type 0xF13F): for each value
 * its time, the value (time variant, instance 0) and optionally a formula (instance 1).
 */
public class ValueListRecord extends BaseRecord {
    public static final int RECORD_TYPE = 0xF13F;

    public ValueListRecord() {
        super(RECORD_TYPE);
    }

    /** The children in order; records added here are written in the order added. */
    public final List<Record> getChildList() {
        return getChildren();
    }

    /**
     * The entries: each time record starts one, and the variants after it give its value
     * (instance 0) and formula (instance 1). Variants before the first time are ignored.
     */
    public final List<AnimationValueRecord> getItems() {
        List<AnimationValueRecord> items = new List<AnimationValueRecord>();
        AnimationValueRecord current = null;
        List<Record> children = getChildren();
        for (int i = 0; i < children.size(); i++) {
            Record child = children.get_Item(i);
            if (child instanceof DelayRecord) {
                current = new AnimationValueRecord((DelayRecord) child);
                items.addItem(current);
            } else if (current != null && child instanceof SubRecord) {
                if (child.getHeader().getInstance() == 1 && child instanceof FontRecord) {
                    current.setTag((FontRecord) child);
                } else if (child.getHeader().getInstance() == 0) {
                    current.setSubRecord((SubRecord) child);
                }
            }
        }
        return items;
    }
}
