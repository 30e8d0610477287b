/*
 * Holds three vertices with value semantics: setters and copyTo copy coordinates into the
 * triangle's own points, getters return those points, and copy makes a new triangle with equal
 * values. Equality compares the vertices pair by pair in order, so the same vertices in another
 * order are not equal. BezierCurve builds these triangles from curve pieces.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

public class Triangle extends Struct {
    private PointF2 vertexA = new PointF2();
    private PointF2 vertexB = new PointF2();
    private PointF2 vertexC = new PointF2();

    private boolean verticesEqual(Triangle triangle) {
        return ObjectComparer.areEqual(triangle.vertexA, vertexA) && ObjectComparer.areEqual(triangle.vertexB, vertexB)
                && ObjectComparer.areEqual(triangle.vertexC, vertexC);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Triangle) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public final PointF2 getVertexB() {
        return vertexB;
    }

    /**
     * Writes into the target's existing vertex instances rather than replacing them.
     */
    public void copyTo(Triangle triangle) {
        vertexA.copyTo(triangle.vertexA);
        vertexB.copyTo(triangle.vertexB);
        vertexC.copyTo(triangle.vertexC);
    }

    public final void setVertexA(PointF2 value) {
        value.copyTo(vertexA);
    }

    @Override
    public boolean equals(Object that) {
        if (ObjectComparer.referenceEquals(null, that)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, that)) {
            return true;
        }
        if (!(that instanceof Triangle)) {
            return false;
        }
        return verticesEqual((Triangle) that);
    }

    /**
     * Combines the hashes as (a * 31 + b) * 31 + c, so vertex order changes the result.
     */
    @Override
    public int hashCode() {
        int result = vertexA.hashCode();
        result = 31 * result + vertexB.hashCode();
        result = 31 * result + vertexC.hashCode();
        return result;
    }

    public Triangle copy() {
        Triangle res_ = new Triangle();
        copyTo(res_);
        return res_;
    }

    public final void setVertexC(PointF2 value) {
        value.copyTo(vertexC);
    }

    public final PointF2 getVertexC() {
        return vertexC;
    }

    public final void setVertexB(PointF2 value) {
        value.copyTo(vertexB);
    }
}
