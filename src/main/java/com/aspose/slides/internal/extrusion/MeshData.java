/*
 * Holds vertex positions, normals, texture coordinates and a flat triangle index array, and
 * enumerates triangles with their per-vertex attributes. Enumeration first fills in missing or
 * short normal and texture arrays up to the vertex count, then walks the index array three entries
 * at a time. Attributes are copied into one triangle object that is reused for every step.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;

/**
 * Represent mesh in the form suitable for rendering.
 */
public class MeshData implements IGenericEnumerable<Geometry.Triangle<Body.BodyInput>> {

    private Vector3[] vertices;
    public final Vector3[] getVertices() {
        return vertices;
    }
    public final void setVertices(Vector3[] value) {
        // Vertices and triangles reject null, while normals and texture coordinates may stay null
        // until ensureCapacity supplies them.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        vertices = value;
    }

    private int[] triangles;
    public final int[] getTriangles() {
        return triangles;
    }
    public final void setTriangles(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("Triangles");
        }
        triangles = value;
    }

    private Vector3[] normals;
    public final void setNormals(Vector3[] value) {
        normals = value;
    }

    private Vector2[] texCoords;
    public final Vector2[] getTexCoords() {
        return texCoords;
    }

    public final void setTexCoords(Vector2[] value) {
        texCoords = value;
    }

    /**
     * Enumeration is bounded by the triangle array, not by this count.
     */
    private int count;
    public final int getCount() {
        return count;
    }

    private short flags;
    public final short getFlags() {
        return flags;
    }

    public final void setFlags(short value) {
        flags = value;
    }

    public  MeshData(int count) {
        this.count = count;
    }

    /**
     * Vertices must be set first, since every size comes from vertices.length. A missing array is
     * created at that length and holds zero vectors through the registered factories; a shorter
     * one is grown by resize, and a longer one is left as it is.
     */
    private MeshData ensureCapacity() {
        if (normals == null) {
            normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(Vector3.class), vertices.length));
        }
        if (normals.length < vertices.length) {
            // resize works on a one-element holder array, so the grown array is read back from
            // slot 0.
            Vector3[][] normalsRef = {normals};
            ArrayHelper.resize(normalsRef, vertices.length);
            normals = normalsRef[0];
        }
        if (texCoords == null) {
            texCoords = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(Vector2.class), vertices.length));
        }
        if (texCoords.length < vertices.length) {
            Vector2[][] texCoordsRef = {texCoords};
            ArrayHelper.resize(texCoordsRef, vertices.length);
            texCoords = texCoordsRef[0];
        }
        return this;
    }

    @Override
    public final IGenericEnumerator<Geometry.Triangle<Body.BodyInput>> iterator() {
        return new TriangleEnumerator(this);
    }

    private static class TriangleEnumerator implements IGenericEnumerator {
        /**
         * Starts one step before the first triple, so the first hasNext moves to index 0.
         */
        private int index = -3;
        private MeshData mesh;
        private Geometry.Triangle<Body.BodyInput> current;

        /**
         * Create new instance of the enumerator.
         */
        public TriangleEnumerator(MeshData mesh) {
            if (mesh == null) {
                throw new ArgumentNullException("mesh");
            }
            // Missing attribute arrays are filled in before any triangle is read.
            this.mesh = mesh.ensureCapacity();
            // One triangle with three BodyInput slots is allocated once and overwritten by every
            // fillCurrent, so a caller must copy any values it keeps across next calls.
            current = new Geometry.Triangle<Body.BodyInput>();
            current.first = new Body.BodyInput();
            current.second = new Body.BodyInput();
            current.third = new Body.BodyInput();
        }

        /**
         * Dispose instance.
         */
        @Override
        public final void dispose() {
        }

        public final Geometry.Triangle<Body.BodyInput> fillCurrent() {
            // Reads the indexes at index, index+1 and index+2 and copies the position, normal and
            // texture coordinate of each referenced vertex into current.
            int n = mesh.getTriangles()[index];
            mesh.vertices[n].copyTo(current.first.vertex);
            mesh.normals[n].copyTo(current.first.normal);
            mesh.getTexCoords()[n].copyTo(current.first.texCoord);
            n = mesh.getTriangles()[index + 1];
            mesh.vertices[n].copyTo(current.second.vertex);
            mesh.normals[n].copyTo(current.second.normal);
            mesh.getTexCoords()[n].copyTo(current.second.texCoord);
            n = mesh.getTriangles()[index + 2];
            mesh.vertices[n].copyTo(current.third.vertex);
            mesh.normals[n].copyTo(current.third.normal);
            mesh.getTexCoords()[n].copyTo(current.third.texCoord);
            return current;
        }

        /**
         * Moves to the next primitive.
         *
         * @return true if there is the next primitive otherwise false.
         */
        @Override
        public final boolean hasNext() {
            // Each call advances by one triangle, so hasNext must be called exactly once before
            // each next. With 7 indexes: 0 < 5 is true, 3 < 5 is true and 6 < 5 is false, so the
            // trailing single index is ignored.
            index = index + 3;
            return index < mesh.getTriangles().length - 2;
        }

        @Override
        public Object next() {
            return fillCurrent();
        }

        @Override
        public void remove() { throw new UnsupportedOperationException(); }

        /**
         * Moves the enumerator back before the first primitive.
         */
        @Override
        public final void reset() {
            // After reset, the next hasNext starts again at the first triangle.
            index = -3;
        }
    }

    /** The vertex indexes of the triangles, three per triangle (same as setTriangles). */
    public final void setIndices(int[] value) {
        setTriangles(value);
    }

    /** The texture coordinates of the vertices (same as setTexCoords). */
    public final void setTextureCoordinates(Vector2[] value) {
        setTexCoords(value);
    }
}
