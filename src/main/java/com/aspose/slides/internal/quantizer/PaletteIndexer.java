/*
 * Builds an exact palette when the pixels hold at most 256 distinct ARGB values, assigning slots
 * in first-seen order. For example, pixels A, B, A give indices 0, 1, 0 and a two-colour palette.
 * A 257th distinct colour stops the scan, and all pixels plus the same index array go to the
 * fallback quantizer, or an exception is thrown if there is none. The returned segment views an
 * internal array that the next call overwrites.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.common.ArraySegment;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PaletteIndexer implements PixelQuantizer {
    public final PixelQuantizer fallback;

    public PaletteIndexer(PixelQuantizer fallback) {
        this.fallback = fallback;
        this.palette = (RgbColor[]) ArrayHelper
                .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(RgbColor.class), 256));
        // Maps each ARGB value seen so far to its slot and is cleared at the start of every call.
        this.indexMap = new Dictionary();
    }

    private final RgbColor[] palette;
    private final Dictionary<Integer, Byte> indexMap;

    @Override
    public final IGenericList<RgbColor> quantize(IGenericList<Color> pixels, byte[] indices) {
        this.indexMap.clear();
        Iterator iterator = pixels.iterator();
        int colorCount = 0;
        int pixelIndex = 0;

        try {
            while (iterator.hasNext()) {
                Color color = (Color) iterator.next();
                int argb = color.toArgb();
                boolean isNew = true;
                // One-element array that receives the slot from tryGetValue.
                Byte[] found = new Byte[] {(byte) 0};
                if (this.indexMap.tryGetValue(Integer.valueOf(argb), found)) {
                    isNew = false;
                }

                byte paletteIndex = found[0];
                if (isNew) {
                    if (colorCount >= 256) {
                        // Pushing the count past 256 marks the overflow that is checked after the
                        // loop.
                        ++colorCount;
                        break;
                    }

                    // Slots 128 to 255 become negative bytes but keep the same 8 bits.
                    paletteIndex = (byte) this.indexMap.size();
                    this.indexMap.addItem(Integer.valueOf(argb), Byte.valueOf(paletteIndex));
                    color.toRgb().copyTo(this.palette[colorCount]);
                    ++colorCount;
                }

                indices[pixelIndex] = paletteIndex;
                ++pixelIndex;
            }
        } finally {
            // Disposes the iterator if it supports disposal, even when the loop exits early.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (colorCount <= 256) {
            return new ArraySegment(this.palette, 0, colorCount);
        } else {
            // More than 256 distinct colours: hand the pixels to the fallback quantizer.
            PixelQuantizer next = this.fallback;
            if (next == null) {
                throw new NotSupportedException("Too many colors");
            } else {
                return next.quantize(pixels, indices);
            }
        }
    }
}
