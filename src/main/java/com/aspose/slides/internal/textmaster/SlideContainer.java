package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The container of one slide (type 1006) with the accessors the slide converters use: its head
 * atom, its own colour scheme and the reference to the master its layout comes from.
 */
public class SlideContainer extends Slide {
    public SlideContainer() {
    }

    /** The head atom; on a writable container a missing one is created. */
    public final FillStyle getAtom() {
        return TypeChecker.asType(getLineStyle(false), FillStyle.class);
    }

    /**
     * The slide's own colour scheme (instance 1), or null. The record header of the container is
     * {@link #getHeader()}, as on every record.
     */
    @Override
    public Header getHeaderRecord() {
        return TypeChecker.asType(super.getHeaderRecord(), Header.class);
    }

    /** The reference to the master holding the slide's layout together with others, or null. */
    public final RecordRef getLayoutRef() {
        return TypeChecker.asType(getChild(IndexedPersistReference.TYPE), RecordRef.class);
    }

    /** The reference to the master that is the slide's layout on its own, or null. */
    public final RecordRef getElementStyle() {
        return TypeChecker.asType(getChild(PersistReference.TYPE), RecordRef.class);
    }

    /**
     * Puts a child in place of the one of the same type and instance. A slide names its layout's
     * master in one way only, so a new master reference also replaces one of the other kind.
     */
    public final void setRecord(Record value) {
        short instance = value.getHeader().getInstance();
        for (int i = getChildren().size() - 1; i >= 0; i--) {
            Record child = getChildren().get_Item(i);
            boolean sameKey = child.getHeader().getType() == value.getHeader().getType()
                    && child.getHeader().getInstance() == instance;
            if (child != value && (sameKey || (value instanceof RecordRef && child instanceof RecordRef))) {
                removeChild(child);
            }
        }
        if (value.getParent() != this) {
            addChild(value);
        }
        forgetCachedChildren();
    }
}
