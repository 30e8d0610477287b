/*
 * Represents an area as a tree of nodes held in root: Infinite for the whole plane, Polygons for
 * flattened outlines tested by ray crossing, and Combination for a union, intersection or
 * exclusion of two subtrees. Each combining call replaces root with a Combination of the old root
 * and the new operand, so operations take effect in call order and nothing is clipped until a
 * point is tested. Operands taken from another Region are copied first, so two regions share no
 * polygon arrays. Point tests, bounds and scans all walk the tree, and transform rebuilds it with
 * every vertex mapped.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

import java.util.ArrayList;

/**
 * An area of the plane, in the manner of a GDI+ Region: built from rectangles and paths, combined
 * by union, intersection and exclusion, and mapped through affine transforms. A new region with
 * no shape is infinite. Paths are flattened to polygons and filled by their own fill mode
 * (0 alternate, 1 winding).
 */
public class Region implements IDisposable {
    /** The bounds GDI+ reports for an infinite region. */
    private static final float INFINITE_MIN = -4194304f;
    /**
     * Twice the size of INFINITE_MIN, so infinite bounds run from -4194304 to 4194304 on both
     * axes; getScans also treats any bounds at least this wide or tall as infinite.
     */
    private static final float INFINITE_SIZE = 8388608f;

    /**
     * Replaced, never changed in place, by every combining method; the nodes are not modified
     * after they are built.
     */
    private Node root;

    /** An infinite region. */
    public Region() {
        root = new Infinite();
    }

    public Region(RectangleF rect) {
        // Stored as a four-corner polygon under alternate fill. Its point test keeps the left and
        // top edges and drops the right and bottom ones, which matches RectangleF.contains.
        root = Polygons.of(rect);
    }

    public Region(RectangleConverter rect) {
        this(RectangleF.fromRectangle(rect));
    }

    /** The area the path encloses under its fill mode. */
    public Region(LineGeometry path) {
        root = Polygons.of(path);
    }

    private Region(Node root) {
        this.root = root;
    }

    public Region copy() {
        // Deep-copies the polygon arrays; Infinite nodes are shared because they hold no state.
        return new Region(root.copy());
    }

    /** Whether the point lies inside. */
    public boolean contains(float x, float y) {
        return root.contains(x, y);
    }

    public boolean contains(int x, int y) {
        // Delegates with the ints widened to float, so it tests the cell corner (x, y) and not the
        // cell centre that getScans samples.
        return root.contains(x, y);
    }

    public boolean isVisible(float x, float y) {
        return root.contains(x, y);
    }

    /** A rectangle holding the region; for an intersection it may be larger than the area itself. */
    public RectangleF getBounds(ImageWrapper graphics) {
        // The graphics argument is not read; the result equals getBounds().
        return root.bounds();
    }

    public RectangleF getBounds() {
        return root.bounds();
    }

    public boolean isInfinite() {
        // Checks only the root's type, so a union with an infinite region is not reported as
        // infinite, although getScans treats its bounds as infinite.
        return root instanceof Infinite;
    }

    public void makeInfinite() {
        root = new Infinite();
    }

    public void makeEmpty() {
        // A Polygons node with no polygons: no point is inside it and its bounds are (0, 0, 0, 0).
        root = new Polygons(new ArrayList<float[]>(), 0);
    }

    public void intersect(RectangleF rect) {
        // The rectangle becomes the right operand, so root keeps only the points that also lie
        // inside it.
        root = new Combination(Combination.INTERSECT, root, Polygons.of(rect));
    }

    public void intersect(Region other) {
        // Copies the other region's tree so the two regions share no polygon arrays.
        root = new Combination(Combination.INTERSECT, root, other.root.copy());
    }

    public void union(RectangleF rect) {
        root = new Combination(Combination.UNION, root, Polygons.of(rect));
    }

    public void union(Region other) {
        root = new Combination(Combination.UNION, root, other.root.copy());
    }

    public void unionWith(LineGeometry path) {
        root = new Combination(Combination.UNION, root, Polygons.of(path));
    }

    public void exclude(RectangleF rect) {
        // Keeps the points of the current region that are not in rect. The reported bounds stay
        // those of the left operand, so excluding from an infinite region still reports infinite
        // bounds.
        root = new Combination(Combination.EXCLUDE, root, Polygons.of(rect));
    }

    public void exclude(Region other) {
        root = new Combination(Combination.EXCLUDE, root, other.root.copy());
    }

    /**
     * The region as rectangles on the unit grid, in the manner of GDI+ GetRegionScans: a unit
     * cell belongs to the region when its centre does, the cells of a row are joined into
     * spans, and rows with the same spans into one taller rectangle. An infinite region, and a
     * combination that reaches as far as one (such as a union with it), gives its bounds as one
     * rectangle; an empty region gives none.
     */
    public RectangleF[] getScans() {
        // The bounds are taken first because they fix the cell grid and also catch regions too
        // large to sample.
        RectangleF bounds = root.bounds();
        // Uses >= so that a union with an infinite region, whose bounds come out exactly
        // INFINITE_SIZE, takes this path too.
        if (isInfinite() || bounds.getWidth() >= INFINITE_SIZE || bounds.getHeight() >= INFINITE_SIZE) {
            return new RectangleF[] {bounds};
        }
        ArrayList<RectangleF> result = new ArrayList<RectangleF>();
        // Written as !(v > 0) so that zero, negative and NaN sizes all give an empty array.
        if (!(bounds.getWidth() > 0) || !(bounds.getHeight() > 0)) {
            return result.toArray(new RectangleF[0]);
        }
        // Floor and ceiling widen the bounds to whole cells: bounds (0.2, 0, 2, 1) give x0 0 and
        // x1 3, which are the cells centred at 0.5, 1.5 and 2.5.
        int x0 = (int) Math.floor(bounds.getX());
        int x1 = (int) Math.ceil(bounds.getX() + bounds.getWidth());
        int y0 = (int) Math.floor(bounds.getY());
        int y1 = (int) Math.ceil(bounds.getY() + bounds.getHeight());
        // Starts empty, so leading rows with no spans match it and add nothing.
        ArrayList<int[]> previous = new ArrayList<int[]>();
        // The indexes in result of the rectangles the previous row's spans belong to.
        ArrayList<Integer> open = new ArrayList<Integer>();
        for (int y = y0; y < y1; y++) {
            ArrayList<int[]> spans = new ArrayList<int[]>();
            // Integer.MIN_VALUE stands for no span being open in the current row.
            int start = Integer.MIN_VALUE;
            // Runs one step past x1 with inside forced to false there, so a span that reaches the
            // last cell is still closed and added.
            for (int x = x0; x <= x1; x++) {
                // Samples the cell centre: for the bounds above, centres 0.5 and 1.5 fall in [0.2,
                // 2.2) and 2.5 does not, which gives the span 0 to 2.
                boolean inside = x < x1 && root.contains(x + 0.5f, y + 0.5f);
                if (inside && start == Integer.MIN_VALUE) {
                    start = x;
                } else if (!inside && start != Integer.MIN_VALUE) {
                    spans.add(new int[] {start, x});
                    start = Integer.MIN_VALUE;
                }
            }
            // A row whose spans match the row before grows the rectangles that row started by one
            // unit in height instead of adding new ones. Two empty rows also match, and open is
            // empty then, so nothing changes.
            if (sameSpans(spans, previous)) {
                for (Integer index : open) {
                    RectangleF r = result.get(index);
                    result.set(index, new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight() + 1));
                }
                continue;
            }
            // A differing row closes the earlier rectangles, which stay in result at their current
            // height; new rectangles of height 1 start in this row.
            open.clear();
            for (int[] span : spans) {
                open.add(result.size());
                result.add(new RectangleF(span[0], y, span[1] - span[0], 1));
            }
            // Only updated when rows differ; for matching rows, previous already holds the same
            // spans.
            previous = spans;
        }
        return result.toArray(new RectangleF[0]);
    }

    /**
     * The comparison depends on order, which works because both lists are built from left to
     * right.
     */
    private static boolean sameSpans(ArrayList<int[]> a, ArrayList<int[]> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i)[0] != b.get(i)[0] || a.get(i)[1] != b.get(i)[1]) {
                return false;
            }
        }
        return true;
    }

    /** Maps the region through the matrix. */
    public void transform(Matrix matrix) {
        // getElements supplies the six values in the order Node.transform reads them; Polygons
        // nodes are rebuilt with mapped vertices, and Infinite nodes are kept as they are.
        root = root.transform(matrix.getElements());
    }

    public void transform(AffineMatrix matrix) {
        root = root.transform(matrix.getElements());
    }

    @Override
    public void dispose() {
        // Lets go of the tree by resetting to the infinite region, so the object can still be used
        // afterwards.
        root = new Infinite();
    }

    /**
     * Each implementation answers point tests and bounds for its own subtree; Combination builds
     * its answers from those of its two children.
     */
    private interface Node {
        boolean contains(float x, float y);

        RectangleF bounds();

        /** The node mapped through the elements m11, m12, m21, m22, dx, dy. */
        Node transform(float[] e);

        Node copy();
    }

    private static final class Infinite implements Node {
        @Override
        public boolean contains(float x, float y) {
            return true;
        }

        @Override
        public RectangleF bounds() {
            return new RectangleF(INFINITE_MIN, INFINITE_MIN, INFINITE_SIZE, INFINITE_SIZE);
        }

        @Override
        public Node transform(float[] e) {
            // Returned unchanged because the node holds no coordinates to map.
            return this;
        }

        @Override
        public Node copy() {
            return this;
        }
    }

    /** Closed polygons, each as x0, y0, x1, y1, ...; fill mode 0 alternate, 1 winding. */
    private static final class Polygons implements Node {
        /**
         * Each array lists one polygon's vertices. contains adds the edge from the last vertex
         * back to the first, so a polygon need not repeat its first point.
         */
        private final ArrayList<float[]> polygons;
        private final int fillMode;

        Polygons(ArrayList<float[]> polygons, int fillMode) {
            this.polygons = polygons;
            this.fillMode = fillMode;
        }

        static Polygons of(RectangleF r) {
            ArrayList<float[]> list = new ArrayList<float[]>();
            // Corners in the order top-left, top-right, bottom-right, bottom-left.
            list.add(new float[] {r.getLeft(), r.getTop(), r.getRight(), r.getTop(), r.getRight(), r.getBottom(),
                r.getLeft(), r.getBottom()});
            return new Polygons(list, 0);
        }

        static Polygons of(LineGeometry path) {
            // The path is cloned before flattening, so the caller's path keeps its curves.
            LineGeometry flat = path.deepClone();
            flat.flatten();
            PointF2[] points = flat.getPathPoints();
            byte[] types = flat.getPathTypes();
            ArrayList<float[]> list = new ArrayList<float[]>();
            int start = 0;
            for (int i = 0; i <= points.length; i++) {
                // A figure ends at the end of the point array or at the next start point. The i >
                // start test stops a figure's own first point from ending it, and the
                // short-circuit keeps types from being read at i == points.length.
                boolean figureEnds = i == points.length || (i > start && (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START);
                if (figureEnds) {
                    // Figures with fewer than three points enclose no area and are dropped, though
                    // start still moves past them.
                    if (i - start >= 3) {
                        float[] poly = new float[2 * (i - start)];
                        for (int k = start; k < i; k++) {
                            poly[2 * (k - start)] = points[k].coordX;
                            poly[2 * (k - start) + 1] = points[k].coordY;
                        }
                        list.add(poly);
                    }
                    start = i;
                }
            }
            return new Polygons(list, flat.getFillMode());
        }

        @Override
        public boolean contains(float x, float y) {
            // Both counts run over all polygons together, so overlapping figures affect each
            // other: a point inside two nested squares drawn in the same direction gets 2
            // crossings, which is outside under alternate fill (a hole), and winding 2, which is
            // inside under winding fill.
            int winding = 0;
            int crossings = 0;
            for (float[] p : polygons) {
                int n = p.length / 2;
                for (int i = 0, j = n - 1; i < n; j = i++) {
                    float xi = p[2 * i];
                    float yi = p[2 * i + 1];
                    float xj = p[2 * j];
                    float yj = p[2 * j + 1];
                    // An edge counts only when it straddles the horizontal line through the point,
                    // with one end strictly above y and the other not. So horizontal edges never
                    // count, and a vertex shared by two edges is counted once.
                    if ((yi > y) != (yj > y)) {
                        // The x at which the edge meets that line; the ray runs to the right, so
                        // only crossings with x < cross are counted.
                        float cross = xj + (y - yj) * (xi - xj) / (yi - yj);
                        if (x < cross) {
                            crossings++;
                            // Edges running toward larger y add 1 and the others subtract 1, so
                            // the sign of a polygon's winding follows its direction.
                            winding += yi > yj ? 1 : -1;
                        }
                    }
                }
            }
            // Fill mode 1 means winding (nonzero); any other value means alternate (an odd number
            // of crossings).
            return fillMode == 1 ? winding != 0 : (crossings & 1) == 1;
        }

        @Override
        public RectangleF bounds() {
            // Seeded with extreme values so the first vertex sets all four edges; with no
            // vertices, l stays above r and the empty (0, 0, 0, 0) rectangle is returned.
            float l = Float.MAX_VALUE;
            float t = Float.MAX_VALUE;
            float r = -Float.MAX_VALUE;
            float b = -Float.MAX_VALUE;
            for (float[] p : polygons) {
                for (int i = 0; i < p.length; i += 2) {
                    l = Math.min(l, p[i]);
                    r = Math.max(r, p[i]);
                    t = Math.min(t, p[i + 1]);
                    b = Math.max(b, p[i + 1]);
                }
            }
            return l > r ? new RectangleF() : RectangleF.fromLTRB(l, t, r, b);
        }

        @Override
        public Node transform(float[] e) {
            ArrayList<float[]> list = new ArrayList<float[]>(polygons.size());
            for (float[] p : polygons) {
                float[] q = new float[p.length];
                for (int i = 0; i < p.length; i += 2) {
                    // Row-vector form: x' = x*m11 + y*m21 + dx and y' = x*m12 + y*m22 + dy, so the
                    // elements (2, 0, 0, 2, 5, 0) map (1, 1) to (7, 2).
                    q[i] = p[i] * e[0] + p[i + 1] * e[2] + e[4];
                    q[i + 1] = p[i] * e[1] + p[i + 1] * e[3] + e[5];
                }
                list.add(q);
            }
            return new Polygons(list, fillMode);
        }

        @Override
        public Node copy() {
            ArrayList<float[]> list = new ArrayList<float[]>(polygons.size());
            for (float[] p : polygons) {
                list.add(p.clone());
            }
            return new Polygons(list, fillMode);
        }
    }

    private static final class Combination implements Node {
        /**
         * Operation codes; contains and bounds handle UNION and INTERSECT by name and treat any
         * other value as EXCLUDE.
         */
        static final int UNION = 0;
        static final int INTERSECT = 1;
        static final int EXCLUDE = 2;

        private final int op;
        private final Node left;
        private final Node right;

        Combination(int op, Node left, Node right) {
            this.op = op;
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean contains(float x, float y) {
            // The default case keeps the points of left that are not in right.
            switch (op) {
                case UNION:
                    return left.contains(x, y) || right.contains(x, y);
                case INTERSECT:
                    return left.contains(x, y) && right.contains(x, y);
                default:
                    return left.contains(x, y) && !right.contains(x, y);
            }
        }

        @Override
        public RectangleF bounds() {
            RectangleF a = left.bounds();
            RectangleF b = right.bounds();
            switch (op) {
                case UNION:
                    // Empty sides are skipped because RectangleF.union would stretch the result to
                    // take in an empty rectangle's origin: an empty (0, 0, 0, 0) with (5, 5, 1, 1)
                    // would give (0, 0, 6, 6).
                    if (a.isEmpty()) {
                        return b;
                    }
                    return b.isEmpty() ? a : RectangleF.union(a, b);
                case INTERSECT:
                    // The overlap of the two boxes holds the true intersection but may include
                    // area outside it: two triangles with the same box that meet only along a
                    // diagonal still report the full box.
                    return RectangleF.intersect(a, b);
                default:
                    // Removing area never makes a shape larger, so the left operand's bounds still
                    // hold the result.
                    return a;
            }
        }

        @Override
        public Node transform(float[] e) {
            // Maps both children with the same elements and keeps the operation tree's shape.
            return new Combination(op, left.transform(e), right.transform(e));
        }

        @Override
        public Node copy() {
            return new Combination(op, left.copy(), right.copy());
        }
    }
}
