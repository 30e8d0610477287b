package com.aspose.slides.internal.emfclip;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * The select-clip-path record: the path closed by the last end-path record is combined with the
 * clip in the record's mode (1 and, 2 or, 3 xor, 4 diff, 5 copy) and then discarded.
 */
public final class SelectClipPathRecord
{
    private SelectClipPathRecord()
    {
    }

    /**
     * Without a finished path (none recorded, or the bracket still open) the clip stays as it is
     * and the context's selected path becomes null.
     */
    public static void play(EmfPlayRecord reader, EmfDeviceState context)
    {
        int mode = reader.data().readInt32();
        LineGeometry path = context.getPath();
        if (path == null || context.isRecordingPath())
        {
            setSelected(context, null);
            return;
        }
        path.closeFigure();
        context.combineClip(path, mode);
        setSelected(context, path);
        context.abortPath();
    }

    private static void setSelected(EmfDeviceState context, LineGeometry path)
    {
        context.selectPath(path);
    }
}
