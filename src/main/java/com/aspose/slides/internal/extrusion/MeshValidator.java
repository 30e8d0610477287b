package com.aspose.slides.internal.extrusion;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Checks a built mesh: triangles with no area, or with a corner that is not a vertex of the mesh,
 * are dropped, and so are the edges that only such triangles used.
 */
final class MeshValidator {
    /** Triangles with less than this (doubled) area count as flat. */
    private static final double MIN_AREA = 1e-9;

    private final Mesh mesh;

    MeshValidator(Mesh mesh) {
        this.mesh = mesh;
    }

    final void validate() {
        Map<Coordinate, Boolean> known = new IdentityHashMap<Coordinate, Boolean>();
        for (int i = 0; i < mesh.vertices.size(); i++) {
            known.put(mesh.vertices.get_Item(i), Boolean.TRUE);
        }
        boolean dropped = false;
        for (int i = mesh.edges.getCount() - 1; i >= 0; i--) {
            Face face = mesh.edges.getItem(i);
            Coordinate[] v = face.getVertices();
            boolean valid = known.containsKey(v[0]) && known.containsKey(v[1]) && known.containsKey(v[2])
                    && Math.abs(doubleArea(v[0], v[1], v[2])) > MIN_AREA;
            if (!valid) {
                mesh.edges.removeItem(face);
                dropped = true;
            }
        }
        if (!dropped) {
            return;
        }
        Map<Node2, Boolean> used = new IdentityHashMap<Node2, Boolean>();
        for (int i = 0; i < mesh.edges.getCount(); i++) {
            for (Node2 e : mesh.edges.getItem(i).getEdges()) {
                used.put(e, Boolean.TRUE);
            }
        }
        if (mesh.boundary != null) {
            for (int i = 0; i < mesh.boundary.getCount(); i++) {
                used.put(mesh.boundary.getItem(i), Boolean.TRUE);
            }
        }
        for (int i = mesh.faces.getCount() - 1; i >= 0; i--) {
            Node2 e = mesh.faces.getItem(i);
            if (!used.containsKey(e)) {
                mesh.faces.removeItem(e);
            }
        }
    }

    static double doubleArea(Coordinate a, Coordinate b, Coordinate c) {
        return (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
    }
}
