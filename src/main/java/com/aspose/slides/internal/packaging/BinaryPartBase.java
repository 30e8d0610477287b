package com.aspose.slides.internal.packaging;

/**
 * Base of binary part types whose data is used as a whole (fonts, embedded objects); such parts
 * are shown like any other content, not as media.
 */
public abstract class BinaryPartBase extends BinaryPartType {
    @Override
    public boolean isSpecial() {
        return false;
    }
}
