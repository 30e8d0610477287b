package com.aspose.slides.internal.extrusion;

/**
 * An edge of a triangle mesh between two vertices. Edges are ordered by their first and then
 * their second vertex (x before y), the order that sorted edge lists search by. The twin is the
 * matching edge of a copied mesh; the point is a vertex that the edge carries along (such as the
 * vertex opposite it).
 */
public final class Node2 implements Comparable<Node2> {
    private final Coordinate[] vertices;
    private Node2 twin;
    private Coordinate point;

    public Node2(Coordinate start, Coordinate end) {
        vertices = new Coordinate[] { start, end };
    }

    /** The two end vertices (the live array). */
    public final Coordinate[] getVertices() {
        return vertices;
    }

    public final Node2 getTwin() {
        return twin;
    }

    public final void setTwin(Node2 value) {
        twin = value;
    }

    public final Coordinate getPoint() {
        return point;
    }

    public final void setPoint(Coordinate value) {
        point = value;
    }

    @Override
    public int compareTo(Node2 other) {
        int c = compare(vertices[0], other.vertices[0]);
        return c != 0 ? c : compare(vertices[1], other.vertices[1]);
    }

    private static int compare(Coordinate a, Coordinate b) {
        int c = Double.compare(a.getX(), b.getX());
        return c != 0 ? c : Double.compare(a.getY(), b.getY());
    }
}
