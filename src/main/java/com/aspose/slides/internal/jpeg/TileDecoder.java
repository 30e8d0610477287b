/*
 * Decodes one rectangular region of a JPEG frame and writes the pixels to a PixelSink. process
 * prepares the JpegDecoder for the region and decodes it in chunks of block rows, each block row
 * being maxV*8 pixel rows. During decoding, handlers on the decoder's dataDecoded and rowDecoded
 * events run onImageData and onRowDecoded. onImageData copies each component's rows into the
 * shared componentBuffers and grows accumRect, and onRowDecoded flushes a full strip through the
 * component processors and writeBlock. The fields rowNumber, stripHeight, firstRow and lastRow are
 * shared by process and the handlers, so process sets them before calling decodeRows.
 */
package com.aspose.slides.internal.jpeg;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.color.ColorProfile;
import com.aspose.slides.internal.color.ColorProfiles;
import com.aspose.slides.internal.colorconversion.PixelConverters;
import com.aspose.slides.internal.colorconversion.ProfileConverter;
import com.aspose.slides.internal.colorconversion.YcckToCmykConverter;
import com.aspose.slides.internal.conversion.NumberCast;
import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imageerrors.ImageException;
import com.aspose.slides.internal.jpegcommon.BlockMath;
import com.aspose.slides.internal.jpegdecoding.JpegDecoder;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.EventHandler;
import com.aspose.slides.ms.System.MathUtil;

class TileDecoder implements RegionProcessor {
    
    /**
     * format falls back to the decoder's own image format when pixelFormat is null, and in that
     * case needsConversion is false.
     */
    public TileDecoder(final JpegDecoder decoder, final com.aspose.slides.internal.imaging.PixelSink output, final ImageFormat pixelFormat, final ColorProfileOptions colors) 
    {
        this.decoder = decoder;
        this.output = output;
        this.colors = colors;
        format = (pixelFormat == null) ? this.decoder.getImageFormat() : pixelFormat;
        this.needsConversion = (pixelFormat != null && this.decoder.getImageFormat().getPixelFormat().getColorSpace() != pixelFormat.getPixelFormat().getColorSpace());      
    }
    
    private void onRowDecoded(Object sender, final JpegDecoder.RowDecodedEventArgs e) 
    {
        // rowNumber is 1-based within the pass, so the row equal to firstRow gives 1.
        rowNumber = e.getRow() - this.firstRow + 1;
        // A strip is flushed when the relative row reaches a multiple of stripHeight or equals
        // lastRow. For example, with stripHeight 3, rows 3 and 6 flush.
        if (rowNumber % stripHeight == 0 || rowNumber == lastRow) {
            // Wrapping componentBuffers in a one-element array lets the component processors
            // replace the buffer array, which is read back after each step.
            byte[][][] outData = new byte[][][] {componentBuffers};
            decodeComponents(outData);
            componentBuffers = outData[0];
            outData[0] = componentBuffers;
            writeBlock(outData, accumRect.copy());
            componentBuffers = outData[0];
        }
    }
    
    private void onImageData(Object sender, final JpegDecoder.ImageDataEventArgs e) 
    {
        rowNumber = e.getRow() - firstRow + 1;
        // A null data array is rejected, and an empty one is ignored.
        if (e.getData() == null) {
            throw new ArgumentNullException("e.ImageData");
        }
        if (e.getData().length == 0) {
            return;
        }
        // Only non-null entries are counted, and the loop below copies the first componentCount
        // entries.
        int componentCount = 0;
        for (byte[] comp : e.getData()) {
            if (comp != null) {
                componentCount++;
            }
        }
        int dataWidth = e.getData()[0].length;
        int curStripeStart = rowNumber % this.stripHeight;
        for (int component = 0; component < componentCount; ++component) {
            JpegComponent curComponent = decoder.getHeader().getFrame().getComponents()[component];
            // Offset and length are scaled by the low nibble of the sampling factor over the
            // maximum vertical sampling. For example, factor 1 with maximum 2, dataWidth 512 and
            // strip slot 3 give offset 3*512/2 = 768 and width 256.
            int curRowNum = ((stripHeight == 1) ? 0 : ((rowNumber - 1) % stripHeight));
            int i = (curComponent.getSamplingFactor() & 0x0F) * curRowNum * dataWidth / decoder.getHeader().getFrame().getMaxVerticalSampling();
            int j = 0;
            int width = (curComponent.getSamplingFactor() & 0x0F) * dataWidth / decoder.getHeader().getFrame().getMaxVerticalSampling();
            BufferUtil.copy(e.getData()[component], j, componentBuffers[component], i, width);
        }
        // accumRect restarts at the first row of each strip and grows by a later row's height only
        // when that row reaches lower.
        if (curStripeStart == 1 || stripHeight == 1) {
            accumRect = new RectangleConverter(e.getRect().getX(), e.getRect().getY(), e.getRect().getWidth(), e.getRect().getHeight());
        }
        else if (accumRect.getBottom() < e.getRect().getBottom()) {
            accumRect.setHeight(accumRect.getHeight() + e.getRect().getHeight());
        }
    }
    
    private void decodeComponents(final byte[][][] outData) 
    {
        for (int component = 0; component < decoder.getHeader().getFrame().getComponents().length; ++component) {
            // Each frame component's processor is applied in frame order to the shared buffer
            // wrapper.
            decoder.getComponentProcessors().forComponent(decoder.getHeader().getFrame().getComponents()[component]).apply(outData);
        }
    }
    
    /**
     * Gathers srcRect from the planar component buffers into interleaved bytes, converts them when
     * needsConversion is set, and writes the result to output.
     */
    private void writeBlock(final byte[][][] outData, final RectangleConverter srcRect)
    {
        byte[] buffer = null;
        int sourceBlockWidth = NumberCast.toInt(decoder.getHeader().getFrame().getWidth(), 8);
        // stride is the frame width rounded up to a multiple of maxH*8, the same width process
        // uses for componentBuffers. For example, width 100 with maxH 2 gives 112.
        int stride = BlockMath.roundUp(NumberCast.toInt(decoder.getHeader().getFrame().getWidth(), 8), decoder.getHeader().getFrame().getMaxHorizontalSampling() * 8);
        int numberComponents = decoder.getHeader().getFrame().getComponents().length;
        byte[] rawPixelData = new byte[srcRect.getHeight() * srcRect.getWidth() * numberComponents];
        int numberOfBitColumns = srcRect.getBottom() - srcRect.getTop();
        int destIndex = 0;
        // Rows are counted from 0 within the strip buffer, while columns use srcRect's absolute x.
        for (int y = 0; y < numberOfBitColumns; ++y) {
            for (int x = srcRect.getLeft(); x < srcRect.getRight(); ++x) {
                for (int component = 0; component < numberComponents; ++component) {
                    // A pixel's components sit next to each other, so with 3 components pixel n
                    // starts at byte 3n.
                    rawPixelData[destIndex++] = outData[0][component][y * stride + x];
                }
            }
        }
        if (needsConversion) {
            com.aspose.slides.internal.color.PixelFormat pf = decoder.getImageFormat().getPixelFormat();
            // For color space code 5, the data passes through YcckToCmykConverter into buffer and
            // then through ProfileConverter with the CMYK and RGB profiles.
            if (decoder.getImageFormat().getPixelFormat().getColorSpace() == 5) {
                // Invert the samples before the conversion to RGB.
                for (int y = 0; y < rawPixelData.length; ++y) {
                    rawPixelData[y] = (byte)(255 - (rawPixelData[y] & 0xFF));
                }
                buffer = new byte[rawPixelData.length];
                new YcckToCmykConverter(
                        srcRect.getWidth(),
                        srcRect.getHeight(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getYcck().getBytesPerPixel(),
                        decoder.getImageFormat().getPixelFormat(),
                        srcRect.copy(),
                        com.aspose.slides.internal.color.PixelFormat.getCmyk(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getCmyk().getBytesPerPixel()).convert(
                    srcRect.copy(),
                    rawPixelData,
                    0,
                    buffer,
                    0);
                // Four bytes per pixel become three, so 400 bytes become 300.
                rawPixelData = new byte[(rawPixelData.length / 4) * 3];
                // The built-in default profiles are used when the option's profile is null or
                // useDefaultProfiles is set.
                final ImageStream cmyk = ((colors.getCmykProfile() == null || colors.useDefaultProfiles()) ? ColorProfiles.getDefaultCmyk() : colors.getCmykProfile()).getStream();
                final ImageStream cmyk2 = ((colors.getRgbProfile() == null || colors.useDefaultProfiles()) ? ColorProfiles.getDefaultRgb() : colors.getRgbProfile()).getStream();
                new ProfileConverter(
                        srcRect.getWidth(),
                        srcRect.getHeight(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getCmyk().getBytesPerPixel(),
                        decoder.getImageFormat().getPixelFormat(),
                        srcRect.copy(),
                        com.aspose.slides.internal.color.PixelFormat.getRgb(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getRgb().getBytesPerPixel(),
                        new ColorProfile(cmyk),
                        new ColorProfile(cmyk2)).convert(
                    srcRect.copy(),
                    buffer,
                    0,
                    rawPixelData,
                    0);
                buffer = rawPixelData;
                // After either profile conversion, the final step takes ConvertedRgb as its source
                // format.
                pf = com.aspose.slides.internal.color.PixelFormat.getConvertedRgb();
            }
            else if (decoder.getImageFormat().getPixelFormat().getColorSpace() == 4) {
                // Invert the samples before the conversion to RGB.
                for (int y = 0; y < rawPixelData.length; ++y) {
                    rawPixelData[y] = (byte)(255 - (rawPixelData[y] & 0xFF));
                }
                final ImageStream cmyk = ((colors.getCmykProfile() == null || colors.useDefaultProfiles()) ? ColorProfiles.getDefaultCmyk() : colors.getCmykProfile()).getStream();
                final ImageStream cmyk2 = ((colors.getRgbProfile() == null || colors.useDefaultProfiles()) ? ColorProfiles.getDefaultRgb() : colors.getRgbProfile()).getStream();
                buffer = new byte[(rawPixelData.length / 4) * 3];
                new ProfileConverter(
                        srcRect.getWidth(),
                        srcRect.getHeight(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getCmyk().getBytesPerPixel(),
                        decoder.getImageFormat().getPixelFormat(),
                        srcRect.copy(),
                        com.aspose.slides.internal.color.PixelFormat.getRgb(),
                        srcRect.getWidth() * com.aspose.slides.internal.color.PixelFormat.getRgb().getBytesPerPixel(),
                        new ColorProfile(cmyk),
                        new ColorProfile(cmyk2)).convert(
                    srcRect.copy(),
                    rawPixelData,
                    0,
                    buffer,
                    0);
                pf = com.aspose.slides.internal.color.PixelFormat.getConvertedRgb();
            }
            else {
                // Other color spaces go straight to the final converter.
                buffer = rawPixelData;
            }

            // The source stride is (precision/8) × pf's bytes per pixel × width. For example,
            // 8-bit precision, 3 bytes and width 10 give 30.
            final com.aspose.slides.internal.colorconversion.PixelConverter ci = PixelConverters.create(srcRect.getWidth(), srcRect.getHeight(),
                    ((NumberCast.toInt(decoder.getHeader().getFrame().getPrecision(), 6) / 8) * pf.getBytesPerPixel() * srcRect.getWidth()),
                    null, pf, srcRect.copy(), format.getPalette(),
                    format.getPixelFormat(),
                    (format.getPixelFormat().getBytesPerPixel() * srcRect.getWidth()),
                    0, null, null, 0);

            // Scales the size by target over source bytes per pixel, so 30 bytes of 3-byte pixels
            // become 40 for a 4-byte target.
            byte[] outb = new byte[format.getPixelFormat().getBytesPerPixel() * buffer.length / pf.getBytesPerPixel()];
            
            ci.convert(srcRect.copy(), buffer, 0, outb, 0);
            buffer = outb;
            // The sink receives the rectangle, its top-left corner as start and its bottom-right
            // corner as end.
            this.output.write(srcRect.copy(), buffer, srcRect.getLocation().copy(), new Point(srcRect.getRight(), srcRect.getBottom()));
        }
        else {
            this.output.write(srcRect.copy(), rawPixelData, srcRect.getLocation().copy(), new Point(srcRect.getRight(), srcRect.getBottom()));
        }
    }
    
    /**
     * Clips rect to the frame bounds and copies the clipped value back into the caller's object
     * before decoding it.
     */
    @Override
    public void process(final RectangleConverter rect)
    {
        decoder.getHeader().getReader().reset();
        int columnWidth = 0;
        try {
            final RectangleConverter cellRect = new RectangleConverter(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
            decoder.prepare(decoder.getHeader().getReader(), cellRect.copy(), -1, -1, -1, false);
            decoder.start();
            RectangleConverter bitmapRect = new RectangleConverter(0, 0, NumberCast.toInt(Integer.valueOf(decoder.getHeader().getFrame().getWidth()), 8), NumberCast.toInt(Integer.valueOf(decoder.getHeader().getFrame().getHeight()), 8));
            bitmapRect = RectangleConverter.intersect(bitmapRect, rect.copy());
            bitmapRect.copyTo(rect);
            // The index of the block row holding rect's top. For example, top 40 with maxV 2 gives
            // 40/16 = 2.
            columnWidth = rect.getLocation().getY() / (decoder.getHeader().getFrame().getMaxVerticalSampling() * 8);
            // The frame's block-row count, rounded up. For example, height 100 with maxV 2 gives
            // 7.
            this.lastRow = BlockMath.ceilDiv(NumberCast.toInt(decoder.getHeader().getFrame().getHeight(), 8), decoder.getHeader().getFrame().getMaxVerticalSampling() * 8);
            // The number of block rows rect spans. The first attempt buffers all of them as one
            // strip.
            int stripRows = BlockMath.ceilDiv(rect.getHeight(), decoder.getHeader().getFrame().getMaxVerticalSampling() * 8);
            this.stripHeight = stripRows;
            int inputWidth = BlockMath.roundUp(NumberCast.toInt(decoder.getHeader().getFrame().getWidth(), 8), decoder.getHeader().getFrame().getMaxHorizontalSampling() * 8);
            int decoderBitspage = decoder.getHeader().getFrame().getMaxVerticalSampling() * 8;

            // When memory runs out, rows are decoded in smaller chunks; if that is not enough, the strip height is halved.
            for (boolean ready = false; !ready; ) {
                    rowNumber = 0;
                try {
                    int cNumber = 0;
                    while (cNumber < decoder.getHeader().getFrame().getComponents().length) {
                        // Each buffer holds stripHeight block rows at the padded width, that is
                        // inputWidth × maxV*8 × stripHeight bytes.
                        componentBuffers[cNumber] = new byte[inputWidth * decoderBitspage * stripHeight];
                        ++cNumber;
                    }
                    int curStripHeight = stripRows;
                    // Takes the largest divisor of stripHeight not above stripRows, so chunks line
                    // up with strips. For example, stripRows 6 with stripHeight halved to 3 gives
                    // 3.
                    while (stripHeight % curStripHeight != 0) {
                        --curStripHeight;
                    }
                    this.firstRow = columnWidth;
                    int last = stripRows > curStripHeight ? (columnWidth + curStripHeight - 1) : (columnWidth + stripRows - 1);
                    int lastNotProcessed = stripRows;
                    boolean ready2 = false;
                    EventHandler<JpegDecoder.ImageDataEventArgs> imageDataEvent = new EventHandler<JpegDecoder.ImageDataEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecoder.ImageDataEventArgs e) {
                            onImageData(sender, e);
                        }
                    };
                    EventHandler<JpegDecoder.RowDecodedEventArgs> rowDecodedEvent = new EventHandler<JpegDecoder.RowDecodedEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecoder.RowDecodedEventArgs e) {
                            onRowDecoded(sender, e);
                        }
                    };
                    int startRow = columnWidth;
                    while (!ready2) {
                        try {
                            // The handlers are attached on every attempt and removed in finally,
                            // so a retry never registers them twice.
                            decoder.dataDecoded.add(imageDataEvent);
                            decoder.rowDecoded.add(rowDecodedEvent);
                                do {
                                decoder.decodeRows(startRow, last, lastRow - 1, rect.copy());
                                // Each pass decodes up to curStripHeight block rows until none
                                // remain. For example, 5 rows with chunk size 2 decode as 2, 2 and
                                // 1.
                                lastNotProcessed -= (lastNotProcessed > curStripHeight) ? curStripHeight : lastNotProcessed;
                                startRow = last + 1;
                                last = (lastNotProcessed > curStripHeight) ? (startRow + curStripHeight - 1) : (startRow + lastNotProcessed - 1);
                                } while (lastNotProcessed != 0);
                        }
                        catch (OutOfMemoryError e) {
                                    // A failure at chunk size 1 is passed to the outer handler,
                                    // which halves stripHeight.
                                    if (curStripHeight == 1)
                                        throw e;
                            // The chunk shrinks to the next smaller divisor of stripHeight and
                            // decoding restarts at columnWidth. continue skips setting ready2, so
                            // the loop retries.
                            --curStripHeight;
                            curStripHeight = MathUtil.max(1, curStripHeight);
                            while (stripHeight % curStripHeight != 0)
                                    --curStripHeight;
                            lastNotProcessed = stripRows;
                            last = (stripRows > curStripHeight) ? (columnWidth + curStripHeight - 1) : (columnWidth + stripRows - 1);
                            startRow = columnWidth;
                                continue;
                        }
                        finally {
                            decoder.dataDecoded.remove(imageDataEvent);
                            decoder.rowDecoded.remove(rowDecodedEvent);
                        }
                        ready2 = true;
                    }
                    ready = true;
                }
                catch (OutOfMemoryError ex2) {
                        // At stripHeight 1 nothing smaller is possible, so the error reaches the
                        // outermost catch.
                        if (stripHeight == 1)
                            throw ex2;
                    // The buffers are dropped here and reallocated at the halved size on the next
                    // pass.
                    stripHeight >>= 1;
                    int cNumber2 = 0;
                    while (cNumber2 < decoder.getHeader().getFrame().getComponents().length) {
                        componentBuffers[cNumber2] = null;
                        ++cNumber2;
                    }
                }
            }
            return;
        }
        catch (OutOfMemoryError ex3) {
            // An allocation failure that no retry handled becomes an ImageException with the cause
            // attached.
            throw new ImageException("Cannot allocate image in memory. Image size exceeds memory size", ex3);
        }
    }
    
    /**
     * Set by both handlers and reset to 0 before each attempt.
     */
    private int rowNumber;
    /**
     * One planar strip buffer per component, indexed in frame order.
     */
    private byte[][] componentBuffers = new byte[com.aspose.slides.internal.jpegcommon.JpegConstants.MAX_COMPONENTS][];
    /**
     * Strip height in block rows; it stays 1 until process sets it.
     */
    private int stripHeight = 1;
    private int lastRow = 0;
    /**
     * The block row where the current pass starts.
     */
    private int firstRow = 0;
    /**
     * The pixel area gathered for the strip being filled; writeBlock receives a copy of it.
     */
    private RectangleConverter accumRect = new RectangleConverter();
    private final JpegDecoder decoder;
    private final com.aspose.slides.internal.imaging.PixelSink output;
    private final ColorProfileOptions colors;
    private final ImageFormat format;
    private final boolean needsConversion;
}
