/*
 * Abstract base for strip-based TIFF decoders whose subclasses supply the decompression step:
 * decodeBlock fills a byte buffer from the current strip, and prepareStrip is called before each
 * strip starts. decode builds one StripDecodeTask and passes it, with the area, to
 * RegionDispatcher. For each region, the task walks the rows and starts a new strip whenever the
 * current one is used up. It asks the subclass for bytes, at most one strip's worth per call, and
 * unpacks them into int pixels that go to the PixelSink. When recovery mode is on, a strip that
 * reports corrupt data has its remaining rows filled with the fill color.
 */
package com.aspose.slides.internal.tiffdecode;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.buffers.IntBuffers;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imagecore.ByteBuffers;
import com.aspose.slides.internal.imagecore.DecoderSettings;
import com.aspose.slides.internal.imagecore.ReadResult;
import com.aspose.slides.internal.imagecore.RegionDispatcher;
import com.aspose.slides.internal.imagesource.ImageSource;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.pixelsink.RegionDecoder;
import com.aspose.slides.internal.tiffcore.SampleTables;
import com.aspose.slides.internal.tiffcore.TiffImageDecoder;
import com.aspose.slides.internal.tiffpixels.PixelUnpacker;
import com.aspose.slides.internal.tiffstrips.StripReader;
import com.aspose.slides.ms.System.IntConvert;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

abstract class TiffDecoderBase extends TiffImageDecoder {
    // Upper bound for the pixel count of one region; 0 disables the check.
    private static int memoryLimit;
    private int bitsPerSample;
    private int rowsPerStrip;
    private int stripCount;
    private int rowBytes;
    private final DecoderSettings decoderSettings;

    public TiffDecoderBase(ImageStream stream, int width, int height, DecoderSettings decoderSettings) {
        super(stream, width, height);
        this.decoderSettings = decoderSettings;
    }

    /**
     * Fills the buffer with up to length decoded bytes of the current strip; the task unpacks the
     * returned bytesRead bytes even when success is false.
     */
    protected abstract ReadResult decodeBlock(byte[] bytes, int length);

    public void setRowBytes(int value) {
        this.rowBytes = value;
    }

    /**
     * Called each time the task starts a strip, before it creates a new pixel reader for it.
     */
    protected abstract void prepareStrip(StripReader stripTable);

    @Override
    public void decode(ImageSource reader, RectangleConverter area,
                       PixelSink buffer) {
        StripDecodeTask task = new StripDecodeTask(this, reader, buffer, area.copy());
        RegionDispatcher.run(area.copy(), task);
    }

    public void setRowsPerStrip(int value) {
        this.rowsPerStrip = value;
    }

    public void setStripCount(int value) {
        this.stripCount = value;
    }

    public void setBitsPerSample(int value) {
        this.bitsPerSample = value;
    }

    /**
     * Its fields outlive one decodeInto call, so a strip started or failed in one region carries
     * over to the next.
     */
    private static class StripDecodeTask implements RegionDecoder {
        private final RectangleConverter decodeState;
        private final PixelSink buffer;
        private final TiffDecoderBase owner;
        /**
         * Despite its name, this holds the rows per strip.
         */
        private final int stripCount;
        private final int rowBytes;
        private final int[][] bitDepth;
        private final StripReader stripTable;
        private final DecoderSettings decoderSettings;
        /**
         * invalidState forces a fresh strip reader on the next read; badLine is the first row
         * after the last failed strip; imageOffset is the byte size of the current strip.
         */
        private boolean invalidState;
        private int badLine;
        private int imageOffset;
        private PixelUnpacker bufferedStrip;

        public StripDecodeTask(TiffDecoderBase owner, ImageSource reader, PixelSink buffer, RectangleConverter area) {
            decodeState = new RectangleConverter();
            area.copyTo(decodeState);
            this.buffer = buffer;
            this.owner = owner;
            final long[] stripOffsets = owner.getOptions().getStripOffsets();
            stripCount = owner.getRowsPerStrip();
            final int config = owner.getOptions().getBitsPerPixel();
            // Bytes per row, rounded up to whole bytes; computed in long so an oversized width is
            // caught.
            final long rowSize = ((((long) config * (owner.getWidth())) + 7) / 8);
            if (rowSize > Integer.MAX_VALUE) {
                throw new OutOfMemoryException();
            }
            rowBytes = (int) rowSize;
            stripTable = new StripReader(reader.getStream(), owner.getOptions(), owner.getHeight(), stripOffsets.length, stripCount);
            bitDepth = SampleTables.create(owner.getOptions());
            decoderSettings = owner.decoderSettings;
        }

        @Override
        public void decodeInto(RectangleConverter area) {
            final long pixelCount = ((long) (area.getWidth()) * (area.getHeight()));
            if (pixelCount > Integer.MAX_VALUE || (memoryLimit > 0 && pixelCount > memoryLimit)) {
                throw new OutOfMemoryException();
            }
            final int count = (int) pixelCount;
            // A strip never holds more rows than the image itself.
            final int stripRows = MathUtil.min(stripCount, owner.getHeight());
            // The byte buffer holds at most one strip, so a single decodeBlock call never asks for
            // more.
            final long stripBytes = (long) (rowBytes) * stripRows;
            if (stripBytes > Integer.MAX_VALUE) {
                throw new OutOfMemoryException();
            }
            final int[] pixels = IntBuffers.allocate(count);
            final byte[] bytes = ByteBuffers.allocate((int) stripBytes);
            int num = 0;
            try {
                while (num < count) {
                    // Image row of the next pixel to fill.
                    final int row = ((num / (area.getWidth()))) + (area.getTop());
                    if (row < badLine) {
                        // Rows of a strip that failed to decode are filled with the fill color.
                        if (bufferedStrip != null) {
                            // Pixels the reader still holds go first, so the decoded part of the
                            // failed strip is kept.
                            int[] position = {num};
                            bufferedStrip.flushPending(pixels, position);
                            num = position[0];
                            if (num == count) {
                                continue;
                            }
                        }
                        // This branch is reached only after a recovered failure, which requires
                        // non-null settings.
                        final int fillColor = decoderSettings.getFillColor();
                        // Fills to the end of the failed strip or of the region, whichever comes
                        // first: strip end 40, top 30, width 10 and num 20 gives min(80, count -
                        // 20).
                        final int fillCount = MathUtil.min(
                                ((stripTable.getStripEndRow(row)) - (area.getTop())) * (area.getWidth()) - num,
                                count - num);
                        for (int i = 0; i < fillCount; i++) {
                            pixels[num] = fillColor;
                            num++;
                        }
                        // The next row past the failed strip must start a new strip reader.
                        invalidState = true;
                    } else {
                        int lastRow = 0;
                        boolean unmapped = false;
                        if (bufferedStrip != null) {
                            lastRow = bufferedStrip.getBytesConsumed();
                            unmapped = bufferedStrip.hasPendingData();
                        }
                        // A new strip starts after a failure, or once the reader has consumed the
                        // whole strip and holds no pending pixels; on the first pass, both the
                        // consumed count and imageOffset are 0.
                        if (invalidState || lastRow == imageOffset && !unmapped) {
                            final int offset = stripTable.getStripStartRow(row);
                            owner.prepareStrip(stripTable);
                            bufferedStrip = owner.createPixelReader(owner.getOptions(), bitDepth, decodeState.copy());
                            // The last strip may be shorter: with height 100, 32 rows per strip
                            // and start row 96, it holds 4 rows.
                            imageOffset = MathUtil.min(owner.getHeight() - offset, stripCount) * rowBytes;
                            bufferedStrip.setStartRow(offset);
                            invalidState = false;
                        }
                        int[] position = {num};
                        bufferedStrip.flushPending(pixels, position);
                        num = position[0];
                        if (num < count) {
                            // Requests the buffer size capped by what is left of the strip:
                            // imageOffset 4000, 3000 consumed and a 2048-byte buffer give 1000.
                            final int length = MathUtil.min(bufferedStrip.getBytesConsumed() + bytes.length, imageOffset)
                                    - bufferedStrip.getBytesConsumed();
                            final ReadResult block = owner.decodeBlock(bytes, length).copy();
                            final int bytesRead = block.bytesRead;
                            position[0] = num;
                            // Unpacked before the success check, so the bytes decoded before an
                            // error still reach the pixels.
                            bufferedStrip.unpack(bytes, bytesRead, pixels, position);
                            num = position[0];
                            if (!block.success) {
                                if (decoderSettings == null || decoderSettings.getRecoveryMode() == 0) {
                                    throw new InvalidOperationException(StringUtil.concat("TiffImageException: The strip ",
                                            IntConvert.toString(stripTable.getCurrentStrip()),
                                            " has corrupt data and cannot be decoded. Error: ", block.errorMessage));
                                }
                                // Rows up to the end of this strip are filled from now on, in this
                                // region and in later ones.
                                badLine = stripTable.getStripEndRow(row);
                                invalidState = true;
                            }
                        }
                    }
                }
                buffer.writePixels(area.copy(), pixels, area.getLocation().copy(),
                        new IntPoint(area.getRight(), area.getBottom()));
            } catch (final OutOfMemoryError ex) {
                throw new OutOfMemoryException("FrameworkException: Fatal error", ex);
            }
        }
    }

}
