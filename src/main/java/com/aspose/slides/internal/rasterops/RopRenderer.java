/*
 * Renders metafile records through a strategy with direct, delegated and fallback steps, applying
 * binary raster operations where needed. renderDirect stores the graphics' current clip and sets
 * default rendering hints that the device context leaves unset. renderFallback puts that clip
 * back, so the two share the savedClip field and renderDirect must run first. renderDelegated
 * restores clip and transform, then either skips the record, draws it normally, or draws it onto
 * an offscreen layer and merges that layer into the raster image pixel by pixel with applyRop2.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.Nullable;

public class RopRenderer extends com.aspose.slides.internal.renderers.RenderStrategy<MetafileRecord, com.aspose.slides.internal.context.RenderContext> {

    /**
     * Clip captured by renderDirect and reapplied by renderFallback; it holds whatever the latest
     * renderDirect call saw.
     */
    private com.aspose.slides.internal.graphics.Region savedClip;

    // Combines a source and a destination pixel by a binary raster operation (ROP2)
    public static int applyRop2(int srcColor, int dstColor, int pen, int brush) {
        // A zero source pixel means the layer drew nothing there, so the destination is kept;
        // operation 11 also keeps it, which makes the case 11 branch below unreachable through
        // this method.
        if ((srcColor == 0) || (pen == 11)) {
            return dstColor;
        }

        // An empty destination pixel is replaced by the brush color, or by a fixed default when
        // the brush color is also zero, before the operation combines it.
        if (dstColor == 0) {
            dstColor = (brush != 0 ? brush : 854796);
        }

        // Results are built in a long, masked to 32 bits and cast back to int. Every combining
        // case ORs in 0xff000000, so the result is always fully opaque. Example for XOR: src
        // 0xFF00FF00 and dst 0xFF0000FF give 0x0000FFFF, then 0xFF00FFFF.
        long result;
        switch (pen) {
            case 1:
                // R2_BLACK
                result = 4278190080L;
                break;
            case 2:
                // R2_NOTMERGEPEN
                result = (0xffffffffL & (0xff000000 | (~(srcColor | dstColor))));
                break;
            case 3:
                // R2_MASKNOTPEN
                result = (0xffffffffL & (0xff000000 | ((~srcColor) & dstColor)));
                break;
            case 4:
                // R2_NOTCOPYPEN
                result = (0xffffffffL & (0xff000000 | (~srcColor)));
                break;
            case 5:
                // R2_MASKPENNOT
                result = (0xffffffffL & (0xff000000 | ((~dstColor) & srcColor)));
                break;
            case 6:
                // R2_NOT
                result = (0xffffffffL & (0xff000000 | (~dstColor)));
                break;
            case 7:
                // R2_XORPEN
                result = (0xffffffffL & (0xff000000 | (dstColor ^ srcColor)));
                break;
            case 8:
                // R2_NOTMASKPEN
                result = (0xffffffffL & (0xff000000 | (~(dstColor & srcColor))));
                break;
            case 9:
                // R2_MASKPEN
                result = (0xffffffffL & (0xff000000 | (dstColor & srcColor)));
                break;
            case 10:
                // R2_NOTXORPEN
                result = (0xffffffffL & (0xff000000 | ~(dstColor ^ srcColor)));
                break;
            case 11:
                // R2_NOP
                result = (0xffffffffL & dstColor);
                break;
            case 12:
                // R2_MERGENOTPEN
                result = (0xffffffffL & (0xff000000 | ((~srcColor) | dstColor)));
                break;
            case 14:
                // R2_MERGEPENNOT
                result = (0xffffffffL & (0xff000000 | ((~dstColor) | srcColor)));
                break;
            case 15:
                // R2_MERGEPEN
                result = (0xffffffffL & (0xff000000 | (srcColor | dstColor)));
                break;
            case 16:
                // R2_WHITE
                result = 4294967295L;
                break;
            // Codes not listed, including 13, fall through to the plain source color.
            default:
                result = srcColor;
                break;
        }

        return (int) result;
    }

    /**
     * Renders the record onto a transparent layer the size of the raster image, then combines each
     * layer pixel with the matching raster pixel. The graphics state is saved first and restored
     * in the outer finally, even when drawing or merging fails.
     */
    private void renderWithRop2(MetafileRecord block, com.aspose.slides.internal.renderers.ContextRenderer Renderer, com.aspose.slides.internal.graphics.ImageWrapper prevImage, com.aspose.slides.internal.context.RenderContext recordState) {
        final int w = recordState.getRasterImage().getWidth();
        final int h = recordState.getRasterImage().getHeight();
        com.aspose.slides.internal.drawing2d.GraphicsState layer = prevImage.save();

        try {
            com.aspose.slides.internal.graphics.Bitmap BmpLayer = new com.aspose.slides.internal.graphics.Bitmap(w, h);
            try {
                com.aspose.slides.internal.graphics.ImageWrapper gLayer = com.aspose.slides.internal.graphics.ImageWrapper.fromImage(BmpLayer);
                try {
                    // The layer gets a copy of the current transform and the same clip, so the
                    // record lands on the same pixel coordinates it would have on the main
                    // graphics.
                    gLayer.setTransform(recordState.getTransform().cloneMatrix());
                    gLayer.setClip(prevImage.getClip());
                    // Graphics and target are swapped for the layer only while renderNode runs,
                    // then put back in reverse order.
                    com.aspose.slides.internal.graphics.ImageWrapper prevState = recordState.getGraphics();
                    recordState.setGraphics(gLayer);
                    // The record renderers draw onto the context's target, so it is swapped for
                    // the layer as well while the record renders.
                    Object prevTarget = recordState.getTarget();
                    recordState.setTarget(gLayer);
                    Renderer.renderNode(block, recordState);
                    recordState.setTarget(prevTarget);
                    recordState.setGraphics(prevState);
                } finally {
                    if (gLayer != null) {
                        gLayer.dispose();
                    }
                }

                // Both bitmaps are locked over the full area with the same pixel format value, so
                // the two int buffers below line up pixel for pixel.
                com.aspose.slides.internal.imaging.BitmapData srcData = BmpLayer.lockBits(new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, w, h),
                        1,
                        2498570);

                com.aspose.slides.internal.imaging.BitmapData destData = recordState.getRasterImage().lockBits(new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, w, h),
                        3,
                        2498570);

                IntPtr srcBuff = srcData.getPointer();
                IntPtr destBuff = destData.getPointer();

                // One int per pixel; for a 100 by 50 image this copies 5000 values from each
                // buffer.
                final int count = w * h;
                int[] srcInt = new int[count];
                int[] destInt = new int[count];

                com.aspose.slides.internal.interop.Marshal.copy(srcBuff, srcInt, 0, count);
                com.aspose.slides.internal.interop.Marshal.copy(destBuff, destInt, 0, count);

                // Despite its name, this holds the brush color, which applyRop2 uses to stand in
                // for empty destination pixels.
                int rop = recordState.getDeviceContext().getLogBrush().getColor();

                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        int di = y * w + x;
                        destInt[di] = applyRop2(srcInt[di], destInt[di], recordState.getRop2(), rop);
                    }
                }

                // Only the destination buffer is written back; the layer is unlocked and then
                // disposed in the finally.
                com.aspose.slides.internal.interop.Marshal.copy(destInt, 0, destBuff, count);
                BmpLayer.unlockBits(srcData);
                recordState.getRasterImage().unlockBits(destData);
            } finally {
                BmpLayer.dispose();
            }
        } finally {
            prevImage.restore(layer);
        }
    }


    /**
     * Saves the clip for renderFallback, and when resetRenderingHints is set, applies fixed
     * smoothing, text, pixel offset and compositing settings only for those the device context has
     * no value for.
     */
    @Override
    public void renderDirect(MetafileRecord block, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();
        savedClip = image.getClip();
        if (recordState.resetRenderingHints) {
            if (Nullable.valuesEqual(recordState.getDeviceContext().getSmoothingMode(), null)) {
                image.setSmoothingMode(3);
            }
            if (Nullable.valuesEqual(recordState.getDeviceContext().getTextRenderingHint(), null)) {
                image.setTextRenderingHint(0);
            }
            if (Nullable.valuesEqual(recordState.getDeviceContext().getPixelOffsetMode(), null)) {
                image.setPixelOffsetMode(3);
            }
            if (Nullable.valuesEqual(recordState.getDeviceContext().getCompositingQuality(), null)) {
                image.setCompositingQuality(0);
            }
        }
    }

    /**
     * Restores the state's clip and transform on the graphics first, so that every branch below
     * draws with the record's own state.
     */
    @Override
    public void renderDelegated(MetafileRecord block, com.aspose.slides.internal.renderers.ContextRenderer Renderer, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();

        boolean restored = com.aspose.slides.internal.util.GraphicsHelper.restoreState(image, recordState.getClip(), recordState.getTransform().cloneMatrix(), recordState.restoreClip);

        // The clip applied is the intersection of a copy of the initial clip with the current
        // clip, so the initial region is not changed. The flag then takes the result of
        // restoreState.
        if (recordState.restoreClip) {
            com.aspose.slides.internal.graphics.Region image2 = recordState.getInitialClip().copy();
            com.aspose.slides.internal.graphics.Region bck = recordState.getClip();
            image2.intersect(bck);
            com.aspose.slides.internal.util.GraphicsHelper.drawFloat(image, image2);
            recordState.restoreClip = restored;
        }

        // Operation 11 leaves the destination unchanged, so nothing is drawn at all.
        int rop2 = recordState.getRop2();
        if (rop2 == 11) {
            return;
        }

        // Operation 13 draws the source as is, and so does a record with no pen and no brush or
        // one the renderer cannot handle. All of these draw straight to the graphics without a
        // layer.
        if (rop2 == 13 ||
                (recordState.getPen() == null && recordState.getBrush() == null) ||
                !Renderer.canRender(block, recordState)) {
            Renderer.renderNode(block, recordState);
            return;
        }

        // The pixel merge reads and writes the raster image directly, so without one the operation
        // cannot be applied.
        if (recordState.getRasterImage() == null) {
            throw new NotSupportedException("Unable to apply ROP2. RasterImage is null");
        }

        renderWithRop2(block, Renderer, image, recordState);
    }

    /**
     * Puts back the clip saved by the latest renderDirect call, undoing any clip changes made
     * while the record rendered.
     */
    @Override
    public void renderFallback(MetafileRecord block, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();
        image.setClip(savedClip);
    }
}
