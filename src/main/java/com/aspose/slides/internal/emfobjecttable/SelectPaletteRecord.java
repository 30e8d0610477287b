package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.metafile.EmfReader;

/** The select-palette record: the palette becomes the device palette (the stock default palette clears it). */
public class SelectPaletteRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        int handle = data.readInt32();
        context.setPalette(handle == 0x8000000F ? null : context.getObjects().get(Integer.valueOf(handle)));
    }
}
