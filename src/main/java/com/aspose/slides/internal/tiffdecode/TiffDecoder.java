/*
 * Decodes rectangular regions of a strip-organized TIFF image into int pixels and hands each
 * filled region to a PixelSink. decode builds one StripDecodeWorker and passes it, with the area,
 * to RegionDispatcher; the worker's decodeInto calls keep shared state between them, namely the
 * last top row and the end of a failed strip. For each region, the strip offset table and row
 * table locate the compressed bytes covering just the region's columns. Those bytes are
 * decompressed through CompressedStripStream and unpacked by the PixelUnpacker. When recovery mode
 * is on, a strip that fails to decode is filled with a fill color instead of throwing.
 */
package com.aspose.slides.internal.tiffdecode;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.buffers.IntBuffers;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imagecore.CompressedStripStream;
import com.aspose.slides.internal.imagecore.DecoderSettings;
import com.aspose.slides.internal.imagecore.DecompressResult;
import com.aspose.slides.internal.imagecore.RegionDispatcher;
import com.aspose.slides.internal.imagesource.ImageSource;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.pixelsink.RegionDecoder;
import com.aspose.slides.internal.tiffcore.SampleTables;
import com.aspose.slides.internal.tiffcore.TiffImageDecoder;
import com.aspose.slides.internal.tiffpixels.PixelUnpacker;
import com.aspose.slides.internal.tiffpixels.StripRowTable;
import com.aspose.slides.ms.System.IntConvert;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class TiffDecoder extends TiffImageDecoder {
    // Upper bound for the pixel count of one region; 0 disables the check.
    private static int memoryLimit;
    /**
     * May be null; when it is null, or its recovery mode is 0, a decode error throws instead of
     * being filled.
     */
    private final DecoderSettings decoderSettings;

    public TiffDecoder(ImageStream stream, int width, int height, DecoderSettings decoderSettings) {
        super(stream, width, height);
        this.decoderSettings = decoderSettings;
    }

    @Override
    public void decode(ImageSource reader, RectangleConverter area,
                       PixelSink buffer) {
        // The worker gets its own copy of the area, and the dispatcher gets another, so neither
        // sees changes made by the other.
        StripDecodeWorker worker = new StripDecodeWorker(this, reader, buffer, area.copy());
        RegionDispatcher.run(area.copy(), worker);
    }

    /**
     * Decodes one region per decodeInto call; its fields outlive a call, so later regions see
     * where earlier ones stopped and which strip failed.
     */
    static class StripDecodeWorker implements RegionDecoder {
        private final int firstStrip;
        private final int lastStrip;
        private final PixelSink buffer;
        private final ImageSource input;
        private final long[] stripOffsets;
        private final StripRowTable stripTable;
        private final PixelUnpacker rowReader;
        private final int rowCount;
        private final int bytesPerRow;
        private final DecoderSettings settings;
        private final int lastByte;
        /**
         * lastRowIndex is the top row of the previous region; stripEnd is the first row after the
         * last strip that failed, so rows below it are filled rather than read.
         */
        private int lastRowIndex;
        private int stripEnd;
        private int fillValue = ArgbColor.getTransparent().toArgb();

        public StripDecodeWorker(TiffDecoder decoder, ImageSource input,
                                 PixelSink buffer, RectangleConverter area) {
            firstStrip = area.getLeft();
            lastStrip = area.getRight();
            this.buffer = buffer;
            this.input = input;
            stripOffsets = decoder.getOptions().getStripOffsets();
            stripTable = new StripRowTable(decoder.getHeight(), stripOffsets.length, decoder.getRowsPerStrip());
            int[][] bitDepth = SampleTables.create(decoder.getOptions());
            rowReader = decoder.createPixelReader(decoder.getOptions(), bitDepth, area.copy());
            rowCount = decoder.getOptions().getBitsPerPixel();
            // Rounded up to whole bytes: at 1 bit per pixel and width 10, this gives (10 + 7) / 8
            // = 2.
            bytesPerRow = (((rowCount * (decoder.getWidth())) + 7) / 8);
            settings = decoder.decoderSettings;
            // Index of the last byte that holds row data; with the same 1 bit and width 10, it is
            // 9 / 8 = 1.
            lastByte = ((rowCount * (decoder.getWidth())) - 1) / 8;

            // Without recovery mode, filled pixels stay transparent.
            if (settings != null && settings.getRecoveryMode() != 0) {
                fillValue = settings.getFillColor();
            }
        }

        // Fills the pixels of the rows up to the end of a failed strip with the fill color.
        private void fillRun(int[] buffer, int topRow, int rowWidth, int[] dataCount) {
            // fillEnd is the buffer index where the failed strip ends: with width 50, stripEnd 8
            // and topRow 4, it is 200; when dataCount is already past it, n is not positive and
            // nothing is written.
            int fillEnd = (rowWidth * ((stripEnd) - topRow));
            int n = MathUtil.min(buffer.length - dataCount[0], fillEnd - dataCount[0]);
            for (int i = 0; i < n; i++) {
                buffer[dataCount[0]++] = fillValue;
            }
        }

        @Override
        public void decodeInto(RectangleConverter area) {
            int rawX = area.getWidth();
            int rawY = area.getTop();
            int rawDx = area.getHeight();
            int rawMax = area.getLeft();
            int dataEnd = area.getRight();
            int y = area.getBottom();
            // Computed in long so a large width times height is caught before the cast.
            long pixelCount = (long) rawX * rawDx;
            if (pixelCount > Integer.MAX_VALUE || (memoryLimit > 0 && pixelCount > memoryLimit)) {
                throw new OutOfMemoryException();
            }
            int rawCount = (int) pixelCount;
            int dataCount = 0;
            int[] pixels = IntBuffers.allocate(rawCount);

            // A region starting at the same top row as the previous one first takes the pixels the
            // reader still holds from that call.
            if (lastRowIndex == rawY) {
                int[] dataPos = {dataCount};
                rowReader.flushPending(pixels, dataPos);
                dataCount = dataPos[0];
            }
            if (dataCount < rawCount) {
                // Byte range of one row segment: at 8 bits per pixel, left 0 and right 100, minPos
                // is 0, maxPos 99 and compSize 100.
                int minPos = (rowCount * (rawMax + dataCount)) / 8;
                int maxPos = (((rowCount * dataEnd) - 1) / 8);
                int compSize = maxPos - minPos + 1;
                int stripIndex = (rawY > 0) ? stripTable.getStripIndex(rawY) : 0;
                // Despite its name, this is the current image row.
                int strip = rawY;
                while (dataCount < rawCount && strip < y) {
                    // Moves to the next strip when the row reaches its start row.
                    if (strip == stripTable.getStripStartRow(stripIndex + 1)) {
                        stripIndex++;
                    }
                    // Inside a strip that already failed: fill up to its end, then recompute the
                    // row from how many pixels are now filled.
                    if (strip < stripEnd) {
                        int[] dataPos = {dataCount};
                        fillRun(pixels, rawY, rawX, dataPos);
                        dataCount = dataPos[0];
                        strip = dataCount / (rawX) + rawY;
                        continue;
                    }
                    // The reader is repositioned only when the region's left edge matches the left
                    // edge the worker was built with.
                    if (rawMax == firstStrip) {
                        rowReader.setPosition(rawMax, strip);
                    }
                    // The stored offset is masked to its low 32 bits, then advanced by whole rows
                    // into the strip and by minPos within the row.
                    long offset = (stripOffsets[stripIndex] & 0xffffffffL) +
                            (strip - stripTable.getStripStartRow(stripIndex)) * bytesPerRow + minPos;
                    int segSize = 1;
                    // Consecutive rows are contiguous only when the region spans full rows. In
                    // that case the rest of the strip, capped at the region's remaining rows, is
                    // read at once; otherwise one row is read at a time.
                    if (minPos == 0 && maxPos == lastByte) {
                        segSize = MathUtil.min(stripTable.getStripStartRow(stripIndex + 1) - strip, y - strip);
                    }
                    strip += segSize;
                    // dataSize is the pixel count the buffer must hold once this segment's rows
                    // are unpacked; compLength is the byte length read for them.
                    long dataSize = (strip - rawY) * rawX;
                    long compLength = segSize * compSize;
                    CompressedStripStream compressorStream = new CompressedStripStream(
                            input.getStream(), offset, compLength);
                    while (true) {
                        // Blocks are read until the segment's pixels are complete or a block
                        // reports an error.
                        DecompressResult decodeResult = compressorStream.readBlock().copy();
                        if (decodeResult.errorCode != 0) {
                            if (settings == null || settings.getRecoveryMode() == 0) {
                                throw new InvalidOperationException(StringUtil.concat(
                                        "TiffImageException: Failed to decode the image strip ",
                                        IntConvert.toString(stripIndex), ". Details: ",
                                        decodeResult.errorDetails));
                            }
                            // In recovery mode, the rest of this strip is marked as failed and
                            // filled, and later rows of it are filled by the branch above.
                            stripEnd = stripTable.getStripStartRow(stripIndex + 1);
                            int[] dataPos = {dataCount};
                            fillRun(pixels, rawY, rawX, dataPos);
                            dataCount = dataPos[0];
                            break;
                        }
                        int[] dataPos = {dataCount};
                        rowReader.unpack(decodeResult.data, decodeResult.length, pixels, dataPos);
                        dataCount = dataPos[0];
                        if (dataCount >= dataSize) {
                            break;
                        }
                    }
                }
            }
            // Remembered so the next region with the same top row flushes pending pixels first.
            lastRowIndex = rawY;
            buffer.writePixels(area.copy(), pixels, area.getLocation().copy(),
                    new IntPoint(area.getRight(), area.getBottom()));
        }
    }
}
