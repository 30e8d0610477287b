package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.LogicalPalette;

/** The resize-palette record: the palette gets the given number of entries. */
public class ResizePaletteRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        Object palette = context.getObjects().get(Integer.valueOf(data.readInt32()));
        int count = data.readInt32();
        // The record format allows at most 0x400 palette entries.
        if (palette instanceof LogicalPalette && (count & 0xFFFFFFFFL) <= 0x400)
        {
            ((LogicalPalette) palette).resize(count);
        }
    }
}
