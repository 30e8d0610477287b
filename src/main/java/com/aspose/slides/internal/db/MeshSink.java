package com.aspose.slides.internal.db;

import com.aspose.slides.Collections.Generic.List;

/**
 * A 3D model: the meshes that triangulation gives, collected in order. It can span one texture
 * over all of them and report the bounds of their vertices under a transform.
 */
public class MeshSink {
    private final List<MeshData> meshes = new List<MeshData>();

    public MeshSink() {
    }

    /** Adds a mesh (same as addMesh). */
    public final void accept(MeshData mesh) {
        addMesh(mesh);
    }

    public final void addMesh(MeshData mesh) {
        if (mesh == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("mesh");
        }
        meshes.addItem(mesh);
    }

    /** The live list of meshes. */
    public final List<MeshData> getMeshes() {
        return meshes;
    }

    public final int getCount() {
        return meshes.size();
    }

    /**
     * Gives every vertex a texture coordinate from its x and y within the bounding box of the
     * whole model, mapped linearly so the box spans from min to max (v grows downwards, from the
     * top edge of the box).
     */
    public final void mapTexture(Vector2 min, Vector2 max) {
        float x0 = Float.POSITIVE_INFINITY;
        float y0 = Float.POSITIVE_INFINITY;
        float x1 = Float.NEGATIVE_INFINITY;
        float y1 = Float.NEGATIVE_INFINITY;
        for (MeshData mesh : meshes) {
            for (Vector3 v : mesh.getVertices()) {
                x0 = Math.min(x0, v.getX());
                y0 = Math.min(y0, v.getY());
                x1 = Math.max(x1, v.getX());
                y1 = Math.max(y1, v.getY());
            }
        }
        if (x0 > x1) {
            return;
        }
        float w = x1 - x0;
        float h = y1 - y0;
        for (MeshData mesh : meshes) {
            Vector3[] vertices = mesh.getVertices();
            Vector2[] tex = new Vector2[vertices.length];
            for (int i = 0; i < vertices.length; i++) {
                float u = w > 0f ? (vertices[i].getX() - x0) / w : 0f;
                float v = h > 0f ? (y1 - vertices[i].getY()) / h : 0f;
                tex[i] = new Vector2(min.getX() + u * (max.getX() - min.getX()), min.getY() + v * (max.getY() - min.getY()));
            }
            mesh.setTexCoords(tex);
        }
    }

    /**
     * The smallest and largest coordinates of all vertices mapped by the matrix, into min[0] and
     * max[0]. A model without vertices gives zero vectors.
     */
    public final void getBounds(Matrix transform, Vector3[] min, Vector3[] max) {
        float[] lo = { Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY };
        float[] hi = { Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY };
        for (MeshData mesh : meshes) {
            for (Vector3 v : mesh.getVertices()) {
                Vector3 p = transform == null ? v : transform.apply(v);
                float[] c = { p.getX(), p.getY(), p.getZ() };
                for (int k = 0; k < 3; k++) {
                    lo[k] = Math.min(lo[k], c[k]);
                    hi[k] = Math.max(hi[k], c[k]);
                }
            }
        }
        if (lo[0] > hi[0]) {
            min[0] = new Vector3(0f);
            max[0] = new Vector3(0f);
            return;
        }
        min[0] = new Vector3(lo[0], lo[1], lo[2]);
        max[0] = new Vector3(hi[0], hi[1], hi[2]);
    }

    /** Same as getBounds. */
    public final void computeBounds(Matrix transform, Vector3[] min, Vector3[] max) {
        getBounds(transform, min, max);
    }
}
