/*
 * Turns a Figure's contours into triangle meshes that are passed to a MeshSink. For each contour a
 * ContourProcessor is built; when it is not empty, the SliceTriangulator output goes to the sink
 * first. Then a closed outline through the median-edge nodes of each processed contour's cells is
 * tessellated, and each resulting polygon becomes a flat MeshData at a single z with one shared
 * normal, planar texture coordinates and index triangles. offset goes to ContourProcessor, and
 * scale goes to both the slicer and the z of the flat meshes; points and flags feed the slicer,
 * and the last point also sets that z.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Triangulator {
    private float offset;

    private float scale;

    private Vector2[] points;

    private boolean[] flags;

    public Triangulator(float offset, float scale, Vector2[] points, boolean[] flags) {
        setOffset(offset);
        setScale(scale);
        // Stores the results of deepClone on the given arrays, not the caller's arrays themselves.
        this.points = TypeChecker.cast(com.aspose.slides.ms.System.ArrayWrapper.wrap(points).deepClone(), Vector2[].class);
        this.flags = TypeChecker.cast(com.aspose.slides.ms.System.ArrayWrapper.wrap(flags).deepClone(), boolean[].class);
    }

    private void setOffset(float value) {
        offset = value;
    }

    private void setScale(float value) {
        scale = value;
    }

    final float getOffset() {
        return offset;
    }

    /**
     * Returns true only if some slicer result was non-empty; the flat meshes built from
     * tessellation reach the sink without affecting the return value.
     */
    final boolean triangulate(Figure obj, float depth, boolean reverse, int passes, MeshSink sink) {
        boolean meshEmitted = false;

        Vector2 origin = obj.getOrigin().copy();
        Vector2 endp = obj.getEnd().copy();
        // The figure's extent, used below to scale the texture coordinates.
        Vector2 scale = Vector2.subtract(endp, origin).copy();

        // reverse faces the flat meshes toward +Z and otherwise toward -Z; triOrder flips the
        // triangle winding to match.
        float side = reverse ? 1.0f : -1.0f;
        Vector3 normal = new Vector3(0.0f, 0.0f, side);

        // For example, depth 5, a last point with Y 2 and a scale of 0.5 give z 6 when reverse is
        // set and 4 otherwise.
        float z = depth + points[points.length - 1].getY() * (reverse ? getScale() : -getScale());
        int[] triOrder = new int[3];
        if (reverse) {
            triOrder[0] = 2;
            triOrder[1] = 1;
            triOrder[2] = 0;
        } else {
            triOrder[0] = 0;
            triOrder[1] = 1;
            triOrder[2] = 2;
        }

        Iterator<Contour> contours = obj.getContours().iterator();
        try {
            while (contours.hasNext()) {
                Contour overlap = contours.next();
                ContourProcessor contProc = new ContourProcessor(overlap, getOffset());
                // An empty processor yields nothing for this contour, neither slicer output nor
                // flat meshes.
                if (contProc.isEmpty()) {
                    continue;
                }

                SliceTriangulator slicer = new SliceTriangulator(contProc, depth, getScale(), reverse, points, flags, passes);

                List<MeshData> result = slicer.run();
                List.Enumerator<MeshData> resultIterator = result.iterator();
                try {
                    while (resultIterator.hasNext()) {
                        sink.accept(resultIterator.next());
                    }
                } finally {
                    if (TypeChecker.isInstance(resultIterator, IDisposable.class)) {
                        ((IDisposable) resultIterator).dispose();
                    }
                }

                meshEmitted |= (result.size() > 0);

                PolygonList meshes;
                try {
                    LineGeometry voronoi = new LineGeometry();

                    IGenericEnumerator<ProcessedContour> processed = contProc.iterator();
                    try {
                        while (processed.hasNext()) {
                            List<VoronoiCell> cells = processed.next().getCells();
                            // Consecutive cells are joined by lines between their median-edge
                            // nodes, and closeFigure links the last back to the first; a processed
                            // contour with a single cell adds no line but still closes a figure.
                            for (int i = 0; i < cells.size() - 1; i++) {
                                Vector2 pi = cells.get_Item(i).medianEdge().getNode().getPosition();
                                Vector2 pj = cells.get_Item(i + 1).medianEdge().getNode().getPosition();
                                voronoi.addLine(pi.getX(), pi.getY(), pj.getX(), pj.getY());
                            }
                            voronoi.closeFigure();
                        }
                    } finally {
                        if (TypeChecker.isInstance(processed, IDisposable.class)) {
                            ((IDisposable) processed).dispose();
                        }
                    }

                    Mesh vmesh = new Mesh(voronoi);
                    Tessellator tess = new Tessellator(vmesh);
                    meshes = tess.tessellate();
                } catch (RuntimeException e) {
                    // Any runtime failure while building or tessellating the outline drops only
                    // this contour's flat meshes; its slicer output has already gone to the sink.
                    Debug.writeIndented("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }

                if (meshes != null) {
                    for (int j = 0; j < meshes.getCount(); j++) {
                        Polygon mesh = meshes.getPolygon(j);

                        // Three index slots per face, and one vertex, normal and texture
                        // coordinate per point.
                        int[] indices = new int[mesh.getFaces().getCount() * 3];
                        Vector3[] verticesList = ((Vector3[]) com.aspose.slides.ms.System.ArrayWrapper
                                .unwrap(com.aspose.slides.ms.System.ArrayWrapper.createInstance(TypeChecker.typeOf(Vector3.class),
                                        mesh.getPoints().getCount())));
                        Vector3[] normalsList = ((Vector3[]) com.aspose.slides.ms.System.ArrayWrapper
                                .unwrap(com.aspose.slides.ms.System.ArrayWrapper.createInstance(TypeChecker.typeOf(Vector3.class),
                                        mesh.getPoints().getCount())));
                        Vector2[] texCoords = ((Vector2[]) com.aspose.slides.ms.System.ArrayWrapper
                                .unwrap(com.aspose.slides.ms.System.ArrayWrapper.createInstance(TypeChecker.typeOf(Vector2.class),
                                        mesh.getPoints().getCount())));

                        for (int i = 0; i < mesh.getPoints().getCount(); i++) {
                            Coordinate point = mesh.getPoints().getPoint(i);

                            verticesList[i] = new Vector3((float) point.getX(), (float) point.getY(), z);
                            // copyTo and the setX and setY calls write into existing elements, so
                            // they rely on createInstance returning arrays whose slots already
                            // hold vectors.
                            normal.copyTo(normalsList[i]);

                            // U is measured from origin.x and V downward from endp.y, each divided
                            // by the extent, and a zero or negative extent gives 0; for example,
                            // origin (0,0), end (100,50) and point (25,10) give (0.25, 0.8).
                            texCoords[i].setX(
                                    scale.getX() > 0.0f
                                            ? ((float) point.getX() - origin.getX()) / scale.getX()
                                            : 0.0f
                            );
                            texCoords[i].setY(
                                    scale.getY() > 0.0f
                                            ? (endp.getY() - (float) point.getY()) / scale.getY()
                                            : 0.0f
                            );
                        }

                        int index = 0;

                        for (int t = 0; t < mesh.getFaces().getCount(); t++) {

                            // Face corners are taken in triOrder, so reverse flips every
                            // triangle's winding, and each corner is turned into a point index
                            // through getPointIndex.
                            indices[index] = mesh.getPoints().getPointIndex(
                                    mesh.getFaces().getItem(t).getVertexIndices()[triOrder[0]]
                            );
                            indices[index + 1] = mesh.getPoints().getPointIndex(
                                    mesh.getFaces().getItem(t).getVertexIndices()[triOrder[1]]
                            );
                            indices[index + 2] = mesh.getPoints().getPointIndex(
                                    mesh.getFaces().getItem(t).getVertexIndices()[triOrder[2]]
                            );

                            index += 3;
                        }

                        MeshData data = new MeshData(2);
                        data.setVertices(verticesList);
                        data.setTriangles(indices);
                        data.setNormals(normalsList);
                        data.setTexCoords(texCoords);

                        // Each polygon goes to the sink as its own MeshData.
                        sink.accept(data);
                    }
                }
            }
        } finally {
            // The contour enumerator is disposed even when the slicer, the sink or the mesh
            // conversion throws.
            if (TypeChecker.isInstance(contours, IDisposable.class)) {
                ((IDisposable) contours).dispose();
            }
        }


        return meshEmitted;
    }

    final float getScale() {
        return scale;
    }


}
