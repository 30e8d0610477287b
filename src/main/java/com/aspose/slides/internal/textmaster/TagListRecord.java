package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;

/**
 * Container of type 5000 holding named tags ({@link TagRecord}) among other children.
 */
public class TagListRecord extends BaseRecord {
    public TagListRecord() {
        super(5000);
    }

    /** The tag children, in order. */
    public final List<TagRecord> getTagRecords() {
        List<TagRecord> result = new List<TagRecord>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof TagRecord) {
                result.addItem((TagRecord) getChildren().get_Item(i));
            }
        }
        return result;
    }
}
