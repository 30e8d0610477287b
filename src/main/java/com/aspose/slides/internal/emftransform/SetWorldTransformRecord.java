/*
 * Plays the set-world-transform record by reading a matrix from the data and making it the device
 * state's world transform.
 */
package com.aspose.slides.internal.emftransform;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing2d.Matrix;

/** The set-world-transform record: the world transform is replaced. */
public class SetWorldTransformRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        context.setWorldTransform(readTransform(data));
    }

    /**
     * Also used by ModifyWorldTransformRecord, which reads its mode field from wherever this
     * method leaves the reader.
     */
    static Matrix readTransform(EmfReader data)
    {
        float[] e = data.readMatrix().getElements(); // m11, m12, m21, m22, dx, dy
        // The six elements are copied into a new Matrix in the same order, so the returned matrix
        // is not the object the reader built.
        return new Matrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }
}
