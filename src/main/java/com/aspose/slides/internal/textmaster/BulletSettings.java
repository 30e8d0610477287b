/*
 * Holds the tab stop list of a paragraph style and moves it to and from a binary stream. read
 * replaces the list from a 16-bit count followed by position and alignment pairs, and write emits
 * the same layout. getByteCount returns exactly the number of bytes write produces, and copy
 * builds an independent list.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The tab stops of a paragraph style as stored: a 16-bit count, then per stop a signed 16-bit
 * position and a 16-bit alignment.
 */
public class BulletSettings {
    private final List<TabStopData> tabStops = new List<TabStopData>();

    public final List<TabStopData> getTabStops() {
        return tabStops;
    }

    public final int getByteCount() {
        // 2 bytes for the count plus 4 per stop, so three stops take 14 bytes.
        return 2 + 4 * tabStops.size();
    }

    public final void read(ImageDataReader reader) {
        // Any stops already present are dropped, so reading twice does not accumulate stops.
        tabStops.clear();
        // The count is unsigned and ranges from 0 to 65535; 0 leaves the list empty.
        int count = reader.readUInt16();
        for (int i = 0; i < count; i++) {
            // The position is signed and the alignment unsigned; write must use the same widths in
            // the same order.
            short position = reader.readInt16();
            int alignment = reader.readUInt16();
            tabStops.addItem(new TabStopData(position, alignment));
        }
    }

    public final void write(ImageWriter writer) {
        writer.writeUInt16(tabStops.size());
        for (int i = 0; i < tabStops.size(); i++) {
            writer.writeInt16(tabStops.get_Item(i).getPosition());
            writer.writeUInt16(tabStops.get_Item(i).getAlignment());
        }
    }

    public final BulletSettings copy() {
        BulletSettings result = new BulletSettings();
        for (int i = 0; i < tabStops.size(); i++) {
            TabStopData t = tabStops.get_Item(i);
            // The copy holds new TabStopData objects built from each stop's position and
            // alignment, so the two lists share no stop objects.
            result.tabStops.addItem(new TabStopData(t.getPosition(), t.getAlignment()));
        }
        return result;
    }
}
