/*
 * Plays the delete-colour-space record: it reads one handle and drops that entry from the object
 * table.
 */
package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The delete-colour-space record: the colour space leaves the object table. */
public class DeleteColorSpaceRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // Colour spaces share the one object table with pens, brushes, fonts and palettes.
        context.getObjects().remove(Integer.valueOf(data.readInt32()));
    }
}
