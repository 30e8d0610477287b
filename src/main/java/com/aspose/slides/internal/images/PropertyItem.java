package com.aspose.slides.internal.images;

/** An entry of a property set section: a typed value or the name dictionary. */
public interface PropertyItem {
    /** The entry as stored in the section. */
    byte[] toBytes();
}
