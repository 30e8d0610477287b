/*
 * Plays the set-palette-entries record: it reads the handle, start index, count and colour
 * entries, then writes them into the palette if the handle holds a LogicalPalette.
 */
package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.LogicalPalette;

/** The set-palette-entries record: entries of the palette from a start index are replaced. */
public class SetPaletteEntriesRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        Object palette = context.getObjects().get(Integer.valueOf(data.readInt32()));
        int start = data.readInt32();
        // The count is capped by the bytes after the 12 fixed bytes; count 100 with data length 28
        // reads (28-12)/4 = 4 entries, and a negative count reads none.
        int count = Math.max(0, Math.min(data.readInt32(), (record.getDataLength() - 12) / 4));
        int[] entries = new int[count];
        for (int i = 0; i < count; i++)
        {
            entries[i] = data.readInt32();
        }
        // setEntries skips indices outside the palette; start 254 on a 256-entry palette with 4
        // values writes only 254 and 255.
        if (palette instanceof LogicalPalette)
        {
            ((LogicalPalette) palette).setEntries(start, entries);
        }
    }
}
