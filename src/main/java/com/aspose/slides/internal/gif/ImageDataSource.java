package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.BitMath;
import com.aspose.slides.ms.System.IDisposable;

/**
 * An animated GIF being written to a stream: the header and logical screen when created, frames
 * through frame writers, the trailer when disposed. The animation loops forever.
 */
public class ImageDataSource implements IDisposable
{
    private final ImageStream stream;
    private boolean finished;

    private ImageDataSource(ImageStream stream)
    {
        this.stream = stream;
    }

    /**
     * Starts a GIF89a of the given screen size (x by y pixels) with an optional global palette
     * (null for none) and the palette index of the background.
     */
    public static ImageDataSource create(ImageStream stream, Point size, IGenericList<RgbColor> globalPalette, byte background)
    {
        ImageDataSource image = new ImageDataSource(stream);
        for (char c : "GIF89a".toCharArray())
        {
            stream.writeByte((byte) c);
        }
        int colors = globalPalette == null ? 0 : Math.max(2, globalPalette.size());
        PositionRecord screen = new PositionRecord();
        screen.x = size.coordX;
        screen.y = size.coordY;
        screen.size = colors;
        screen.mode = background;
        screen.writeTo(stream);
        if (colors > 0)
        {
            ColorTableWriter.writeColors(stream, 1 << BitMath.bitsNeeded(colors), globalPalette, new RgbColor());
        }
        // NETSCAPE2.0 application extension: loop count 0, endless
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 11);
        for (char c : "NETSCAPE2.0".toCharArray())
        {
            stream.writeByte((byte) c);
        }
        stream.writeByte((byte) 3);
        stream.writeByte((byte) 1);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        return image;
    }

    /** A writer for the next frame, shown for delay milliseconds. */
    public final FrameWriter createFrameWriter(int delay)
    {
        return new FrameWriter(stream, delay);
    }

    /** Ends the file with the trailer byte; later calls do nothing. */
    public final void dispose()
    {
        if (!finished)
        {
            finished = true;
            stream.writeByte((byte) 0x3B);
        }
    }
}
