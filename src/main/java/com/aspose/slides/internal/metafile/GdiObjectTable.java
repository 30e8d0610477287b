/*
 * Maps integer handles to GdiObject entries in one of two modes fixed at construction. In high-bit
 * mode, while at most 19 entries exist, each add gets the next sequential handle with the top bit
 * set and passes it to the object; later adds use the object's own slot, and removal ignores
 * top-bit handles. Otherwise removal sets a slot to null, and a null add reserves the next
 * sequential index that a later non-null add fills.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;

public class GdiObjectTable {
    private final Dictionary<Integer, GdiObject> objects = new Dictionary<>();
    private final boolean useHighBit;
    private int nextIndex;

    public GdiObjectTable(boolean useHighBit) {
        this.useHighBit = useHighBit;
    }

    /**
     * Returns the first key from 0 up whose value is null; a gap in the keys below size() or no
     * null entry throws.
     */
    private int findFreeSlot() {
        for (int i = 0; i < this.objects.size(); i++) {
            if (!this.objects.containsKey(i)) {
                throw new InvalidOperationException("WMF Objects find slot error");
            }

            if (this.objects.get_Item(i) == null) {
                return i;
            }
        }
        throw new InvalidOperationException("Object count is out of range.");
    }

    public final GdiObject getObject(int handle) {
        GdiObject[] obj = new GdiObject[]{null};
        this.objects.tryGetValue(handle, obj);
        return obj[0];
    }

    public final void addObject(GdiObject obj) {
        int index;
        if (this.useHighBit) {
            if (this.objects.size() > 19) {
                index = obj.getSlot();
            } else {
                // Example: with nextIndex 3 the handle is 3 | 0x80000000 = -2147483645, and
                // nextIndex moves to 4.
                index = this.nextIndex++ | -2147483648;
                obj.setHandle(index);
            }
        } else if (obj == null) {
            index = this.nextIndex;
            this.nextIndex++;
        } else {
            index = this.findFreeSlot();
        }

        this.objects.set_Item(index, obj);
    }

    public final void removeObject(int handle) {
        if (this.useHighBit) {
            if ((handle & -2147483648) == -2147483648) {
                return;
            }
            this.objects.removeItemByKey(handle);
        } else {
            this.objects.set_Item(handle, null);
        }
    }
}
