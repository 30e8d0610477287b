/*
 * Plays the create-DIB-pattern-brush record: it reads the handle, skips the colour usage and hands
 * the four offset and size fields to GdiObjects.patternBrush, which copies the bitmap info and
 * pixels out of the record.
 */
package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.GdiObjects;
import com.aspose.slides.internal.metafile.PaletteRecord;

/** The create-DIB-pattern-brush record: a brush tiled with the bitmap goes into the object table. */
public class CreateDibPatternBrushRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int handle = data.readInt32();
        data.readInt32(); // colour usage
        int offBmi = data.readInt32();
        int cbBmi = data.readInt32();
        int offBits = data.readInt32();
        int cbBits = data.readInt32();
        // The offsets count from the start of the record, and patternBrush subtracts the 8 header
        // bytes, so offBmi 0x4C reads from data index 0x44; it returns null if the bitmap info is
        // empty or out of range.
        PaletteRecord brush = GdiObjects.patternBrush(record, offBmi, cbBmi, offBits, cbBits);
        // On null nothing is put, so the object table stays as it was.
        if (brush != null)
        {
            context.getObjects().put(Integer.valueOf(handle), brush);
        }
    }
}
