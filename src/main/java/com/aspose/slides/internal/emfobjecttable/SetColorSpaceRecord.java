/*
 * Plays the set-colour-space record: it reads a handle, looks up the object stored under it and
 * gives that object to the device state as its colour space.
 */
package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-colour-space record: the colour space becomes the device colour space. */
public class SetColorSpaceRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int handle = data.readInt32();
        // The lookup does no type check, so whatever object holds that handle is passed.
        context.setColorSpace(context.getObjects().get(Integer.valueOf(handle)));
    }
}
