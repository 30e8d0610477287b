package com.aspose.slides.internal.emfplayback;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.metafile.EmfReader;

/**
 * Base of the handlers of records that change nothing a vector output can show (device escapes,
 * colour management, OpenGL records, palette realisation, raster-only operations): the record
 * is noted on the context as not played.
 */
public abstract class UnplayedRecord extends DeviceStateRecord
{
    @Override
    protected final void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        context.noteUnplayed((int) record.getRecordType());
    }
}
