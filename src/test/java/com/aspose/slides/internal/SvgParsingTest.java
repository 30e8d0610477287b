/*
 * Checks the SVG helpers. PathDataParser splits path text into typed segments, NumberListParser
 * reads number lists, LengthConverter resolves units and percentages against a viewport, and
 * ArcMath turns an endpoint arc into curve points. ShapeGeometry builds an ellipse from cubic
 * curves and raises a quadratic to a cubic. Each test feeds literal input and checks exact or
 * EPS-close numbers.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.bezier.ShapeGeometry;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.svg.ArcMath;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svg.NumberListParser;
import com.aspose.slides.internal.svg.PathDataParser;
import com.aspose.slides.internal.svg.PathSegment;
import org.junit.Test;

/** SVG path data, number lists, lengths, arcs and ellipse outlines. */
public class SvgParsingTest {
    private static final float EPS = 1e-3f;

    @Test
    public void pathDataSplitsCommandsAndImplicitLines() {
        List<PathSegment> s = PathDataParser.parsePath("M10 20 30 40l5-5C1,2 3,4 5,6 7,8 9,10 11,12a5 5 0 1 0 10 10z", new LengthConverter());
        // Seven segments in order: M, the implicit pair after it, l, two cubics (the second made
        // from the repeated coordinates), the arc and z. The implicit pair gets its own type and
        // both cubics share one.
        int[] types = { 0, 3, 4, 9, 9, 18, 2 };
        assertEquals(types.length, s.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], s.get_Item(i).type);
        }
        // The '-' in "5-5" both separates the numbers and signs the second, giving -5.
        assertEquals(-5f, s.get_Item(2).values.get_Item(1), 0f);
        // The second cubic starts at the seventh coordinate, 7.
        assertEquals(7f, s.get_Item(4).values.get_Item(0), 0f);
        // arc: radii, rotation, flags, end point
        assertEquals(1f, s.get_Item(5).values.get_Item(3), 0f);
        assertEquals(10f, s.get_Item(5).values.get_Item(6), 0f);
    }

    @Test
    public void numberListStopsAtBadCharacter() {
        // Parsing stops at 'x', so 7 is dropped; 3e1 reads as 30.
        List<Float> n = NumberListParser.parseNumbers("1,2 3e1 -4.5x7");
        assertEquals(4, n.size());
        assertEquals(30f, n.get_Item(2), 0f);
        assertEquals(-4.5f, n.get_Item(3), 0f);
    }

    @Test
    public void lengthsResolveUnitsAndPercentages() {
        LengthConverter lc = new LengthConverter();
        SizeF vp = new SizeF(200, 100);
        // A percentage of "x" uses the viewport width, 200, and one of "height" uses its height,
        // 100. 1in is 96, 12pt is 12 × 96/72 = 16, and 1cm is 96/2.54.
        assertEquals(100f, lc.measureLength("50%", "x", null, vp), EPS);
        assertEquals(25f, lc.measureLength("25%", "height", null, vp), EPS);
        assertEquals(96f, lc.measureLength("1in", "", null, vp), EPS);
        assertEquals(4f / 3f * 12f, lc.measureLength("12pt", "", null, vp), EPS);
        assertEquals(37.795f, lc.measureLength("1cm", "", null, vp), EPS);
    }

    @Test
    public void arcEndsOnItsEndPointAndStaysOnTheCircle() {
        int[] r = new int[1];
        // From (0, 0) to (20, 0) with radius 10 the ends are a diameter apart, so the arc is an
        // exact half circle about (10, 0).
        List<PointF2> pts = ArcMath.arcPoints(0, 0, 10, 10, 0, false, true, 20, 0, r);
        assertEquals(2, r[0]);
        assertEquals(6, pts.size());
        // the half circle through the top (sweep flag 1, y down): middle point (10, -10)
        assertEquals(10f, pts.get_Item(2).getX(), EPS);
        assertEquals(-10f, pts.get_Item(2).getY(), EPS);
        assertEquals(20f, pts.get_Item(5).getX(), EPS);
        assertEquals(0f, pts.get_Item(5).getY(), EPS);
        // radii too small are scaled up: r = 1 between points 20 apart gives the same half circle
        List<PointF2> scaled = ArcMath.arcPoints(0, 0, 1, 1, 0, false, true, 20, 0, r);
        assertEquals(-10f, scaled.get_Item(2).getY(), EPS);
        // A zero radius reports 0 in r[0].
        ArcMath.arcPoints(0, 0, 0, 10, 0, false, true, 20, 0, r);
        assertEquals(0, r[0]);
        // Equal start and end points report -1.
        ArcMath.arcPoints(5, 5, 10, 10, 0, false, true, 5, 5, r);
        assertEquals(-1, r[0]);
    }

    @Test
    public void ellipseOutlineMidpointsLieOnTheEllipse() {
        // Box at (30, 30), 40 by 20: centre (50, 40) and semi-axes 20 and 10, which the check
        // below normalises by.
        List<float[]> curves = ShapeGeometry.ellipseSegments(30, 30, 40, 20);
        assertEquals(4, curves.size());
        for (float[] c : curves) {
            // the curve at t = 0.5
            float x = 0.125f * c[0] + 0.375f * c[2] + 0.375f * c[4] + 0.125f * c[6];
            float y = 0.125f * c[1] + 0.375f * c[3] + 0.375f * c[5] + 0.125f * c[7];
            float dx = (x - 50) / 20, dy = (y - 40) / 10;
            assertEquals(1.0, Math.sqrt(dx * dx + dy * dy), 1e-3);
        }
        // Quadratic (0,0), (3,6), (6,0) raised to a cubic: each control lies two thirds of the way
        // from an end to (3,6), giving (2,4) and (4,4).
        float[] cubic = ShapeGeometry.copyValues(new float[] { 0, 0, 3, 6, 6, 0 });
        assertTrue(Math.abs(cubic[2] - 2f) < EPS && Math.abs(cubic[3] - 4f) < EPS);
        assertTrue(Math.abs(cubic[4] - 4f) < EPS && Math.abs(cubic[5] - 4f) < EPS);
    }
}
