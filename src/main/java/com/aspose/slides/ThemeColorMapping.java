/*
 * Holds the mapping from the twelve theme color slots to theme color indexes for one parent
 * component, along with an override flag and a version counter. Every change to the slots or the
 * flag increments the version and fires one static change callback shared by all instances. That
 * callback dispatches to every subscriber of changeHandlerInit, and is fired only when at least
 * one callback is subscribed. Indexes above 11 bypass the per-instance slots and use the static
 * colorIndexMap.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.images.NameTable;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.util.MulticastDelegate;

class ThemeColorMapping implements IParentComponent {
    private static IChangeCallback changeHandler;
    /**
     * Static, so a change in any instance notifies every subscriber; a null entry in the list is
     * skipped.
     */
    static final MulticastDelegate<IChangeCallback> changeHandlerInit = new MulticastDelegate<IChangeCallback>() {
        {
            // Dispatches to every subscribed callback.
            changeHandler = new IChangeCallback() {
                @Override
                public void invoke() {
                    for (IChangeCallback cb : delegates) {
                        if (cb != null)
                            cb.invoke();
                    }
                }
            };
        }
    };
    /**
     * Names in slot order, so a name's position matches the value at the same position in
     * themeColorIndices.
     */
    static final NameTable themeColorNames = new NameTable(new String[]{
            "dk1", "lt1", "dk2", "lt2", "accent1", "accent2",
            "accent3", "accent4", "accent5", "accent6", "hlink",
            "folHlink"
    });
    static final int[] themeColorIndices = new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };
    /**
     * Static lookup for indexes 12 to 16, which map to 4, 0, 1, 2 and 3. It also holds identity
     * entries for 4 to 11, which getColorIndex does not reach.
     */
    static Dictionary<Integer, Byte> colorIndexMap = new Dictionary<Integer, Byte>();
    private boolean overridden;
    private long version;
    private ExtensionListData colorSchemeRef;
    private byte[] colorIndexes = new byte[12];
    private IParentComponent parent;

    ThemeColorMapping(IParentComponent parent) {
        this.parent = parent;
        // The reset also increments the version and fires the change callback during construction.
        resetColorIndexes();
    }

    private void markChanged() {
        // Callers can detect changes by comparing getVersion before and after.
        version++;
        notifyChanged();
    }

    private void notifyChanged() {
        IChangeCallback oldUpdate = changeHandler;
        if (oldUpdate != null && !changeHandlerInit.isEmpty()) {
            oldUpdate.invoke();
        }
    }

    public final byte getColorIndex(int colorIndex) {
        // Indexes above 11 read the static map; for example, 13 gives 0. Negative indexes fail on
        // the array access.
        if (colorIndex > 11)
            return colorIndexMap.get_Item(colorIndex);
        else
            return colorIndexes[0 + colorIndex];
    }

    public final void setColorIndex(int index, byte value) {
        // Writes above 11 are ignored and do not change the version.
        if (index > 11)
            return;
        colorIndexes[0 + index] = value;
        markChanged();
    }

    public final void copyFrom(ThemeColorMapping other) {
        // A null or non-overridden source only clears the flag. It copies no slots and leaves the
        // version unchanged.
        if (other == null || !other.overridden) {
            overridden = false;
            return;
        }
        overridden = true;
        for (int i = 0; i < colorIndexes.length; i++) {
            colorIndexes[i] = other.colorIndexes[i];
        }
        markChanged();
    }

    final void setColorScheme(ExtensionListData extListData) {
        colorSchemeRef = extListData;
    }

    public final void setOverridden(boolean value) {
        if (overridden != value) {
            overridden = value;
            markChanged();
        }
    }

    public final boolean isOverridden() {
        return overridden;
    }

    final void resetColorIndexes() {
        // Default mapping swaps slots 0 and 1 and slots 2 and 3; slots 4 to 11 map to themselves.
        colorIndexes[0] = 1;
        colorIndexes[1] = 0;
        colorIndexes[2] = 3;
        colorIndexes[3] = 2;

        colorIndexes[4] = 4;
        colorIndexes[5] = 5;
        colorIndexes[6] = 6;
        colorIndexes[7] = 7;
        colorIndexes[8] = 8;
        colorIndexes[9] = 9;
        colorIndexes[10] = 10;
        colorIndexes[11] = 11;
        markChanged();
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    final ExtensionListData getColorScheme() {
        return colorSchemeRef;
    }

    final long getVersion() {
        return version;
    }

    static {
        colorIndexMap.addItem(12, (byte) 4);
        colorIndexMap.addItem(13, (byte) 0);
        colorIndexMap.addItem(14, (byte) 1);
        colorIndexMap.addItem(15, (byte) 2);
        colorIndexMap.addItem(16, (byte) 3);
        colorIndexMap.addItem(4, (byte) 4);
        colorIndexMap.addItem(5, (byte) 5);
        colorIndexMap.addItem(6, (byte) 6);
        colorIndexMap.addItem(7, (byte) 7);
        colorIndexMap.addItem(8, (byte) 8);
        colorIndexMap.addItem(9, (byte) 9);
        colorIndexMap.addItem(10, (byte) 10);
        colorIndexMap.addItem(11, (byte) 11);
    }
}
