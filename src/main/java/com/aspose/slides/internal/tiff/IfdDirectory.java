/*
 * Gives a DirectoryBase three named views of its entry slots: the primary, secondary and tertiary
 * IfdEntry arrays are slots 0, 1 and 2, and each setter and getter passes straight to setEntries
 * or getEntries with that fixed index.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.ifd.IfdEntry;

public class IfdDirectory extends DirectoryBase {
    private boolean enabled;
    private boolean active = true;


    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setPrimaryEntries(IfdEntry[] value) {
        setEntries(0, value);
    }

    public IfdEntry[] getPrimaryEntries() {
        return getEntries(0);
    }

    public void setTertiaryEntries(IfdEntry[] value) {
        setEntries(2, value);
    }

    public IfdEntry[] getTertiaryEntries() {
        return getEntries(2);
    }

    public void setSecondaryEntries(IfdEntry[] value) {
        setEntries(1, value);
    }

    public IfdEntry[] getSecondaryEntries() {
        return getEntries(1);
    }
}
