package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.LongInstruction;

/**
 * A shape property whose 32-bit value is the whole datum (see {@link LongInstruction}); with the
 * blip flag set, the value is the index of a picture in the picture store.
 */
public class NumericProperty extends LongInstruction {
    public NumericProperty(int id, long value) {
        super(id, value);
    }

    public NumericProperty(int id, boolean blip, long value) {
        super(id, blip, value);
    }
}
