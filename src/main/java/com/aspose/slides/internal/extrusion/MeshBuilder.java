/*
 * Turns 2D outlines into a triangle mesh. The outlines come from the mesh's boundary edges or from
 * a path's points; they are cut at self-crossings and sorted into solids and holes by how many
 * other outlines hold a probe point. Each solid, with its holes, then goes through ear clipping.
 * Ear clipping works on doubly linked Ring nodes that keep the original Coordinate objects, so
 * every triangle refers to the mesh's own vertices. addTriangle and edge share edgeMap and
 * indexOf: an edge is keyed by the vertex indices of its ends, so triangles meeting along an edge
 * get the same Node2.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Fills a mesh with triangles covering the area inside its outlines (even-odd rule: an outline
 * inside an odd number of others is a hole). The outlines come either from the mesh's boundary
 * edges or from the points and point types of a path (type 0 starts a figure, 3 marks the points
 * of a cubic curve, which is cut into lines). Triangulation
 * clips ears, after joining each hole to the outline around it by a bridge edge.
 */
final class MeshBuilder {
    /** Points closer than this count as one. */
    private static final double EPSILON = 1e-6;
    /** The number of lines a curve of a path is cut into. */
    private static final int CURVE_STEPS = 8;
    /** How often one outline is cut at its own crossings at most. */
    private static final int MAX_SPLITS = 64;

    /**
     * The mesh read and filled: its vertices, boundary, faces list (given each new edge in sorted
     * order) and edges list (given each new Face) are all written here.
     */
    private final Mesh mesh;
    /**
     * Edges by key(a, b), so either direction of a vertex pair finds the same Node2; boundary
     * edges are entered first so that triangles reuse them.
     */
    private final Map<Long, Node2> edgeMap = new HashMap<Long, Node2>();
    /**
     * Vertex index of each Coordinate, looked up by identity: two distinct Coordinate objects at
     * the same place keep separate indices.
     */
    private final Map<Coordinate, Integer> indexOf = new IdentityHashMap<Coordinate, Integer>();

    /** Triangulates the outlines that the mesh's boundary edges form. */
    MeshBuilder(Mesh mesh) {
        this.mesh = mesh;
        // A null boundary is replaced by an empty list, so loopsFromBoundary finds no edges and
        // nothing is triangulated.
        if (mesh.boundary == null) {
            mesh.boundary = new SortedItemList();
        }
        // Must run before loopsFromBoundary, whose key calls need the index of each boundary
        // vertex.
        indexVertices();
        triangulate(loopsFromBoundary());
    }

    /** Takes the figures of a path as the outlines, then triangulates them. */
    MeshBuilder(Mesh mesh, PointBuffer points, byte[] types) {
        this.mesh = mesh;
        if (mesh.boundary == null) {
            mesh.boundary = new SortedItemList();
        }
        // One list of points per figure; the points of a curve are added already flattened.
        java.util.List<java.util.List<Coordinate>> loops = new ArrayList<java.util.List<Coordinate>>();
        java.util.List<Coordinate> current = null;
        for (int i = 0; i < points.getCount(); i++) {
            // Only the low three bits of a type count. With no types, or past their end, point 0
            // starts a figure and every later point is a line point.
            int type = types != null && i < types.length ? types[i] & 7 : (i == 0 ? 0 : 1);
            // The null check opens a figure for the first point even when its type is not 0.
            if (type == 0 || current == null) {
                current = new ArrayList<Coordinate>();
                loops.add(current);
            }
            PointRecord p = points.get(i);
            // A curve needs the point before it as its start and two more points after it; without
            // them the point is taken as a plain line point. Point i is the first control point.
            if (type == 3 && i + 2 < points.getCount() && i > 0) {
                // a cubic curve: two control points and its end, flattened into short lines
                PointRecord p0 = points.get(i - 1);
                PointRecord c2 = points.get(i + 1);
                PointRecord p3 = points.get(i + 2);
                for (int k = 1; k <= CURVE_STEPS; k++) {
                    // t runs from 1/8 to 8/8. t = 0 is skipped because the start point is already
                    // in the figure, and t = 1 gives the end point p3. At t = 0.5 the four points
                    // weigh 1/8, 3/8, 3/8 and 1/8.
                    double t = k / (double) CURVE_STEPS;
                    double u = 1 - t;
                    double x = u * u * u * p0.getX() + 3 * u * u * t * p.getX() + 3 * u * t * t * c2.getX() + t * t * t * p3.getX();
                    double y = u * u * u * p0.getY() + 3 * u * u * t * p.getY() + 3 * u * t * t * c2.getY() + t * t * t * p3.getY();
                    // Points within EPSILON of the previous one are dropped, so a curve of zero
                    // length adds nothing.
                    if (current.isEmpty() || !same(current.get(current.size() - 1), x, y)) {
                        current.add(new Coordinate(x, y));
                    }
                }
                // Skips the second control point and the end point, which the flattening has
                // already covered.
                i += 2;
                continue;
            }
            // A repeated point would make a zero-length edge, so it is dropped.
            if (!current.isEmpty() && same(current.get(current.size() - 1), p.getX(), p.getY())) {
                continue;
            }
            current.add(new Coordinate(p.getX(), p.getY()));
        }
        java.util.List<java.util.List<Coordinate>> kept = new ArrayList<java.util.List<Coordinate>>();
        for (java.util.List<Coordinate> loop : loops) {
            // A figure that returns to its start ends with a copy of its first point; the copies
            // are removed, since the edge back to the start is implied.
            while (loop.size() > 1 && same(loop.get(0), loop.get(loop.size() - 1).getX(), loop.get(loop.size() - 1).getY())) {
                loop.remove(loop.size() - 1);
            }
            // Fewer than three points, or points all on one line, enclose no area; such figures
            // add neither vertices nor edges.
            if (loop.size() < 3 || isFlat(loop)) {
                continue;
            }
            for (int i = 0; i < loop.size(); i++) {
                Coordinate c = loop.get(i);
                // Each point becomes a new mesh vertex and is indexed before edge() needs its key.
                indexOf.put(c, mesh.vertices.size());
                mesh.vertices.addItem(c);
            }
            for (int i = 0; i < loop.size(); i++) {
                // The wrap to index 0 closes the outline: for points A, B and C the edges are AB,
                // BC and CA.
                Node2 edge = edge(loop.get(i), loop.get((i + 1) % loop.size()));
                mesh.boundary.addItem(edge);
            }
            kept.add(loop);
        }
        triangulate(kept);
    }

    /**
     * Gives every existing vertex its list position as index, so key() uses that and not a
     * fallback index.
     */
    private void indexVertices() {
        for (int i = 0; i < mesh.vertices.size(); i++) {
            indexOf.put(mesh.vertices.get_Item(i), i);
        }
    }

    /** Chains the boundary edges into closed outlines by their shared vertices. */
    private java.util.List<java.util.List<Coordinate>> loopsFromBoundary() {
        // Edges grouped by their first vertex, so an outline can be followed from each edge's
        // second vertex to an edge that starts there.
        Map<Coordinate, java.util.List<Node2>> outgoing = new IdentityHashMap<Coordinate, java.util.List<Node2>>();
        for (int i = 0; i < mesh.boundary.getCount(); i++) {
            Node2 e = mesh.boundary.getItem(i);
            edgeMap.put(key(e.getVertices()[0], e.getVertices()[1]), e);
            java.util.List<Node2> list = outgoing.get(e.getVertices()[0]);
            if (list == null) {
                list = new ArrayList<Node2>();
                outgoing.put(e.getVertices()[0], list);
            }
            list.add(e);
        }
        java.util.List<java.util.List<Coordinate>> loops = new ArrayList<java.util.List<Coordinate>>();
        Map<Node2, Boolean> used = new IdentityHashMap<Node2, Boolean>();
        // Each unused edge starts a new chain, and each edge is marked used once, so every edge
        // ends up in exactly one chain.
        for (int i = 0; i < mesh.boundary.getCount(); i++) {
            Node2 start = mesh.boundary.getItem(i);
            if (used.containsKey(start)) {
                continue;
            }
            java.util.List<Coordinate> loop = new ArrayList<Coordinate>();
            Node2 e = start;
            // The walk stops when no unused edge leaves the current end: a closed outline stops
            // back at its start, an open chain at its last edge, and either way the chain's points
            // form a loop closed by an implied edge. Where several edges leave one vertex, the
            // first unused one in boundary order is taken.
            while (e != null && !used.containsKey(e)) {
                used.put(e, Boolean.TRUE);
                loop.add(e.getVertices()[0]);
                Node2 next = null;
                java.util.List<Node2> candidates = outgoing.get(e.getVertices()[1]);
                if (candidates != null) {
                    for (Node2 c : candidates) {
                        if (!used.containsKey(c)) {
                            next = c;
                            break;
                        }
                    }
                }
                e = next;
            }
            if (loop.size() >= 3 && !isFlat(loop)) {
                loops.add(loop);
            }
        }
        return loops;
    }

    /** Sorts the outlines into solids and holes by nesting, then triangulates each solid. */
    private void triangulate(java.util.List<java.util.List<Coordinate>> outlines) {
        java.util.List<java.util.List<Coordinate>> loops = new ArrayList<java.util.List<Coordinate>>();
        for (java.util.List<Coordinate> outline : outlines) {
            // Self-crossing outlines are cut first, so the nesting test and the ear clipping below
            // only see loops that do not cross themselves.
            splitAtCrossings(outline, loops, 0);
        }
        int n = loops.size();
        double[][] probes = new double[n][];
        for (int i = 0; i < n; i++) {
            // One inner point per loop stands for the whole loop in the nesting test.
            probes[i] = probe(loops.get(i));
        }
        int[] depth = new int[n];
        // depth counts the other loops around a loop's probe. For an outer square, a hole in it
        // and an island inside the hole, the depths are 0, 1 and 2.
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if (i != j && contains(loops.get(j), probes[i][0], probes[i][1])) {
                    depth[i]++;
                }
            }
        }
        for (int i = 0; i < n; i++) {
            // Odd depths are holes; they are only handled as holes of a solid.
            if (depth[i] % 2 != 0) {
                continue;
            }
            java.util.List<java.util.List<Coordinate>> holes = new ArrayList<java.util.List<Coordinate>>();
            for (int j = 0; j < n; j++) {
                // A hole belongs to this solid when it is one level deeper and its probe lies
                // inside it. A loop inside that hole is at an even depth again and becomes a solid
                // of its own.
                if (depth[j] == depth[i] + 1 && contains(loops.get(i), probes[j][0], probes[j][1])) {
                    holes.add(loops.get(j));
                }
            }
            earcut(loops.get(i), holes);
        }
    }

    /**
     * Cuts an outline that crosses itself into loops that do not, at the crossing points. The
     * edges stay the same, so the area the even-odd rule fills stays the same too.
     */
    private void splitAtCrossings(java.util.List<Coordinate> loop, java.util.List<java.util.List<Coordinate>> out, int level) {
        int n = loop.size();
        // A loop of under four points cannot cross itself. Past MAX_SPLITS levels of recursion the
        // loop is kept uncut.
        if (n >= 4 && level < MAX_SPLITS) {
            for (int i = 0; i < n; i++) {
                Coordinate a1 = loop.get(i);
                Coordinate a2 = loop.get((i + 1) % n);
                for (int j = i + 2; j < n; j++) {
                    // Edges i and j must not share a point: j starts two past i, and edge 0 meets
                    // edge n-1 at point 0 through the wrap.
                    if (i == 0 && j == n - 1) {
                        continue;
                    }
                    Coordinate b1 = loop.get(j);
                    Coordinate b2 = loop.get((j + 1) % n);
                    double[] x = crossing(a1, a2, b1, b2);
                    if (x == null) {
                        continue;
                    }
                    // The crossing becomes a new mesh vertex, shared by both parts and indexed for
                    // edge keys.
                    Coordinate c = new Coordinate(x[0], x[1]);
                    indexOf.put(c, mesh.vertices.size());
                    mesh.vertices.addItem(c);
                    // first is the crossing followed by points i+1..j; second is the crossing
                    // followed by points j+1 round to i. For a bow-tie 0,1,2,3 whose edges 0-1 and
                    // 2-3 cross, first is c,1,2 and second is c,3,0.
                    java.util.List<Coordinate> first = new ArrayList<Coordinate>();
                    first.add(c);
                    for (int k = i + 1; k <= j; k++) {
                        first.add(loop.get(k));
                    }
                    java.util.List<Coordinate> second = new ArrayList<Coordinate>();
                    second.add(c);
                    for (int k = j + 1; k < n + i + 1; k++) {
                        second.add(loop.get(k % n));
                    }
                    // Each part may cross itself again and is searched anew; the return ends the
                    // scan over the old loop.
                    splitAtCrossings(first, out, level + 1);
                    splitAtCrossings(second, out, level + 1);
                    return;
                }
            }
        }
        // Parts with fewer than three points, or with all points on one line, are dropped.
        if (n >= 3 && !isFlat(loop)) {
            out.add(loop);
        }
    }

    /** The point where the open segments a and b cross (not where they only touch), or null. */
    private static double[] crossing(Coordinate a1, Coordinate a2, Coordinate b1, Coordinate b2) {
        double rx = a2.getX() - a1.getX();
        double ry = a2.getY() - a1.getY();
        double sx = b2.getX() - b1.getX();
        double sy = b2.getY() - b1.getY();
        // d is the cross product of the two directions. Near zero means the segments are almost
        // parallel, and such segments count as not crossing, even when they overlap.
        double d = rx * sy - ry * sx;
        if (Math.abs(d) < EPSILON) {
            return null;
        }
        double qx = b1.getX() - a1.getX();
        double qy = b1.getY() - a1.getY();
        // t and u are the positions of the crossing along a and along b, from 0 at the start to 1
        // at the end.
        double t = (qx * sy - qy * sx) / d;
        double u = (qx * ry - qy * rx) / d;
        double e = 1e-9;
        // Crossings at an end, or within 1e-9 of one, are rejected, so neighbouring edges meeting
        // at a shared point are not split there.
        if (t <= e || t >= 1 - e || u <= e || u >= 1 - e) {
            return null;
        }
        return new double[] { a1.getX() + t * rx, a1.getY() + t * ry };
    }

    /** A point inside the loop near its boundary: just off the middle of an edge, on the inner side. */
    private static double[] probe(java.util.List<Coordinate> loop) {
        int n = loop.size();
        for (int i = 0; i < n; i++) {
            Coordinate a = loop.get(i);
            Coordinate b = loop.get((i + 1) % n);
            double dx = b.getX() - a.getX();
            double dy = b.getY() - a.getY();
            double len = Math.sqrt(dx * dx + dy * dy);
            if (len < EPSILON) {
                continue;
            }
            double mx = (a.getX() + b.getX()) / 2;
            double my = (a.getY() + b.getY()) / 2;
            // The offset is a thousandth of the edge length, capped at 1e-3. For the edge from
            // (0,0) to (10,0) the left side gives (5, 0.001).
            double step = Math.min(len, 1.0) * 1e-3;
            // (-dy, dx) / len is the left normal. The right side is tried next, since the loop may
            // run either way.
            double px = mx - dy / len * step;
            double py = my + dx / len * step;
            if (contains(loop, px, py)) {
                return new double[] { px, py };
            }
            px = mx + dy / len * step;
            py = my - dx / len * step;
            if (contains(loop, px, py)) {
                return new double[] { px, py };
            }
        }
        // Used when no edge yields an inside point: the first vertex, which lies on the loop
        // itself.
        return new double[] { loop.get(0).getX(), loop.get(0).getY() };
    }

    // Ear clipping over a doubly linked ring of points.

    private static final class Ring {
        /**
         * The original Coordinate, kept so that triangles and the identity tests below use the
         * mesh's vertex objects; x and y are copies for the arithmetic.
         */
        final Coordinate c;
        final double x;
        final double y;
        /**
         * Links of a circular list; a single node links to itself.
         */
        Ring prev;
        Ring next;
        /**
         * Marks a hole of one point, which filter must not remove as a duplicate.
         */
        boolean steiner;

        Ring(Coordinate c) {
            this.c = c;
            this.x = c.getX();
            this.y = c.getY();
        }
    }

    /**
     * Triangulates one solid with its holes: the holes are merged into the outer ring by bridges,
     * then the single ring is clipped.
     */
    private void earcut(java.util.List<Coordinate> outer, java.util.List<java.util.List<Coordinate>> holes) {
        Ring ring = link(outer, true);
        // null means an empty outline; next == prev means the ring has one or two nodes, which
        // hold no triangle.
        if (ring == null || ring.next == ring.prev) {
            return;
        }
        if (!holes.isEmpty()) {
            ring = eliminateHoles(holes, ring);
        }
        clip(ring, 0);
    }

    /** A ring in counter-clockwise (solid, ccw true) or clockwise (hole) order. */
    private static Ring link(java.util.List<Coordinate> points, boolean ccw) {
        // The ring is built from the list in order when its orientation already matches, otherwise
        // in reverse, so solids run counter-clockwise and holes clockwise.
        boolean isCcw = signedArea(points) > 0;
        Ring last = null;
        int n = points.size();
        for (int k = 0; k < n; k++) {
            int i = ccw == isCcw ? k : n - 1 - k;
            last = insert(points.get(i), last);
        }
        // A last point equal to the first is removed, since the ring closes by itself.
        if (last != null && equals(last, last.next)) {
            remove(last);
            last = last.next;
        }
        return last;
    }

    /**
     * Inserts a node after last and returns it, so successive calls append in order.
     */
    private static Ring insert(Coordinate c, Ring last) {
        Ring p = new Ring(c);
        if (last == null) {
            p.prev = p;
            p.next = p;
        } else {
            p.next = last.next;
            p.prev = last;
            last.next.prev = p;
            last.next = p;
        }
        return p;
    }

    /**
     * Unlinks p. p keeps its own links, so the caller can still step to p.prev or p.next.
     */
    private static void remove(Ring p) {
        p.next.prev = p.prev;
        p.prev.next = p.next;
    }

    /**
     * Removes non-steiner nodes that duplicate their next node or lie on a line with both
     * neighbours. After a removal the scan steps back to the previous node, whose corner may now
     * be flat, and end moves there, so the scan runs until a full circle passes with no removal.
     * Returns a node still in the ring.
     */
    private static Ring filter(Ring start, Ring end) {
        if (start == null) {
            return null;
        }
        if (end == null) {
            end = start;
        }
        Ring p = start;
        boolean again;
        do {
            again = false;
            if (!p.steiner && (equals(p, p.next) || area(p.prev, p, p.next) == 0)) {
                remove(p);
                p = end = p.prev;
                // Only one node is left, so there is nothing more to compare.
                if (p == p.next) {
                    break;
                }
                again = true;
            } else {
                p = p.next;
            }
        } while (again || p != end);
        return end;
    }

    /**
     * Cuts ears until two nodes remain. pass counts the fallbacks taken: 0 is plain, 1 follows
     * filter, and 2 follows cureLocalIntersections. When pass 2 also goes round without an ear,
     * the ring is split in two.
     */
    private void clip(Ring ear, int pass) {
        if (ear == null) {
            return;
        }
        Ring stop = ear;
        while (ear.prev != ear.next) {
            Ring prev = ear.prev;
            Ring next = ear.next;
            if (isEar(ear)) {
                addTriangle(prev.c, ear.c, next.c);
                remove(ear);
                // After an ear is cut, the scan resumes two nodes on, and stop moves with it, so a
                // full circle without an ear is counted from the last cut.
                ear = next.next;
                stop = next.next;
                continue;
            }
            ear = next;
            // Being back at stop means a whole circle found no ear.
            if (ear == stop) {
                if (pass == 0) {
                    clip(filter(ear, null), 1);
                } else if (pass == 1) {
                    ear = cureLocalIntersections(filter(ear, null));
                    clip(ear, 2);
                } else if (pass == 2) {
                    split(ear);
                }
                // The recursive call has handled the rest of this ring.
                break;
            }
        }
    }

    private static boolean isEar(Ring ear) {
        Ring a = ear.prev;
        Ring b = ear;
        Ring c = ear.next;
        // A corner with area >= 0 turns clockwise or not at all in a counter-clockwise ring, so it
        // cannot be an ear.
        if (area(a, b, c) >= 0) {
            return false;
        }
        // Every other node is tested. A node inside the triangle, borders included, blocks the ear
        // only when its own corner is reflex or flat (area >= 0).
        Ring p = ear.next.next;
        while (p != ear.prev) {
            if (pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, p.x, p.y) && area(p.prev, p, p.next) >= 0) {
                return false;
            }
            p = p.next;
        }
        return true;
    }

    /**
     * Where edge a-p crosses edge p.next-b (a before p, b after p.next), the crossing pair is cut
     * off as triangle a, p, b and both middle nodes are removed. The scan then restarts its end at
     * b.
     */
    private Ring cureLocalIntersections(Ring start) {
        Ring p = start;
        do {
            Ring a = p.prev;
            Ring b = p.next.next;
            if (!equals(a, b) && intersects(a, p, p.next, b) && locallyInside(a, b) && locallyInside(b, a)) {
                addTriangle(a.c, p.c, b.c);
                remove(p);
                remove(p.next);
                p = start = b;
            }
            p = p.next;
        } while (p != start);
        // Filters out points left flat by the cuts and returns a node for the next clip pass.
        return filter(p, null);
    }

    /**
     * Last resort: the first valid diagonal found splits the ring in two, and each half is
     * filtered and clipped from pass 0. If no pair qualifies, the ring adds no more triangles.
     */
    private void split(Ring start) {
        Ring a = start;
        do {
            Ring b = a.next.next;
            while (b != a.prev) {
                // a.c != b.c compares Coordinate objects, so the two copies of a bridge point are
                // never joined to each other.
                if (a.c != b.c && isValidDiagonal(a, b)) {
                    Ring c = splitPolygon(a, b);
                    a = filter(a, a.next);
                    c = filter(c, c.next);
                    clip(a, 0);
                    clip(c, 0);
                    return;
                }
                b = b.next;
            }
            a = a.next;
        } while (a != start);
    }

    /**
     * Each hole is linked clockwise and represented by its leftmost node. Holes are bridged into
     * the outer ring from the smallest x up, and each bridge becomes part of the ring that the
     * next hole searches.
     */
    private static Ring eliminateHoles(java.util.List<java.util.List<Coordinate>> holes, Ring outer) {
        java.util.List<Ring> queue = new ArrayList<Ring>();
        for (java.util.List<Coordinate> hole : holes) {
            Ring list = link(hole, false);
            if (list == null) {
                continue;
            }
            // A hole of one point is kept from removal by filter.
            if (list == list.next) {
                list.steiner = true;
            }
            queue.add(leftmost(list));
        }
        java.util.Collections.sort(queue, new java.util.Comparator<Ring>() {
            @Override
            public int compare(Ring a, Ring b) {
                return Double.compare(a.x, b.x);
            }
        });
        for (Ring hole : queue) {
            outer = eliminateHole(hole, outer);
        }
        return outer;
    }

    private static Ring eliminateHole(Ring hole, Ring outer) {
        Ring bridge = findHoleBridge(hole, outer);
        // With no outer node to join, the hole is skipped and the outer ring is triangulated as if
        // the hole were not there.
        if (bridge == null) {
            return outer;
        }
        // Joins the two rings by a pair of edges between bridge and hole; both ends now appear
        // twice in the ring.
        Ring bridgeReverse = splitPolygon(bridge, hole);
        // Filtering from both copies removes points the join left collinear or duplicate; the
        // returned node becomes the new ring's start.
        filter(bridgeReverse, bridgeReverse.next);
        return filter(bridge, bridge.next);
    }

    /**
     * Finds an outer node that the hole's leftmost point can be joined to without crossing an
     * edge.
     */
    private static Ring findHoleBridge(Ring hole, Ring outer) {
        Ring p = outer;
        double hx = hole.x;
        double hy = hole.y;
        double qx = Double.NEGATIVE_INFINITY;
        Ring m = null;
        do {
            // A ray from the hole point towards smaller x is tested against the edges that run
            // downwards across its height (p.y >= hy >= p.next.y); horizontal edges are skipped.
            if (hy <= p.y && hy >= p.next.y && p.next.y != p.y) {
                // x is where the edge meets the line y = hy. The closest such x left of the hole
                // wins, and m is that edge's end with the smaller x.
                double x = p.x + (hy - p.y) * (p.next.x - p.x) / (p.next.y - p.y);
                if (x <= hx && x > qx) {
                    qx = x;
                    m = p.x < p.next.x ? p : p.next;
                    // The hole point lies on the outer edge, so that end is joined directly.
                    if (x == hx) {
                        return m;
                    }
                }
            }
            p = p.next;
        } while (p != outer);
        if (m == null) {
            return null;
        }
        // The segment from the hole point to the hit may be blocked by outer points inside the
        // triangle of hole point, hit point and m. Among those, the point whose direction is
        // closest to the ray (smallest abs(dy) / dx) is taken. Ties go to the larger x, or at
        // equal x to a corner test, and locallyInside keeps only points the join can enter from
        // the inside.
        Ring stop = m;
        double mx = m.x;
        double my = m.y;
        double tanMin = Double.POSITIVE_INFINITY;
        p = m;
        do {
            if (hx >= p.x && p.x >= mx && hx != p.x
                    && pointInTriangle(hy < my ? hx : qx, hy, mx, my, hy < my ? qx : hx, hy, p.x, p.y)) {
                double tan = Math.abs(hy - p.y) / (hx - p.x);
                if (locallyInside(p, hole) && (tan < tanMin || (tan == tanMin && (p.x > m.x
                        || (p.x == m.x && area(m.prev, m, p.prev) < 0 && area(p.next, m, m.next) < 0))))) {
                    m = p;
                    tanMin = tan;
                }
            }
            p = p.next;
        } while (p != stop);
        return m;
    }

    /**
     * The leftmost node, with the lowest y among ties; it is the point each hole is bridged from.
     */
    private static Ring leftmost(Ring start) {
        Ring p = start;
        Ring left = start;
        do {
            if (p.x < left.x || (p.x == left.x && p.y < left.y)) {
                left = p;
            }
            p = p.next;
        } while (p != start);
        return left;
    }

    /**
     * A diagonal is valid when its ends are not neighbours and it crosses no edge. It must also
     * either lie inside the ring at both ends and at its middle, with the two triangles it forms
     * with b.prev not both flat, or have both ends at one place with both corners turning
     * clockwise.
     */
    private static boolean isValidDiagonal(Ring a, Ring b) {
        return a.next.c != b.c && a.prev.c != b.c && !intersectsPolygon(a, b)
                && (locallyInside(a, b) && locallyInside(b, a) && middleInside(a, b)
                && (area(a.prev, a, b.prev) != 0 || area(a, b.prev, b) != 0)
                || equals(a, b) && area(a.prev, a, a.next) > 0 && area(b.prev, b, b.next) > 0);
    }

    /** Twice the signed area of the triangle; negative when p, q, r turn counter-clockwise here. */
    private static double area(Ring p, Ring q, Ring r) {
        // For (0,0), (1,0), (0,1) it gives 0 * -1 - 1 * 1 = -1.
        return (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y);
    }

    private static boolean equals(Ring a, Ring b) {
        // Two nodes at one place within EPSILON on each axis; their Coordinate objects may differ.
        return Math.abs(a.x - b.x) < EPSILON && Math.abs(a.y - b.y) < EPSILON;
    }

    /**
     * Segments p1-q1 and p2-q2 meet when each has the other's ends on opposite sides, or when an
     * end of one lies on the other, so touching counts here, unlike in crossing().
     */
    private static boolean intersects(Ring p1, Ring q1, Ring p2, Ring q2) {
        int o1 = sign(area(p1, q1, p2));
        int o2 = sign(area(p1, q1, q2));
        int o3 = sign(area(p2, q2, p1));
        int o4 = sign(area(p2, q2, q1));
        if (o1 != o2 && o3 != o4) {
            return true;
        }
        return o1 == 0 && onSegment(p1, p2, q1) || o2 == 0 && onSegment(p1, q2, q1)
                || o3 == 0 && onSegment(p2, p1, q2) || o4 == 0 && onSegment(p2, q1, q2);
    }

    /**
     * Meaningful only for collinear points: q lies within the bounding box of p and r.
     */
    private static boolean onSegment(Ring p, Ring q, Ring r) {
        return q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x) && q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y);
    }

    private static int sign(double v) {
        return v > 0 ? 1 : (v < 0 ? -1 : 0);
    }

    private static boolean intersectsPolygon(Ring a, Ring b) {
        Ring p = a;
        do {
            // Edges ending at a's or b's Coordinate are skipped, since they meet the diagonal at
            // its ends.
            if (p.c != a.c && p.next.c != a.c && p.c != b.c && p.next.c != b.c && intersects(p, p.next, a, b)) {
                return true;
            }
            p = p.next;
        } while (p != a);
        return false;
    }

    /**
     * Whether the diagonal from a towards b leaves a on the inner side. At a counter-clockwise
     * corner (area < 0) b must lie between the two edges; at a clockwise corner b must not lie in
     * the outer wedge.
     */
    private static boolean locallyInside(Ring a, Ring b) {
        return area(a.prev, a, a.next) < 0
                ? area(a, b, a.next) >= 0 && area(a, a.prev, b) >= 0
                : area(a, b, a.prev) < 0 || area(a, a.next, b) < 0;
    }

    /**
     * Even-odd ray test of the diagonal's midpoint against the ring, done the same way as
     * contains.
     */
    private static boolean middleInside(Ring a, Ring b) {
        Ring p = a;
        boolean inside = false;
        double px = (a.x + b.x) / 2;
        double py = (a.y + b.y) / 2;
        do {
            if (((p.y > py) != (p.next.y > py)) && p.next.y != p.y
                    && (px < (p.next.x - p.x) * (py - p.y) / (p.next.y - p.y) + p.x)) {
                inside = !inside;
            }
            p = p.next;
        } while (p != a);
        return inside;
    }

    /**
     * Connects a and b by two opposite edges. a gets b as next, while copies a2 and b2, sharing
     * the same Coordinates, carry the other side: b2 -> a2 -> old a.next ... old b.prev -> b2. On
     * one ring this cuts it in two; with a and b on different rings it joins them into one.
     * Returns b2.
     */
    private static Ring splitPolygon(Ring a, Ring b) {
        Ring a2 = new Ring(a.c);
        Ring b2 = new Ring(b.c);
        Ring an = a.next;
        Ring bp = b.prev;
        a.next = b;
        b.prev = a;
        a2.next = an;
        an.prev = a2;
        b2.next = a2;
        a2.prev = b2;
        bp.next = b2;
        b2.prev = bp;
        return b2;
    }

    /**
     * Sign tests of p against each side; >= makes points on a side count as inside.
     */
    private static boolean pointInTriangle(double ax, double ay, double bx, double by, double cx, double cy, double px, double py) {
        return (cx - px) * (ay - py) >= (ax - px) * (cy - py)
                && (ax - px) * (by - py) >= (bx - px) * (ay - py)
                && (bx - px) * (cy - py) >= (cx - px) * (by - py);
    }

    // Mesh output.

    /** Adds a triangle, counter-clockwise, with its three edges shared with neighbouring ones. */
    private void addTriangle(Coordinate a, Coordinate b, Coordinate c) {
        // cross is twice the signed area in a y-up frame. Zero skips a flat triangle; a negative
        // value swaps b and c, so the stored order is counter-clockwise.
        double cross = (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
        if (cross == 0) {
            return;
        }
        if (cross < 0) {
            Coordinate t = b;
            b = c;
            c = t;
        }
        Node2 ab = edge(a, b);
        Node2 bc = edge(b, c);
        Node2 ca = edge(c, a);
        // Each edge keeps the third vertex of the first triangle that uses it; a second triangle
        // on the same edge leaves it unchanged.
        if (ab.getPoint() == null) {
            ab.setPoint(c);
        }
        if (bc.getPoint() == null) {
            bc.setPoint(a);
        }
        if (ca.getPoint() == null) {
            ca.setPoint(b);
        }
        Face face = new Face(a, b, c, ab, bc, ca);
        // The face's index is its position in the list it is then appended to.
        face.setIndex(mesh.edges.getCount());
        mesh.edges.addItem(face);
    }

    /** The edge between two vertices, made once and kept in the mesh's sorted edge list. */
    private Node2 edge(Coordinate a, Coordinate b) {
        // A new edge is inserted into mesh.faces in sorted position and remembered, so both
        // triangles along an edge share it.
        long k = key(a, b);
        Node2 e = edgeMap.get(k);
        if (e == null) {
            e = new Node2(a, b);
            edgeMap.put(k, e);
            mesh.faces.insertSorted(e);
        }
        return e;
    }

    private long key(Coordinate a, Coordinate b) {
        long i = index(a);
        long j = index(b);
        // The smaller index goes in the high 32 bits, so the key does not depend on direction:
        // indices 5 and 2 give (2 << 32) | 5.
        return i < j ? (i << 32) | j : (j << 32) | i;
    }

    private int index(Coordinate c) {
        Integer i = indexOf.get(c);
        if (i == null) {
            // A Coordinate with no index gets one at least 1,000,000 above the current vertex
            // count. indexOf grows by one with each, so successive fallback indices differ.
            i = indexOf.size() + mesh.vertices.size() + 1_000_000;
            indexOf.put(c, i);
        }
        return i;
    }

    private static boolean same(Coordinate c, double x, double y) {
        // Compares a Coordinate with a position, within EPSILON on each axis.
        return Math.abs(c.getX() - x) < EPSILON && Math.abs(c.getY() - y) < EPSILON;
    }

    /** The shoelace area; positive for counter-clockwise order in a y-up frame. */
    static double signedArea(java.util.List<Coordinate> loop) {
        // For the square (0,0), (1,0), (1,1), (0,1) the terms are 0, 1, 1 and 0, so the area is 1.
        double sum = 0;
        for (int i = 0, n = loop.size(); i < n; i++) {
            Coordinate a = loop.get(i);
            Coordinate b = loop.get((i + 1) % n);
            sum += a.getX() * b.getY() - b.getX() * a.getY();
        }
        return sum / 2;
    }

    /** Whether all points of the outline lie on one line, so it encloses nothing. */
    static boolean isFlat(java.util.List<Coordinate> loop) {
        // Every point pair is tested against the first point; any triangle whose doubled area
        // exceeds EPSILON means the outline is not flat. Callers check for at least three points
        // first, since get(0) needs one.
        Coordinate a = loop.get(0);
        for (int i = 1; i < loop.size() - 1; i++) {
            Coordinate b = loop.get(i);
            for (int j = i + 1; j < loop.size(); j++) {
                if (Math.abs(MeshValidator.doubleArea(a, b, loop.get(j))) > EPSILON) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Even-odd point in polygon test. */
    static boolean contains(java.util.List<Coordinate> loop, double x, double y) {
        // A ray from (x, y) towards larger x; each edge it crosses flips inside. The y tests
        // exclude horizontal edges, so the division never sees zero. Points exactly on an edge may
        // fall either way.
        boolean inside = false;
        for (int i = 0, j = loop.size() - 1; i < loop.size(); j = i++) {
            Coordinate a = loop.get(i);
            Coordinate b = loop.get(j);
            if ((a.getY() > y) != (b.getY() > y)
                    && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
