package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.BitMath;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes one frame of a GIF: its graphic control extension (the delay), image descriptor, local
 * colour table and LZW-compressed indices.
 */
public class FrameWriter implements IDisposable
{
    private final ImageStream stream;
    private final int delay;
    private boolean written;

    /** delay is the time the frame stays, in milliseconds (stored in hundredths of a second). */
    public FrameWriter(ImageStream stream, int delay)
    {
        this.stream = stream;
        this.delay = delay;
    }

    public final void write(FrameData data)
    {
        if (written)
        {
            throw new IllegalStateException("A frame writer writes one frame.");
        }
        written = true;

        // graphic control extension: no disposal, no transparency, the delay
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xF9);
        ExtentRecord control = new ExtentRecord();
        control.count = delay;
        control.value = -1;
        control.flags = 0;
        control.writeTo(stream);

        int colors = Math.max(2, data.palette.size());
        int bits = BitMath.bitsNeeded(colors);
        stream.writeByte((byte) 0x2C);
        ImageDescriptor descriptor = new ImageDescriptor();
        descriptor.left = data.rectangle.getLeft();
        descriptor.top = data.rectangle.getTop();
        descriptor.width = data.rectangle.getWidth();
        descriptor.height = data.rectangle.getHeight();
        descriptor.colorTableBits = colors;
        descriptor.writeTo(stream);
        ColorTableWriter.writeColors(stream, 1 << bits, data.palette, new RgbColor());

        List<Byte> indices = new List<Byte>();
        for (byte b : data.indices)
        {
            indices.addItem(b);
        }
        new LzwEncoder(Math.max(2, bits)).encode(stream, indices);
    }

    /** Nothing stays open once the frame is written; the stream belongs to the image. */
    public final void dispose()
    {
        written = true;
    }
}
