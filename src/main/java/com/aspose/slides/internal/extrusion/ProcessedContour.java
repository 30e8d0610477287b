package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/**
 * A closed contour prepared for bevelling: every distinct vertex gets a cell holding one edge (a
 * rib) that starts at the vertex and runs into the solid along the bisector of the two sides
 * meeting there, long enough to keep the border width from both sides.
 */
final class ProcessedContour {
    private static final float MERGE_DISTANCE = 1e-3f;
    private static final float MIN_COS = 0.1f;

    private final Contour contour;
    private final List<Edge> edges = new List<Edge>();
    private final List<VoronoiCell> cells = new List<VoronoiCell>();

    ProcessedContour(Contour contour, float borderWidth) {
        this.contour = contour;
        int n = contour.getVertexCount();
        // A closed contour repeats its first vertex at the end; the loop closes by index instead.
        if (n > 1 && Vector2.subtract(contour.getVertex(n - 1).getPosition(), contour.getVertex(0).getPosition()).length() < MERGE_DISTANCE) {
            n--;
        }
        float side = inwardSide(contour, n);
        for (int i = 0; i < n; i++) {
            Vector2 p = contour.getVertex(i).getPosition();
            Vector2 prev = contour.getVertex((i + n - 1) % n).getPosition();
            Vector2 next = contour.getVertex((i + 1) % n).getPosition();
            Vector2 n1 = normal(Vector2.subtract(p, prev), side);
            Vector2 n2 = normal(Vector2.subtract(next, p), side);
            Vector2 bisector = Vector2.add(n1, n2).normalize();
            if (bisector.length() == 0f) {
                bisector = n1.length() > 0f ? n1 : n2;
            }
            float cos = Math.max(MIN_COS, Vector2.dot(bisector, n1.length() > 0f ? n1 : n2));
            Vector2 end = Vector2.add(p, Vector2.scale(bisector, borderWidth / cos));
            Edge edge = new Edge(i, p, end, i);
            VoronoiCell cell = new VoronoiCell();
            cell.setCentroid(p);
            cell.setPosition(new Vector3(p.getX(), p.getY(), 0f));
            cell.setTarget(end);
            edge.setCell(cell);
            edges.addItem(edge);
            cells.addItem(cell);
        }
    }

    /**
     * 1 when the solid lies to the left of the walking direction, -1 when it lies to the right:
     * the side of the interior follows the sign of the area, and holes (even depths) face the
     * other way.
     */
    private static float inwardSide(Contour contour, int n) {
        float area = 0f;
        for (int i = 0; i < n; i++) {
            Vector2 a = contour.getVertex(i).getPosition();
            Vector2 b = contour.getVertex((i + 1) % n).getPosition();
            area += a.getX() * b.getY() - b.getX() * a.getY();
        }
        boolean hole = contour.getDepth() > 0 && contour.getDepth() % 2 == 0;
        float side = area >= 0f ? 1f : -1f;
        return hole ? -side : side;
    }

    /** The unit normal of a side, turned to the given side of it. */
    private static Vector2 normal(Vector2 direction, float side) {
        return new Vector2(-direction.getY() * side, direction.getX() * side).normalize();
    }

    public final Contour getContour() {
        return contour;
    }

    /** The ribs, one per vertex, in contour order. */
    public final List<Edge> getEdges() {
        return edges;
    }

    /** The cells in contour order; after finish neighbouring cells whose ribs meet are one cell. */
    public final List<VoronoiCell> getCells() {
        return cells;
    }

    /**
     * Joins neighbouring cells whose ribs end at the same point, gives every cell a common end
     * point for its ribs and makes that point the cell's target.
     */
    public final void finish() {
        boolean merged = true;
        while (merged && cells.size() > 1) {
            merged = false;
            for (int i = 0; i < cells.size() && cells.size() > 1; i++) {
                VoronoiCell cell = cells.get_Item(i);
                VoronoiCell next = cells.get_Item((i + 1) % cells.size());
                if (Vector2.subtract(cell.medianEdge().getEnd(), next.medianEdge().getEnd()).length() < MERGE_DISTANCE) {
                    cell.adoptEdgesFrom(next);
                    cells.removeItem(next);
                    merged = true;
                }
            }
        }
        for (int i = 0; i < cells.size(); i++) {
            VoronoiCell cell = cells.get_Item(i);
            cell.relax();
            cell.setTarget(cell.medianEdge().getEnd());
        }
    }
}
