package com.aspose.slides.internal.extrusion;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Tidies a validated mesh: vertices that no triangle or boundary edge uses are removed (the rest
 * keep their order), the triangles are numbered in list order and the edge list is put in the
 * order that searching it relies on.
 */
final class MeshOptimizer {
    private final Mesh mesh;

    MeshOptimizer(Mesh mesh) {
        this.mesh = mesh;
    }

    final void optimize() {
        Map<Coordinate, Boolean> used = new IdentityHashMap<Coordinate, Boolean>();
        for (int i = 0; i < mesh.edges.getCount(); i++) {
            Face face = mesh.edges.getItem(i);
            face.setIndex(i);
            for (Coordinate c : face.getVertices()) {
                used.put(c, Boolean.TRUE);
            }
        }
        if (mesh.boundary != null) {
            for (int i = 0; i < mesh.boundary.getCount(); i++) {
                Coordinate[] v = mesh.boundary.getItem(i).getVertices();
                used.put(v[0], Boolean.TRUE);
                used.put(v[1], Boolean.TRUE);
            }
        }
        for (int i = mesh.vertices.size() - 1; i >= 0; i--) {
            if (!used.containsKey(mesh.vertices.get_Item(i))) {
                mesh.vertices.removeAt(i);
            }
        }
        mesh.faces.sort(null);
    }
}
