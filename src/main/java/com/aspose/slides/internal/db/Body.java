package com.aspose.slides.internal.db;

/** Something drawn from mesh triangles; it receives the attributes of each triangle corner. */
public abstract class Body {
    /** The attributes of one corner of a mesh triangle. */
    public static class BodyInput {
        public final Vector3 vertex = new Vector3();
        public final Vector3 normal = new Vector3();
        public final Vector2 texCoord = new Vector2();
    }
}
