package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/**
 * Builds the bevel surface of one solid contour (with its holes) from a profile. Each profile
 * point (x, y) gives a ring: x is the fraction of the way along every rib of the contour (0 at
 * the outline, 1 at the rib's inner end) and y the height, scaled by the scale and turned to the
 * front or back side by reverse. Neighbouring rings are joined by quads. A flagged profile point
 * is a crease: the surface before and after it becomes separate meshes, so their normals are not
 * smoothed across it. Each profile step is cut into the given number of passes.
 */
final class SliceTriangulator {
    private final ContourProcessor contours;
    private final float depth;
    private final float scale;
    private final boolean reverse;
    private final Vector2[] points;
    private final boolean[] flags;
    private final int passes;

    SliceTriangulator(ContourProcessor contours, float depth, float scale, boolean reverse, Vector2[] points,
                      boolean[] flags, int passes) {
        this.contours = contours;
        this.depth = depth;
        this.scale = scale;
        this.reverse = reverse;
        this.points = points == null ? new Vector2[0] : points;
        this.flags = flags == null ? new boolean[0] : flags;
        this.passes = Math.max(1, passes);
    }

    /** The meshes, one per contour and crease-free run of the profile. */
    final List<MeshData> run() {
        List<MeshData> result = new List<MeshData>();
        if (points.length < 2) {
            return result;
        }
        Figure figure = contours.getStartFlag();
        Vector2 origin = figure != null ? figure.getOrigin() : new Vector2(0f);
        Vector2 extent = figure != null ? Vector2.subtract(figure.getEnd(), origin) : new Vector2(0f);

        for (ProcessedContour contour : contours) {
            List<Edge> ribs = contour.getEdges();
            if (ribs.size() < 2) {
                continue;
            }
            int start = 0;
            for (int k = 1; k < points.length; k++) {
                boolean crease = k < flags.length && flags[k];
                if (crease || k == points.length - 1) {
                    MeshData band = buildBand(ribs, start, k, origin, extent);
                    if (band != null) {
                        result.addItem(band);
                    }
                    start = k;
                }
            }
        }
        return result;
    }

    /** The height of a profile value. */
    private float z(float profileY) {
        return depth + profileY * (reverse ? scale : -scale);
    }

    private MeshData buildBand(List<Edge> ribs, int from, int to, Vector2 origin, Vector2 extent) {
        int ribCount = ribs.size();
        int columns = ribCount + 1;
        java.util.List<float[]> rows = new java.util.ArrayList<float[]>();
        for (int k = from; k < to; k++) {
            for (int s = 0; s < passes; s++) {
                float t = s / (float) passes;
                rows.add(new float[] {
                        lerp(points[k].getX(), points[k + 1].getX(), t),
                        lerp(points[k].getY(), points[k + 1].getY(), t) });
            }
        }
        rows.add(new float[] { points[to].getX(), points[to].getY() });
        int rowCount = rows.size();
        if (rowCount < 2) {
            return null;
        }

        Vector3[] vertices = new Vector3[rowCount * columns];
        Vector2[] texCoords = new Vector2[vertices.length];
        for (int r = 0; r < rowCount; r++) {
            float[] row = rows.get(r);
            float z = z(row[1]);
            for (int c = 0; c < columns; c++) {
                Vector2 p = ribs.get_Item(c % ribCount).pointAtOffset(row[0]);
                int v = r * columns + c;
                vertices[v] = new Vector3(p.getX(), p.getY(), z);
                texCoords[v] = new Vector2(
                        extent.getX() > 0f ? (p.getX() - origin.getX()) / extent.getX() : 0f,
                        extent.getY() > 0f ? (origin.getY() + extent.getY() - p.getY()) / extent.getY() : 0f);
            }
        }

        float side = reverse ? 1f : -1f;
        int[] triangles = new int[(rowCount - 1) * ribCount * 6];
        Vector3[] sums = new Vector3[vertices.length];
        for (int i = 0; i < sums.length; i++) {
            sums[i] = new Vector3(0f);
        }
        int t = 0;
        for (int r = 0; r < rowCount - 1; r++) {
            for (int c = 0; c < ribCount; c++) {
                int a = r * columns + c;
                int b = a + 1;
                int d = a + columns;
                int e = d + 1;
                // The quad faces away from the solid (against the rib) and towards its side.
                Vector2 rib = ribs.get_Item(c).delta().normalize();
                Vector3 outward = new Vector3(-rib.getX(), -rib.getY(), side);
                Vector3 n = faceNormal(vertices[a], vertices[b], vertices[e]);
                if (Vector3.dot(n, outward) < 0f) {
                    t = put(triangles, t, a, e, b);
                    t = put(triangles, t, a, d, e);
                    n = Vector3.negate(n);
                } else {
                    t = put(triangles, t, a, b, e);
                    t = put(triangles, t, a, e, d);
                }
                for (int v : new int[] { a, b, d, e }) {
                    sums[v] = Vector3.add(sums[v], n);
                }
            }
        }
        // The seam column repeats the first one: both get the same smoothed normal.
        for (int r = 0; r < rowCount; r++) {
            int first = r * columns;
            int last = first + ribCount;
            Vector3 sum = Vector3.add(sums[first], sums[last]);
            sums[first] = sum;
            sums[last] = sum;
        }
        Vector3[] normals = new Vector3[vertices.length];
        for (int i = 0; i < normals.length; i++) {
            normals[i] = sums[i].normalize();
        }

        MeshData data = new MeshData(1);
        data.setVertices(vertices);
        data.setTriangles(triangles);
        data.setNormals(normals);
        data.setTexCoords(texCoords);
        return data;
    }

    private static int put(int[] triangles, int t, int a, int b, int c) {
        triangles[t] = a;
        triangles[t + 1] = b;
        triangles[t + 2] = c;
        return t + 3;
    }

    private static Vector3 faceNormal(Vector3 a, Vector3 b, Vector3 c) {
        return Vector3.cross(Vector3.subtract(b, a), Vector3.subtract(c, a)).normalize();
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
