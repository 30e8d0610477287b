package com.aspose.slides.internal.extrusion;

/** A triangle of a mesh: three corner vertices, the three edges between them and an index. */
public final class Face {
    private final Coordinate[] vertices;
    private final Node2[] edges;
    private int index;

    public Face(Coordinate a, Coordinate b, Coordinate c, Node2 ab, Node2 bc, Node2 ca) {
        vertices = new Coordinate[] { a, b, c };
        edges = new Node2[] { ab, bc, ca };
    }

    /** The three corners (the live array). */
    public final Coordinate[] getVertices() {
        return vertices;
    }

    /** Same as getVertices. */
    public final Coordinate[] getCorners() {
        return vertices;
    }

    /** The corners, for looking up their positions in the vertex list. */
    public final Coordinate[] getVertexIndices() {
        return vertices;
    }

    public final Node2[] getEdges() {
        return edges;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }
}
