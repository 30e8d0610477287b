/*
 * Draws a text frame whose portions have an inner shadow or a visible reflection by rendering its
 * text into an off-screen bitmap and painting that bitmap through the caller's context. The single
 * static method first scans paragraphs and portions for either effect, and returns false when
 * neither is found. Otherwise it sizes a tile from the shape, draws the frame's text into the tile
 * with a TextShapeRenderer, encodes the tile as an image and draws it under the frame's transform.
 * Any runtime exception goes to ExceptionHandler, and the method then returns false.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.diagnostics.ExceptionHandler;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

class FallbackTextRenderer {
    public static boolean renderTextFrame(RenderGraphics context, FormatContext fc, GeometryShape autoShape, TextFrame tf) {
        // Returns false at once for an empty frame, and for a context that is already a
        // TextShapeRenderer, the same type this method uses to draw the tile.
        if (TypeChecker.isOfType(context, TextShapeRenderer.class) || tf.isTextEmpty()) {
            return false;
        }

        try {
            boolean hasInnerShadowEffect = false;
            boolean hasReflectionEffect = false;
            float reflectionDistance = 0;

            Iterator paragraphs = tf.getParagraphs().iterator();
            try {
                while (paragraphs.hasNext()) {
                    IParagraph p = (IParagraph) paragraphs.next();
                    // Paragraph scanning stops once an inner shadow and a reflection have been found.
                    if (hasInnerShadowEffect && hasReflectionEffect) {
                        break;
                    }

                    Iterator portions = p.getPortions().iterator();
                    try {
                        while (portions.hasNext()) {
                            IEffectFormatEffectiveData effectFormat = ((IPortion) portions.next()).getPortionFormat().getEffective().getEffectFormat();

                            // Once any portion has an inner shadow, the flag stays true for the
                            // rest of the scan.
                            hasInnerShadowEffect = hasInnerShadowEffect || effectFormat.getInnerShadowEffect() != null;

                            if (effectFormat.getReflectionEffect() != null) {
                                // A reflection counts only when both its horizontal and vertical
                                // scale are non-zero, and only the largest distance among such
                                // reflections is kept for sizing the tile.
                                if (effectFormat.getReflectionEffect().getScaleHorizontal() != 0 && effectFormat.getReflectionEffect().getScaleVertical() != 0) {
                                    reflectionDistance = MathUtil.max(reflectionDistance, (float) effectFormat.getReflectionEffect().getDistance());
                                    hasReflectionEffect = true;
                                }
                            }

                            // This ends the portion loop, and the check at the top of the
                            // paragraph loop then ends the outer scan.
                            if (hasInnerShadowEffect && hasReflectionEffect) {
                                break;
                            }
                        }
                    } finally {
                        // An iterator is disposed only when it implements IDisposable, and the
                        // finally block also runs after the early break.
                        if (TypeChecker.isInstance(portions, IDisposable.class)) {
                            ((IDisposable) portions).dispose();
                        }
                    }
                }
            } finally {
                if (TypeChecker.isInstance(paragraphs, IDisposable.class)) {
                    ((IDisposable) paragraphs).dispose();
                }
            }

            if (!(hasInnerShadowEffect || hasReflectionEffect)) {
                return false;
            }

            // The tile starts at the shape's own width and height, converted to whole pixels.
            int w = TypeChecker.toInt(autoShape.getWidth(), 13);
            int h = TypeChecker.toInt(autoShape.getHeight(), 13);

            // leave room below the text for the reflection
            if (hasReflectionEffect) {
                // For example, a 100 by 50 shape whose largest reflection distance is 4 gets a 100
                // by 112 tile: 50 * 2 + 4 * 3.
                h = h * 2 + TypeChecker.toInt(reflectionDistance * 3, 13);
            }

            Bitmap2 tileBmp2 = new Bitmap2(w, h, 2498570);
            try {
                // The renderer is given the tile's size in pixels, so one unit of text is one
                // pixel, as the tile is drawn at w by h.
                tileBmp2.setResolution(96f, 96f);
                ImageWrapper g = ImageWrapper.fromImage(tileBmp2);
                try {
                    // Clearing to transparent keeps the areas without text see-through when the
                    // tile is painted, and the wrapper is disposed before the text renderer draws
                    // on the bitmap.
                    g.clear(ArgbColor.getTransparent().toArgb());
                } finally {
                    if (g != null) g.dispose();
                }

                TextShapeRenderer trc = new TextShapeRenderer(tileBmp2, w, h);
                try {
                    tf.drawText(trc, fc);
                } finally {
                    trc.dispose();
                }

                MemoryStream savedImage = new MemoryStream();
                try {
                    // The encoded bytes are wrapped in a PPImage so that drawImageBounds can paint
                    // the tile.
                    tileBmp2.save(savedImage, ImageFormat.getExportFormat());
                    PPImage imgContainer = new PPImage(savedImage.toArray());
                    try {
                        // The frame's transform places the tile drawn at (0, 0, w, h) where the
                        // frame sits, and popping it in finally keeps the context's transform
                        // stack balanced even if drawing throws.
                        context.pushTransform(tf.getTransform(fc));
                        try {
                            context.drawImageBounds(imgContainer, new RectangleF(0, 0, w, h), new ImageOptions());
                        } finally {
                            context.popTransform();
                        }
                    } finally {
                        imgContainer.dispose();
                    }
                } finally {
                    savedImage.dispose();
                }
            } finally {
                tileBmp2.dispose();
            }

            return true;
        } catch (RuntimeException ce) {
            ExceptionHandler.handle(ce);
        }
        return false;
    }
}
