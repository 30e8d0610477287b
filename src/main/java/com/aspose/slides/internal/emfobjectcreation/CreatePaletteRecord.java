/*
 * Plays the create-palette record: it reads the handle, version and entry count, then reads that
 * many 32-bit colour entries and stores them as a LogicalPalette.
 */
package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.LogicalPalette;

/** The create-palette record: a logical palette goes into the object table. */
public class CreatePaletteRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        int handle = data.readInt32();
        data.readUInt16(); // version
        int count = data.readUInt16();
        // This caps the count by the bytes left after the 8 fixed bytes, at 4 per entry; with data
        // length 24 and count 10, only (24-8)/4 = 4 entries are read.
        int fit = Math.min(count, Math.max(0, (record.getDataLength() - 8) / 4));
        int[] entries = new int[fit];
        for (int i = 0; i < fit; i++)
        {
            entries[i] = data.readInt32();
        }
        context.getObjects().put(Integer.valueOf(handle), new LogicalPalette(entries));
    }
}
