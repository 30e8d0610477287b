package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Record;

/**
 * The client data of a shape (container type 0xF011), which carries the shape's animation among
 * other presentation data.
 */
public class AnimationStateRecord extends BaseRecord {
    public static final int RECORD_TYPE = 0xF011;

    public AnimationStateRecord() {
        super(RECORD_TYPE);
    }

    /** Replaces the shape's animation container, or removes it when the value is null. */
    public final void setEffectList(EffectListRecord value) {
        Record old;
        while ((old = getChild(EffectListRecord.RECORD_TYPE)) != null) {
            removeChild(old);
        }
        if (value != null) {
            addChild(value);
        }
    }
}
