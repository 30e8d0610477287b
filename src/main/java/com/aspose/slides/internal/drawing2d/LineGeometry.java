package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;

/**
 * A path of figures made of points and point types, GDI+ style: type 0 starts a figure, 1 is a
 * line point, 3 a cubic Bezier point (three per segment), and the flag 0x80 on a figure's last
 * point closes it. Fill mode 0 is alternate (even-odd), 1 is winding.
 */
public class LineGeometry
{
    public static final byte START = 0;
    public static final byte LINE = 1;
    public static final byte BEZIER = 3;
    public static final byte TYPE_MASK = 7;
    public static final byte CLOSE = (byte) 0x80;

    private static final int FLATTEN_STEPS = 16;

    private final ArrayList<PointF2> points = new ArrayList<PointF2>();
    private final ArrayList<Byte> types = new ArrayList<Byte>();
    private int fillMode;
    private boolean newFigure = true;

    public LineGeometry()
    {
    }

    public LineGeometry(int fillMode)
    {
        this.fillMode = fillMode;
    }

    public LineGeometry(PointF2[] pts, byte[] pointTypes)
    {
        this(pts, pointTypes, 0);
    }

    /** The points given as single-precision points of the graphics package. */
    public LineGeometry(com.aspose.slides.internal.graphics.PointF[] pts, byte[] pointTypes)
    {
        this(toPoints(pts), pointTypes, 0);
    }

    public LineGeometry(PointF2[] pts, byte[] pointTypes, int fillMode)
    {
        if (pts.length != pointTypes.length)
        {
            throw new IllegalArgumentException("points and types differ in length");
        }
        for (int i = 0; i < pts.length; i++)
        {
            points.add(pts[i].copy());
            types.add(pointTypes[i]);
        }
        this.fillMode = fillMode;
        newFigure = pts.length == 0 || (pointTypes[pointTypes.length - 1] & CLOSE) != 0;
    }

    public int getFillMode()
    {
        return fillMode;
    }

    public void setFillMode(int value)
    {
        fillMode = value;
    }

    public int getPointCount()
    {
        return points.size();
    }

    /** Copies of the points. */
    /** The number of path points (end and control points of every segment); 0 for an empty path. */
    public int getSegmentCount()
    {
        return points.size();
    }

    public PointF2[] getPathPoints()
    {
        PointF2[] result = new PointF2[points.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = points.get(i).copy();
        }
        return result;
    }

    public PointF2[] getPoints()
    {
        return getPathPoints();
    }

    public byte[] getPathTypes()
    {
        byte[] result = new byte[types.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = types.get(i);
        }
        return result;
    }

    /** The point types; same as getPathTypes. */
    public byte[] getPointTypes()
    {
        return getPathTypes();
    }

    /** The point types as bytes; same as getPathTypes. */
    public byte[] getBytes()
    {
        return getPathTypes();
    }

    public byte[] getTypes()
    {
        return getPathTypes();
    }

    /** The geometry under a drawing path; null stays null. */
    public static LineGeometry fromPath(GraphicsPath path)
    {
        return path == null ? null : path.getGeometry();
    }

    /** The path itself; callers read its bounds through it. */
    public LineGeometry getGeometry()
    {
        return this;
    }

    /** The path itself, as the shape whose bounds callers read; same as {@link #getGeometry()}. */
    public LineGeometry getShape()
    {
        return this;
    }

    /** The path itself; same as {@link #getGeometry()}. */
    public LineGeometry getPath()
    {
        return this;
    }

    private void addPoint(float x, float y, byte type)
    {
        if (newFigure)
        {
            type = START;
            newFigure = false;
        }
        points.add(new PointF2(x, y));
        types.add(type);
    }

    /** Adds a point, skipping it when it repeats the figure's last point. */
    private void addLinePoint(float x, float y)
    {
        if (!newFigure && !points.isEmpty())
        {
            PointF2 last = points.get(points.size() - 1);
            if (last.getX() == x && last.getY() == y)
            {
                return;
            }
        }
        addPoint(x, y, LINE);
    }

    public void startFigure()
    {
        newFigure = true;
    }

    /** Closes the current figure; the next point starts a new one. */
    public void closeFigure()
    {
        if (!types.isEmpty() && !newFigure)
        {
            int last = types.size() - 1;
            types.set(last, (byte) (types.get(last) | CLOSE));
        }
        newFigure = true;
    }

    public void close()
    {
        closeFigure();
    }

    public void reset()
    {
        points.clear();
        types.clear();
        fillMode = 0;
        newFigure = true;
    }

    /** Releases the point storage; the path is empty afterwards. */
    public void dispose()
    {
        points.clear();
        types.clear();
        newFigure = true;
    }

    public void addLine(float x1, float y1, float x2, float y2)
    {
        addLinePoint(x1, y1);
        addLinePoint(x2, y2);
    }

    public void addLine(PointF2 start, PointF2 end)
    {
        addLine(start.getX(), start.getY(), end.getX(), end.getY());
    }

    public void addLines(PointF2[] pts)
    {
        for (PointF2 p : pts)
        {
            addLinePoint(p.getX(), p.getY());
        }
    }

    /** Adds the points as a new closed figure. */
    public void addPolygon(PointF2[] pts)
    {
        if (pts.length == 0)
        {
            return;
        }
        startFigure();
        for (PointF2 p : pts)
        {
            addPoint(p.getX(), p.getY(), LINE);
        }
        closeFigure();
    }

    /** Replaces the path by one closed polygon through the points. */
    public void setPoints(PointF2[] pts)
    {
        points.clear();
        types.clear();
        newFigure = true;
        addPolygon(pts);
    }

    /** Replaces the path by the closed polygon through pts; same as {@link #setPoints}. */
    public void setVertices(PointF2[] pts)
    {
        setPoints(pts);
    }

    public void addRectangle(RectangleF rect)
    {
        if (rect.getWidth() == 0 || rect.getHeight() == 0)
        {
            return;
        }
        addPolygon(new PointF2[] {
                new PointF2(rect.getX(), rect.getY()),
                new PointF2(rect.getX() + rect.getWidth(), rect.getY()),
                new PointF2(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()),
                new PointF2(rect.getX(), rect.getY() + rect.getHeight()) });
    }

    /** Adds the rectangle as a closed figure; same as addRectangle. */
    public void setGeometry(RectangleF rect)
    {
        addRectangle(rect);
    }

    /** Adds an integer rectangle as a closed figure; a negative size runs the other way. */
    public void addQuad(com.aspose.slides.internal.graphics.RectangleConverter rect)
    {
        addRectangle(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    /** Same as {@link #addQuad}. */
    public void addIntRectangle(com.aspose.slides.internal.graphics.RectangleConverter rect)
    {
        addQuad(rect);
    }

    public void appendRectangle(RectangleF rect)
    {
        addRectangle(rect);
    }

    public void addBounds(RectangleF rect)
    {
        addRectangle(rect);
    }

    public void addFigure(RectangleF rect)
    {
        addRectangle(rect);
    }

    public void addBezier(PointF2 start, PointF2 control1, PointF2 control2, PointF2 end)
    {
        addBezier(start.getX(), start.getY(), control1.getX(), control1.getY(), control2.getX(), control2.getY(), end.getX(), end.getY());
    }

    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
    {
        addLinePoint(x1, y1);
        addPoint(x2, y2, BEZIER);
        addPoint(x3, y3, BEZIER);
        addPoint(x4, y4, BEZIER);
    }

    /** A cubic curve given by its start, two control points and end. */
    public void addCurve(PointF2 start, PointF2 control1, PointF2 control2, PointF2 end)
    {
        addBezier(start, control1, control2, end);
    }

    /** Elliptical arc in the rectangle, angles in degrees clockwise from the x axis. */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        appendArc(x, y, width, height, startAngle, sweepAngle);
    }

    public void addArc(RectangleF rect, float startAngle, float sweepAngle)
    {
        appendArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    private void appendArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        double rx = width / 2.0;
        double ry = height / 2.0;
        double cx = x + rx;
        double cy = y + ry;
        double sweep = Math.max(-360.0, Math.min(360.0, sweepAngle));
        int segments = Math.max(1, (int) Math.ceil(Math.abs(sweep) / 90.0 - 1e-9));
        double step = Math.toRadians(sweep / segments);
        double a = Math.toRadians(startAngle);
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        addLinePoint((float) (cx + rx * Math.cos(a)), (float) (cy + ry * Math.sin(a)));
        for (int i = 0; i < segments; i++)
        {
            double b = a + step;
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            double cosB = Math.cos(b);
            double sinB = Math.sin(b);
            addPoint((float) (cx + rx * (cosA - k * sinA)), (float) (cy + ry * (sinA + k * cosA)), BEZIER);
            addPoint((float) (cx + rx * (cosB + k * sinB)), (float) (cy + ry * (sinB - k * cosB)), BEZIER);
            addPoint((float) (cx + rx * cosB), (float) (cy + ry * sinB), BEZIER);
            a = b;
        }
    }

    public void addEllipse(float x, float y, float width, float height)
    {
        startFigure();
        appendArc(x, y, width, height, 0f, 360f);
        closeFigure();
    }

    /** Adds the ellipse inscribed in the rectangle (x, y, width, height); same as addEllipse. */
    public void setPath(float x, float y, float width, float height)
    {
        addEllipse(x, y, width, height);
    }

    public void addEllipse(RectangleF rect)
    {
        addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /** Transforms every point in place. */
    public void transform(Matrix matrix)
    {
        if (matrix == null)
        {
            return;
        }
        PointF2[] pts = points.toArray(new PointF2[0]);
        matrix.transformPoints(pts);
    }

    /** Transforms every point in place; same as transform. */
    public void applyMatrix(Matrix matrix)
    {
        transform(matrix);
    }

    public void applyTransform(Matrix matrix)
    {
        transform(matrix);
    }

    /** Replaces every Bezier segment by straight lines. */
    public void flatten()
    {
        ArrayList<PointF2> newPoints = new ArrayList<PointF2>();
        ArrayList<Byte> newTypes = new ArrayList<Byte>();
        int i = 0;
        while (i < points.size())
        {
            byte t = types.get(i);
            if ((t & TYPE_MASK) == BEZIER && i + 2 < points.size() && i > 0)
            {
                PointF2 p0 = points.get(i - 1);
                PointF2 p1 = points.get(i);
                PointF2 p2 = points.get(i + 1);
                PointF2 p3 = points.get(i + 2);
                byte closeFlag = (byte) (types.get(i + 2) & CLOSE);
                for (int s = 1; s <= FLATTEN_STEPS; s++)
                {
                    float u = (float) s / FLATTEN_STEPS;
                    float v = 1 - u;
                    float bx = v * v * v * p0.getX() + 3 * v * v * u * p1.getX() + 3 * v * u * u * p2.getX() + u * u * u * p3.getX();
                    float by = v * v * v * p0.getY() + 3 * v * v * u * p1.getY() + 3 * v * u * u * p2.getY() + u * u * u * p3.getY();
                    newPoints.add(new PointF2(bx, by));
                    newTypes.add(s == FLATTEN_STEPS ? (byte) (LINE | closeFlag) : LINE);
                }
                i += 3;
            }
            else
            {
                newPoints.add(points.get(i));
                newTypes.add(t);
                i++;
            }
        }
        points.clear();
        points.addAll(newPoints);
        types.clear();
        types.addAll(newTypes);
    }

    /**
     * Replaces the path by the area its outline covers when stroked with pen: each flattened
     * segment becomes a rectangle of the pen's width around it, and each corner between two
     * segments a bevel triangle. The result is filled with the winding rule. A pen with a
     * compound array (stripe boundaries across the width, 0 one edge, 1 the other: double and
     * triple lines) covers only its stripes.
     */
    public void applyStroke(com.aspose.slides.internal.drawing.StrokeBuilder pen)
    {
        float half = pen.getEffectiveWidth() / 2f;
        float[] compound = pen.getCompoundArray();
        if (compound == null || compound.length < 2)
        {
            widenBy(half);
            return;
        }
        float[] bands = new float[compound.length];
        for (int i = 0; i < bands.length; i++)
        {
            bands[i] = (compound[i] * 2f - 1f) * half;
        }
        widenBy(bands);
    }

    /** Replaces the path by the area its outline covers when stroked with pen; see applyStroke. */
    public void widen(com.aspose.slides.internal.graphics.Pen pen)
    {
        widenBy(pen.getWidth() / 2f);
    }

    private void widenBy(float half)
    {
        widenBy(new float[] {-half, half});
    }

    /** The same for bands given as pairs of offsets from the path (low, high) to its left. */
    private void widenBy(float[] bands)
    {
        LineGeometry flat = deepClone();
        flat.flatten();
        PointF2[] pts = flat.getPathPoints();
        byte[] tps = flat.getPathTypes();
        reset();
        fillMode = 1;
        int start = 0;
        while (start < pts.length)
        {
            int end = start;
            while (end + 1 < pts.length && (tps[end + 1] & TYPE_MASK) != START)
            {
                end++;
            }
            boolean closed = (tps[end] & CLOSE) != 0;
            int count = end - start + 1;
            int segments = closed ? count : count - 1;
            for (int k = 0; k < segments; k++)
            {
                PointF2 a = pts[start + k];
                PointF2 b = pts[start + (k + 1) % count];
                for (int j = 0; j + 1 < bands.length; j += 2)
                {
                    addSegmentBand(a, b, bands[j], bands[j + 1]);
                    if (k + 1 < segments || closed)
                    {
                        PointF2 c = pts[start + (k + 2) % count];
                        addBevel(a, b, c, bands[j], bands[j + 1]);
                    }
                }
            }
            start = end + 1;
        }
    }

    private void addSegmentBand(PointF2 a, PointF2 b, float low, float high)
    {
        float dx = b.getX() - a.getX();
        float dy = b.getY() - a.getY();
        float len = (float) Math.hypot(dx, dy);
        if (len == 0)
        {
            return;
        }
        float nx = -dy / len;
        float ny = dx / len;
        addPolygon(new PointF2[] {
            new PointF2(a.getX() + nx * high, a.getY() + ny * high), new PointF2(b.getX() + nx * high, b.getY() + ny * high),
            new PointF2(b.getX() + nx * low, b.getY() + ny * low), new PointF2(a.getX() + nx * low, a.getY() + ny * low)});
    }

    /**
     * The triangle that closes the gap on the outer side of the corner at b (for a band that
     * does not reach the path, the piece of it between the band's edges).
     */
    private void addBevel(PointF2 a, PointF2 b, PointF2 c, float low, float high)
    {
        float[] n1 = unitNormal(a, b);
        float[] n2 = unitNormal(b, c);
        if (n1 == null || n2 == null)
        {
            return;
        }
        float cross = (b.getX() - a.getX()) * (c.getY() - b.getY()) - (b.getY() - a.getY()) * (c.getX() - b.getX());
        float side = cross > 0 ? Math.min(low, 0) : Math.max(high, 0);
        float inner = cross > 0 ? Math.min(high, 0) : Math.max(low, 0);
        if (side == inner)
        {
            return;
        }
        if (inner == 0)
        {
            addPolygon(new PointF2[] {
                new PointF2(b.getX(), b.getY()),
                new PointF2(b.getX() + n1[0] * side, b.getY() + n1[1] * side),
                new PointF2(b.getX() + n2[0] * side, b.getY() + n2[1] * side)});
            return;
        }
        addPolygon(new PointF2[] {
            new PointF2(b.getX() + n1[0] * inner, b.getY() + n1[1] * inner),
            new PointF2(b.getX() + n1[0] * side, b.getY() + n1[1] * side),
            new PointF2(b.getX() + n2[0] * side, b.getY() + n2[1] * side),
            new PointF2(b.getX() + n2[0] * inner, b.getY() + n2[1] * inner)});
    }

    private static float[] unitNormal(PointF2 a, PointF2 b)
    {
        float dx = b.getX() - a.getX();
        float dy = b.getY() - a.getY();
        float len = (float) Math.hypot(dx, dy);
        return len == 0 ? null : new float[] {-dy / len, dx / len};
    }

    /** Smallest rectangle holding every point (control points included). */
    public RectangleF getBounds()
    {
        if (points.isEmpty())
        {
            return new RectangleF();
        }
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (PointF2 p : points)
        {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    /** Bounds of the path after the matrix (null for none). */
    public RectangleF getBounds(Matrix matrix)
    {
        return getBounds(matrix, null);
    }

    /**
     * Bounds of the path after the matrix (null for none), grown on each side by half the pen
     * width when a pen is given, as far as the outline drawn with it reaches.
     */
    public RectangleF getBounds(Matrix matrix, com.aspose.slides.internal.graphics.Pen pen)
    {
        LineGeometry copy = deepClone();
        copy.transform(matrix);
        RectangleF r = copy.getBounds();
        if (pen == null || points.isEmpty())
        {
            return r;
        }
        float half = pen.getWidth() / 2;
        return new RectangleF(r.getX() - half, r.getY() - half, r.getWidth() + 2 * half, r.getHeight() + 2 * half);
    }

    public LineGeometry deepClone()
    {
        LineGeometry copy = new LineGeometry(getPathPoints(), getPathTypes(), fillMode);
        copyFigureStateTo(copy);
        return copy;
    }

    /** Gives copy this path's open-figure state, so it continues figures the same way. */
    protected final void copyFigureStateTo(LineGeometry copy)
    {
        copy.newFigure = newFigure;
    }

    /** A copy of the path's points and point types, as a path of its own. */
    public LineGeometry getPathData()
    {
        return deepClone();
    }

    /** Replaces the path by the rectangle. */
    public void setBounds(RectangleF rect)
    {
        reset();
        addRectangle(rect);
    }

    public void addPoints(PointF2[] pts)
    {
        addLines(pts);
    }

    public void addLineBetween(PointF2 start, PointF2 end)
    {
        addLine(start, end);
    }

    /** Ends the current figure without closing it; the next point starts a new figure. */
    public void endFigure()
    {
        startFigure();
    }

    /** Appends the other path's figures; with connect, its first figure continues the current one. */
    public void addPath(LineGeometry other, boolean connect)
    {
        PointF2[] pts = other.getPathPoints();
        byte[] pointTypes = other.getPathTypes();
        for (int i = 0; i < pts.length; i++)
        {
            byte t = pointTypes[i];
            if ((t & TYPE_MASK) == START && !(connect && i == 0))
            {
                startFigure();
            }
            addPoint(pts[i].getX(), pts[i].getY(), (t & TYPE_MASK) == START ? LINE : (byte) (t & ~CLOSE));
            if ((t & CLOSE) != 0)
            {
                closeFigure();
            }
        }
    }

    /** Replaces the figures by one open elliptical arc in the rectangle, angles in degrees. */
    public void setArc(RectangleF rect, float startAngle, float sweepAngle)
    {
        points.clear();
        types.clear();
        newFigure = true;
        addArc(rect, startAngle, sweepAngle);
    }

    /** Ends the current figure, leaving it open, so the path is complete for drawing. */
    public void finish()
    {
        endFigure();
    }

    /** Adds the points of a clip contour as a new closed figure. */
    public void addClipPoints(com.aspose.slides.internal.graphics.PointF[] pts)
    {
        addPolygon(toPoints(pts));
    }

    /** Adds the points of a glyph run as a new open figure joining them in order. */
    public void addGlyphPoints(com.aspose.slides.internal.graphics.PointF[] pts)
    {
        startFigure();
        addLines(toPoints(pts));
        endFigure();
    }

    private static PointF2[] toPoints(com.aspose.slides.internal.graphics.PointF[] pts)
    {
        PointF2[] result = new PointF2[pts.length];
        for (int i = 0; i < pts.length; i++)
        {
            result[i] = new PointF2(pts[i].getX(), pts[i].getY());
        }
        return result;
    }

    /**
     * Widens the outline into the area the pen's stroke covers, as {@link #applyStroke} does; the
     * pen must be a {@link com.aspose.slides.internal.drawing.StrokeBuilder}.
     */
    public void appendSegment(com.aspose.slides.internal.drawing.ShapeRect pen)
    {
        if (!(pen instanceof com.aspose.slides.internal.drawing.StrokeBuilder))
        {
            throw new IllegalArgumentException("The pen cannot widen a path.");
        }
        applyStroke((com.aspose.slides.internal.drawing.StrokeBuilder) pen);
    }

    /** Moves the path by a renderer's style matrix (see StyleMapper): transforms every point. */
    public void setBrush(Matrix matrix)
    {
        transform(matrix);
    }
}
