/*
 * Reduces any number of pixel colours to a trained 256-entry palette. The pixels are copied into
 * an RGB buffer, and a fresh NeuQuantQuantizer learns from them. Each pixel is then mapped to its
 * nearest palette slot, which is written into the caller's index array.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.RgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;

public class DirectPaletteQuantizer implements PixelQuantizer {
    public DirectPaletteQuantizer(int capacity) {
        this.palette = (RgbColor[]) ArrayHelper
                .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(RgbColor.class), capacity));
    }

    private RgbColor[] palette;

    @Override
    public final IGenericList<RgbColor> quantize(IGenericList<Color> pixels, byte[] indices) {
        int count = pixels.size();
        // The buffer only grows, so it is reused across calls. Slots past count keep stale
        // colours, but the network sized to count only reads pixel indexes below count.
        if (this.palette.length < count) {
            this.palette = (RgbColor[]) ArrayHelper
                    .toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(RgbColor.class), count));
        }

        RgbColor[] colors = this.palette;

        for (int i = 0; i < count; ++i) {
            Color pixel = pixels.get_Item(i);
            pixel.toRgb().copyTo(colors[i]);
        }

        NeuQuantQuantizer network = new NeuQuantQuantizer(count);
        RgbColor[] reduced = network.quantize(ArrayHelper.asList(colors));

        for (int i = 0; i < count; ++i) {
            indices[i] = (byte) network.searchIndex(colors[i].copy());
        }

        return ArrayHelper.asList(reduced);
    }
}
