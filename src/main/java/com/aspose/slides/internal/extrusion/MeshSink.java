package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.Nullable;

/**
 * A 3D model: the meshes that triangulation gives, collected in order. It can span one texture
 * over all of them and report the bounds of their vertices under a transform.
 */
public class MeshSink {
    private final List<MeshData> meshes = new List<MeshData>();

    public MeshSink() {
    }

    /** A model holding the extrusion of one path; see addPath. */
    public MeshSink(LineGeometry path, float z, float depth, int meshTypeMask, int normalSmoothingMode, BevelSet bevels,
            boolean colorizeSides, boolean removePathErrors, Nullable<Vector2> center) {
        addPath(path, z, depth, meshTypeMask, normalSmoothingMode, bevels, colorizeSides, removePathErrors, center);
    }

    /**
     * Extrudes the path (its figures, curves flattened) along z and adds the meshes. x and y are
     * taken from the centre (the path's bounds centre when it has no value) with y turned up, so
     * the model sits around the origin. The front cap lies at z facing +z; the bevels and the
     * depth follow behind it, so the back cap lies at z less the front bevel height, the depth and
     * the back bevel height, facing -z. Bit 2 of the mask adds the caps (meshes of kind 2), bit 4
     * the side walls (kind 4). Normal smoothing mode 1 averages the wall normals at each point;
     * 0 keeps each wall flat. With colorizeSides the walls get flag 1, so a shader can colour
     * them apart from the caps. A figure that cannot be triangulated is skipped when
     * removePathErrors is set; otherwise the error is thrown on.
     */
    public final void addPath(LineGeometry path, float z, float depth, int meshTypeMask, int normalSmoothingMode,
            BevelSet bevels, boolean colorizeSides, boolean removePathErrors, Nullable<Vector2> center) {
        LineGeometry flat = path.deepClone();
        flat.flatten();
        PointF2[] points = flat.getPathPoints();
        byte[] types = flat.getPathTypes();
        if (points.length == 0) {
            return;
        }
        float cx;
        float cy;
        if (center != null && center.hasValue()) {
            cx = center.getValue().getX();
            cy = center.getValue().getY();
        } else {
            RectangleF bounds = flat.getBounds();
            cx = bounds.getX() + bounds.getWidth() / 2;
            cy = bounds.getY() + bounds.getHeight() / 2;
        }
        float back = z - depth - (bevels != null ? bevels.getFrontHeight() + bevels.getBackHeight() : 0f);

        if ((meshTypeMask & 2) != 0) {
            try {
                addCaps(new Mesh(flat), cx, cy, z, back);
            } catch (RuntimeException ex) {
                if (!removePathErrors) {
                    throw ex;
                }
            }
        }
        if ((meshTypeMask & 4) != 0 && back != z) {
            int start = 0;
            for (int i = 1; i <= points.length; i++) {
                if (i == points.length || (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START) {
                    addWalls(points, start, i, cx, cy, z, back, normalSmoothingMode == 1, colorizeSides);
                    start = i;
                }
            }
        }
    }

    private void addCaps(Mesh mesh, float cx, float cy, float front, float back) {
        PolygonList polygons = new Tessellator(mesh).tessellate();
        if (polygons == null) {
            return;
        }
        List<Vector3> vertices = new List<Vector3>();
        List<Vector3> normals = new List<Vector3>();
        List<Integer> triangles = new List<Integer>();
        for (int p = 0; p < polygons.size(); p++) {
            List<Face> faces = polygons.get_Item(p).getTriangles();
            for (int f = 0; f < faces.size(); f++) {
                Coordinate[] c = faces.get_Item(f).getVertices();
                float[] x = new float[3];
                float[] y = new float[3];
                for (int k = 0; k < 3; k++) {
                    x[k] = (float) c[k].getX() - cx;
                    y[k] = cy - (float) c[k].getY();
                }
                // counter-clockwise seen from +z for the front, clockwise for the back
                boolean ccw = (x[1] - x[0]) * (y[2] - y[0]) - (y[1] - y[0]) * (x[2] - x[0]) > 0;
                int[] order = ccw ? new int[] { 0, 1, 2 } : new int[] { 0, 2, 1 };
                for (int side = 0; side < 2; side++) {
                    float zz = side == 0 ? front : back;
                    Vector3 normal = new Vector3(0, 0, side == 0 ? 1 : -1);
                    for (int k = 0; k < 3; k++) {
                        int corner = side == 0 ? order[k] : order[2 - k];
                        triangles.addItem(vertices.size());
                        vertices.addItem(new Vector3(x[corner], y[corner], zz));
                        normals.addItem(normal);
                    }
                }
            }
        }
        if (vertices.size() > 0) {
            addMesh(toMesh(2, vertices, normals, triangles, (short) 0));
        }
    }

    private void addWalls(PointF2[] points, int start, int end, float cx, float cy, float front, float back,
            boolean smooth, boolean colorize) {
        int count = end - start;
        if (count < 2) {
            return;
        }
        List<Vector3> vertices = new List<Vector3>();
        List<Vector3> normals = new List<Vector3>();
        List<Integer> triangles = new List<Integer>();
        // the outline is taken as closed: the last point joins the first
        Vector3[] edgeNormals = new Vector3[count];
        for (int i = 0; i < count; i++) {
            PointF2 a = points[start + i];
            PointF2 b = points[start + (i + 1) % count];
            edgeNormals[i] = new Vector3(cy - b.getY() - (cy - a.getY()), -(b.getX() - a.getX()), 0).normalize();
        }
        for (int i = 0; i < count; i++) {
            PointF2 a = points[start + i];
            PointF2 b = points[start + (i + 1) % count];
            if (a.getX() == b.getX() && a.getY() == b.getY()) {
                continue;
            }
            Vector3 na = edgeNormals[i];
            Vector3 nb = edgeNormals[i];
            if (smooth) {
                na = Vector3.add(edgeNormals[(i + count - 1) % count], edgeNormals[i]).normalize();
                nb = Vector3.add(edgeNormals[i], edgeNormals[(i + 1) % count]).normalize();
            }
            int first = vertices.size();
            vertices.addItem(new Vector3(a.getX() - cx, cy - a.getY(), front));
            vertices.addItem(new Vector3(b.getX() - cx, cy - b.getY(), front));
            vertices.addItem(new Vector3(b.getX() - cx, cy - b.getY(), back));
            vertices.addItem(new Vector3(a.getX() - cx, cy - a.getY(), back));
            normals.addItem(na);
            normals.addItem(nb);
            normals.addItem(nb);
            normals.addItem(na);
            int[] quad = { 0, 2, 1, 0, 3, 2 };
            for (int k : quad) {
                triangles.addItem(first + k);
            }
        }
        if (vertices.size() > 0) {
            addMesh(toMesh(4, vertices, normals, triangles, (short) (colorize ? 1 : 0)));
        }
    }

    private static MeshData toMesh(int kind, List<Vector3> vertices, List<Vector3> normals, List<Integer> triangles,
            short flags) {
        MeshData mesh = new MeshData(kind);
        Vector3[] v = new Vector3[vertices.size()];
        Vector3[] n = new Vector3[normals.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = vertices.get_Item(i);
            n[i] = normals.get_Item(i);
        }
        int[] t = new int[triangles.size()];
        for (int i = 0; i < t.length; i++) {
            t[i] = triangles.get_Item(i);
        }
        mesh.setVertices(v);
        mesh.setNormals(n);
        mesh.setTriangles(t);
        mesh.setFlags(flags);
        return mesh;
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
