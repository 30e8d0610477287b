/*
 * Plays the create-brush record: it reads the handle and the style, colour and hatch fields in
 * that order, then stores the brush that GdiObjects builds under that handle, where select-object
 * records look it up.
 */
package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.emfobjectcreation.GdiObjects;

/** The create-brush record: a logical brush (style, colour, hatch) goes into the object table. */
public class CreateBrushRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int handle = data.readInt32();
        int style = data.readInt32();
        int color = data.readInt32();
        int hatch = data.readInt32();
        // GdiObjects.brush packs the 16-bit logical-brush form, so only the low 16 bits of style
        // and hatch survive, while the colour keeps all four bytes.
        context.getObjects().put(Integer.valueOf(handle), GdiObjects.brush(style, color, hatch));
    }
}
