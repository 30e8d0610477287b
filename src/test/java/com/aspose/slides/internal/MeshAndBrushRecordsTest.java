/*
 * Checks the 3D extrusion pipeline and one metafile colour record. Outlines go through Mesh and
 * Tessellator into cap triangles, and curved outlines are first flattened by FigureFactory into
 * contours. An Integrator, built from a stub Solver, a camera SolverState and a Light, turns a
 * normal into a colour. A Rasterizer draws a MeshSink model through that Integrator into a byte
 * buffer. The area helper sums signed triangle areas, so the cap tests check covered area and
 * winding together.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.extrusion.Body;
import com.aspose.slides.internal.extrusion.Contour;
import com.aspose.slides.internal.extrusion.Coordinate;
import com.aspose.slides.internal.extrusion.Face;
import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.FigureFactory;
import com.aspose.slides.internal.extrusion.Integrator;
import com.aspose.slides.internal.extrusion.Light;
import com.aspose.slides.internal.extrusion.Matrix;
import com.aspose.slides.internal.extrusion.Mesh;
import com.aspose.slides.internal.extrusion.MeshData;
import com.aspose.slides.internal.extrusion.MeshSink;
import com.aspose.slides.internal.extrusion.Polygon;
import com.aspose.slides.internal.extrusion.PolygonList;
import com.aspose.slides.internal.extrusion.Rasterizer;
import com.aspose.slides.internal.extrusion.Solver;
import com.aspose.slides.internal.extrusion.SolverState;
import com.aspose.slides.internal.extrusion.Tessellator;
import com.aspose.slides.internal.extrusion.Transform;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.records.ColorEntry;
import com.aspose.slides.ms.System.Nullable;

import org.junit.Test;

/** Rules of the 3D mesh builder (shape extrusion caps and bevels) and of metafile brush colours. */
public class MeshAndBrushRecordsTest {

    /**
     * Adds up the signed area of each triangle as half the 2-D cross product of edges v0→v1 and
     * v0→v2. Counter-clockwise triangles (y up) add and clockwise ones subtract, so a triangle
     * turned the wrong way or a duplicated triangle shifts the total. For example,
     * (0,0),(10,0),(0,10) gives (10·10 − 0·0)/2 = 50.
     */
    private static double area(Polygon polygon) {
        double sum = 0;
        for (Face f : polygon.getTriangles()) {
            Coordinate[] v = f.getVertices();
            sum += ((v[1].getX() - v[0].getX()) * (v[2].getY() - v[0].getY())
                    - (v[1].getY() - v[0].getY()) * (v[2].getX() - v[0].getX())) / 2;
        }
        return sum;
    }

    /** A square with a square hole: the triangles cover the ring only, all turning the same way. */
    @Test
    public void holeIsLeftOutOfTheCap() {
        LineGeometry g = new LineGeometry();
        g.addRectangle(new RectangleF(0, 0, 100, 100));
        g.addRectangle(new RectangleF(25, 25, 50, 50));
        // The outer square is 100×100 and the hole is 50×50 at (25,25), so the ring covers 10000 −
        // 2500 = 7500. Each of its four trapezoid sides splits into two triangles, which gives
        // eight.
        PolygonList result = new Tessellator(new Mesh(g)).tessellate();
        assertNotNull(result);
        Polygon polygon = result.getPolygon(0);
        assertEquals(8, polygon.getTriangles().size());
        assertEquals(7500.0, area(polygon), 1e-6);
        for (Face f : polygon.getTriangles()) {
            Coordinate[] v = f.getVertices();
            // Same cross product as in area(); it must be strictly positive, so no triangle is
            // clockwise and none has zero area.
            double cross = (v[1].getX() - v[0].getX()) * (v[2].getY() - v[0].getY())
                    - (v[1].getY() - v[0].getY()) * (v[2].getX() - v[0].getX());
            assertTrue(cross > 0);
        }
    }

    /** An outline that crosses itself (a bow tie) fills both lobes and nothing between them. */
    @Test
    public void selfCrossingOutlineFillsBothLobes() {
        LineGeometry g = new LineGeometry();
        // The path runs (0,0)→(10,10)→(10,0)→(0,10)→back, and the two diagonals cross at (5,5).
        // This leaves a left lobe (0,0),(5,5),(0,10) and a right lobe (10,0),(5,5),(10,10), each
        // of area 10·5/2 = 25. The top and bottom wedges lie outside the fill.
        g.addPolygon(new PointF2[] { new PointF2(0, 0), new PointF2(10, 10), new PointF2(10, 0), new PointF2(0, 10) });
        Polygon polygon = new Tessellator(new Mesh(g)).tessellate().getPolygon(0);
        // One triangle per lobe; together they make 25 + 25 = 50.
        assertEquals(2, polygon.getTriangles().size());
        assertEquals(50.0, area(polygon), 1e-6);
        for (Face f : polygon.getTriangles()) {
            for (Coordinate v : f.getVertices()) {
                // no corner of a triangle lies on the empty top or bottom wedge
                assertTrue(Math.abs(v.getY() - 5) <= Math.abs(v.getX() - 5) + 1e-9);
            }
        }
    }

    /** A curved outline is flattened into one contour whose cap covers (nearly) the ellipse. */
    @Test
    public void ellipseOutlineGivesItsArea() {
        LineGeometry e = new LineGeometry();
        e.addEllipse(0, 0, 200, 100);
        // The 200×100 ellipse has semi-axes 100 and 50, so its flattened width should stay within
        // half a unit of 200.
        Figure figure = FigureFactory.create(e, true, new Nullable<Vector2>(new Vector2(0, 100)));
        assertEquals(1, figure.getContours().size());
        assertEquals(200f, figure.getMaxPoint().getX() - figure.getMinPoint().getX(), 0.5f);
        Contour contour = figure.getContours().get_Item(0);
        // buildMesh() turns the contour back into geometry that Mesh accepts, so the cap runs
        // through the same tessellation as the plain outlines above.
        Polygon cap = new Tessellator(new Mesh(contour.buildMesh())).tessellate().getPolygon(0);
        // The exact ellipse area is π·100·50 ≈ 15708. Straight segments only approximate it, so
        // the check allows 1%, about 157.
        assertEquals(Math.PI * 100 * 50, area(cap), Math.PI * 100 * 50 * 0.01);
    }

    /** Lighting: a corner facing away from the light gets the ambient colour only. */
    @Test
    public void cornerFacingAwayIsLitByAmbientOnly() {
        // Solver stub whose only effect is to write opaque white into color[0], the out slot that
        // resolveContact fills. The surface colour is therefore the same everywhere, and only the
        // lighting changes the result.
        Solver white = new Solver() {
            public void step() {
            }

            public void setMass(float mass) {
            }

            public void resolveContact(float u, float v, Transform[] color) {
                color[0] = new Transform(1f, 1f, 1f, 1f);
            }

            public void clearForces() {
            }
        };
        // The camera uses identity matrices, so no view or projection changes the normal passed in
        // below.
        SolverState camera = new SolverState();
        camera.setAcceleration(Matrix.getIdentity());
        camera.setPosition(Matrix.getIdentity());
        camera.setVelocity(Matrix.getIdentity());
        Light light = Light.create();
        Integrator body = new Integrator(white, camera, light, 8);
        body.setCamera(camera);

        Body.BodyInput corner = new Body.BodyInput();
        // copyTo writes into the existing corner.normal. The normal now points the same way the
        // light travels, which means the corner faces away from the light.
        light.getDirection().copyTo(corner.normal);
        Transform away = body.computeTransform(body.computeState(corner));
        // Only the ambient share of white is left in that case, 0.1 in each channel; red and blue
        // are checked.
        assertEquals(0.1f, away.getR(), 1e-5f);
        assertEquals(0.1f, away.getB(), 1e-5f);

        // Negating the light direction makes the normal point back toward the light, which gives
        // the full white surface colour.
        Vector3.negate(light.getDirection()).copyTo(corner.normal);
        Transform facing = body.computeTransform(body.computeState(corner));
        assertEquals(1f, facing.getG(), 1e-5f);
    }

    /** A lit square drawn through the camera covers the middle of the raster, not its corners. */
    @Test
    public void rasterizerDrawsTheModelWhereTheCameraSeesIt() {
        // Square from −50 to 50 in the z = 0 plane, split into the triangles 0-1-2 and 0-2-3.
        // Every normal is +z, and every texture coordinate is zero because the stub shader ignores
        // them.
        MeshData square = new MeshData(2);
        square.setVertices(new Vector3[] { new Vector3(-50, -50, 0), new Vector3(50, -50, 0), new Vector3(50, 50, 0),
                new Vector3(-50, 50, 0) });
        square.setTriangles(new int[] { 0, 1, 2, 0, 2, 3 });
        square.setNormals(new Vector3[] { new Vector3(0, 0, 1), new Vector3(0, 0, 1), new Vector3(0, 0, 1), new Vector3(0, 0, 1) });
        square.setTexCoords(new Vector2[] { new Vector2(0f), new Vector2(0f), new Vector2(0f), new Vector2(0f) });
        MeshSink model = new MeshSink();
        model.addMesh(square);
        SolverState camera = new SolverState();
        camera.setAcceleration(Matrix.getIdentity());
        // The eye sits at (0,0,100) looking at the origin with +y up. The orthographic volume is
        // 200×200, so the 100-wide square fills the middle half of the view.
        camera.setPosition(Matrix.createLookAt(new Vector3(0, 0, 100), new Vector3(0, 0, 0), new Vector3(0, 1, 0)));
        camera.setVelocity(Matrix.createOrthographic(200, 200, 1, 1000));
        Light light = Light.create();
        // The light travels along −z, against the square's +z normals, so the square is lit from
        // the front.
        light.setDirection(new Vector3(0, 0, -1));
        Solver red = new Solver() {
            public void step() {
            }

            public void setMass(float mass) {
            }

            public void resolveContact(float u, float v, Transform[] color) {
                color[0] = new Transform(1f, 0f, 0f, 1f);
            }

            public void clearForces() {
            }
        };
        Integrator shader = new Integrator(red, camera, light, 8);
        shader.setCamera(camera);
        // On the 100×100 raster the square covers about pixels 25 to 75 in x and y; everything
        // outside keeps the clear colour.
        Rasterizer raster = new Rasterizer(100, 100, false);
        raster.clear(0xff0000ffL);
        raster.drawModel(model, shader, null);
        // The asserts show four bytes per pixel in row-major order, with blue at offset 0 and red
        // at offset 2. The clear colour 0xff0000ff (ARGB) therefore leaves 255 at offset 0 and 0
        // at offset 2.
        byte[] c = raster.getColorBuffer();
        // Pixel (50,50) is at byte (50·100 + 50)·4 = 20200, inside the square; pixel (2,2) is at
        // byte 808, well outside it.
        int middle = (50 * 100 + 50) * 4;
        int corner = (2 * 100 + 2) * 4;
        assertEquals(255, c[middle + 2] & 0xff);
        // Blue may not be exactly zero in the middle, but it must stay below 64, so the red square
        // has covered the clear colour.
        assertTrue((c[middle] & 0xff) < 64);
        assertEquals(255, c[corner] & 0xff);
        assertEquals(0, c[corner + 2] & 0xff);
    }

    /** Model bounds follow the transform, and one texture spans all meshes of the model. */
    @Test
    public void modelBoundsAndTextureSpan() {
        MeshData a = new MeshData(2);
        a.setVertices(new Vector3[] { new Vector3(0, 0, 0), new Vector3(10, 0, 0), new Vector3(0, 20, 0) });
        a.setTriangles(new int[] { 0, 1, 2 });
        MeshData b = new MeshData(2);
        b.setVertices(new Vector3[] { new Vector3(30, 0, 5), new Vector3(40, 0, 5), new Vector3(40, 40, 5) });
        b.setTriangles(new int[] { 0, 1, 2 });
        MeshSink model = new MeshSink();
        model.addMesh(a);
        // accept adds b to the model just as addMesh added a, so both meshes count for bounds and
        // texture mapping.
        model.accept(b);
        Vector3[] min = new Vector3[1];
        Vector3[] max = new Vector3[1];
        // Rotating by π/2 about z maps (x,y) to (−y,x). Triangle a becomes (0,0),(0,10),(−20,0),
        // and b becomes (0,30),(0,40),(−40,40). This gives min x −40, max x 0 and max y 40. The
        // one-element arrays are out parameters.
        model.getBounds(Matrix.createRotationZ((float) (Math.PI / 2)), min, max);
        assertEquals(-40f, min[0].getX(), 1e-4f);
        assertEquals(0f, max[0].getX(), 1e-4f);
        assertEquals(40f, max[0].getY(), 1e-4f);
        // The texture spans the combined untransformed extent, x 0..40 and y 0..40, with u = x/40
        // and v = 1 − y/40. b's (40,0) gets u = 1, a's (0,0) gets v = 1, and b's (40,40) gets v =
        // 0.
        model.mapTexture(new Vector2(0, 0), new Vector2(1, 1));
        assertEquals(1f, b.getTexCoords()[1].getX(), 1e-6f);
        assertEquals(1f, a.getTexCoords()[0].getY(), 1e-6f);
        assertEquals(0f, b.getTexCoords()[2].getY(), 1e-6f);
    }

    /** Brush colours are stored blue, green, red, alpha. */
    @Test
    public void brushColourByteOrder() {
        // Reading starts at offset 0. The bytes 10, 20, 30, ff become blue, green, red and alpha,
        // which gives ARGB 0xff302010.
        ColorEntry c = ColorEntry.fromBytes(new byte[] { 0x10, 0x20, 0x30, (byte) 0xff }, 0);
        assertEquals(0xff302010, c.getArgb());
    }
}
