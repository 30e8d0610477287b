package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Container of type 5001: one named tag, its name in the string atom with instance 0 and its
 * value in the one with instance 1.
 */
public class TagRecord extends BaseRecord {
    public TagRecord() {
        super(5001);
    }

    /** The name atom, or null. */
    public final ChildRecord getNameRecord() {
        return TypeChecker.asType(getChildInstance(0x0FBA, (short) 0), ChildRecord.class);
    }

    /** The value atom, or null. */
    public final ChildRecord getValueRecord() {
        return TypeChecker.asType(getChildInstance(0x0FBA, (short) 1), ChildRecord.class);
    }
}
