package com.aspose.slides.internal.emftransform;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing2d.Matrix;

/** The modify-world-transform record: the transform is combined with the world transform (1 reset, 2 before it, 3 after it, 4 replace). */
public class ModifyWorldTransformRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        Matrix m = SetWorldTransformRecord.readTransform(data);
        int mode = data.readInt32();
        context.modifyWorldTransform(m, mode);
    }
}
