/*
 * Records playback callbacks as a tree of Segment nodes under `result`, which getResult returns.
 * renderDispatch sends metafile types 3, 4 and 5 to a PlayerWriter over the raw stream unless
 * forceRender is set. All other types are played by a WmfContext that calls this visitor's
 * overrides. Most drawing callbacks attach a finished TextShape to `current` right away. After
 * strokePath sets `deferred`, point lists gather in `batch` instead, and setClipping folds them
 * into `path`. beginPath, endPath, closePath or restoreDc then attach or emit that path. onStart
 * and onEndFrame push and pop `current` on stateStack, so the two calls must pair up.
 */
package com.aspose.slides.internal.metafilegeometry;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.pathwriters.PlayerWriter;
import com.aspose.slides.internal.encoding.Encodings;
import com.aspose.slides.internal.graphics.Bitmap;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.iobase.StreamBase;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.internal.compression.PathReader;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.streamadapters.StreamAdapter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.shapeconversion.TransformHelper;
import com.aspose.slides.internal.metafile.RegionRecord;
import com.aspose.slides.internal.wmfrendering.WmfContext;
import com.aspose.slides.internal.metafile.WmfRecordVisitor;
import com.aspose.slides.internal.metafile.WmfRenderState;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.CharString;
import com.aspose.slides.ms.System.MathUtil;

public class ShapeRecorder extends WmfRecordVisitor {
  private final WmfContext context;
  /**
   * Root returned to callers; at first it holds one child, the node built in the constructor.
   */
  private final Segment result;
  /**
   * Node that new entries are attached to; onStart, onEnd and onEndFrame move it.
   */
  private Segment current;
  /**
   * Path being built while deferring; it is null when no path is open.
   */
  private TextShape path;
  private boolean deferred;
  /**
   * Pending subpath points, not yet folded into `path`.
   */
  private SegmentPath batch;
  /**
   * Last text start point, compared by addText to decide whether to take the current position
   * instead.
   */
  private PointF2 defaultStyle = PointF2.EMPTY.copy();
  private final Stack<Segment> stateStack = new Stack<Segment>();

  private ShapeRecorder(WmfContext context, SizeF size, RectangleF rect) {
    this.context = context;
    result = new Segment();
    Segment shapeRoot = new Segment();
    result.attach(shapeRoot);
    current = shapeRoot;
    RectangleF rect2 = rect.copy();
    // Maps the source rectangle onto the render size; a 1000-wide rect and a 21600 render width
    // give scaleX 21.6.
    float scaleX = size.getWidth() / rect2.getWidth();
    float scaleY = size.getHeight() / rect2.getHeight();
    current.setParagraph(new AffineMatrix(scaleX, 0, 0, scaleY, 0, 0));
    // Prepended, so points are shifted by the rect's corner before the scale is applied.
    current.getMatrix().translatePrepend(-rect2.getX(), -rect2.getY(), 0);
  }

  private void commitPath() {
    current.attach(path);
    // Cleared so the next strokePath has to start a new path object.
    path = null;
  }

  private void emitPendingState() {
    WmfRenderState state = context.getState();
    if (state.hasClipRegion()) {
      // The clip bounds become the node's origin only when the node has no paragraph matrix or
      // that matrix has M12 of zero.
      if (current.getParagraph() == null || current.getParagraph().getM12() == 0) {
        emitEntry(TextShape.fromBounds(state.getClipRegion().getBounds()));
      }
    }
  }

  private void swapCurrent() {
    Segment val = new Segment();
    ContainerNode par = (ContainerNode) current.getParent();
    // The new sibling takes the current node's matrix, so the coordinate mapping carries on across
    // the switch.
    val.setParagraph(current.getMatrix());
    // With no parent the new node is not linked into the tree, but it still becomes `current`.
    if (par != null) {
      par.addChild(val);
    }
    current = val;
  }

  private static Segment renderFromStream(MetafileSource data, SizeF size, RectangleF rect, RenderFlag flag) {
    if (!isFillMode(data.getMetafileType())) {
      throw new NotSupportedException();
    }
    // Rewinds the stream so the reader always starts from the first byte.
    data.getStream().seek(0, 0);
    StreamAdapter strm = StreamAdapter.wrap(data.getStream());
    PlayerWriter reader = new PlayerWriter((StreamBase) strm, Encodings.getDefault());
    return reader.measureChar(size.copy(), rect.copy());
  }

  public static Segment renderWithOffset(MetafileSource data, SizeF size, RectangleF rect, RenderFlag flag, RectangleF offset) {
    return renderDispatch(data, size.copy(), rect.copy(), flag, offset.copy(), false);
  }

  public static Segment renderDispatch(MetafileSource data, SizeF size, RectangleF rect, RenderFlag flag, RectangleF offset, boolean forceRender) {
    if (isFillMode(data.getMetafileType()) && !forceRender) {
      return renderFromStream(data, size.copy(), rect.copy(), flag);
    }
    return renderInto(data, size.copy(), rect.copy(), flag, offset.copy());
  }

  private void addStrokeEntry(TextLine entry) {
    // Builds a rectangle from the text line's two stored values and fills it with a solid brush in
    // the map-mode color.
    TextShape shape = TextShape.fromBounds(new RectangleF(entry.getFontMetrics().copy(), entry.getStringFormat().copy()).copy());
    shape.setBrush(new SolidBrush(context.getState().getMapMode()));
    shape.setPaint(entry.getParagraph().copy());
    // Moves the rectangle up by the font size, relative to the text line's point.
    shape.getTransform().translatePrepend(0, -entry.getFont().getSize(), 0);
    current.attach(shape);
  }

  private void emitEntry(TextShape entry) {
    if (entry.getTransform() != null) {
      // The transform is baked into the geometry and then cleared, so it cannot be applied a
      // second time.
      entry.applyPaint(entry.getTransform());
      entry.setPaint(null);
    }
    // The entry becomes the node's origin instead of a child.
    current.setOrigin(entry);
  }

  private void appendEntry(TextShape entry, Pen pen, Brush brush) {
    // An entry with neither pen nor brush would draw nothing, so it is dropped.
    if (pen == null && brush == null) {
      return;
    }
    entry.setPen(pen);
    entry.setBrush(brush);
    WmfRenderState state = context.getState();
    entry.setIndex(WmfContext.toIndex(state.getScaleY()));
    entry.setPaint(state.getCombinedTransform().copy());
    entry.setFlags(state.getMappingCode());
    current.attach(entry);
  }

  private void appendEntryFlags(TextShape entry, boolean hasPen, boolean hasBrush) {
    appendEntryFull(entry, hasPen, hasBrush, false);
  }

  private void appendEntryFull(TextShape entry, boolean hasPen, boolean hasBrush, boolean useMapMode) {
    WmfRenderState state = context.getState();
    Pen pen = hasPen ? state.getTransformCache() : null;
    Brush brush = null;
    if (hasBrush) {
      brush = state.getBoundsCache();
    }
    // Only fillRect passes useMapMode; a present brush is then replaced by a solid brush in the
    // map-mode color.
    Brush entryBrush = useMapMode && brush != null
        ? new SolidBrush(state.getMapMode())
        : brush;
    appendEntry(entry, pen, entryBrush);
  }

  // True when the given character advances differ from the measured glyph widths.
  private boolean needsPerCharLayout(String s, short[] offsets) {
    boolean needPerChar = false;
    for (int idx = 0; idx < offsets.length; ++idx) {
      char ch = s.charAt(idx);
      SizeF sz = context.getState().measureText(CharString.toString(ch)).copy();
      short entry = offsets[idx];
      // An advance equal to either the floored or the ceiled measured width, each passed through
      // truncate, counts as matching. The first mismatch ends the scan.
      short aligned = (short) TypeChecker.truncate(MathUtil.floorToInt(sz.getWidth()), 14);
      short clx = (short) TypeChecker.truncate(MathUtil.ceilToInt(sz.getWidth()), 14);
      if (aligned != entry && clx != entry) {
        needPerChar = true;
        break;
      }
    }
    return needPerChar;
  }

  private static Segment renderInto(MetafileSource data, SizeF size, RectangleF rect, RenderFlag flag, RectangleF offset) {
    WmfContext context = WmfContext.create(data.getMetafileType());
    ShapeRecorder recorder = new ShapeRecorder(context, size.copy(), rect.copy());
    // Playback drives this recorder's overrides, which fill the tree returned next.
    context.renderRecords(data, recorder, flag, offset.copy());
    return recorder.getResult();
  }

  private SizeF createTextEntry(PointF2 point, String text) {
    WmfRenderState state = context.getState();
    SizeF textSize = state.measureText(text).copy();
    TextLine textEntry = new TextLine(
          state.getFontCache(),
          state.getBaseMapMode(),
          Color.EMPTY,
          point.copy(),
          text,
          textSize.copy(),
          state.getTextColor());
    // One-slot array used as a holder for the target point.
    PointF2[] pointHolder = (PointF2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(PointF2.class), 1));
    point.setTarget(pointHolder[0]);
    // Builds the placement matrix from the combined transform, text size, font, alignment and font
    // metrics.
    AffineMatrix alignedMatrix = TransformHelper.applyTransform(
        pointHolder[0].copy(),
        state.getCombinedTransform(),
        textSize.copy(),
        textEntry.getFont(),
        state.getTextAlignment(),
        state.getFont().getMetrics());
    textEntry.setParagraph(alignedMatrix);
    textEntry.applyMetrics(pointHolder[0].copy());
    // The rectangle entry is attached before the text, so it comes first among current's children.
    addStrokeEntry(textEntry);
    current.attach(textEntry);
    // The measured size is returned so addText can advance the position.
    return textSize;
  }

  private void addText(PointF2 point, String text, short[] offsets) {
    // bit 0 of the text alignment: use and update the current position
    boolean updatePosition = (context.getState().getTextAlignment() & 1) != 0;
    // A point equal to the last stored text point, or the empty point, is replaced by the
    // context's current position.
    if (updatePosition && (PointF2.samePoint(point, defaultStyle) || PointF2.samePoint(point, PointF2.EMPTY))) {
      context.getPath().setTarget(point);
    }
    point.setTarget(defaultStyle);
    SizeF total = new SizeF();
    // Uses one entry for the whole string when there are no offsets or the offsets agree with the
    // measured widths.
    if (offsets == null || !needsPerCharLayout(text, offsets)) {
      createTextEntry(point.copy(), text).copyTo(total);
    } else {
      total = new SizeF();
      for (int k = 0; k < text.length(); ++k) {
        char ch = text.charAt(k);
        // Each character is placed at the running point, and the point then advances by that
        // character's offset.
        SizeF part = createTextEntry(point.copy(), CharString.toString(ch)).copy();
        SizeF.combine(total, part).copyTo(total);
        short step = offsets[k];
        point.setX(point.getX() + step);
      }
      total = new SizeF(0, total.getHeight());
    }
    // In per-character mode point.x already includes the summed offsets, so no width is added
    // there.
    if (updatePosition) {
      float newX = point.getX() + total.getWidth();
      // For example, x 100 and width 40 set the position to x 140 at the same y.
      context.setPosition(new PointF2(newX, point.getY()));
    }
  }

  private static boolean isFillMode(int format) {
    // Formats 3, 4 and 5 take the stream path in renderDispatch.
    if (format == 3 || format == 5) {
      return true;
    }
    return format == 4;
  }

  private void ensureBatch() {
    if (batch == null) {
      batch = new SegmentPath();
    }
  }

  private void flushBatch() {
    if (deferred) {
      // A path that already has a transform keeps it; otherwise it takes the state's current
      // combined transform.
      if (path.getTransform() == null) {
        path.setPaint(context.getState().getCombinedTransform().copy());
      }
    }
  }

  @Override
  public void beginPath() {
    Brush brush = context.getState().getBoundsCache();
    // Fill only: the batch is closed and the brush set; without an open path or a brush nothing
    // happens.
    if (path != null && brush != null) {
      setClipping(true);
      path.setBrush(brush);
      commitPath();
    }
  }

  @Override
  public void endPath() {
    WmfRenderState state = context.getState();
    Pen pen = state.getTransformCache();
    // Stroke only: the batch stays open and only the pen is set.
    if (path != null && pen != null) {
      setClipping(false);
      path.setPen(pen);
      commitPath();
    }
  }

  @Override
  public void closePath() {
    WmfRenderState state = context.getState();
    Brush brush = state.getBoundsCache();
    Pen pen = state.getTransformCache();
    // Fills and strokes together; it commits as long as either a brush or a pen exists.
    if (path != null && (brush != null || pen != null)) {
      setClipping(false);
      path.setBrush(brush);
      path.setPen(pen);
      commitPath();
    }
  }

  @Override
  public void begin() {
    SizeF targetSize = context.getTarget().getExtent().copy();
    // The target extent becomes both the context size and the viewport extent before any records
    // are drawn.
    context.setSize(targetSize.copy());
    context.getState().setViewportExtent(targetSize.copy());
  }

  @Override
  public void selectObjectRecord(int id) {
    if (deferred) {
      int idx = WmfContext.toIndex(context.getState().getScaleY());
      // While deferring, the path's index follows the current y scale.
      path.setIndex(idx);
    }
  }

  @Override
  public void drawBitmap(RegionRecord data, Pen pen, Brush brush) {
    TextShape shape = new TextShape();
    // Each region rectangle becomes its own subpath of one shape.
    for (int i = 0; i < data.getRects().size(); ++i) {
      RectangleF area = data.getRects().get_Item(i).copy();
      shape.addPath(SegmentPath.fromRectangle(area));
    }
    appendEntry(shape, pen, brush);
  }

  @Override
  public void moveTo(PointF2 point) {
    if (deferred) {
      ensureBatch();
      // Deferred mode appends a two-point line, from the context's current position to the new
      // point, to the batch.
      PointF2[] pts = (PointF2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(PointF2.class), 2));
      context.getPath().setTarget(pts[0]);
      point.setTarget(pts[1]);
      batch.addPolyline(pts);
    } else {
      TextShape shape = TextShape.fromSegment(context.getPath().copy(), point.copy());
      // Immediate mode draws the same line with the pen only.
      appendEntryFlags(shape, true, false);
    }
  }

  @Override
  public void setMapModeRecord(PointF2 point, Color color) {
    // Zero-length segment at the point, stroked with a pen in the given color.
    TextShape entry = TextShape.fromSegment(point.copy(), point.copy());
    entry.setPen(new Pen(color));
    appendEntry(entry, new Pen(color), null);
  }

  @Override
  public void drawText(PointF2 point, String text) {
    addText(point.copy(), text, null);
  }

  @Override
  public void drawTextWithSpacing(PointF2 point, String text, short[] offsets) {
    addText(point.copy(), text, offsets);
  }

  @Override
  public void setClipRect(RectangleF rect) {
    TextShape shape = TextShape.fromBounds(rect.copy());
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void drawRectangle(RectangleF rect, PointF2 start, PointF2 end) {
    TextShape shape = PathFactory.pathOfSegment(rect.copy(), start.copy(), end.copy());
    appendEntryFlags(shape, true, false);
  }

  @Override
  public void drawDibBitmap(RectangleF destRect, RectangleF srcRect, AffineMatrix matrix, Color color, int usage, byte[] data) {
    Segment node = new Segment();
    PointF2 srcOrigin = new PointF2(srcRect.getLeft(), srcRect.getTop());
    SizeF srcSize = new SizeF(srcRect.getWidth(), srcRect.getHeight());
    // Geometry is sized from the source rectangle; the combined transform with the given matrix
    // prepended places it.
    PathGeometry geom = new PathGeometry(srcOrigin.copy(), srcSize.copy(), data);
    node.attach(geom);
    node.setParagraph(context.getState().getCombinedTransform().copy());
    node.getMatrix().multiplyPrepend(matrix, 0);
    current.attach(node);
  }

  @Override
  public void drawBitmapBits(RectangleF dstRect, RectangleF srcRect, byte[] imageData) {
    Segment node = new Segment();
    PointF2 srcOrigin = new PointF2(srcRect.getLeft(), srcRect.getTop());
    SizeF srcSize = new SizeF(srcRect.getWidth(), srcRect.getHeight());
    // Only at save level 1 is the image re-encoded.
    if (context.getState().getSaveLevel() == 1) {
      // re-encode the image as PNG; on failure the original data is kept
      try {
        Bitmap bmp = new Bitmap(new MemoryStream(imageData));
        try {
          bmp.checkFormat();
          MemoryStream ms = new MemoryStream();
          try {
            bmp.save(ms, ImageFormat.getPng());
            imageData = ms.toArray();
          } finally {
            ms.dispose();
          }
        } finally {
          bmp.dispose();
        }
      } catch (RuntimeException ignored) {
      }
    }
    PathGeometry geom = new PathGeometry(srcOrigin.copy(), srcSize.copy(), imageData);
    // The save level is stored on the geometry as its mode.
    geom.setMode(context.getState().getSaveLevel());
    node.attach(geom);
    node.setParagraph(context.getState().getCombinedTransform().copy());
    current.attach(node);
  }

  @Override
  public void drawPolyline(RectangleF region, SizeF outline) {
    TextShape shape = PathFactory.pathOfRectangle(region.copy(), outline.copy());
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void setClipping(boolean closed) {
    // With nothing batched there is nothing to fold, so the call is a no-op.
    if (batch == null) {
      return;
    }
    batch.setClosed(closed);
    path.addPath(batch);
    // Cleared so the next deferred drawing starts a new subpath.
    batch = null;
  }

  @Override
  public void drawPolygon(PointF2[] pts) {
    if (pts.length <= 0) {
      return;
    }
    if (deferred) {
      ensureBatch();
      // Added without closing, so later calls extend this same subpath until setClipping runs.
      batch.addPolyline(pts);
      return;
    }
    TextShape shape = PathFactory.pathOfPolyline(pts, false);
    appendEntryFlags(shape, true, false);
  }

  @Override
  public void drawPolyPolygon(PointF2[][] segments) {
    if (segments.length < 0) {
      return;
    }
    if (deferred) {
      // Each sub-array is folded at once as its own open subpath.
      for (PointF2[] s : segments) {
        ensureBatch();
        batch.addPolyline(s);
        setClipping(false);
      }
      return;
    }
    TextShape shape = PathFactory.pathOfSubpaths(segments, false);
    appendEntryFlags(shape, true, false);
  }

  @Override
  public void onStart() {
    stateStack.push(current);
    Segment val = new Segment();
    // Descends into a new child node; onEndFrame returns to the pushed node.
    current.attach(val);
    current = val;
  }

  @Override
  public void restoreState() {
    // Folds any pending batch as a closed subpath.
    setClipping(true);
  }

  @Override
  public void fillRect(RectangleF rect) {
    TextShape shape = TextShape.fromBounds(rect.copy());
    appendEntryFull(shape, false, true, true);
  }

  @Override
  public void drawChord(RectangleF rect, PointF2 start, PointF2 end) {
    TextShape shape = PathFactory.pathOfBetween(rect.copy(), start.copy(), end.copy());
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void drawPolyLineTo(PointF2[] pts) {
    if (pts.length <= 0) {
      return;
    }
    if (deferred) {
      ensureBatch();
      batch.addPolyline(pts);
      // Deferred polylines of this kind are folded at once as closed subpaths.
      setClipping(true);
      return;
    }
    TextShape shape = PathFactory.pathOfPolyline(pts, true);
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void onEnd() {
    emitPendingState();
    // Later entries go into a new sibling node that keeps the same matrix.
    swapCurrent();
  }

  @Override
  public void drawPolyPolygonFill(PointF2[][] segments) {
    if (segments.length <= 0) {
      return;
    }
    if (deferred) {
      for (PointF2[] s : segments) {
        ensureBatch();
        batch.addPolyline(s);
        // Each sub-array becomes its own closed subpath.
        setClipping(true);
      }
      return;
    }
    TextShape shape = PathFactory.pathOfSubpaths(segments, true);
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void restoreDc(int levelId) {
    if (path == null) {
      return;
    }
    // Closes the pending subpath, then bakes the path in as current's origin rather than attaching
    // it.
    setClipping(true);
    emitEntry(path);
    path = null;
  }

  @Override
  public void frameRect(RectangleF area) {
    TextShape shape = TextShape.fromBounds(area.copy());
    appendEntryFlags(shape, false, true);
  }

  @Override
  public void drawArcRect(RectangleF region, PointF2 start, PointF2 end) {
    TextShape shape = PathFactory.pathOfLineBetween(region.copy(), start.copy(), end.copy());
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void drawPolygonFill(PointF2[] pts) {
    if (pts.length <= 0) {
      return;
    }
    if (deferred) {
      ensureBatch();
      // Added with addPoints and not folded, so it stays pending until setClipping.
      batch.addPoints(pts);
      return;
    }
    TextShape shape = PathFactory.pathOfPointArray(pts);
    appendEntryFlags(shape, true, false);
  }

  @Override
  public void fillRectBrush(RectangleF rect) {
    TextShape shape = PathFactory.pathOfPoint(rect.copy());
    appendEntryFlags(shape, true, true);
  }

  @Override
  public void strokePath() {
    deferred = true;
    // Starts deferred recording; an uncommitted earlier path is replaced.
    path = new TextShape();
  }

  @Override
  public void onEndFrame() {
    emitPendingState();
    // Returns to the node pushed by the matching onStart.
    current = stateStack.pop();
  }

  @Override
  public void onRect(RectangleF region) {
    // The pending clip is emitted before the union, so the new region affects only later nodes.
    onEnd();
    context.getState().getClipRegion().union(region.copy());
  }

  @Override
  public void selectFont() {
    // Folds the last subpath as open, fixes the path's transform, then ends deferring; `path`
    // stays set, so a later begin, end or close call can still commit it.
    setClipping(false);
    flushBatch();
    deferred = false;
  }

  @Override
  public void onClipRect(RectangleF area) {
    onEnd();
    // As in onRect, the old clip is emitted first and the intersection applies afterwards.
    context.getState().getClipRegion().intersect(area.copy());
  }

  @Override
  public void setPolygonFill() {
    // Sets the transform on a deferred path but leaves deferring on.
    flushBatch();
  }

  public final Segment getResult() {
    return result;
  }
}
