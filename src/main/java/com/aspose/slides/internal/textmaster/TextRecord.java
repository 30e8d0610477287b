/*
 * Container with header type 61741 and version 15. Its typed getters fetch the 61750 text body,
 * the 61738 list and the 61762 child of instance 1.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class TextRecord extends BaseRecord {
    /**
     * Instances 2 and 3 of type 61762 are listed, but this class has no getter for them.
     */
    private static final int[] CHILD_IDS = new int[] { 61750, Integer.MAX_VALUE,
        61762, 1, 61762, 2, 61762, 3,
        61738, Integer.MAX_VALUE };

    public TextRecord() {
        super(61741);
        this.getRecordHeader().setVersion((byte) 15);
    }

    @Override
    protected int[] getChildTypes() {
        return CHILD_IDS;
    }

    public final TextBody getTextBody() {
        return (TextBody) getChild(61750);
    }

    public final StyleList getNotes() {
        return (StyleList) getChild(61738);
    }

    public final FontRecord getFontRecord() {
        return TypeChecker.asType(getChildInstance(61762, (short) 1), FontRecord.class);
    }
}
