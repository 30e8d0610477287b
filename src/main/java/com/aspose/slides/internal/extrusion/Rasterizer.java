package com.aspose.slides.internal.extrusion;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Draws the triangles of 3D models into a colour buffer (32 bits a pixel, bytes blue, green, red,
 * alpha, rows top down) with a depth buffer, so nearer surfaces hide farther ones. Corners are
 * projected by a shader to device coordinates (-1..1 across the buffer, y up, depth 0 near);
 * normals, view directions and texture coordinates are interpolated linearly across each
 * triangle, and the shader colours every covered pixel.
 */
public class Rasterizer {
    private final int width;
    private final int height;
    private final boolean twoSided;
    private final byte[] color;
    private final float[] depth;

    /**
     * A buffer of the given size. With twoSided, a surface seen from its back is lit as if its
     * normal faced the viewer, so inner walls do not turn dark.
     */
    public Rasterizer(int width, int height, boolean twoSided) {
        if (width < 0 || height < 0) {
            throw new ArgumentOutOfRangeException(width < 0 ? "width" : "height");
        }
        this.width = width;
        this.height = height;
        this.twoSided = twoSided;
        this.color = new byte[width * height * 4];
        this.depth = new float[width * height];
        clear(0L);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /** Fills the colour buffer with an ARGB colour and empties the depth buffer. */
    public final void clear(long argb) {
        byte b = (byte) argb;
        byte g = (byte) (argb >> 8);
        byte r = (byte) (argb >> 16);
        byte a = (byte) (argb >> 24);
        for (int i = 0; i < color.length; i += 4) {
            color[i] = b;
            color[i + 1] = g;
            color[i + 2] = r;
            color[i + 3] = a;
        }
        java.util.Arrays.fill(depth, Float.POSITIVE_INFINITY);
    }

    /** The colour buffer itself (not a copy). */
    public final byte[] getColorBuffer() {
        return color;
    }

    /**
     * Draws every mesh of the model: flat caps (meshes of kind 2) with the cap shader, the other
     * meshes (sides and bevels) with the side shader. A missing shader is replaced by the other
     * one; with neither nothing is drawn.
     */
    public final void drawModel(MeshSink model, Shader capShader, Shader sideShader) {
        if (model == null || (capShader == null && sideShader == null)) {
            return;
        }
        for (MeshData mesh : model.getMeshes()) {
            Shader shader = mesh.getCount() == 2 ? capShader : sideShader;
            drawMesh(mesh, shader != null ? shader : (capShader != null ? capShader : sideShader));
        }
    }

    /** Draws the triangles of one mesh with the shader. */
    public final void drawMesh(MeshData mesh, Shader shader) {
        if (mesh.getVertices() == null || mesh.getTriangles() == null) {
            return;
        }
        for (Geometry.Triangle<Body.BodyInput> t : mesh) {
            drawTriangle(shader.computeState(t.first), shader.computeState(t.second), shader.computeState(t.third), shader);
        }
    }

    private void drawTriangle(Body.BodyState s0, Body.BodyState s1, Body.BodyState s2, Shader shader) {
        float x0 = screenX(s0);
        float y0 = screenY(s0);
        float x1 = screenX(s1);
        float y1 = screenY(s1);
        float x2 = screenX(s2);
        float y2 = screenY(s2);
        float area = (x1 - x0) * (y2 - y0) - (y1 - y0) * (x2 - x0);
        if (area == 0f || Float.isNaN(area)) {
            return;
        }
        int minX = Math.max(0, (int) Math.floor(Math.min(x0, Math.min(x1, x2))));
        int maxX = Math.min(width - 1, (int) Math.ceil(Math.max(x0, Math.max(x1, x2))));
        int minY = Math.max(0, (int) Math.floor(Math.min(y0, Math.min(y1, y2))));
        int maxY = Math.min(height - 1, (int) Math.ceil(Math.max(y0, Math.max(y1, y2))));
        Body.BodyState pixel = new Body.BodyState();
        for (int y = minY; y <= maxY; y++) {
            float py = y + 0.5f;
            for (int x = minX; x <= maxX; x++) {
                float px = x + 0.5f;
                float w0 = ((x1 - px) * (y2 - py) - (y1 - py) * (x2 - px)) / area;
                float w1 = ((x2 - px) * (y0 - py) - (y2 - py) * (x0 - px)) / area;
                float w2 = 1f - w0 - w1;
                if (w0 < 0f || w1 < 0f || w2 < 0f) {
                    continue;
                }
                float z = w0 * s0.orientation.getZ() + w1 * s1.orientation.getZ() + w2 * s2.orientation.getZ();
                int index = y * width + x;
                if (!(z < depth[index])) {
                    continue;
                }
                Vector3 normal = mix(s0.linearVelocity, s1.linearVelocity, s2.linearVelocity, w0, w1, w2).normalize();
                Vector3 view = mix(s0.angularVelocity, s1.angularVelocity, s2.angularVelocity, w0, w1, w2).normalize();
                if (twoSided && Vector3.dot(normal, view) < 0f) {
                    normal = Vector3.negate(normal);
                }
                normal.copyTo(pixel.linearVelocity);
                view.copyTo(pixel.angularVelocity);
                pixel.geometry.setX(w0 * s0.geometry.getX() + w1 * s1.geometry.getX() + w2 * s2.geometry.getX());
                pixel.geometry.setY(w0 * s0.geometry.getY() + w1 * s1.geometry.getY() + w2 * s2.geometry.getY());
                new Vector3(px, py, z).copyTo(pixel.orientation);
                Transform c = shader.computeTransform(pixel);
                if (c == null) {
                    continue;
                }
                depth[index] = z;
                int argb = c.toArgb();
                int o = index * 4;
                color[o] = (byte) argb;
                color[o + 1] = (byte) (argb >> 8);
                color[o + 2] = (byte) (argb >> 16);
                color[o + 3] = (byte) (argb >>> 24);
            }
        }
    }

    private float screenX(Body.BodyState s) {
        return (s.orientation.getX() + 1f) * 0.5f * width;
    }

    private float screenY(Body.BodyState s) {
        return (1f - s.orientation.getY()) * 0.5f * height;
    }

    private static Vector3 mix(Vector3 a, Vector3 b, Vector3 c, float wa, float wb, float wc) {
        return new Vector3(
                wa * a.getX() + wb * b.getX() + wc * c.getX(),
                wa * a.getY() + wb * b.getY() + wc * c.getY(),
                wa * a.getZ() + wb * b.getZ() + wc * c.getZ());
    }
}
