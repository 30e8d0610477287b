package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/**
 * A triangulated area: its vertices, its edges (faces), the boundary edges, its triangles (edges
 * list of Face) and an optional hole, as a mesh exports them.
 */
public final class Polygon {
    final VertexList vertices = new VertexList();
    final SortedItemList faces = new SortedItemList();
    SortedItemList boundary = new SortedItemList();
    final FaceList edges = new FaceList();
    ElementBase hole;

    public Polygon() {
    }

    public final VertexList getVertices() {
        return vertices;
    }

    /** Same as getVertices. */
    public final VertexList getPoints() {
        return vertices;
    }

    /** The triangles. */
    public final FaceList getFaces() {
        return edges;
    }

    /** The triangles, as a list of their own. */
    public final List<Face> getTriangles() {
        List<Face> result = new List<Face>(edges.getCount());
        for (int i = 0; i < edges.getCount(); i++) {
            result.addItem(edges.getItem(i));
        }
        return result;
    }

    /** The mesh edges. */
    public final SortedItemList getEdges() {
        return faces;
    }

    public final SortedItemList getBoundary() {
        return boundary;
    }

    public final ElementBase getHole() {
        return hole;
    }
}
