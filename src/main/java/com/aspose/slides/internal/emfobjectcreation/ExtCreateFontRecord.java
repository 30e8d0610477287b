/*
 * Plays the extended-create-font record: LogFont reads the record data itself, and the font is
 * stored in the object table under its slot.
 */
package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.metafile.LogFont;

/** The extended-create-font record: a logical font goes into the object table. */
public class ExtCreateFontRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        LogFont font = new LogFont();
        // No handle is read here; the key is whatever getSlot returns once readFromEmf has
        // consumed the data.
        font.readFromEmf(data);
        context.getObjects().put(Integer.valueOf(font.getSlot()), font);
    }
}
