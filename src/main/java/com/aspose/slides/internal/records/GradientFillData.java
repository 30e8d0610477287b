package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emf.GradientRect;
import com.aspose.slides.internal.emf.GradientTriangle;
import com.aspose.slides.internal.emf.GradientVertex;

/**
 * The vertices of a gradient fill and the shapes that join them: rectangles (two vertex indices
 * each) or triangles (three), depending on the record's mode.
 */
public class GradientFillData {
    private final GradientVertex[] vertices;
    private final GradientRect[] rectangles;
    private final GradientTriangle[] triangles;

    public GradientFillData(GradientVertex[] vertices, GradientRect[] rectangles, GradientTriangle[] triangles) {
        this.vertices = vertices == null ? new GradientVertex[0] : vertices.clone();
        this.rectangles = rectangles == null ? new GradientRect[0] : rectangles.clone();
        this.triangles = triangles == null ? new GradientTriangle[0] : triangles.clone();
    }

    public GradientVertex[] getVertices() {
        return vertices.clone();
    }

    public GradientRect[] getRectangles() {
        return rectangles.clone();
    }

    public GradientTriangle[] getTriangles() {
        return triangles.clone();
    }
}
