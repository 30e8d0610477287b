package com.aspose.slides.internal.packaging;

/**
 * A part type whose content is binary data rather than XML text.
 */
public abstract class BinaryPartType extends PartType {
    @Override
    public boolean isTextBased() {
        return false;
    }
}
