/*
 * Turns the paint settings of an SVG element into a brush and pen on a TextShape. applyStyle is
 * the entry point. It makes one PaintState and sends every entry of the style attribute, then
 * every attribute, through applyStyleProperty. Fill-rule and fill change the shape at once. The
 * stroke settings and both opacities only collect in the shared PaintState, and applyStyle turns
 * them into the brush alpha and the Pen after the last property. A fill of url(#id) is looked up
 * in the definitions. A linear gradient becomes a gradient brush, and a radial gradient is drawn
 * through createCircle, buildGradientStops and createPicture into an image brush. A pattern
 * renders its children into the segment.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.vector.GraphicsShape;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.svg.PaintState;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svg.ExtLstHolder;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class SvgConverter {
    /**
     * One name table serves three jobs: style property names, the transform function name "scale"
     * and the cap and join keywords. The case numbers in the switches below are positions in this
     * list, from fill at 0 to bevel at 16.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable styleProperties = new com.aspose.slides
            .internal.util.FormatNameTable("fill", "fill-opacity", "fill-rule", "opacity", "stroke", "stroke-dasharray",
            "stroke-dashoffset", "stroke-linecap", "stroke-linejoin", "stroke-opacity", "stroke-width", "scale",
            "butt", "square", "round", "miter", "bevel");
    /**
     * Tag names that applyStyle checks when an element has no fill attribute.
     */
    private List<String> shapeTags = new List<>(com.aspose.slides.ms.System.ArrayUtil.asList(new String[] {
            "path", "circle", "rect", "ellipse", "polygon"
    }));
    /**
     * Resolves lengths and percentages for stroke widths, dash values and radial gradient
     * geometry.
     */
    private final LengthConverter resourceLoader;
    /**
     * Maps ids to definition elements, and applyUrlPaint reads it to resolve url(#id) references.
     */
    private final ExtLstHolder definitions;
    private final TransformParser transformParser;
    private final TransformHandler units;
    /**
     * Gives the shape bounds used for gradient areas and renders the children of a pattern.
     */
    private SvgRenderer2 renderContext;

    /**
     * Only stores the collaborators, so the converter is ready for use once it is built.
     */
    public SvgConverter(SvgRenderer2 renderContext,
                        ExtLstHolder root,
                        LengthConverter resourceLoader,
                        TransformParser transformParser,
                        TransformHandler units) {
        this.resourceLoader = resourceLoader;
        this.definitions = root;
        this.transformParser = transformParser;
        this.units = units;
        this.renderContext = renderContext;
    }

    // Rasterizes the shape into an image of the given bounds.
    public static Image2 createPicture(GraphicsShape circle, RectangleF bounds, float strokeWidth) {
        Image2 img;
        // The raster is the bounds rounded to whole pixels. For example, 100.4 by 50.6 gives 100
        // by 51. The nested try/finally blocks dispose the save stream, the drawing scope and the
        // raster in reverse order of creation, even when drawing throws.
        com.aspose.slides.internal.compression.RasterImage hostDest = new
                com.aspose.slides.internal.compression.RasterImage(
                com.aspose.slides.internal.runtime.TypeChecker.toInt(
                        Double.valueOf(MathUtil.round(bounds.getWidth())), 14),
                com.aspose.slides.internal.runtime.TypeChecker.toInt(
                        Double.valueOf(MathUtil.round(bounds.getHeight())), 14));
        try {
            com.aspose.slides.internal.compression.ScopedStream vectorDest = new
                    com.aspose.slides.internal.compression.ScopedStream(hostDest);
            try {
                MemoryStream saveStream = new MemoryStream();
                try {
                    com.aspose.slides.internal.compression.MatrixConverter.toMatrix(circle.getTransform());
                    circle.setPath(new com.aspose.slides.internal.vector.PathData());
                    // The whole raster is first painted with the first fill color, and then the
                    // shape outline is filled with the shape's brush over it.
                    vectorDest.getStream().render(new com.aspose.slides.internal.graphics.ColorCanvas(
                            circle.getFill().getColors()[0].toArgb()), new RectangleF(0, 0,
                            hostDest.getWidth(), hostDest.getHeight()));
                    vectorDest.getStream().fillPath(circle.createBrush(), circle.getOutline());
                    // The encoded bytes are wrapped in a new Image2, and the stroke width passed
                    // in is stored on it.
                    hostDest.saveAsFormat(saveStream, 5);
                    byte[] buf = saveStream.toArray();
                    img = new Image2(buf);
                    img.setFormat(4);
                    img.setLowestValue(strokeWidth);
                } finally {
                    saveStream.dispose();
                }
            } finally {
                vectorDest.dispose();
            }
        } finally {
            hostDest.dispose();
        }
        return img;
    }

    /**
     * Turns stop positions measured in width units into offsets from 0 to 1, and adds end offsets
     * where the stops don't reach the edges. stops and positions must be the same length and hold
     * at least one entry, because positions[0] and stops[length-1] are read without a check. Each
     * loop pass uses one stop and writes one, two or three offsets. For one stop at 50 with width
     * 100, n is 3 and the offsets are 0, 0.5 and 1.
     */
    private com.aspose.slides.internal.vector.GradientStops buildGradientStops(float opacity,
                                                                               com.aspose.slides.internal.gradient.GradientStop[] stops,
                                                                               float[] positions, float width) {
        com.aspose.slides.internal.vector.GradientStops stopList = new com.aspose.slides.internal.vector.GradientStops();
        // The output has one slot per stop, plus one for a leading 0 offset when the first
        // position is above 0, plus one for a trailing 1 when the last position is below width. For
        // example, positions 20 and 80 with width 100 give n = 4 and offsets 0, 0.2, 0.8, 1.
        int n = stops.length;
        boolean prepend = false;
        if (positions[0] > 0) {
            ++n;
            prepend = true;
        }
        boolean append = false;
        if (positions[stops.length - 1] < width) {
            ++n;
            append = true;
        }
        stopList.setOffsets(new float[n]);
        stopList.setColors(
                (com.aspose.slides.internal.graphics.ArgbColor[])
                        com.aspose.slides.ms.System.ArrayUtil.toTypedArray(
                                com.aspose.slides.ms.System.ArrayUtil.newArray(
                                        com.aspose.slides.internal.runtime.TypeChecker.typeToken(
                                                com.aspose.slides.internal.graphics.ArgbColor.class), n)));
        com.aspose.slides.internal.graphics.ArgbColor lastColor = com.aspose.slides.internal.graphics
                .ArgbColor.getDefault().copy();
        int idx = 0;
        int i = 0;
        while (i < n) {
            // The alpha is the stop opacity times the overall opacity, scaled to 255. For example,
            // 0.5 times 1 gives 127.5 before the int conversion.
            float stopOpacity = stops[idx].getOpacity() * opacity;
            float offsetRatio = positions[idx] / width;
            int alpha = com.aspose.slides.internal.runtime.TypeChecker.toInt(stopOpacity * 255f, 13);
            ++idx;
            com.aspose.slides.internal.graphics.ArgbColor gradientColor = com.aspose.slides.internal.graphics
                    .ArgbColor.fromArgb(alpha, stops[idx - 1].getColorValue().getColor().copy());
            gradientColor.blendWith(lastColor);
            // The leading 0 is written only on the first pass, and the stop's own offset then
            // moves to slot 1.
            if (prepend && i == 0) {
                stopList.getOffsets()[i++] = 0f;
                lastColor.blendWith(stopList.getColors()[i - 1]);
            }
            stopList.getOffsets()[i] = offsetRatio;
            lastColor.blendWith(stopList.getColors()[i]);
            // The trailing 1 goes in right after the stop that lands in the slot next to last,
            // which is the final stop.
            if (append && i == n - 2) {
                stopList.getOffsets()[++i] = 1f;
                lastColor.blendWith(stopList.getColors()[i]);
            }
            ++i;
        }
        // When no trailing slot was added, the last position is at or past width. For example, 120
        // over 100 gives 1.2, and this clamps it to 1.
        if (stopList.getOffsets()[stopList.getOffsets().length - 1] != 1f) {
            stopList.getOffsets()[stopList.getOffsets().length - 1] = 1f;
        }
        return stopList;
    }

    /**
     * Maps a cap keyword by its table position: butt (12) gives 0, square (13) gives 1 and round
     * (14) gives 2. Any other value, including null or an unknown word, gives 0, the same as butt.
     */
    public final int parseLineCap(String val) {
        int idx = styleProperties.indexOf(val);
        switch (idx) {
            case 12: {
                return 0;
            }
            case 13: {
                return 1;
            }
            case 14: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Builds a circle of radius r centred on (cx, cy) and fills it with the gradient from
     * buildGradientStops. The 2r square is shifted by cx-r and cy-r. For example, cx 50, cy 40 and
     * r 10 give dx -40 and dy -30, so the ellipse spans 40..60 by 30..50. When r is 0 or below, it
     * returns null and builds no gradient.
     */
    public final GraphicsShape createCircle(float cx, float cy, float r,
                                            float ox, float oy,
                                            float opacity,
                                            com.aspose.slides.internal.gradient.GradientStop[] stops,
                                            float[] positions, float width) {
        com.aspose.slides.internal.drawing2d.LineGeometry geo = new com.aspose.slides.internal.drawing2d.LineGeometry();
        GraphicsShape result = null;
        if (r > 0f) {
            RectangleF rect = new RectangleF(0f, 0f, r * 2f, r * 2f);
            float dx = rect.getWidth() * 0.5f - cx;
            float dy = rect.getHeight() * 0.5f - cy;
            geo.addEllipse(rect.getX() - dx, rect.getY() - dy, rect.getWidth(), rect.getHeight());
            result = new GraphicsShape(geo);
            // (ox, oy) becomes the shape's offset. applyUrlPaint passes the fx and fy focal values
            // here.
            result.setOffset(new PointF2(ox, oy));
            result.setFill(buildGradientStops(opacity, stops, positions, width));
        }
        return result;
    }

    public final void applyStyle(TextShape shape, SvgElement element, SizeF sizeInfo,
                                 com.aspose.slides.internal.geometry.Segment segment) {
        try {
            // A new PaintState per call means nothing from another element carries over. State set
            // from the style attribute can be overwritten by a plain attribute of the same name,
            // because attributes are handled second.
            PaintState state = new PaintState();
            // Winding is the default. Only an evenodd fill-rule seen later in this call changes
            // it.
            shape.setIndex(1);
            if (element.attributes.hasAttribute("style")) {
                // Each piece is split at ':' and index [1] is read. A piece with no colon throws
                // there, and the catch at the end handles it under ErrorPolicy.
                String[] styles = StringUtil.split(element.attributes.getAttribute("style"),
                        new String[] { ";", "\r", "\n", "\t" }, 1);
                for (String style : styles) {
                    applyStyleProperty(StringUtil.trim(StringUtil.splitChar(style, ':')[0]),
                            StringUtil.trim(StringUtil.splitChar(style, ':')[1]), shape, element,
                            sizeInfo.getViewport(),
                            state, segment);
                }
            }
            Iterator iter = element.attributes.iterator();
            try {
                // Every attribute goes through applyStyleProperty, including style itself and
                // geometry attributes. Names the table doesn't hold pass through the switch with
                // no effect.
                while (iter.hasNext()) {
                    KeyValuePair attr = (KeyValuePair) iter.next();
                    // A null attribute value is sent on as an empty string.
                    String val = attr.getValue() != null ? (String) attr.getValue() : StringUtil.EMPTY;
                    applyStyleProperty(StringUtil.trim((String) attr.getKey()), StringUtil.trim(val), shape, element,
                            sizeInfo.getViewport(), state, segment);
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iter, IDisposable.class)) {
                    ((IDisposable) iter).dispose();
                }
            }
            // A fill-opacity of exactly 0 removes the brush. Any other value scales the alpha of a
            // solid brush only, so gradient and image brushes keep their colors. For example,
            // alpha 255 times 0.5 gives 127.5 before the int conversion.
            if (state.fillOpacity != 0.0f) {
                if (shape.getBrush() != null
                        && com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(shape.getBrush(),
                        com.aspose.slides.internal.drawing.SolidBrush.class)) {
                    com.aspose.slides.internal.drawing.SolidBrush sb = (com.aspose.slides.internal.drawing.SolidBrush)
                            shape.getBrush();
                    sb.setColor(ColorValue.fromArgb(com.aspose.slides.internal.runtime.TypeChecker
                            .toInt(Float.valueOf(sb.getColor().getAlpha() * state.fillOpacity), 13),
                            sb.getColor().getRed(), sb.getColor().getGreen(), sb.getColor().getBlue()));
                }
            } else {
                shape.setBrush(null);
            }
            if (state.hasStroke) {
                com.aspose.slides.internal.drawing.Color col = state.strokePaint;
                // A stroke-opacity of 1 leaves the paint's own alpha.
                if (state.strokeOpacity != 1f) {
                    // For example, a paint alpha of 255 with stroke-opacity 0.4 gives alpha 102.
                    col = com.aspose.slides.internal.convert.TypeConverter.toWrapper(
                            com.aspose.slides.internal.graphics.ArgbColor.fromArgb(com.aspose.slides.internal.runtime.TypeChecker
                            .toInt(Float.valueOf(state.strokePaint.getAlpha() * state.strokeOpacity), 13),
                            state.strokePaint.getRed(), state.strokePaint.getGreen(), state.strokePaint.getBlue()));
                }
                // The width is scaled by the size of the transform scale. For example,
                // stroke-width 2 under scale(0.5,3) takes 0.5, the smaller factor, and gives 1.
                Pen pen = new Pen(col, state.strokeWidth * Math.abs(state.scale));
                // A single dash value is ignored. At least two entries are needed before a dash
                // pattern is set.
                if (state.dashArray.length > 1) {
                    pen.setDashArray(state.dashArray);
                }
                // A value of -1 in PaintState marks a setting that was never given.
                if (state.dashOffset != -1) {
                    pen.setScale(state.dashOffset);
                }
                // When the cap comes from parseLineCap, round (2) sets start cap 2. Butt (0) and
                // square (1) leave start cap 0, but their own code still goes to the alignment and
                // the end cap.
                if (state.lineCap != -1) {
                    switch (state.lineCap) {
                        case 2: {
                            pen.setStartCap(2);
                            break;
                        }
                        case 3: {
                            pen.setStartCap(3);
                            break;
                        }
                        default: {
                            pen.setStartCap(0);
                            break;
                        }
                    }
                    pen.setAlignment(state.lineCap);
                    pen.setEndCap(state.lineCap);
                }
                // Join codes map as miter 0 to dash cap 0, round 1 to 2, and bevel 2 to 1. Any
                // other code leaves the pen's dash cap as it was.
                if (state.lineJoin != -1) {
                    switch (state.lineJoin) {
                        case 0: {
                            pen.setDashCap(0);
                            break;
                        }
                        case 1: {
                            pen.setDashCap(2);
                            break;
                        }
                        case 2: {
                            pen.setDashCap(1);
                            break;
                        }
                    }
                }
                shape.setPen(pen);
            }
            if (!element.attributes.hasAttribute("fill") && shapeTags.containsItem(element.tagName)) {
                // The default fill color is looked up but not applied.
                com.aspose.slides.internal.drawing.Color defaultFill = com.aspose.slides.internal.drawing.Color.EMPTY;
            }
        } catch (RuntimeException ex) {
            // When errors are ignored, the shape keeps every change made before the failure, and
            // the rest of the styling is skipped.
            if (!com.aspose.slides.internal.config.ErrorPolicy.ignoreErrors) {
                throw ex;
            }
        }
    }

    /**
     * A value starting with url(#) is resolved through the definitions. If the id is unknown or
     * names some other tag, the shape is left unchanged. Any other value is parsed as a color and
     * becomes a solid brush.
     */
    public final void applyUrlPaint(TextShape shape, SvgElement element, String js, SizeF sizeInfo,
                                    com.aspose.slides.internal.geometry.Segment segment) {
        if (StringUtil.startsWith(js, "url(#")) {
            String uId = com.aspose.slides.internal.svg.SvgProcessor.extractUrlId(js);
            if (definitions.getElements().containsKey(uId)) {
                SvgElement res = definitions.getElements().get_Item(uId);
                boolean isLinearGrad = "linearGradient".equals(res.tagName);
                if (isLinearGrad) {
                    // A gradient without stops of its own takes the referenced element's
                    // children. This changes the definition element in place, so later uses of
                    // the same id see the inherited stops.
                    if (res.attributes.hasAttribute("xlink:href") && res.getChildren().count() == 0) {
                        String refId = com.aspose.slides.internal.svg.SvgProcessor.extractUrlId(res.attributes
                                .getAttribute("xlink:href").toString());
                        if (definitions.getElements().containsKey(refId)) {
                            SvgElement resRef = definitions.getElements().get_Item(refId);
                            for (int ai = 0; ai < resRef.getChildren().count(); ai++) {
                                res.getChildren().setItem(ai, resRef.getChildren().itemAt(ai));
                            }
                        }
                    }
                    // Only children that cast to GradientStop count. Their offsets stay as given,
                    // and their opacity becomes an alpha out of 255.
                    List<com.aspose.slides.internal.drawing.PathSegment> segList = new List<>();
                    for (int ai = 0; ai < res.getChildren().count(); ai++) {
                        com.aspose.slides.internal.gradient.GradientStop seg = com.aspose.slides.internal.runtime.TypeChecker
                                .castTo(res.getChildren().itemAt(ai), com.aspose.slides.internal.gradient.GradientStop.class);
                        if (seg != null) {
                            segList.addItem(
                                    new com.aspose.slides.internal.drawing.PathSegment(com.aspose.slides.internal
                                            .convert.TypeConverter.toWrapper(com.aspose.slides.internal.graphics.ArgbColor
                                                    .fromArgb(com.aspose.slides.internal.runtime.TypeChecker.toInt(
                                                            seg.getOpacity() * 255.0F, 13),
                                                            seg.getColorValue().getColor().copy()).copy()),
                                            seg.getOffset()));
                        }
                    }
                    // A gradient with no usable stops leaves the current brush in place.
                    if (segList.size() > 0) {
                        float dx = 0f;
                        float dy = 0f;
                        PointF2 p1 = new PointF2();
                        PointF2 p2 = new PointF2();
                        RectangleF areaRect = renderContext.convertColor(shape).getBounds();
                        // All four of x1, y1, x2 and y2 must be present, or a level line from the
                        // left to the right edge of the area at y 0 is used. A percent coordinate
                        // becomes a fraction. For example, "25%" gives 0.25, while "10" stays 10.
                        if (res.attributes.hasAttribute("x1") && res.attributes.hasAttribute("x2") && res
                                .attributes.hasAttribute("y1") && res.attributes.hasAttribute("y2")) {
                            dx = parseGradientCoordinate(res.attributes.getAttribute("x1"));
                            dy = parseGradientCoordinate(res.attributes.getAttribute("y1"));
                            float dx1 = parseGradientCoordinate(res.attributes.getAttribute("x2"));
                            float dy1 = parseGradientCoordinate(res.attributes.getAttribute("y2"));
                            p1 = new PointF2(dx, dy);
                            p2 = new PointF2(dx1, dy1);
                        } else {
                            p1 = new PointF2(areaRect.getLeft(), 0);
                            p2 = new PointF2(areaRect.getRight(), 0);
                        }
                        RectangleF brushBounds = areaRect.copy();
                        // A zero-height or zero-width area is widened by 0.01, so neither side
                        // passed to applyTransform is zero.
                        if (FloatChecks.isEqual(brushBounds.getHeight(), 0.0f)) {
                            brushBounds.setHeight(brushBounds.getHeight() + 0.01f);
                        }
                        if (FloatChecks.isEqual(brushBounds.getWidth(), 0.0f)) {
                            brushBounds.setWidth(brushBounds.getWidth() + 0.01f);
                        }
                        // The brush's two end colors are the first and last stop colors, and the
                        // full stop list is set just below.
                        com.aspose.slides.internal.drawing.GradientBrush br = new com.aspose
                                .slides.internal.drawing.GradientBrush(new com.aspose.slides.internal.graphics.PointF(p1.getX(), p1.getY()),
                                new com.aspose.slides.internal.graphics.PointF(p2.getX(), p2.getY()), segList.get_Item(0)
                                .getColor(), segList.get_Item(segList.size() - 1).getColor());
                        br.applyTransform(brushBounds.copy());
                        br.setSegments(
                                segList.toArray(new
                                        com.aspose.slides.internal.drawing.PathSegment[0]));
                        // spreadMethod repeat or reflect tiles the gradient; the default, pad, clamps it
                        br.setWrap(res.attributes.hasAttribute("spreadMethod")
                                && !"pad".equals(res.attributes.getAttribute("spreadMethod")));
                        if (res.attributes.hasAttribute("gradientTransform")) {
                            // The transform is parsed against the viewport of the size passed in,
                            // not the gradient area.
                            br.setTransform(com.aspose.slides.internal.compression.MatrixConverter
                                    .toMatrix(transformParser.parseTransform(
                                            res.attributes.getAttribute("gradientTransform"), sizeInfo.getViewport())));
                        }
                        shape.setBrush(br);
                    }
                }
                // This check also runs after the linear branch, but the two tag names can't both
                // match.
                if ("radialGradient".equals(res.tagName)) {
                    if (res.attributes.hasAttribute("xlink:href") && res.getChildren().count() == 0) {
                        String refId = com.aspose.slides.internal.svg.SvgProcessor.extractUrlId(res.attributes
                                .getAttribute("xlink:href").toString());
                        if (definitions.getElements().containsKey(refId)) {
                            SvgElement resRef = definitions.getElements().get_Item(refId);
                            for (int ai = 0; ai < resRef.getChildren().count(); ai++) {
                                res.getChildren().setItem(ai, resRef.getChildren().itemAt(ai));
                            }
                        }
                    }
                    // The defaults come from the shape bounds: resolvePercent of 50 for the centre
                    // on each axis and for the radius along x. The focus starts at 0 and is passed
                    // to createCircle as its offset.
                    RectangleF areaRect = renderContext.convertColor(shape).getBounds();
                    float cx = resourceLoader.resolvePercent(areaRect.copy(), 50, false);
                    float cy = resourceLoader.resolvePercent(areaRect.copy(), 50, true);
                    float fr = resourceLoader.resolvePercent(areaRect.copy(), 50, false);
                    float fx = 0.0f;
                    float fy = 0.0f;
                    if (res.attributes.hasAttribute("cx")) {
                        // Each attribute that is present is resolved along its own axis ("x", "y"
                        // or "xy" for r) against the area's size.
                        cx = resourceLoader.resolveLength(res.attributes.getAttribute("cx").toString(), "x",
                                element, areaRect.getSize().getViewport());
                    }
                    if (res.attributes.hasAttribute("cy")) {
                        cy = resourceLoader.resolveLength(res.attributes.getAttribute("cy").toString(), "y",
                                element, areaRect.getSize().getViewport());
                    }
                    if (res.attributes.hasAttribute("fx")) {
                        fx = resourceLoader.resolveLength(res.attributes.getAttribute("fx").toString(), "x",
                                element, areaRect.getSize().getViewport());
                    }
                    if (res.attributes.hasAttribute("fy")) {
                        fy = resourceLoader.resolveLength(res.attributes.getAttribute("fy").toString(), "y",
                                element, areaRect.getSize().getViewport());
                    }
                    if (res.attributes.hasAttribute("r")) {
                        fr = resourceLoader.resolveLength(res.attributes.getAttribute("r").toString(), "xy", element,
                                areaRect.getSize().getViewport());
                    }
                    List<com.aspose.slides.internal.gradient.GradientStop> stopList = new List<>();
                    List<Float> offsets = new List<>();
                    for (int ai = 0; ai < res.getChildren().count(); ai++) {
                        com.aspose.slides.internal.gradient.GradientStop stop = com.aspose.slides.internal.runtime.TypeChecker
                                .castTo(res.getChildren().itemAt(ai), com.aspose.slides.internal.gradient.GradientStop.class);
                        if (stop != null) {
                            // A stop offset from 0 to 1 is turned into a percent and resolved
                            // along x, which puts it in the same width units that createCircle
                            // gets as width. For example, 0.25 becomes resolvePercent of 25.
                            offsets.addItem(
                                    resourceLoader.resolvePercent(areaRect.copy(), stop.getOffset() * 100, false));
                            stopList.addItem(stop);
                        }
                    }
                    // The stops are reversed and the offsets are mirrored to match, so
                    // createCircle pairs stops[k] with its own offset measured from the other end.
                    stopList.reverse();
                    float[] fArr = new float[offsets.size()];
                    // For example, width 100 and offsets 0, 30 and 100 give 0, 70 and 100.
                    for (int k = 0; k < fArr.length; k++) {
                        fArr[k] = areaRect.getWidth() - offsets.get_Item(fArr.length - 1 - k);
                    }
                    // An empty list skips createCircle, because buildGradientStops reads
                    // positions[0].
                    GraphicsShape circle = fArr.length == 0 ? null : createCircle(cx, cy, fr, fx, fy, 1,
                            stopList.toArray(
                                    new com.aspose.slides.internal.gradient.GradientStop[0]),
                            fArr, areaRect.getWidth());
                    // createCircle returns null unless the radius is above 0, and then no brush
                    // is set.
                    if (circle != null) {
                        // The circle is drawn at the area's size with a stroke width of 1, and the
                        // image becomes the brush.
                        shape.setBrush(createPicture(circle, areaRect.copy(), 1));
                    }
                } else if ("pattern".equals(res.tagName)) {
                    if (definitions.getElements().containsKey(uId)) {
                        // Each child of the pattern is drawn into a new frame with the caller's
                        // viewport. The frame then becomes the segment's content, and the shape's
                        // brush is not touched.
                        com.aspose.slides.internal.geometry.Segment frame = new
                                com.aspose.slides.internal.geometry.Segment();
                        Iterator iter = res.getChildren().iterator();
                        try {
                            while (iter.hasNext()) {
                                SvgElement chld = (SvgElement) iter.next();
                                renderContext.getDataCache().renderElement(chld, frame,
                                        sizeInfo.getViewport(), true);
                            }
                        } finally {
                            if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iter, IDisposable.class)) {
                                ((IDisposable) iter).dispose();
                            }
                        }
                        segment.setContent(frame);
                    }
                }
            }
        } else {
            shape.setBrush(
                    new com.aspose.slides.internal.drawing.SolidBrush(com.aspose.slides.internal.convert.TypeConverter
                            .toWrapper(com.aspose.slides.internal.parsing.PaintParser.parse(js).getColor().copy())));
        }
    }

    /**
     * Acts on a property by its position in styleProperties. Fill-rule and fill change the shape
     * now. Stroke, stroke-width, the dash values, cap, join and both opacities are only stored in
     * PaintState, which applyStyle applies afterwards. Names with no case here, such as opacity,
     * do nothing in the switch.
     */
    public final void applyStyleProperty(String name, String val, TextShape shape,
                                         SvgElement element, SizeF parentSize,
                                         PaintState state, com.aspose.slides.internal.geometry.Segment segment) {
        try {
            // A fill-rule starts from index 1 (winding). Only an evenodd fill-rule handled in this
            // same call leaves it at 0.
            if (styleProperties.indexOf(name) == 2) {
                shape.setIndex(1);
            }
            switch (styleProperties.indexOf(name)) {
                case 2: {
                    // A value other than winding or evenodd keeps index 1, set just above.
                    if ("winding".equals(val)) {
                        shape.setIndex(1);
                        break;
                    }
                    if ("evenodd".equals(val)) {
                        shape.setIndex(0);
                        break;
                    }
                    break;
                }
                case 0: {
                    // "none" leaves the current brush as it is. In this class the brush is removed
                    // only by a fill-opacity of 0 in applyStyle.
                    if (!"none".equals(val)) {
                        applyUrlPaint(shape, element, val, parentSize.getViewport(), segment);
                    }
                    break;
                }
                case 4: {
                    if (!"none".equals(val)) {
                        state.hasStroke = true;
                        state.strokePaint = com.aspose.slides.internal.convert.TypeConverter.toWrapper(
                                com.aspose.slides.internal.parsing.PaintParser.parse(val).getColor().copy());
                    } else {
                        state.hasStroke = false;
                    }
                    break;
                }
                case 10: {
                    // The width is resolved with the "xy" axis, while the dash offset and
                    // stroke-opacity use an empty axis.
                    state.strokeWidth = resourceLoader.loadValue(val, "xy", element);
                    break;
                }
                case 5: {
                    state.dashArray = parseFloatList(val, shape, parentSize.getViewport());
                    break;
                }
                case 6: {
                    state.dashOffset =
                            resourceLoader.loadValue(val, StringUtil.EMPTY,
                                            element);
                    break;
                }
                case 7: {
                    state.lineCap = parseLineCap(val);
                    break;
                }
                case 8: {
                    state.lineJoin = parseLineJoin(val);
                    break;
                }
                case 1: {
                    // fill-opacity is read as a plain invariant-culture number, so "0.5" gives
                    // 0.5. Stroke-opacity goes through the length resolver instead.
                    state.fillOpacity = com.aspose.slides.internal.runtime.TypeChecker.toFloat(Convert.stringToDecimal(
                            val, com.aspose.slides.internal.globalization.StringUtils.getInvariantCulture()), 15);
                    break;
                }
                case 9: {
                    state.strokeOpacity =
                            resourceLoader.loadValue(val, StringUtil.EMPTY, element);
                    break;
                }
            }
            // This check runs on every call, whatever the property name, so state.scale is worked
            // out again from the element's transform each time.
            if (element.attributes.hasAttribute("transform")) {
                if (StringUtil.contains(element.attributes.getAttribute("transform"), "scale")) {
                    Dictionary<Integer, com.aspose.slides.internal.svg.TransformCommand> transformList = transformParser
                            .tokenizeTransforms(element.attributes.getAttribute("transform"), parentSize
                                    .getViewport());
                    float scaleValue = 1;
                    // Multiply the smaller axis factor of every scale() transform.
                    for (int i = transformList.size() - 1; i >= 0; i--) {
                        com.aspose.slides.internal.svg.TransformCommand trans = transformList.get_Item(i);
                        String ident = trans.name;
                        float[] args = trans.arguments;
                        // Only commands whose name is the table's scale entry count. Translate,
                        // rotate and the rest are skipped.
                        int idx = styleProperties.indexOf(ident);
                        switch (idx) {
                            case 11: {
                                float scale = args[0];
                                if (args[1] < scale) {
                                    scale = args[1];
                                }
                                if (scaleValue == 1) {
                                    scaleValue = scale;
                                } else {
                                    scaleValue *= scale;
                                }
                                break;
                            }
                        }
                    }
                    // Without a scale command the result is 1, so the stroke width stays as it is.
                    state.scale = scaleValue;
                }
            }
        } catch (RuntimeException ex) {
            // The error handling matches applyStyle: it rethrows unless ErrorPolicy.ignoreErrors
            // is set.
            if (!com.aspose.slides.internal.config.ErrorPolicy.ignoreErrors) {
                throw ex;
            }
        }
    }

    /**
     * Splits the dash list at spaces and commas, and resolves each piece with an empty axis and no
     * element. The literal text "null" on its own gives an empty array, which applyStyle then
     * treats as no dash pattern.
     */
    public final float[] parseFloatList(String dashes, TextShape shape, SizeF viewport) {
        String[] vls = StringUtil.split(dashes, new String[] { " ", "," }, 1);
        if (vls.length == 1 && "null".equals(vls[0])) {
            return new float[0];
        }
        float[] results = new float[vls.length];
        for (int i = 0; i < vls.length; i++) {
            results[i] = com.aspose.slides.internal.runtime.TypeChecker.toFloat(
                    Convert.floatToDecimal(resourceLoader.loadValue(vls[i], StringUtil.EMPTY, null)), 15);
        }
        return results;
    }

    /**
     * A trailing % gives a fraction of 1: "50%" gives 0.5, "0.3" gives 0.3 and "120" gives 120.
     * The number is read in the invariant culture, so the decimal mark is a point.
     */
    private static float parseGradientCoordinate(String value) {
        String text = value.trim();
        boolean percent = text.endsWith("%");
        float number = com.aspose.slides.internal.runtime.TypeChecker.toFloat(Convert.stringToDecimal(
                percent ? text.substring(0, text.length() - 1) : text, com.aspose.slides.internal.globalization
                .StringUtils.getInvariantCulture()), 15);
        return percent ? number / 100f : number;
    }

    /**
     * Maps a join keyword by its table position: miter (15) gives 0, round (14) gives 1 and bevel
     * (16) gives 2. Anything else gives 0. Round shares position 14 with the cap keyword, yet it
     * gives 1 here and 2 in parseLineCap.
     */
    public final int parseLineJoin(String val) {
        int idx = styleProperties.indexOf(val);
        switch (idx) {
            case 15: {
                return 0;
            }
            case 14: {
                return 1;
            }
            case 16: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
}
