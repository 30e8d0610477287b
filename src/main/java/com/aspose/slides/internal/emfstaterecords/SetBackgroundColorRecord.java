/*
 * Plays the set-background-colour record by reading the colour's red, green and blue bytes in that
 * order and storing the result on the device state.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.graphics.ArgbColor;

/** The set-background-colour record: the colour behind hatches, styled lines and opaque text. */
public class SetBackgroundColorRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // Masking with 0xFF turns the signed Java byte into 0 to 255, so a stored byte 0xC8 gives
        // 200 rather than -56.
        int r = data.readByte() & 0xFF;
        int g = data.readByte() & 0xFF;
        int b = data.readByte() & 0xFF;
        // Only the three colour bytes are read, so any byte after blue is left unread.
        context.setBackgroundColor(ArgbColor.fromArgb(r, g, b));
    }
}
