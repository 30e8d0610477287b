package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.ifd.IfdEntry;

/**
 * Holds the entries of a TIFF directory in three groups, by slot: 0 primary (image) tags, 1
 * secondary (EXIF) tags, 2 tertiary (GPS) tags, the group numbers TagRegistry.tagGroups gives.
 */
public class DirectoryBase {
    private final IfdEntry[][] slots = new IfdEntry[3][];

    /** The entries of a slot, or null when none were set. */
    protected IfdEntry[] getEntries(int slot) {
        return slots[slot];
    }

    protected void setEntries(int slot, IfdEntry[] entries) {
        slots[slot] = entries;
    }
}
