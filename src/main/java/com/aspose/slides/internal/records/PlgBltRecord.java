/*
 * Plays a parallelogram block transfer from a metafile. play reads the record's fields in their
 * stored order and builds an affine matrix that sends the source rectangle's corners to the three
 * destination points. It then hands the bitmap, both rectangles, the background colour and that
 * matrix to the inherited drawElement with a source-copy operation.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** The parallelogram-block-transfer record: the source area is mapped onto the parallelogram of three destination points (upper left, upper right, lower left); the mask bitmap is not applied. */
public class PlgBltRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public PlgBltRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        data.readRectangle(); // bounds
        // Three destination points as x,y pairs: p[0..1] upper left, p[2..3] upper right, p[4..5]
        // lower left.
        int[] p = new int[6];
        for (int i = 0; i < 6; i++)
        {
            p[i] = data.readInt32();
        }
        int xSrc = data.readInt32();
        int ySrc = data.readInt32();
        int cxSrc = data.readInt32();
        int cySrc = data.readInt32();
        readTransform(data); // the source world transform; placement follows the destination
        ArgbColor background = readColor(data);
        data.readInt32(); // colour usage
        Bitmap2 image = readBitmap(record, data);
        // A zero source width or height would make the scale factors below infinite or NaN, so
        // nothing is drawn; the fields are still read first so the whole record is consumed.
        if (cxSrc == 0 || cySrc == 0)
        {
            return;
        }
        // Each matrix column is a destination edge divided by the matching source extent; e.g.
        // source width 100 with upper left (10,20) and upper right (210,20) gives m11 = 2, m12 =
        // 0.
        float m11 = (float) (p[2] - p[0]) / cxSrc;
        float m12 = (float) (p[3] - p[1]) / cxSrc;
        float m21 = (float) (p[4] - p[0]) / cySrc;
        float m22 = (float) (p[5] - p[1]) / cySrc;
        // The offsets make the source origin (xSrc, ySrc) land exactly on the upper-left point
        // (p[0], p[1]).
        Matrix place = new Matrix(m11, m12, m21, m22, p[0] - xSrc * m11 - ySrc * m21, p[1] - xSrc * m12 - ySrc * m22);
        // The fourth corner completes the parallelogram: upper right plus lower left minus upper
        // left.
        int x4 = p[2] + p[4] - p[0];
        int y4 = p[3] + p[5] - p[1];
        // The destination rectangle is the axis-aligned box around all four corners.
        int left = Math.min(Math.min(p[0], p[2]), Math.min(p[4], x4));
        int top = Math.min(Math.min(p[1], p[3]), Math.min(p[5], y4));
        int right = Math.max(Math.max(p[0], p[2]), Math.max(p[4], x4));
        int bottom = Math.max(Math.max(p[1], p[3]), Math.max(p[5], y4));
        drawElement(SRCCOPY, image, new RectangleConverter(xSrc, ySrc, cxSrc, cySrc),
            new RectangleConverter(left, top, right - left, bottom - top), background, place, context);
    }
}
