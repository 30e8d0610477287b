/*
 * Fills metafile gradient records on the context's graphics. Modes 0 and 1 turn each rectangle's
 * two corner vertices into a linear gradient, horizontal or vertical. Mode 2 fills each triangle
 * either with a solid color or with a path gradient built from its three vertices. Records with
 * any other mode draw nothing. All vertex colors pass through toColor, which reduces 16-bit
 * channels and drops the vertex alpha.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2d.LinearGradient;
import com.aspose.slides.internal.emf.GradientRect;
import com.aspose.slides.internal.emf.GradientTriangle;
import com.aspose.slides.internal.emf.GradientVertex;
import com.aspose.slides.internal.records.GradientFillData;
import com.aspose.slides.internal.records.GradientFillRecord;

public class ShapeRenderer extends com.aspose.slides.internal.rendererbases.GradientFillHandler {
    public ShapeRenderer(com.aspose.slides.internal.renderers.RenderStrategy m) {
        super(m);
    }

    /**
     * Only channels above 255 are shifted down by 8 bits; smaller values are kept as they are. For
     * example, 0xFF00 becomes 255, while 0x0080 stays 128.
     */
    private com.aspose.slides.internal.graphics.ArgbColor toColor(GradientVertex vertex) {
        int r = vertex.getRed() & 0xFFFF;
        int g = vertex.getGreen() & 0xFFFF;
        int b = vertex.getBlue() & 0xFFFF;
        vertex.getAlpha();
        // 16-bit channels are reduced to 8 bits, the color is always opaque
        return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(255,
                r > 255 ? r >> 8 : r,
                g > 255 ? g >> 8 : g,
                b > 255 ? b >> 8 : b);
    }

    @Override
    protected void renderShapes(GradientFillRecord shapes, com.aspose.slides.internal.context.RenderContext recordState) {
        com.aspose.slides.internal.graphics.ImageWrapper image = recordState.getGraphics();
        GradientFillData fillData = shapes.getData();
        // modes 0 and 1: horizontal and vertical rectangles, mode 2: triangles
        if (shapes.getMode() == 0 || shapes.getMode() == 1) {
            GradientRect[] f = shapes.getData().getRectangles();
            for (GradientRect gradientCoord : f) {
                GradientRect gradientRect = gradientCoord;
                // Rectangle corners are indices into the shared vertex array, cast to int, so an
                // index beyond the array length throws.
                GradientVertex t1 = fillData.getVertices()[(int) gradientRect.getUpperLeft()];
                GradientVertex t2 = fillData.getVertices()[(int) gradientRect.getLowerRight()];
                // The rectangle spans from the upper-left vertex to the lower-right vertex, and
                // the gradient is filled only inside it.
                com.aspose.slides.internal.graphics.RectangleConverter rect =
                        com.aspose.slides.internal.graphics.RectangleConverter.fromLTRB(t1.getX(), t1.getY(), t2.getX(), t2.getY()).copy();

                LinearGradient gradient;
                // In mode 0 the gradient runs along x at the rectangle's middle height. For
                // corners (0,0) and (100,40) it runs from (0,20) to (100,20), changing from the
                // first vertex color to the second. Mode 1 does the same along y at the middle
                // width.
                if (shapes.getMode() == 0) {
                    float val = (t1.getY() + t2.getY()) / 2.0F;
                    com.aspose.slides.internal.drawing.PointF2 from = new com.aspose.slides.internal.drawing.PointF2(t1.getX(), val);
                    com.aspose.slides.internal.drawing.PointF2 to = new com.aspose.slides.internal.drawing.PointF2(t2.getX(), val);
                    gradient = new LinearGradient(
                            from.copy(),
                            to.copy(),
                            toColor(t1).copy().copy(),
                            toColor(t2).copy().copy());
                } else {
                    float val = (t1.getX() + t2.getX()) / 2.0F;
                    com.aspose.slides.internal.drawing.PointF2 from = new com.aspose.slides.internal.drawing.PointF2(val, t1.getY());
                    com.aspose.slides.internal.drawing.PointF2 to = new com.aspose.slides.internal.drawing.PointF2(val, t2.getY());
                    gradient = new LinearGradient(
                            from.copy(),
                            to.copy(),
                            toColor(t1).copy().copy(),
                            toColor(t2).copy().copy());
                }

                image.fillGradientRectangle(gradient, rect.copy());
            }
        } else if (shapes.getMode() == 2)
        {
            // Each triangle names three vertices by index in the same vertex array used by the
            // rectangles.
            GradientTriangle[] ff = fillData.getTriangles();
            for (GradientTriangle triangle : ff) {
                GradientTriangle thirdpart = triangle;
                GradientVertex[] v = fillData.getVertices();

                GradientVertex p1 = v[(int) thirdpart.getVertex1()];
                GradientVertex p2 = v[(int) thirdpart.getVertex2()];
                GradientVertex p3 = v[(int) thirdpart.getVertex3()];

                com.aspose.slides.internal.drawing.PointF2[] poly = {
                        new com.aspose.slides.internal.drawing.PointF2(p1.getX(), p1.getY()),
                        new com.aspose.slides.internal.drawing.PointF2(p2.getX(), p2.getY()),
                        new com.aspose.slides.internal.drawing.PointF2(p3.getX(), p3.getY())
                };

                com.aspose.slides.internal.graphics.ArgbColor[] colors = {toColor(p1), toColor(p2), toColor(p3)};

                com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
                path.addPolygon(poly);

                // Triangles whose path has empty bounds are skipped, so degenerate ones are never
                // passed to the fill.
                if (!path.getBounds().isEmpty()) {
                    com.aspose.slides.internal.graphics.Canvas2 shapefill;

                    // When all three colors match, a solid fill is enough. Otherwise a path
                    // gradient is centered on the first vertex in that vertex's color, with the
                    // three colors as surround colors in vertex order.
                    if (colors[0].equals(colors[1].copy()) && colors[0].equals(colors[2].copy())) {
                        shapefill = new com.aspose.slides.internal.graphics.ColorCanvas(colors[0].toArgb());
                    } else {
                        com.aspose.slides.internal.paint.PathGradientFill gf = new com.aspose.slides.internal.paint.PathGradientFill(path);
                        gf.setCenterColor(colors[0].toArgb());
                        gf.setCenterPoint(poly[0].copy());
                        gf.setSurroundColors(colors);
                        shapefill = gf;
                    }
                    image.fillPath(shapefill, path);
                }
            }
        }
    }
}
