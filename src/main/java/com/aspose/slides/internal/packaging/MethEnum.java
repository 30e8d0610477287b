package com.aspose.slides.internal.packaging;

/**
 * Base of the ActiveX control part types: XML parts that keep relationships to their binary
 * persistence data and are not compressed differently from other Office XML parts.
 */
public abstract class MethEnum extends OfficeNamespaces {
    /** Control properties may hold content that older readers skip, so the part is ignorable. */
    @Override
    public boolean isIgnorable() {
        return true;
    }
}
