/*
 * Checks how AffineMatrix composes and clones, how GlyphKey round-trips through its accessors, how
 * appendSegment widens a line, and how the crop values of a four-argument Matrix carry into
 * copies, equality and computeHash. The expected numbers are worked by hand from the inputs and
 * compared within EPS.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.graphics.RectangleF;
import org.junit.Test;

/** Rules of the transforms, link keys, path widening and image crops of the drawing packages. */
public class MatrixCropAndGlyphKeysTest {
    private static final float EPS = 1e-4f;

    @Test
    public void translateOrderDecidesWhetherTheOffsetIsScaled() {
        AffineMatrix before = new AffineMatrix();
        before.scale(2, 3);
        // With order 0 the offset is scaled along with the rest: (1 × 2, 1 × 3) = (2, 3) lands in
        // M02 and M12.
        before.translate(1, 1, 0);
        assertEquals(2, before.getM02(), EPS);
        assertEquals(3, before.getM12(), EPS);

        AffineMatrix after = new AffineMatrix();
        after.scale(2, 3);
        // With order 1 the translation comes after the scale, so the offset stays (1, 1).
        after.translate(1, 1, 1);
        assertEquals(1, after.getM02(), EPS);
        assertEquals(1, after.getM12(), EPS);
    }

    @Test
    public void clonedDrawingMatrixMapsPointsLikeTheAffineMatrix() {
        // The first, third and fifth values build x and the rest build y. So (3, 5) maps to (3 ×
        // 0.5 + 5 × −1 + 7, 3 × 2 + 5 × 3 − 4) = (3.5, 17).
        AffineMatrix m = new AffineMatrix(0.5f, 2f, -1f, 3f, 7f, -4f);
        PointF2 expected = m.transformPoint(new PointF2(3, 5));
        PointF2 actual = m.cloneMatrix().transformPoint(new PointF2(3, 5));
        assertEquals(expected.getX(), actual.getX(), EPS);
        assertEquals(expected.getY(), actual.getY(), EPS);
        assertEquals(3.5f, actual.getX(), EPS);
        assertEquals(17f, actual.getY(), EPS);
    }

    @Test
    public void linkKeyIsRebuiltFromItsParts() {
        RectangleF hotspot = new RectangleF(1, 2, 30, 40);
        GlyphKey named = new GlyphKey(hotspot, "@slide3", "frame");
        // A string argument gives kind 0 and an integer argument gives kind 7. Each key must equal
        // one rebuilt from its own accessors, so its argument and options come back unchanged.
        assertEquals(0, named.getKind());
        assertEquals(named, new GlyphKey(hotspot, named.getArgument(), named.getOptions()));

        GlyphKey indexed = new GlyphKey(hotspot, 4, "frame");
        assertEquals(7, indexed.getKind());
        assertEquals(indexed, new GlyphKey(hotspot, indexed.getAlternateArgument(), indexed.getOptions()));

        // This overload takes the kind directly, and the key rebuilt from getKind equals the
        // original.
        GlyphKey other = new GlyphKey(3, hotspot, "frame");
        assertEquals(other, new GlyphKey(other.getKind(), hotspot, other.getOptions()));
        assertNotEquals(named, indexed);
    }

    @Test
    public void widenedLineCoversThePenWidth() {
        LineGeometry path = new LineGeometry();
        path.addLine(0, 0, 10, 0);
        // appendSegment widens the line in place with the pen. A width of 2 centred on y = 0 gives
        // bounds from −1 to 1 high and 0 to 10 wide.
        path.appendSegment(new StrokeBuilder(0xFF000000, 2f));
        RectangleF bounds = path.getBounds();
        assertEquals(0, bounds.getX(), EPS);
        assertEquals(-1, bounds.getY(), EPS);
        assertEquals(10, bounds.getWidth(), EPS);
        assertEquals(2, bounds.getHeight(), EPS);
    }

    @Test
    public void imageCropTravelsWithCopiesAndKeysTheCache() {
        // Four zero crop values equal the default Matrix and report no effects. The non-zero
        // values 0.1 and 0.25 turn effects on, and copies keep them.
        Matrix none = new Matrix(0.0, 0.0, 0.0, 0.0);
        Matrix crop = new Matrix(0.1, 0.0, 0.25, 0.0);
        assertFalse(none.hasEffects());
        assertEquals(new Matrix(), none);
        assertTrue(crop.hasEffects());
        assertTrue(crop.copy().hasEffects());
        assertEquals(crop, crop.copy());
        assertNotEquals(new Matrix(), crop);
        byte[] data = {1, 2, 3};
        // The crop takes part in the hash, so the same bytes with and without a crop produce
        // different cache keys.
        assertNotEquals(Matrix.computeHash(data, none), Matrix.computeHash(data, crop));
    }
}
