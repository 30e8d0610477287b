/*
 * Builds a triangulated mesh either from a vertex list with a boundary or from a LineGeometry
 * path, running MeshBuilder and then MeshProcessor inside the constructor, and converts the result
 * into a Polygon. The vertex, face, edge, boundary and hole fields are the shared lists that the
 * builder and processor fill through this object. export links each source element to its Polygon
 * counterpart, vertex coordinates first and then twins, and later steps read those links.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.PointF2;

public class Mesh {

    VertexList vertices;
    public final VertexList getVertices() {
        return vertices;
    }

    SortedItemList faces;

    public final SortedItemList getFaces() {
        return faces;
    }

    FaceList edges;

    public final FaceList getEdges() {
        return edges;
    }

    ElementBase hole;
    public final ElementBase getHole() {
        return hole;
    }
    public final void setHole(ElementBase value) {
        hole = value;
    }

    SortedItemList boundary;
    public final SortedItemList getBoundary() {
        return boundary;
    }
    public final void setBoundary(SortedItemList value) {
        boundary = value;
    }

    public Mesh() {
        vertices = new VertexList();
        faces = new SortedItemList();
        edges = new FaceList();
        boundary = null;
        hole = null;
    }

    public Mesh(VertexList vertices, SortedItemList boundary) {
        // With fewer than three vertices the constructor returns before assigning anything, so
        // every list field stays null.
        if (vertices.getCount() < 3) {
            return;
        }
        this.vertices = vertices;
        this.faces = new SortedItemList();
        this.edges = new FaceList();
        this.boundary = boundary;
        // The builder instance is not kept; MeshProcessor.process then runs on this same mesh
        // after building.
        new MeshBuilder(this);
        MeshProcessor.process(this);
    }

    public Mesh(LineGeometry input) {
        this();

        PointF2[] points = input.getPoints();
        PointBuffer buffer = new PointBuffer(input.getPoints().length);

        int _length = input.getPoints().length;
        for (int i = 0; i < _length; i++) {
            buffer.add(new PointRecord(points[i].getX(), points[i].getY()));
        }

        byte[] segTypes = input.getPathTypes();

        // The no-argument constructor has already run, so a path of fewer than three points leaves
        // empty, non-null lists.
        if (_length < 3) {
            return;
        }
        new MeshBuilder(this, buffer, segTypes);
        MeshProcessor.process(this);
    }

    public final Polygon export() {
        Polygon polygon = new Polygon();

        polygon.vertices.ensureCapacity(vertices.getCapacity());
        int count = getVertices().getCount();
        for (int i = 0; i < count; i++) {
            // Each vertex gets a one-slot coordinates array holding its new Coordinate; every
            // later loop reaches the Polygon's coordinates through slot 0, so this loop must run
            // first.
            getVertices().getItem(i).setCoordinates(new Coordinate[1]);
            Coordinate coordinate = new Coordinate(getVertices().getItem(i));
            getVertices().getItem(i).getCoordinates()[0] = coordinate;
            polygon.vertices.addItem(coordinate);
        }

        polygon.faces.ensureCapacity(faces.getCapacity());
        int count2 = getFaces().getCount();
        for (int j = 0; j < count2; j++) {
            Node2 node = new Node2(getFaces().getItem(j).getVertices()[0].getCoordinates()[0], getFaces().getItem(j).getVertices()[1].getCoordinates()[0]);
            // The new Node2 is stored as the face's twin; the edges and hole loops below read
            // twins, so faces must be converted before them.
            getFaces().getItem(j).setTwin(node);
            polygon.faces.addItem(node);
            // The point is copied after setTwin so that it lands on the twin just stored.
            getFaces().getItem(j).getTwin().setPoint(getFaces().getItem(j).getPoint());
        }

        polygon.boundary = new SortedItemList(boundary.getCapacity());
        int count3 = boundary.getCount();
        for (int k = 0; k < count3; k++) {
            Node2 node2 = new Node2(boundary.getItem(k).getVertices()[0].getCoordinates()[0], boundary.getItem(k).getVertices()[1].getCoordinates()[0]);
            // Boundary entries receive fresh Node2 twins in the same way, without the point copy
            // done for faces.
            boundary.getItem(k).setTwin(node2);
            polygon.boundary.addItem(node2);
        }

        polygon.edges.ensureCapacity(edges.getCapacity());
        int count4 = edges.getCount();
        for (int l = 0; l < count4; l++) {
            Face item = new Face(edges.getItem(l).getVertices()[0].getCoordinates()[0], edges.getItem(l).getVertices()[1].getCoordinates()[0], edges.getItem(l).getVertices()[2].getCoordinates()[0], edges.getItem(l).getEdges()[0].getTwin(), edges.getItem(l).getEdges()[1].getTwin(), edges.getItem(l).getEdges()[2].getTwin());
            // Each exported Face keeps the source element's index.
            item.setIndex(edges.getItem(l).getIndex());
            polygon.edges.addItem(item);
        }

        // The hole is exported only when present, reusing the Coordinates and twins made above
        // rather than creating new ones.
        if (getHole() != null) {
            polygon.hole = new ElementBase();
            polygon.hole.getVertices().ensureCapacity(getHole().getVertices().getCapacity());
            int count5 = getHole().getVertices().getCount();
            for (int m = 0; m < count5; m++) {
                polygon.hole.getVertices().addItem(getHole().getVertices().getItem(m).getCoordinates()[0]);
            }

            polygon.hole.getEdges().ensureCapacity(getHole().getEdges().getCapacity());
            int count6 = getHole().getEdges().getCount();
            for (int n = 0; n < count6; n++) {
                polygon.hole.getEdges().addItem(getHole().getEdges().getItem(n).getTwin());
            }
        }

        return polygon;
    }

}
