/*
 * Draws a run of points as connected line segments with the context's current pen, as the
 * glyph-emitting step of the glyph run renderer it extends.
 */
package com.aspose.slides.internal.rasterops;

    public class PaletteApplier extends com.aspose.slides.internal.rendererbases.GlyphRunRenderer {
        public PaletteApplier(com.aspose.slides.internal.renderers.RenderStrategy m) {
            super(m);
        }


        @Override
        protected void emitGlyphs(com.aspose.slides.internal.graphics.PointF[] comps, com.aspose.slides.internal.context.RenderContext recordState) {
            com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();
            image.drawLines(recordState.getPen(), comps);
        }
    }
