/*
 * Encodes frames of one fixed size into an image stream. Each bitmap is flattened into a reusable
 * colour buffer, reduced to palette indices by a quantizer chain, and handed to a frame writer
 * from the underlying ImageDataSource. PaletteIndexer keeps colours exact when a frame has at most
 * 256 distinct ones and otherwise falls back to DirectPaletteQuantizer's trained palette. Callers
 * construct the encoder, call writeFrame or addFrame once per frame, and finally dispose it to
 * release the data source.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.common.ArraySegment;
import com.aspose.slides.internal.common.ConvertingAction;
import com.aspose.slides.internal.delegates.IntToColorConverter;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.geometry.ImageRectangle;
import com.aspose.slides.internal.gif.FrameData;
import com.aspose.slides.internal.gif.FrameWriter;
import com.aspose.slides.internal.gif.ImageDataSource;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.imaging.ActionHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.AsyncDelegate;
import com.aspose.slides.ms.System.IDisposable;

public class GifFrameEncoder implements IDisposable {
    /**
     * Holds the encoder's own copy of the constructor's size, which every frame passed to
     * writeFrame must match.
     */
    private final FrameSize frameSize = new FrameSize();

    private final ImageDataSource encoder;

    /**
     * Holds width*height colours and is shared by every frame. toPixelList refills it from index 0
     * each time.
     */
    private final Color[] pixels;

    private PixelQuantizer quantizer;

    public GifFrameEncoder(ImageStream stream, FrameSize size) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        } else {
            size.copyTo(this.frameSize);
            this.encoder = ImageDataSource.create(stream, new Point(size.getWidth(), size.getHeight()), null,
                    (byte) 0);
            int pixelCount = size.getWidth() * size.getHeight();
            this.pixels = (Color[]) ArrayHelper
                    .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(Color.class), pixelCount));
            // Both quantizers are created once here and reused for every frame.
            this.quantizer = new PaletteIndexer(new DirectPaletteQuantizer(pixelCount));
        }
    }

    private ArraySegment<Color> toPixelList(Bitmap2 frame) {
        // The segment starts empty over the shared buffer, and appended colours fill its slots
        // from index 0 upward.
        final ArraySegment pixelList = new ArraySegment(this.pixels, 0, 0);
        final ConvertingAction converter = new ConvertingAction(new AsyncDelegate() {
            public void add(Color color) {
                pixelList.addItem(color);
            }

            public String getDelegateId() {
                return System.identityHashCode(pixelList)
                        + "Aspose.Foundation.Gif.Common.Portable.ArraySegmentAsIList<T>.Add(T)";
            }

            @Override
            public void invoke(Object o) {
                this.add((Color) o);
            }
        }, new IntToColorConverter() {
            public Color toColor(Integer argb) {
                return Color.fromArgb(argb);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Foundation.Drawing.ArgbColor.FromArgbInt(int)";
            }

            @Override
            public Object invoke(Object o) {
                return this.toColor((Integer) o);
            }
        });
        // Each pixel arrives as an ARGB integer, is converted to a Color by the converter above,
        // and is then appended to the segment.
        ActionHelper.forEachPixel(frame, new AsyncDelegate() {
            public void convert(Integer argb) {
                converter.execute(argb);
            }

            public String getDelegateId() {
                return System.identityHashCode(converter)
                        + "Aspose.Foundation.Gif.Common.Portable.ActionWithConvert<TArg,TResult>.Do(TArg)";
            }

            @Override
            public void invoke(Object o) {
                this.convert((Integer) o);
            }
        });
        return pixelList;
    }

    @Override
    public final void dispose() {
        this.encoder.dispose();
    }

    public final void addFrame(ColorEntry entry) {
        this.writeFrame(entry.frame, entry.index);
    }

    public final void writeFrame(Bitmap2 frame, int index) {
        if (frame == null) {
            throw new ArgumentNullException("frame");
        } else if (FrameSize.notEqual(frame.getSize(), this.frameSize)) {
            throw new ArgumentOutOfRangeException("frame", "frame.Size != FrameSize");
        } else {
            ArraySegment<Color> pixelList = this.toPixelList(frame);
            // Holds one palette index per pixel. The quantizer fills this array as well as
            // returning the palette.
            byte[] indices = new byte[pixelList.getCount()];
            IGenericList<RgbColor> palette = this.quantizer.quantize(pixelList, indices);
            // The writer is disposed in the finally block even when building or writing the frame
            // data fails.
            FrameWriter writer = this.encoder.createFrameWriter(index);

            try {
                FrameData data = new FrameData();
                data.palette = palette;
                data.indices = indices;
                data.rectangle = new ImageRectangle(new Point(0, 0),
                        new Point(frame.getWidth(), frame.getHeight()));
                writer.write(data.build());
            } finally {
                if (writer != null) {
                    writer.dispose();
                }

            }
        }
    }
}
