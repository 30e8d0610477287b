package com.aspose.slides.internal.extrusion;

/** Turns a triangulated mesh into the polygons that are drawn. */
public final class Tessellator {
    private final Mesh mesh;

    public Tessellator(Mesh mesh) {
        if (mesh == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("mesh");
        }
        this.mesh = mesh;
    }

    /**
     * The mesh's triangles as one polygon, or null when the mesh has no triangles (fewer than
     * three points give an empty mesh).
     */
    public final PolygonList tessellate() {
        if (mesh.getVertices() == null || mesh.getEdges() == null || mesh.getEdges().getCount() == 0) {
            return null;
        }
        // A mesh built without boundary edges exports an empty boundary.
        if (mesh.getBoundary() == null) {
            mesh.setBoundary(new SortedItemList());
        }
        PolygonList result = new PolygonList();
        result.addItem(mesh.export());
        return result;
    }
}
