package com.aspose.slides.internal.emfplayback;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.NodeRenderer;

/**
 * Base of the record handlers that act on the device state alone: play reads the record's bytes
 * and changes the context.
 */
public abstract class DeviceStateRecord extends NodeRenderer<EmfPlayRecord, EmfDeviceState>
{
    /**
     * Whether a record may be played: false once playing has been stopped (the context is
     * aborted) or when there is no record.
     */
    public static boolean canPlay(EmfPlayRecord reader, EmfDeviceState context)
    {
        return reader != null && context != null && !context.aborted;
    }

    /** Plays the record on the context. */
    public final void playRecord(EmfPlayRecord reader, EmfDeviceState context)
    {
        render(reader, context);
    }

    @Override
    protected final void renderTemplate(EmfPlayRecord reader, EmfDeviceState context)
    {
        if (canPlay(reader, context))
        {
            play(reader, reader.data(), context);
        }
    }

    /** Reads the record from data (its bytes after type and size) and applies it to the context. */
    protected abstract void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context);
}
