/*
 * Container with header type 61742 that exposes a MatrixRecord (type 61751, the type MatrixRecord
 * stamps on itself), a 61738 list and the 61762 child of instance 1.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class TransformContainer extends BaseRecord {
    private static final int[] CHILD_IDS = new int[] { 61751, Integer.MAX_VALUE,
        61762, 1, 61738, Integer.MAX_VALUE };

    public TransformContainer() {
        super(61742);
    }

    @Override
    protected int[] getChildTypes() {
        return CHILD_IDS;
    }

    public final MatrixRecord getTransform() {
        return (MatrixRecord) getChild(61751);
    }

    public final StyleList getPath() {
        return (StyleList) getChild(61738);
    }

    public final FontRecord getHandle() {
        return TypeChecker.asType(getChildInstance(61762, (short) 1), FontRecord.class);
    }
}
