package com.aspose.slides.internal.extrusion;

/** A hole of a mesh: its vertices and the edges around it. */
public final class ElementBase {
    private final VertexList vertices = new VertexList();
    private final SortedItemList edges = new SortedItemList();

    public ElementBase() {
    }

    public final VertexList getVertices() {
        return vertices;
    }

    public final SortedItemList getEdges() {
        return edges;
    }
}
