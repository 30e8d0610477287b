/*
 * Turns SVG shape elements into TextShape geometry and stores it on a Segment. Each render method
 * builds the outline through SvgShapeReader, or through buildPath for path data. It then attaches
 * a clip shape from buildClipPath when clip-path or view-clip-id is present, applies the element's
 * transform through TransformHandler in some methods, styles the shape through SvgConverter and
 * sets it as the segment's geometry. buildPath walks parsed path segments and keeps the pending
 * polyline in the shared currentCoords field, so calls on one instance must not overlap.
 * renderWithFilter can replace the shape with a blurred raster ImageNode for an feGaussianBlur
 * filter, and every render method rethrows a RuntimeException unless
 * Diagnostics.suppressExceptions is set.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.defs.ClipPath;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.imagefilters.ConvolutionFilter;
import com.aspose.slides.internal.geometry.BoundsCalculator;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.ImageNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.ShapeNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColoredCanvas;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.nodedrawing.NodeRenderer;
import com.aspose.slides.internal.nodedrawing.PathTargetVisitor;
import com.aspose.slides.internal.svg.PathDataParser;
import com.aspose.slides.internal.svg.PathSegment;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svg.ExtLstHolder;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.AttributeMap;
import com.aspose.slides.internal.xml.XmlElement;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.SvgAttributes;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.ValueParser;

import java.util.Iterator;

/**
 * One instance owns the path-building state used by buildPath plus the helpers wired up in the
 * constructor; the render methods write their results into the Segment they are given and return
 * nothing.
 */
public class SvgRenderer2 {
    private static int nextId;
    /**
     * shapeNames.indexOf maps a name to its position in this table: "x1" to "y2" give 0 to 3 for
     * renderLine's attribute switch, and "circle" 4, "ellipse" 5, "path" 6, "polygon" 7, "rect" 8
     * and "polyline" 9 for the tag switches in buildClipPath and computeBounds.
     */
    private static final FormatNameTable shapeNames = new FormatNameTable("x1",
                                                                          "y1",
                                                                          "x2",
                                                                          "y2",
                                                                          "circle",
                                                                          "ellipse",
                                                                          "path",
                                                                          "polygon",
                                                                          "rect",
                                                                          "polyline");
    private final Dictionary<Integer, Float> pathCoords = new Dictionary<Integer, Float>();
    /**
     * Flat coordinate list for the run of points being built in buildPath. Keys run 0, 1, 2 and
     * onward in insertion order, and values alternate x and y. It is reset whenever its points are
     * emitted through buildFloatPath, and more than three entries, meaning two points, is the
     * threshold for emitting a run.
     */
    private Dictionary<Integer, Float> currentCoords = new Dictionary<Integer, Float>();
    /**
     * Segment types that buildPath's default branch hands to appendPathCommand as curves; a type
     * that is neither listed here nor given its own case does nothing inside that switch.
     */
    private final List<Integer> curveCommands = new List<Integer>(ArrayHelper.toList(ArrayHelper.toIntList(new int[] { 9,
                                                                                                                       10,
                                                                                                                       11,
                                                                                                                       12,
                                                                                                                       13,
                                                                                                                       14,
                                                                                                                       15, 16
    })));
    /**
     * The two move types; a curve whose next segment has one of these types closes its subpath.
     */
    private final List<Integer> moveCommands = new List<Integer>(ArrayHelper.toList(ArrayHelper.toIntList(new int[] { 0,
                                                                                                                      1 })));
    private final List<Integer> commandTypes = new List<Integer>(ArrayHelper.toList(ArrayHelper.toIntList(new int[] {
                                                                                                                   10,
                                                                                                                   18,
                                                                                                                   6,
                                                                                                                   4, 1, 14,
                                                                                                                   12, 16,
                                                                                                                   8
    })));
    private SvgRenderer dataCache;
    private LengthConverter resources;
    private ExtLstHolder textMetrics;
    private SvgShapeReader pathRenderer;
    private final TransformHandler shapeRenderer;
    private final TransformParser styleResolver;
    private SvgConverter painter;

    /**
     * Shares resources and shapeRenderer with the SvgShapeReader it creates, and hands itself to
     * the SvgConverter it creates.
     */
    public SvgRenderer2(SvgRenderer dataCache, ExtLstHolder textMetrics, LengthConverter resources,
                        TransformHandler shapeRenderer) {
        this.dataCache = dataCache;
        this.resources = resources;
        this.textMetrics = textMetrics;
        this.pathRenderer = new SvgShapeReader(resources, shapeRenderer);
        this.shapeRenderer = shapeRenderer;
        // The style resolver is the target the shape renderer exposes, captured once here.
        this.styleResolver = shapeRenderer.getTarget();
        // Built last because it receives this object and the fields assigned above, which must
        // already hold their values.
        this.painter = new SvgConverter(this, this.textMetrics, this.resources, this.styleResolver, this.shapeRenderer);
    }

    // Replaces the element's attributes by its horizontal and vertical lengths scaled to the viewport size.
    private void scaleLengths(XmlElement[] elements, RectangleF viewport) {
        // Attributes scaled by the viewport width; "r" is among them, so a radius follows the
        // width alone.
        List<String> list = new List<String>(ArrayHelper.asStringList(new String[] { "x", "cx", "r", "width" }));
        // Attributes scaled by the viewport height.
        List<String> list1 = new List<String>(ArrayHelper.asStringList(new String[] { "y", "cy", "height" }));
        // Collects only the scaled attributes; it becomes the element's whole attribute map at the
        // end.
        Dictionary<String, String> dictionary = new Dictionary<String, String>();
        Iterator iterator = elements[0].attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>) iterator.next();
                // Each matching value is read as a plain invariant-culture number and multiplied
                // by the viewport size, so it acts as a fraction of the bounds: cx="0.5" with a
                // viewport 300 wide becomes 150 followed by "pt".
                if (list.containsItem(pair.getKey()) || list1.containsItem(pair.getKey())) {
                    float length = TypeChecker.toFloat(
                            Convert.toDouble(
                                    pair.getValue(),
                                    StringUtils.getInvariantCulture()), 15);
                    if (list.containsItem(pair.getKey())) {
                        length = length * viewport.getWidth();
                    }
                    if (list1.containsItem(pair.getKey())) {
                        length = length * viewport.getHeight();
                    }
                    dictionary.addItem(pair.getKey(),
                            StringUtil.concat(
                                    FloatChecks.toInvariantString(length), "pt"));
                }
            }
        }
        finally {
            // The iterator is disposed when it implements IDisposable, including when a parse
            // fails midway.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Replaces the whole map, so every other attribute such as "d", "points", "rx" or
        // "transform" is absent until the caller puts the original map back.
        elements[0].attributes = new AttributeMap(dictionary);
    }

    /**
     * Builds one clip shape from the clip-path definitions the element references. For each
     * definition that resolves, it starts a fresh TextShape and converts that definition's
     * children, optionally rescaling their lengths to the element's bounds first. The shape of the
     * last resolving definition is returned, or null when nothing resolves or the result has no
     * segments.
     */
    public final TextShape buildClipPath(SizeF context, SvgElement element) {
        // Child tags whose lengths are rescaled when the clip path asks for its bounds; polyline
        // is not among them.
        List<String> list = new List<String>(ArrayHelper.asStringList(new String[] { "circle",
                                                                                     "ellipse",
                                                                                     "path",
                                                                                     "polygon",
                                                                                     "rect" }));
        TextShape resultShape;
        // With only view-clip-id present and no clip-path, the method falls through to return
        // null.
        if (element.attributes.containsKey("clip-path")) {
            // The attribute is split on ";" and each part is read as a url reference; ids that
            // findById does not resolve to a ClipPath are skipped.
            String[] locations = StringUtil.split(element.attributes.getAttribute("clip-path").toString(),
                    new String[] { ";" }, 1);
            resultShape = null;
            for (String urlRef : locations) {
                String id = SvgProcessor.extractUrlId(urlRef);
                ClipPath clipDefinition = TypeChecker.asType(textMetrics.findById(id), ClipPath.class);
                if (clipDefinition != null) {
                    // When the definition reports clip-to-bounds, the children's lengths are
                    // treated as fractions of the element's own size, taken from computeBounds;
                    // otherwise viewport stays an empty rectangle and is not used.
                    boolean expandToBounds = clipDefinition.isClipToBounds();
                    RectangleF viewport = new RectangleF();
                    if (expandToBounds) {
                        computeBounds(element, context.getResources()).copyTo(viewport);
                    }
                    // Every resolving definition starts over with an empty shape, so whatever an
                    // earlier reference built is not part of the result.
                    resultShape = new TextShape();
                    Iterator iterator = clipDefinition.getEntries().iterator();
                    try {
                        while (iterator.hasNext()) {
                            // Definition entries map keys to child XmlElements; only the values
                            // are used.
                            XmlElement childElement = (XmlElement) ((KeyValuePair) iterator.next()).getValue();
                            // Kept so that the rescaled map written by scaleLengths can be undone
                            // after conversion.
                            SvgAttributes originalAttributes = childElement.attributes;
                            if (expandToBounds && list.containsItem(childElement.tagName)) {
                                // A one-element array carries the element through scaleLengths,
                                // which replaces its attribute map.
                                XmlElement[] tmp = new XmlElement[] { childElement };
                                scaleLengths(tmp, viewport.copy());
                                childElement = tmp[0];
                            }
                            SegmentPath path;
                            // Circle, ellipse and rect set a path on the current shape. Path and
                            // polygon produce a whole new shape that takes the place of
                            // resultShape, while polyline and any other tag add nothing.
                            switch (shapeNames.indexOf(childElement.tagName)) {
                            case 4:
                                path = getPathRenderer().convertCircle(childElement, context.getResources());
                                resultShape.setPath(path);
                                break;
                            case 5:
                                path = getPathRenderer().convertEllipse(childElement, context.getResources());
                                resultShape.setPath(path);
                                break;
                            case 6:
                                resultShape = buildPath(childElement, context.getResources());
                                break;
                            case 7:
                                resultShape = getPathRenderer().convertPolyline(childElement, context.getResources(), true);
                                break;
                            case 8:
                                path = getPathRenderer().convertRect(childElement, context.getResources(), true);
                                resultShape.setPath(path);
                                break;
                            default:
                                // do nothing
                                break;
                            }
                            // Restores the child's own attributes, so a later reference to the
                            // same clip path sees unscaled lengths.
                            childElement.attributes = originalAttributes;
                            // Bakes any transform into the geometry and clears it, so the clip
                            // shape carries no separate transform.
                            if (resultShape != null && resultShape.getTransform() != null) {
                                resultShape.applyTransform(resultShape.getTransform());
                                resultShape.setTransform(null);
                            }
                        }
                    }
                    finally {
                        if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }
            }
        } else {
            resultShape = null;
        }
        element.attributes.containsKey("view-clip-id");
        // A shape with no segments, for instance from children that produced nothing, is reported
        // as no clip at all.
        if (resultShape != null && resultShape.getSegmentCount() != 0) {
            return resultShape;
        }
        return null;
    }

    /**
     * Converts the element's "d" data into a TextShape with a new SegmentPath after each move or
     * close that emits points. Straight runs collect points in currentCoords and are emitted as
     * one segment by buildFloatPath when a move, arc, curve, close or the end is reached, while
     * arcs and curves are appended directly. lastX and lastY track the current point through every
     * command, and the element's transform is applied once at the end.
     */
    public final TextShape buildPath(SvgElement element, SizeF context) {
        TextShape resultShape = new TextShape();
        // The d attribute is parsed outside the per-segment try, with the shared lengths. Missing
        // or empty path data gives a TextShape with no path and no transform.
        List<PathSegment> segments = PathDataParser.parsePath(element.attributes.getAttribute("d"), resources);
        if (segments != null && segments.size() != 0) {
            // The field may hold leftovers from a previous call, so it is emptied first.
            currentCoords.clear();
            SegmentPath path = new SegmentPath();
            resultShape.setPath(path);
            // Segments are always appended to whichever path is current; moves and closes swap in
            // a fresh one.
            SegmentPath currentPath = path;
            // index of the segment that starts the current subpath
            int pendingMoveIndex = 0;
            // The current point starts at the origin, so a relative first command is measured from
            // (0, 0).
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < segments.size(); i++) {
                pathCoords.clear();
                try {
                    // Neighbours are looked up by index; previousSegment only decides whether a
                    // run is seeded with the current point and is passed on to appendPathCommand.
                    PathSegment currentSegment = segments.get_Item(i);
                    PathSegment nextSegment = null;
                    if (i < segments.size() - 1) {
                        nextSegment = segments.get_Item(i + 1);
                    }
                    PathSegment previousSegment = null;
                    if (i > 0) {
                        previousSegment = segments.get_Item(i - 1);
                    }
                    float baseX;
                    float baseY;
                    switch (currentSegment.type) {
                    // Both move types end the pending run: with at least two points stored it is
                    // emitted, the path is marked closed and a new path is started.
                    case 0:
                    case 1:
                        if (currentCoords.size() > 3) {
                            currentPath.addSegment(pathRenderer.buildFloatPath(element, currentCoords, false));
                            currentPath.setClosed(true);
                            currentCoords = new Dictionary<Integer, Float>();
                            currentPath = new SegmentPath();
                            resultShape.setPath(currentPath);
                        }
                        // Type 0 offsets from zero, making its pairs absolute; type 1 offsets from
                        // the current point.
                        if (currentSegment.type == 0) {
                            lastX = 0;
                            lastY = 0;
                        }
                        // Each pair is offset by the same lastX and lastY, then copied into the
                        // segment's valueMap, where a later close finds the subpath start.
                        // Example: type 1 with values (5, 5) at current point (10, 20) stores (15,
                        // 25).
                        for (int j = 0; j < currentSegment.values.size(); j = j + 2) {
                            currentCoords.addItem(currentCoords.size(),
                                    lastX + currentSegment.values.get_Item(j));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                            currentCoords.addItem(currentCoords.size(),
                                    lastY + currentSegment.values.get_Item(j + 1));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                        }
                        // The last stored pair becomes the current point.
                        lastX = currentCoords.get_Item(currentCoords.size() - 2);
                        lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        break;
                    case 3:
                        // When nothing is pending, for example right after a curve, arc or close,
                        // the run is seeded with the current point so the line starts there.
                        // Example: after a curve ending at (40, 0), values (50, 0) give the run
                        // (40, 0), (50, 0).
                        if (previousSegment != null && currentCoords.size() == 0) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                        }
                        // Values are stored one by one as absolute coordinates and mirrored into
                        // valueMap.
                        for (int j = 0; j < currentSegment.values.size(); j++) {
                            currentCoords.addItem(currentCoords.size(), currentSegment.values.get_Item(j));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                        }
                        lastX = currentCoords.get_Item(currentCoords.size() - 2);
                        lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        break;
                    // Relative run: each pair is offset from the point produced by the pair before
                    // it. Example: from (10, 10), values (5, 0, 0, 5) give (15, 10) and then (15,
                    // 15).
                    case 4:
                        if (previousSegment != null && currentCoords.size() == 0) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                        }
                        baseX = lastX;
                        baseY = lastY;
                        for (int j = 0; j < currentSegment.values.size(); j = j + 2) {
                            currentCoords.addItem(currentCoords.size(), baseX + currentSegment.values.get_Item(j));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                            currentCoords.addItem(currentCoords.size(), baseY + currentSegment.values.get_Item(j + 1));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                            baseX = currentCoords.get_Item(currentCoords.size() - 2);
                            baseY = currentCoords.get_Item(currentCoords.size() - 1);
                        }
                        lastX = currentCoords.get_Item(currentCoords.size() - 2);
                        lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        break;
                    // Each value is an absolute x paired with the current y. Example: at (10, 20),
                    // the value 30 gives (30, 20).
                    case 5:
                        if (previousSegment != null && currentCoords.size() == 0) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                        }
                        for (int j = 0; j < currentSegment.values.size(); j++) {
                            currentCoords.addItem(currentCoords.size(), currentSegment.values.get_Item(j));
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                            currentCoords.addItem(currentCoords.size(), lastY);
                            currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                    currentCoords.get_Item(currentCoords.size() - 1));
                        }
                        lastX = currentCoords.get_Item(currentCoords.size() - 2);
                        lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        break;
                    // Each value is added to the running x while y stays fixed. Example: from (10,
                    // 10), values (5, 5) give (15, 10) and (20, 10). As the very first segment it
                    // adds nothing.
                    case 6:
                        if (previousSegment != null) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                            baseX = lastX;
                            baseY = lastY;
                            for (int j = 0; j < currentSegment.values.size(); j++) {
                                float tx = baseX + currentSegment.values.get_Item(j);
                                currentCoords.addItem(currentCoords.size(), tx);
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                                currentCoords.addItem(currentCoords.size(), baseY);
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                                baseX = currentCoords.get_Item(currentCoords.size() - 2);
                                baseY = currentCoords.get_Item(currentCoords.size() - 1);
                            }
                            lastX = currentCoords.get_Item(currentCoords.size() - 2);
                            lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        }
                        break;
                    // Each value is an absolute y with x held at the current x. Example: at (10,
                    // 20), the value 40 gives (10, 40). As the very first segment it adds nothing.
                    case 7:
                        if (previousSegment != null) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                            for (int j = 0; j < currentSegment.values.size(); j++) {
                                currentCoords.addItem(currentCoords.size(), lastX);
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                                currentCoords.addItem(currentCoords.size(), currentSegment.values.get_Item(j));
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                            }
                            lastX = currentCoords.get_Item(currentCoords.size() - 2);
                            lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        }
                        break;
                    // Each value is added to the running y while x stays fixed. Example: from (10,
                    // 10), the value 5 gives (10, 15).
                    case 8:
                        if (previousSegment != null) {
                            currentCoords.addItem(currentCoords.size(), lastX);
                            currentCoords.addItem(currentCoords.size(), lastY);
                            baseX = lastX;
                            baseY = lastY;
                            for (int j = 0; j < currentSegment.values.size(); j++) {
                                float ty = baseY + currentSegment.values.get_Item(j);
                                currentCoords.addItem(currentCoords.size(), baseX);
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                                currentCoords.addItem(currentCoords.size(), ty);
                                currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                        currentCoords.get_Item(currentCoords.size() - 1));
                                baseX = currentCoords.get_Item(currentCoords.size() - 2);
                                baseY = currentCoords.get_Item(currentCoords.size() - 1);
                            }
                            lastX = currentCoords.get_Item(currentCoords.size() - 2);
                            lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        }
                        break;
                    // Pending points are emitted first so the arc follows them; unlike a move, the
                    // path is neither closed nor replaced.
                    case 17:
                    case 18:
                        if (currentCoords.size() > 3) {
                            currentPath.addSegment(pathRenderer.buildFloatPath(element, currentCoords, false));
                        }
                        // each arc takes seven values: rx, ry, rotation, large-arc flag, sweep flag, x, y
                        for (int j = 0; j < currentSegment.values.size(); j = j + 7) {
                            float offsetX;
                            float offsetY;
                            // Type 18 places the end point relative to the current point, while
                            // type 17 uses it as given. Example: at (10, 10), a type 18 end of (5,
                            // 0) lands at (15, 10).
                            if (currentSegment.type == 18) {
                                offsetY = lastY;
                                offsetX = lastX;
                            } else {
                                offsetX = 0;
                                offsetY = 0;
                            }
                            PointF startPoint = new PointF(lastX, lastY);
                            PointF endPoint = new PointF(currentSegment.values.get_Item(j + 5) + offsetX,
                                    currentSegment.values.get_Item(j + 6) + offsetY);
                            SizeF radius = new SizeF(currentSegment.values.get_Item(j + 0),
                                    currentSegment.values.get_Item(j + 1));
                            float angle = currentSegment.values.get_Item(j + 2);
                            // Flags are true for any nonzero value, so 1 reads as set and 0 as
                            // clear.
                            boolean largeArc = currentSegment.values.get_Item(j + 3) != 0;
                            boolean sweep = currentSegment.values.get_Item(j + 4) != 0;
                            // The arc is written straight into currentPath from the current point,
                            // with the radii and angle passed through unchanged.
                            SvgShapeReader.addArc(startPoint, endPoint, radius, angle, largeArc, sweep, currentPath);
                            // Several arcs in one segment chain, each starting where the previous
                            // one ended.
                            lastX = currentSegment.values.get_Item(j + 5) + offsetX;
                            lastY = currentSegment.values.get_Item(j + 6) + offsetY;
                        }
                        // Starts an empty run, so points emitted above are not carried into later
                        // segments.
                        currentCoords = new Dictionary<Integer, Float>();
                        break;
                    default:
                        // Only the curve types reach appendPathCommand; any other type leaves the
                        // state unchanged in this switch.
                        if (curveCommands.containsItem(currentSegment.type)) {
                            if (currentCoords.size() > 3) {
                                currentPath.addSegment(pathRenderer.buildFloatPath(element, currentCoords, false));
                            }
                            // The one-element array lets appendPathCommand hand back a segment in
                            // place of the one passed in; the result is read from segmentRef[0]
                            // afterwards.
                            PathSegment[] segmentRef = new PathSegment[] { currentSegment };
                            CurveNode bezierNode = pathRenderer.appendPathCommand(element, segmentRef, previousSegment,
                                    true, lastX, lastY);
                            PathSegment reflectedSegment = segmentRef[0];
                            currentPath.addSegment(bezierNode);
                            // a curve followed by a move closes the current subpath
                            if (nextSegment != null && moveCommands.containsItem(nextSegment.type)) {
                                // A fresh type 2 segment triggers the close block below, which
                                // joins the current point back to the subpath start;
                                // currentSegment is not read after that block, so the swap affects
                                // only this iteration.
                                currentSegment = new PathSegment(2);
                            } else {
                                // Otherwise the returned segment is kept, and the close block runs
                                // only if it is itself of type 2.
                                currentSegment = reflectedSegment;
                            }
                            // The curve node already holds its own points, so the run restarts
                            // empty.
                            currentCoords = new Dictionary<Integer, Float>();
                            // The curve's last point becomes the current point for the commands
                            // that follow.
                            lastX = bezierNode.getCurve().getLastPoint().getX();
                            lastY = bezierNode.getCurve().getLastPoint().getY();
                        }
                        break;
                    }
                    // Close: appends the current point and then the subpath start, taken from the
                    // valueMap of the segment at pendingMoveIndex, which a move fills when
                    // processed. Example: a subpath starting at (0, 0) with current point (10, 10)
                    // appends 10, 10, 0, 0 to the run.
                    if (currentSegment.type == 2) {
                        currentCoords.addItem(currentCoords.size(), lastX);
                        currentCoords.addItem(currentCoords.size(), lastY);
                        currentCoords.addItem(currentCoords.size(),
                                segments.get_Item(pendingMoveIndex).valueMap.get_Item(0));
                        currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                currentCoords.get_Item(currentCoords.size() - 1));
                        currentCoords.addItem(currentCoords.size(),
                                segments.get_Item(pendingMoveIndex).valueMap.get_Item(1));
                        currentSegment.valueMap.addItem(currentSegment.valueMap.size(),
                                currentCoords.get_Item(currentCoords.size() - 1));
                        // With the four values just appended this holds, so the run is emitted,
                        // the path is marked closed and a new path is begun.
                        if (currentCoords.size() > 3) {
                            currentPath.addSegment(pathRenderer.buildFloatPath(element, currentCoords, false));
                            currentPath.setClosed(true);
                            currentPath = new SegmentPath();
                            resultShape.setPath(currentPath);
                        }
                        // The current point becomes the subpath start, so a following relative
                        // command is measured from there.
                        lastX = currentCoords.get_Item(currentCoords.size() - 2);
                        lastY = currentCoords.get_Item(currentCoords.size() - 1);
                        currentCoords = new Dictionary<Integer, Float>();
                        // The segment after a close is taken as the start of the next subpath. For
                        // example, after move, line and close at indices 0 to 2 the next start is
                        // index 3, and a close at the very end keeps the old index.
                        if (i < segments.size() - 1) {
                            pendingMoveIndex = i + 1;
                        }
                    }
                }
                catch (RuntimeException ex) {
                    // With suppression on, a failing segment is skipped and the loop goes on with
                    // whatever state it left behind.
                    if (!Diagnostics.suppressExceptions) {
                        throw ex;
                    }
                }
            }
            // A trailing run with at least two points is emitted without marking the path closed.
            if (currentCoords.size() > 3) {
                currentPath.addSegment(pathRenderer.buildFloatPath(element, currentCoords, false));
            }
            // The transform is applied once, to the whole shape, after all subpaths are built.
            if (element.attributes.containsKey("transform")) {
                shapeRenderer.applyTransform(element, resultShape, context.getResources());
            }
        }
        return resultShape;
    }

    /**
     * Returns the bounds that a new BoundsCalculator computes for the node; computeBounds uses it
     * for every shape kind.
     */
    public final RectangleF convertColor(Node2 node) {
        return new BoundsCalculator().computeBounds(node);
    }

    public final SvgShapeReader getPathRenderer() {
        return pathRenderer;
    }

    /**
     * Builds the element's path, clip and style. For an feGaussianBlur in the referenced filter,
     * it then renders the shape into a bitmap, blurs it and stores the image instead of the shape.
     * Without a usable blur, or when the shape is too large, the styled path itself becomes the
     * segment's geometry.
     */
    public final void renderWithFilter(SvgElement element, Segment segment, SizeF context) {
        try {
            String filterAttribute = StringUtil.EMPTY;
            // x and y become a translate appended to the transform attribute, and a missing one
            // counts as 0. The change is written into the element itself and persists after this
            // call. Example: if x and y parse to 5 and 7 and transform is "scale(2)", it becomes
            // "scale(2) translate(5, 7)".
            if (element.attributes.containsKey("x") || element.attributes.containsKey("y")) {
                float dx = element.attributes.containsKey("x")
                        ? resources.parseLength(element.attributes.getAttribute("x").toString(), "x", element)
                        : 0;
                float dy = element.attributes.containsKey("y")
                        ? resources.parseLength(element.attributes.getAttribute("y").toString(), "y", element)
                        : 0;
                String translateStr = StringUtil.concat(" translate(",
                        FloatChecks.toInvariantString(dx), ", ",
                        FloatChecks.toInvariantString(dy), ")");
                if (element.attributes.containsKey("transform")) {
                    element.attributes.update("transform",
                            element.attributes.getAttribute("transform") + translateStr);
                } else {
                    element.attributes.put("transform", translateStr);
                }
            }
            // buildPath applies the transform, including any translate just added.
            TextShape shapeResult = buildPath(element, context.getResources());
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                shapeResult.setNextShape(buildClipPath(context.getResources(), element));
            }
            // Styling runs before the filter step, which reads the shape's brush.
            painter.applyStyle(shapeResult, element, context.getResources(), segment);
            if (element.attributes.containsKey("filter")) {
                filterAttribute = element.attributes.getAttribute("filter");
                // Only a "url(#...)" reference whose id names a known element is followed; other
                // filter values leave the plain shape.
                if (StringUtil.startsWith(filterAttribute, "url(#")) {
                    String filterId = SvgProcessor.extractUrlId(filterAttribute);
                    if (textMetrics.getElements().containsKey(filterId)) {
                        Iterator iterator = ((XmlElement) textMetrics.getElements().get_Item(filterId))
                                .getEntries().iterator();
                        try {
                            while (iterator.hasNext()) {
                                KeyValuePair pair = (KeyValuePair) iterator.next();
                                // Entries other than feGaussianBlur are skipped, and the first
                                // blur found is the only one applied because its branch either
                                // returns or breaks out of the loop.
                                if (!"feGaussianBlur".equals(((XmlElement) pair.getValue()).tagName)) {
                                    continue;
                                }
                                // Bounds are measured on the line geometry after applying the
                                // shape's transform, or an identity matrix when it has none.
                                PathTargetVisitor pathVisitor = new PathTargetVisitor();
                                pathVisitor.initialize(shapeResult);
                                com.aspose.slides.internal.drawing2d.LineGeometry target = pathVisitor.getTarget();
                                target.transform(MatrixConverter.toNativeMatrix((shapeResult.getTransform() == null)
                                        ? new AffineMatrix()
                                        : shapeResult.getTransform()));
                                RectangleF computedBounds = target.getBounds().copy();
                                RectangleF adjustedBounds = computedBounds.copy();
                                // Example: bounds of 2500 by 2000 give an area of 5,000,000, above
                                // the limit, so the plain shape is kept.
                                float area = computedBounds.getWidth() * computedBounds.getHeight();
                                // too large to rasterize: keep the plain shape
                                if (area > 4e6f) {
                                    break;
                                }
                                NodeRenderer nodeRenderer = new NodeRenderer();
                                XmlElement blurElement = (XmlElement) pair.getValue();
                                float stdDev;
                                // stdDeviation is read as one invariant-culture number, with 1
                                // used when the attribute is absent.
                                if (blurElement.attributes.containsKey("stdDeviation")) {
                                    stdDev = TypeChecker.toFloat(
                                            ValueParser.parseSingle(
                                                    blurElement.attributes.getAttribute("stdDeviation"),
                                                    StringUtils.getInvariantCulture()),
                                            15);
                                } else {
                                    stdDev = 1f;
                                }
                                // The deviation is applied to adjustedBounds through setScale on
                                // both axes, while computedBounds keeps the size used for the area
                                // and kernel choices.
                                adjustedBounds.setScale(stdDev, stdDev);
                                // The bitmap is 1.25 times the adjusted size in each direction;
                                // adjusted bounds of 100 by 80 give a 125 by 100 bitmap.
                                Bitmap2 bitmapResult = new Bitmap2(
                                        TypeChecker.toInt(adjustedBounds.getWidth() * 1.25f, 13),
                                        TypeChecker.toInt(adjustedBounds.getHeight() * 1.25f, 13), 2498570);
                                try {
                                    bitmapResult.setResolution(120f, 120f);
                                    ImageWrapper imgWrapper = ImageWrapper.fromBitmap(bitmapResult);
                                    try {
                                        // The default backdrop is white with alpha 1 out of 255;
                                        // the branches below swap in the shape's own colour.
                                        Canvas2 fillBrush = new ColoredCanvas(
                                                ArgbColor.fromArgb(1, 255, 255, 255).toArgb());
                                        SolidBrush solidPaint = TypeChecker.asType(shapeResult.getBrush(),
                                                SolidBrush.class);
                                        // A solid brush is converted, keeping its colour but
                                        // forcing the alpha to 1, so the backdrop has the shape's
                                        // colour at that alpha.
                                        if (solidPaint != null) {
                                            com.aspose.slides.internal.drawing.SolidFill coloredCanvas = (com.aspose.slides.internal.drawing.SolidFill) BrushConverter
                                                    .createBrush(solidPaint);
                                            fillBrush = coloredCanvas;
                                            coloredCanvas.setColor(
                                                    ArgbColor.fromArgb(
                                                            1,
                                                            coloredCanvas.getColor().getRed() & 255,
                                                            coloredCanvas.getColor().getGreen() & 255,
                                                            coloredCanvas.getColor().getBlue() & 255)
                                                            .toArgb());
                                        } else {
                                            GradientBrush gradientBrush = TypeChecker.asType(shapeResult.getBrush(),
                                                    GradientBrush.class);
                                            if (gradientBrush != null) {
                                                // render with transparent stops, then restore the original alphas
                                                int[] stopAlphas = new int[gradientBrush.getStops().length];
                                                for (int loopIndex = 0; loopIndex < gradientBrush
                                                        .getStops().length; ++loopIndex) {
                                                    GradientStop gradPoint = gradientBrush.getStops()[loopIndex];
                                                    stopAlphas[loopIndex] = gradPoint.getColor().getAlpha();
                                                    gradPoint.setColor(ColorValue.fromArgb(0,
                                                            gradPoint.getColor().getRed(),
                                                            gradPoint.getColor().getGreen(),
                                                            gradPoint.getColor().getBlue()));
                                                }
                                                // The brush must be created while every stop is at
                                                // alpha 0; the loop below then puts the saved alphas
                                                // back so the gradient stored on the shape ends up
                                                // as before.
                                                fillBrush = BrushConverter
                                                        .createBrush(gradientBrush);
                                                for (int restoreIndex = 0; restoreIndex < gradientBrush
                                                        .getStops().length; ++restoreIndex) {
                                                    GradientStop gradPoint = gradientBrush.getStops()[restoreIndex];
                                                    gradPoint.setColor(ColorValue.fromArgb(stopAlphas[restoreIndex],
                                                            gradPoint.getColor().getRed(),
                                                            gradPoint.getColor().getGreen(),
                                                            gradPoint.getColor().getBlue()));
                                                }
                                            }
                                        }
                                        // Drawn before setTransform, so this rectangle covers the
                                        // whole bitmap in pixels.
                                        imgWrapper.render(fillBrush,
                                                new RectangleF(0f, 0f, bitmapResult.getWidth(),
                                                        bitmapResult.getHeight()));
                                        // Scales the shape by 0.75 and shifts it so the adjusted
                                        // bounds' corner lands on the origin. Example: a corner at
                                        // (20, 10) gives offsets (-15, -7.5), and a 100 by 80 box
                                        // then spans 75 by 60 of the 125 by 100 bitmap.
                                        imgWrapper.setTransform(new TransformMatrix(0.75f, 0f, 0f, 0.75f,
                                                -adjustedBounds.getX() * 0.75f,
                                                -adjustedBounds.getY() * 0.75f));
                                        nodeRenderer.renderShape(shapeResult, imgWrapper);
                                    }
                                    finally {
                                        // The wrapper is disposed once all drawing is done and
                                        // before the bitmap is filtered.
                                        if (imgWrapper != null) {
                                            imgWrapper.dispose();
                                        }
                                    }
                                    float opacityValue;
                                    // The element's opacity, 1 by default, is passed to
                                    // applyKernel.
                                    if (element.attributes.containsKey("opacity")) {
                                        opacityValue = TypeChecker.toFloat(
                                                ValueParser.parseSingle(
                                                        element.attributes.getAttribute("opacity"),
                                                        StringUtils.getInvariantCulture()),
                                                15);
                                    } else {
                                        opacityValue = 1f;
                                    }
                                    // Chooses the first argument of createGaussianKernel from the
                                    // unscaled bounds: 3 when either side is under 10 or the area
                                    // exceeds 1,000,000, otherwise 17 while the area is at most
                                    // 5,000,000. Examples: 5 by 200 gives 3, 1200 by 1000 gives 3,
                                    // and 500 by 400 gives 17.
                                    int scaleValue = 15;
                                    if (computedBounds.getWidth() < 10f || computedBounds.getHeight() < 10f
                                            || area > 1e6f) {
                                        scaleValue = 3;
                                    } else if (!(area > 5e6f)) {
                                        scaleValue = 17;
                                    }
                                    Bitmap2 outputBitmap = ConvolutionFilter.applyKernel(bitmapResult,
                                            ConvolutionFilter.createGaussianKernel(scaleValue, stdDev), opacityValue);
                                    try {
                                        // The blurred bitmap is encoded in the default image
                                        // format, and its bytes become an ImageNode placed at the
                                        // adjusted bounds and set as the segment's geometry.
                                        MemoryStream stream = new MemoryStream();
                                        outputBitmap.save(stream, com.aspose.slides.internal.imaging.ImageFormat.getDefault());
                                        byte[] imageData = stream.toArray();
                                        segment.setGeometry(new ImageNode(adjustedBounds.getLocation().copy(),
                                                adjustedBounds.getSize().getResources(), imageData));
                                    }
                                    finally {
                                        if (outputBitmap != null) {
                                            outputBitmap.dispose();
                                        }
                                    }
                                }
                                finally {
                                    // The source bitmap is released whether or not filtering and
                                    // encoding succeed.
                                    bitmapResult.dispose();
                                }
                                // the blurred image replaces the shape
                                return;
                            }
                        }
                        finally {
                            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }
                    }
                }
            }
            // Reached when there is no filter, the reference cannot be followed, no blur entry
            // exists or the shape is too large.
            segment.setGeometry(shapeResult);
        }
        catch (RuntimeException ex) {
            // With suppression on, a failure before this point leaves the segment without new
            // geometry from this call.
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Converts the element through convertRect, passing strokeOnly as its third argument, then
     * styles the shape and stores it; no transform is applied here.
     */
    public final void renderSymbol(SvgElement element, Segment segment,
                                   SizeF context, boolean strokeOnly) {
        try {
            SegmentPath path = pathRenderer.convertRect(element, context.getResources(), strokeOnly);
            TextShape shape = new TextShape();
            shape.setPath(path);
            painter.applyStyle(shape, element, context.getResources(), segment);
            // Unlike the other render methods, the clip is attached only after setGeometry.
            segment.setGeometry(shape);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                shape.setNextShape(buildClipPath(context.getResources(), element));
            }
        }
        catch (RuntimeException ex) {
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Converts the element through convertEllipse, then attaches the clip, applies any transform,
     * styles the shape and stores it on the segment.
     */
    public final void renderPath(SvgElement element, Segment segment, SizeF context) {
        try {
            TextShape shapeResult = new TextShape();
            // shapeResult2 refers to the same object as shapeResult.
            TextShape shapeResult2 = shapeResult;
            shapeResult.setPath(pathRenderer.convertEllipse(element, context.getResources()));
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                shapeResult2.setNextShape(buildClipPath(context.getResources(), element));
            }
            if (element.attributes.containsKey("transform")) {
                shapeRenderer.applyTransform(element, shapeResult2, context.getResources());
            }
            painter.applyStyle(shapeResult2, element, context.getResources(), segment);
            segment.setGeometry(shapeResult2);
        }
        catch (RuntimeException ex) {
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Measures the element's outline by converting it as the matching shape and taking
     * BoundsCalculator bounds. Only the size is kept, and an unrecognised tag gives an empty
     * rectangle. buildClipPath uses this size as the viewport for clip-to-bounds lengths.
     */
    public final RectangleF computeBounds(SvgElement element, SizeF context) {
        RectangleF bounds = new RectangleF();
        Node2 shapeNode;
        RectangleF shapeBounds;
        TextShape textShape;
        SegmentPath path;
        // Circle and ellipse are wrapped in a TextShape first; path, polygon, polyline and rect
        // convert straight to nodes.
        switch (shapeNames.indexOf(element.tagName)) {
        case 4:
            textShape = new TextShape();
            path = getPathRenderer().convertCircle(element, context.getResources());
            textShape.setPath(path);
            shapeBounds = convertColor(textShape);
            break;
        case 5:
            textShape = new TextShape();
            path = getPathRenderer().convertEllipse(element, context.getResources());
            textShape.setPath(path);
            shapeBounds = convertColor(textShape);
            break;
        case 6:
            // buildPath resets the shared currentCoords, so this must not run while another
            // buildPath call on this instance is in progress.
            shapeNode = buildPath(element, context.getResources());
            shapeBounds = convertColor(shapeNode);
            break;
        case 7:
        // polyline shares the polygon conversion here, with the same true flag.
        case 9:
            shapeNode = getPathRenderer().convertPolyline(element, context.getResources(), true);
            shapeBounds = convertColor(shapeNode);
            break;
        case 8:
            shapeNode = getPathRenderer().convertRect(element, context.getResources(), true);
            shapeBounds = convertColor(shapeNode);
            break;
        default:
            return bounds;
        }
        // Only the size is copied; the result's location stays at the default of a new RectangleF.
        bounds.setSize(shapeBounds.getSize().getResources());
        return bounds;
    }

    public final SvgRenderer getDataCache() {
        return dataCache;
    }

    /**
     * Applies the element's styles first, then converts it as a circle, attaches the clip and
     * transform, and styles the shape.
     */
    public final void renderCircle(SvgElement element, Segment segment, SizeF context) {
        try {
            element.applyStyles();
            TextShape textShape = new TextShape();
            // The shape is set on the segment before its path, clip, transform and style are
            // added.
            segment.setGeometry(textShape);
            textShape.setPath(pathRenderer.convertCircle(element, context.getResources()));
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                textShape.setNextShape(buildClipPath(context.getResources(), element));
            }
            if (element.attributes.containsKey("transform")) {
                shapeRenderer.applyTransform(element, textShape, context.getResources());
            }
            painter.applyStyle(textShape, element, context.getResources(), segment);
        }
        catch (RuntimeException ex) {
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Converts the element with convertPolyline, passing fill through, then attaches a clip and
     * styles it; this method makes no transform call.
     */
    public final void renderShape(SvgElement element, Segment segment, SizeF context, boolean fill) {
        try {
            TextShape shape = pathRenderer.convertPolyline(element, context.getResources(), fill);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                shape.setNextShape(buildClipPath(context.getResources(), element));
            }
            painter.applyStyle(shape, element, context.getResources(), segment);
            segment.setGeometry(shape);
        }
        catch (RuntimeException ex) {
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Reads x1, y1, x2 and y2 into a two-point PointPath, then applies the transform, clip and
     * style in that order.
     */
    public final void renderLine(SvgElement element, Segment segment,
                                 SizeF context) {
        try {
            TextShape shapeResult = new TextShape();
            // Coordinates are kept in x1, y1, x2, y2 order, and any missing one stays 0, so an
            // element with only x2="10" gives a line from (0, 0) to (10, 0).
            float[] coordValues = new float[4];
            Iterator iterator = element.attributes.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> pair = (KeyValuePair<String, String>) iterator.next();
                    // Attribute names are matched through shapeNames, where x1 to y2 sit at
                    // indices 0 to 3; each is parsed by the length converter under its own name,
                    // and every other attribute is ignored.
                    switch (shapeNames.indexOf(pair.getKey())) {
                    case 0:
                        coordValues[0] = resources.parseLength(element.attributes.getAttribute("x1"), "x1",
                                element);
                        break;
                    case 1:
                        coordValues[1] = resources.parseLength(element.attributes.getAttribute("y1"), "y1",
                                element);
                        break;
                    case 2:
                        coordValues[2] = resources.parseLength(element.attributes.getAttribute("x2"), "x2",
                                element);
                        break;
                    case 3:
                        coordValues[3] = resources.parseLength(element.attributes.getAttribute("y2"), "y2",
                                element);
                        break;
                    default:
                        // do nothing
                        break;
                    }
                }
            }
            finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // The four values become one PointPath segment in a new SegmentPath, which is the
            // shape's only path.
            PointPath linePath = new PointPath(coordValues);
            SegmentPath path = new SegmentPath();
            path.addSegment(linePath);
            shapeResult.setPath(path);
            if (element.attributes.containsKey("transform")) {
                shapeRenderer.applyTransform(element, shapeResult, context.getResources());
            }
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                shapeResult.setNextShape(buildClipPath(context.getResources(), element));
            }
            painter.applyStyle(shapeResult, element, context.getResources(), segment);
            segment.setGeometry(shapeResult);
        }
        catch (RuntimeException ex) {
            if (!Diagnostics.suppressExceptions) {
                throw ex;
            }
        }
    }
}
