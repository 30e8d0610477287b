/*
 * Renders a geometry's embedded metafile data into a segment tree once per data hash, keeps it in
 * a dictionary, and wraps it in a new node each time it is asked for. Only the data hash forms the
 * key, so render size, regions and flag do not affect which cached tree is reused. getGlyphForSize
 * takes its source region and viewport from the metafile itself, uses a fixed 21600 by 21600
 * render size, and then calls getGlyph. Each wrapper node carries its own matrix that places the
 * shared tree at the geometry's origin and size.
 */
package com.aspose.slides.internal.metafilegeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.hashing.Matrix;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;

public class GlyphCache {
  private final Dictionary<Integer, Segment> cache = new Dictionary<Integer, Segment>();

  public final Segment getGlyph(PathGeometry geom, RenderFlag flag, SizeF renderSize, RectangleF sourceRegion, RectangleF viewport, Segment[] result) {
    int key = Matrix.hashOf(geom.getData(), null);
    // On a hit, tryGetValue fills result[0] with the cached tree; on a miss it is rendered and
    // stored. Either way the caller sees the shared tree through result[0].
    if (!cache.tryGetValue(key, result)) {
      result[0] = ShapeRecorder.renderWithOffset(new MetafileSource(geom.getData()), renderSize.copy(), sourceRegion.copy(), flag, viewport.copy());
      cache.set_Item(key, result[0]);
    }
    // The cached tree goes under a fresh node, so this call's matrix and bounds never touch the
    // shared tree.
    Segment node = new Segment();
    node.attach(result[0]);
    RectangleF normalized = new RectangleF(0, 0, renderSize.getWidth(), renderSize.getHeight());
    if (!Matrix.isNull(geom.getTransform())) {
      RectangleF transformed = geom.getTransform().transformRect(normalized.copy());
      transformed.copyTo(normalized);
      node.setOrigin(TextShape.fromBounds(normalized.copy()));
    }
    node.setParagraph(new AffineMatrix());
    node.getMatrix().translatePrepend(geom.getOrigin().getX(), geom.getOrigin().getY(), 0);
    // Prepended steps run on points in reverse order of these calls: shift to the normalized
    // corner, then scale, then move to the origin. With a render width of 21600 and a geometry
    // width of 100, x is scaled by 100/21600.
    node.getMatrix().scalePrepend(geom.getSize().getWidth() / normalized.getWidth(), geom.getSize().getHeight() / normalized.getHeight(), 0);
    node.getMatrix().translatePrepend(-normalized.getX(), -normalized.getY(), 0);
    node.setBounds(geom.getBounds());
    return node;
  }

  public final Segment getGlyphForSize(PathGeometry geom, RenderFlag flag, Segment[] result) {
    MetafileSource data = new MetafileSource(geom.getData());
    return getGlyph(geom, flag, new SizeF(21600, 21600), data.getFrame(), new RectangleF(PointF2.EMPTY.copy(), new SizeF(data.getWidth(), data.getHeight())), result);
  }
}
