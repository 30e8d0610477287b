/*
 * Contract for table entries: a type code, an assignable handle and a slot.
 */
package com.aspose.slides.internal.metafile;

public interface GdiObject {
    int getType();

    void setHandle(int index);

    int getSlot();
}
