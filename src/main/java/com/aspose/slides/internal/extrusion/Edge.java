/*
 * Holds a directed 2D segment with a long key, an index and an optional owning VoronoiCell. Start
 * and end are copied on every read and write, so callers never share the stored vectors. Assigning
 * a cell through setCell keeps that cell's key-ordered edge list in step with the edge.
 */
package com.aspose.slides.internal.extrusion;

class Edge {

    private VoronoiCell cell;
    public final VoronoiCell getCell() {
        return cell;
    }

    private final long key;

    public final long getKey() {
        return key;
    }

    private Vector2 start = new Vector2();

    private Vector2 end = new Vector2();

    private int index;

    /**
     * The key is final and the owning cell files the edge under it, so two edges with the same key
     * displace each other within one cell.
     */
    public Edge(long key, Vector2 start, Vector2 end, int index) {
        this.key = key;
        setStart(start.deepClone());
        setEnd(end.deepClone());
        setIndex(index);
    }

    public final Vector2 getDirection() {
        // A zero-length edge gives the zero vector, because normalize falls back to it instead of
        // dividing by zero.
        return Vector2.subtract(getEnd(), getStart()).normalize();
    }

    /**
     * The node the edge leads to (its end), as a line vertex; for a cell's median edge this is
     * the cell's inner node.
     */
    public final Vertex getNode() {
        return new Vertex(getEnd(), 1);
    }

    public final Vector2 pointAtOffset(float offset) {
        // Offset 0 gives start, 1 gives end and 0.5 the midpoint; for example start (0,0), end
        // (4,2) and offset 0.5 give (2,1).
        return Vector2.add(getStart(), Vector2.scale(delta(), offset));
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final void setStart(Vector2 value) {
        start = value.deepClone();
    }

    public final void setCell(VoronoiCell cell1) {
        // Detaching from the old cell before attaching to the new one keeps an edge listed in at
        // most one cell through setCell; passing null only detaches it.
        if (cell != null)
            cell.removeEdge(this);
        cell = cell1;
        if (cell != null)
            cell.addEdge(this);
    }

    public final boolean intersect(Edge other, Vector2[] intersection) {
        // Copies of all four end points are passed, so the intersection routine cannot alter
        // either edge.
        return Geometry.intersectEdges(getStart().deepClone(), getEnd().deepClone(), other.getStart().deepClone(), other.getEnd().deepClone(), intersection);
    }

    public final Vector2 getEnd() {
        return end.deepClone();
    }

    public final void setEnd(Vector2 value) {
        end = value.deepClone();
    }

    public final Vector2 getStart() {
        return start.deepClone();
    }

    public final int getIndex() {
        return index;
    }

    public final float length() {
        return Vector2.subtract(getEnd(), getStart()).length();
    }

    public final Vector2 delta() {
        return Vector2.subtract(getEnd(), getStart());
    }

}
