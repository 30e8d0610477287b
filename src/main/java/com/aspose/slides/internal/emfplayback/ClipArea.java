/*
 * Clip regions are held as unions of counter-clockwise polygons, with the region algebra
 * implemented on them. The factories normalize orientation and drop degenerate polygons. Union
 * only concatenates pieces, while intersect and subtract clip each piece against convex windows
 * half-plane by half-plane, and xor is built from two subtractions and a union. Copy, union,
 * intersect and subtract build new point objects, whereas offset moves the points in place.
 */
package com.aspose.slides.internal.emfplayback;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * An area of the plane kept as a list of counter-clockwise simple polygons whose union is the
 * area (they may overlap), with the set operations a clip region needs. Intersection and
 * difference work piece by piece against convex pieces of the other operand (non-convex pieces
 * are first cut into triangles), so the results are exact for simple polygons.
 */
public final class ClipArea
{
    /**
     * Tolerance for zero area and for the turn test; polygons whose area is at most this are
     * dropped.
     */
    private static final float EPSILON = 1e-6f;

    /**
     * Every piece has at least three vertices, is implicitly closed from the last vertex to the
     * first, and runs counter-clockwise.
     */
    private final List<PointF2[]> pieces;

    private ClipArea(List<PointF2[]> pieces)
    {
        this.pieces = pieces;
    }

    public static ClipArea empty()
    {
        return new ClipArea(new ArrayList<PointF2[]>());
    }

    public static ClipArea of(RectangleF rect)
    {
        List<PointF2[]> list = new ArrayList<PointF2[]>();
        // Taking the min and max accepts reversed rectangles; for example, left 10 and right 2
        // give l = 2 and r = 10.
        float l = Math.min(rect.getLeft(), rect.getRight()), r = Math.max(rect.getLeft(), rect.getRight());
        float t = Math.min(rect.getTop(), rect.getBottom()), b = Math.max(rect.getTop(), rect.getBottom());
        // A rectangle no wider or taller than EPSILON gives an empty area.
        if (r - l > EPSILON && b - t > EPSILON)
        {
            list.add(new PointF2[] { new PointF2(l, t), new PointF2(r, t), new PointF2(r, b), new PointF2(l, b) });
        }
        return new ClipArea(normalized(list));
    }

    /**
     * The area a path encloses. Its figures are flattened; under the alternate fill mode (0)
     * they are combined by exclusive or, so nested figures make holes, and under the winding
     * mode (1) by union.
     */
    public static ClipArea of(LineGeometry path)
    {
        // Cloned so that flattening leaves the caller's path with its curves.
        LineGeometry flat = path.deepClone();
        flat.flatten();
        List<PointF2[]> figures = figures(flat);
        ClipArea result = empty();
        for (PointF2[] figure : figures)
        {
            List<PointF2[]> one = new ArrayList<PointF2[]>();
            one.add(figure);
            ClipArea area = new ClipArea(normalized(one));
            // Under xor, a figure inside an earlier one cancels it there, so two nested squares
            // give a ring. Any mode other than 1 is treated as alternate.
            result = path.getFillMode() == 1 ? result.union(area) : result.xor(area);
        }
        return result;
    }

    public boolean isEmpty()
    {
        return pieces.isEmpty();
    }

    public ClipArea copy()
    {
        List<PointF2[]> list = new ArrayList<PointF2[]>();
        for (PointF2[] piece : pieces)
        {
            list.add(copyOf(piece));
        }
        return new ClipArea(list);
    }

    /**
     * Translates every vertex in place, changing this area instead of returning a new one.
     */
    public void offset(float dx, float dy)
    {
        for (PointF2[] piece : pieces)
        {
            for (PointF2 p : piece)
            {
                p.coordX += dx;
                p.coordY += dy;
            }
        }
    }

    public ClipArea union(ClipArea other)
    {
        // Overlapping pieces are not merged, so a shared part is stored twice.
        List<PointF2[]> list = copy().pieces;
        list.addAll(other.copy().pieces);
        return new ClipArea(list);
    }

    public ClipArea intersect(ClipArea other)
    {
        List<PointF2[]> list = new ArrayList<PointF2[]>();
        // Intersection distributes over union, so clipping every piece against every convex window
        // of other and keeping all cuts gives the intersection. The result can hold up to pieces ×
        // windows polygons.
        for (PointF2[] window : other.convexPieces())
        {
            for (PointF2[] piece : pieces)
            {
                PointF2[] cut = clipConvex(piece, window);
                if (cut != null)
                {
                    // Copied because clipHalf keeps the original vertex objects that lie inside.
                    list.add(copyOf(cut));
                }
            }
        }
        return new ClipArea(list);
    }

    public ClipArea subtract(ClipArea other)
    {
        // Each window in turn is removed from every remaining piece; after the last window,
        // nothing of other is left.
        List<PointF2[]> current = copy().pieces;
        for (PointF2[] window : other.convexPieces())
        {
            List<PointF2[]> next = new ArrayList<PointF2[]>();
            for (PointF2[] piece : current)
            {
                next.addAll(subtractConvex(piece, window));
            }
            current = next;
        }
        return new ClipArea(current);
    }

    public ClipArea xor(ClipArea other)
    {
        // Computes (A − B) ∪ (B − A); each subtraction triangulates the non-convex pieces of its
        // right operand.
        return subtract(other).union(other.subtract(this));
    }

    /** The area as closed figures under the winding fill mode. */
    public LineGeometry toPath()
    {
        // Winding fill mode, so overlapping pieces stay filled instead of cancelling each other.
        LineGeometry path = new LineGeometry(1);
        for (PointF2[] piece : pieces)
        {
            path.addPolygon(piece);
        }
        return path;
    }

    private List<PointF2[]> convexPieces()
    {
        List<PointF2[]> list = new ArrayList<PointF2[]>();
        for (PointF2[] piece : pieces)
        {
            // clipConvex intersects the half-planes of the window's edges, which equals the window
            // only when the window is convex.
            if (isConvex(piece))
            {
                list.add(piece);
            }
            else
            {
                list.addAll(triangulate(piece));
            }
        }
        return list;
    }

    private static List<PointF2[]> figures(LineGeometry path)
    {
        List<PointF2[]> list = new ArrayList<PointF2[]>();
        // Figures are split at each point whose type is START; every point is copied, so later
        // edits never touch the path.
        PointF2[] pts = path.getPathPoints();
        byte[] types = path.getPathTypes();
        List<PointF2> figure = new ArrayList<PointF2>();
        for (int i = 0; i < pts.length; i++)
        {
            if ((types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START && !figure.isEmpty())
            {
                list.add(figure.toArray(new PointF2[0]));
                figure = new ArrayList<PointF2>();
            }
            figure.add(pts[i].copy());
        }
        if (!figure.isEmpty())
        {
            list.add(figure.toArray(new PointF2[0]));
        }
        return list;
    }

    /** Drops degenerate polygons and turns the rest counter-clockwise (positive area). */
    private static List<PointF2[]> normalized(List<PointF2[]> list)
    {
        List<PointF2[]> result = new ArrayList<PointF2[]>();
        for (PointF2[] poly : list)
        {
            double area = signedArea(poly);
            // Polygons with fewer than three points, or with an area within EPSILON (such as three
            // collinear points), are dropped.
            if (poly.length < 3 || Math.abs(area) <= EPSILON)
            {
                continue;
            }
            // Clockwise input has negative area and is reversed, so every edge has the inside on
            // its left, as clipHalf and isConvex assume.
            result.add(area > 0 ? poly : reversed(poly));
        }
        return result;
    }

    private static double signedArea(PointF2[] poly)
    {
        double sum = 0;
        for (int i = 0, n = poly.length; i < n; i++)
        {
            PointF2 a = poly[i], b = poly[(i + 1) % n];
            // Shoelace term computed in double; for example, the unit square
            // (0,0),(1,0),(1,1),(0,1) sums to 2, giving area 1.
            sum += (double) a.coordX * b.coordY - (double) b.coordX * a.coordY;
        }
        return sum / 2;
    }

    private static PointF2[] reversed(PointF2[] poly)
    {
        PointF2[] r = new PointF2[poly.length];
        for (int i = 0; i < poly.length; i++)
        {
            r[i] = poly[poly.length - 1 - i];
        }
        return r;
    }

    private static PointF2[] copyOf(PointF2[] poly)
    {
        PointF2[] r = new PointF2[poly.length];
        for (int i = 0; i < poly.length; i++)
        {
            r[i] = poly[i].copy();
        }
        return r;
    }

    private static double cross(PointF2 o, PointF2 a, PointF2 b)
    {
        // Positive when o→a→b turns left (counter-clockwise), zero when the three points are
        // collinear.
        return ((double) a.coordX - o.coordX) * ((double) b.coordY - o.coordY)
            - ((double) a.coordY - o.coordY) * ((double) b.coordX - o.coordX);
    }

    private static boolean isConvex(PointF2[] poly)
    {
        for (int i = 0, n = poly.length; i < n; i++)
        {
            // Any right turn beyond EPSILON makes the polygon non-convex; collinear vertices are
            // allowed.
            if (cross(poly[i], poly[(i + 1) % n], poly[(i + 2) % n]) < -EPSILON)
            {
                return false;
            }
        }
        return true;
    }

    /** The part of poly on the left of the directed line a->b (inside of a counter-clockwise edge). */
    private static PointF2[] clipHalf(PointF2[] poly, PointF2 a, PointF2 b, boolean keepLeft)
    {
        List<PointF2> out = new ArrayList<PointF2>();
        for (int i = 0, n = poly.length; i < n; i++)
        {
            PointF2 p = poly[i], q = poly[(i + 1) % n];
            double sp = cross(a, b, p), sq = cross(a, b, q);
            // Flipping the signs makes the same loop keep the right side, the outside of a
            // counter-clockwise edge.
            if (!keepLeft)
            {
                sp = -sp;
                sq = -sq;
            }
            // Points on the line (cross product 0) count as kept.
            if (sp >= 0)
            {
                out.add(p);
            }
            if ((sp >= 0) != (sq >= 0))
            {
                // t is where the signed distance reaches zero; for example, sp 2 and sq −6 give t
                // = 2 / 8 = 0.25, a quarter of the way from p to q.
                double t = sp / (sp - sq);
                out.add(new PointF2((float) (p.coordX + t * (q.coordX - p.coordX)), (float) (p.coordY + t * (q.coordY - p.coordY))));
            }
        }
        return out.toArray(new PointF2[0]);
    }

    private static PointF2[] clipConvex(PointF2[] poly, PointF2[] window)
    {
        PointF2[] result = poly;
        // Stops early once a half-plane has removed everything.
        for (int i = 0, n = window.length; i < n && result.length > 0; i++)
        {
            result = clipHalf(result, window[i], window[(i + 1) % n], true);
        }
        // Fewer than three points or no positive area means no overlap, which gives null.
        return result.length >= 3 && signedArea(result) > EPSILON ? result : null;
    }

    /** poly minus a convex window: the parts outside each edge that lie inside the edges before it. */
    private static List<PointF2[]> subtractConvex(PointF2[] poly, PointF2[] window)
    {
        List<PointF2[]> out = new ArrayList<PointF2[]>();
        PointF2[] rest = poly;
        // Each strip is outside edge i but inside edges 0..i−1, so the strips do not overlap; what
        // remains after the last edge lies inside the window and is dropped.
        for (int i = 0, n = window.length; i < n && rest.length > 0; i++)
        {
            PointF2[] outside = clipHalf(rest, window[i], window[(i + 1) % n], false);
            if (outside.length >= 3 && signedArea(outside) > EPSILON)
            {
                out.add(outside);
            }
            rest = clipHalf(rest, window[i], window[(i + 1) % n], true);
        }
        return out;
    }

    /** Ear clipping of a counter-clockwise simple polygon. */
    private static List<PointF2[]> triangulate(PointF2[] poly)
    {
        List<PointF2[]> out = new ArrayList<PointF2[]>();
        List<PointF2> rest = new ArrayList<PointF2>(java.util.Arrays.asList(poly));
        // Caps the outer loop at n² rounds; each successful round removes one vertex.
        int guard = rest.size() * rest.size();
        while (rest.size() > 3 && guard-- > 0)
        {
            boolean clipped = false;
            for (int i = 0, n = rest.size(); i < n; i++)
            {
                PointF2 a = rest.get((i + n - 1) % n), b = rest.get(i), c = rest.get((i + 1) % n);
                // Reflex or flat vertices cannot be ear tips.
                if (cross(a, b, c) <= EPSILON)
                {
                    continue;
                }
                boolean empty = true;
                for (PointF2 p : rest)
                {
                    // An ear needs no other vertex inside or on triangle a, b, c; vertices are
                    // compared by identity.
                    if (p != a && p != b && p != c && cross(a, b, p) >= 0 && cross(b, c, p) >= 0 && cross(c, a, p) >= 0)
                    {
                        empty = false;
                        break;
                    }
                }
                if (empty)
                {
                    out.add(new PointF2[] { a, b, c });
                    rest.remove(i);
                    clipped = true;
                    break;
                }
            }
            if (!clipped)
            {
                // Not simple (it crosses itself): the rest is kept as one piece.
                break;
            }
        }
        // The final triangle, or the rest left when no ear was found, is kept unless it is
        // degenerate.
        if (rest.size() >= 3 && Math.abs(signedArea(rest.toArray(new PointF2[0]))) > EPSILON)
        {
            out.add(rest.toArray(new PointF2[0]));
        }
        return out;
    }
}
