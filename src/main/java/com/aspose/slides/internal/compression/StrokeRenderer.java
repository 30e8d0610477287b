/*
 * Encodes a bitmap as TIFF into a stream, choosing a compression value from its brush type through
 * codeMap. For types 2, 3 and 4 the bitmap is first run through MonochromeConverter unless its
 * pixel format is already 196865. Only such a converted copy is owned and freed on dispose; the
 * caller's bitmap is left alone.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.MonochromeConverter;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.imaging.CompoundHandle;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.IDisposable;

public class StrokeRenderer implements IDisposable {
    private int brushType;
    private ImageSource brush;
    private EncoderParameters segments;
    private boolean ownsBrush;
    private boolean disposed = false;

    /**
     * Maps brush types to compression codes: 1 to 6, 2 to 5 and 5 to 2, while 3 and 4 map to
     * themselves.
     */
    private static final Dictionary<Integer, Integer> codeMap;

    static {
        codeMap = new Dictionary<Integer, Integer>();
        codeMap.addItem(1, 6);
        codeMap.addItem(2, 5);
        codeMap.addItem(5, 2);
        codeMap.addItem(3, 3);
        codeMap.addItem(4, 4);
    }

    @Override
    public final void dispose() {
        releaseResources(true);
        GC.suppressFinalize(this);
    }

    private static int lookupMapped(int code) {
        Integer[] result;
        // The slot starts at 0, so an unmapped type such as 7 yields 0.
        result = new Integer[] { 0 };
        codeMap.tryGetValue(code, result);
        return result[0];
    }

    private static Bitmap2 wrapBrush(Bitmap2 baseBrush, int type) {
        // These types need the bitmap converted unless it already has pixel format 196865
        if ((type == 2 || type == 3 || type == 4)
            && baseBrush.getPixelFormat() != 196865)

            return new MonochromeConverter().convert(baseBrush);

        return baseBrush;
    }

    private static EncoderParameters buildSegments(int code, boolean embedExtra) {
        EncoderParameters output;
        CompoundHandle gf = new CompoundHandle(FormatId.knownFormat3, (long) lookupMapped(code));
        // With embedExtra, the compression entry goes second, after a knownFormat7 entry with
        // value 18; otherwise it is the only entry.
        if (embedExtra) {
            EncoderParameters collection;
            collection = new EncoderParameters(2);

            collection.getParams()[0] = new CompoundHandle(FormatId.knownFormat7, 18L);
            collection.getParams()[1] = gf;
            output = collection;
        } else {
            EncoderParameters collection;
            collection = new EncoderParameters();

            collection.getParams()[0] = gf;
            output = collection;
        }
        return output;
    }

    public final void render(Bitmap2 brush, ImageStream stream, int brushType,
            boolean writeSegments) {
        this.brushType = brushType;
        this.brush = wrapBrush(brush, brushType);

        ImageCodecInfo compress = ImageCodec.findCodec(ImageFormat.getTiff().toHolder());
        segments = buildSegments(brushType, writeSegments);

        this.brush.setEncoder(stream, compress, segments);
        // Ownership is decided by identity after setEncoder: it is true only when wrapBrush
        // returned a new bitmap.
        this.ownsBrush = this.brush != brush;
    }

    protected void releaseResources(boolean disposing) {
        // Repeat calls do nothing.
        if (disposed) {
            return;
        }

        // A bitmap passed in unconverted belongs to the caller and is not disposed.
        if (ownsBrush) {
            if (brush != null) {
                brush.dispose();
                brush = null;
            }
        }

        disposed = true;
    }
}
