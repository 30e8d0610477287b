/*
 * Exercises colour interpolation in linear gradient brushes, the typed wrapper that
 * ElementProperties puts around effect flags held in a PropertyTable, and the layout a text body
 * hands back. The gradient tests compare packed 0xAARRGGBB integers, so channel rounding is part
 * of each expectation. redGreenBlue builds the three-stop blend that two of the tests share. The
 * property test checks that bit changes made through the typed EffectSettings reach the table
 * entry it came from.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.GradientStop;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.elements.EffectSettings;
import com.aspose.slides.internal.elements.ElementProperties;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.model.LayoutEngine;
import com.aspose.slides.internal.model.RenderContext;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

import org.junit.Test;

/** Gradients with interpolation colours, effect flags in a property table, text body layout. */
public class GradientsAndTextBodyTest {

    /**
     * Places three stops at positions 0, 0.5 and 1. Each call builds a new blend, so a test that
     * mutates its blend affects no other test.
     */
    private static ColorBlend redGreenBlue() {
        ColorBlend blend = new ColorBlend(3);
        blend.setColors(new ArgbColor[] {
            ArgbColor.fromArgb(0xFFFF0000), ArgbColor.fromArgb(0xFF00FF00), ArgbColor.fromArgb(0xFF0000FF)
        });
        blend.setPositions(new float[] {0f, 0.5f, 1f});
        return blend;
    }

    @Test
    public void linearGradientRunsAlongItsModeAndClampsOutside() {
        // Black to white, left to right over x 0..100.
        LinearGradientBrush horizontal = new LinearGradientBrush(new RectangleF(0, 0, 100, 10), 0xFF000000, 0xFFFFFFFF, 0);
        assertEquals(0xFF000000, horizontal.getArgbAt(0, 5));
        // x 50 is position 0.5, and each channel rises from 0 to 255: 255 × 0.5 = 127.5, which
        // lands on 0x80.
        assertEquals(0xFF808080, horizontal.getArgbAt(50, 5));
        assertEquals(0xFFFFFFFF, horizontal.getArgbAt(100, 5));
        // Beyond the ends the edge colours continue.
        assertEquals(0xFFFFFFFF, horizontal.getArgbAt(250, 5));
        assertEquals(0xFF000000, horizontal.getArgbAt(-30, 5));

        // Top-right to bottom-left: the top-right corner is the start, the bottom-left the end.
        LinearGradientBrush backward = new LinearGradientBrush(new RectangleF(0, 0, 10, 10), 0xFF000000, 0xFFFFFFFF, 3);
        // positionAt gives the fraction along the gradient, measured from corner (10, 0) towards
        // (0, 10). The centre (5, 5) lies halfway.
        assertEquals(0f, backward.positionAt(10, 0), 1e-6f);
        assertEquals(1f, backward.positionAt(0, 10), 1e-6f);
        assertEquals(0.5f, backward.positionAt(5, 5), 1e-6f);
    }

    @Test
    public void interpolationColorsReplaceTheTwoColoursAndAreCopied() {
        LinearGradientBrush brush = new LinearGradientBrush(new RectangleF(0, 0, 100, 100), 0xFF000000, 0xFFFFFFFF, 1);
        ColorBlend blend = redGreenBlue();
        brush.setBlend(blend);
        // Vertical: y decides. Halfway between red (y 0) and green (y 50) is an even mix.
        assertEquals(0xFFFF0000, brush.getArgbAt(10, 0));
        assertEquals(0xFF00FF00, brush.getArgbAt(90, 50));
        // y 25 is position 0.25, halfway along the red-to-green stretch from 0 to 0.5. Red falls
        // from 255 to 0x80, green rises from 0 to 0x80, and blue stays 0.
        assertEquals(0xFF808000, brush.getArgbAt(0, 25));
        assertEquals(0xFF0000FF, brush.getArgbAt(0, 100));
        // Changing the caller's blend afterwards does not change the brush.
        blend.getPositions()[1] = 0.9f;
        assertEquals(0xFF00FF00, brush.getArgbAt(90, 50));
    }

    @Test
    public void gradientBrushTakesBlendAsStops() {
        GradientBrush brush = GradientBrush.create(new RectangleF(0, 0, 30, 30),
                ArgbColor.fromArgb(0), ArgbColor.fromArgb(0xFFFFFFFF), 0);
        brush.setInterpolationColors(redGreenBlue());
        // The stops mirror the blend one to one, position and colour, and replace the two colours
        // given to create.
        GradientStop[] stops = brush.getStops();
        assertEquals(3, stops.length);
        assertEquals(0.5f, stops[1].getPosition(), 0f);
        assertEquals(0xFF00FF00, stops[1].getColor().toArgb());
        assertEquals(0xFF0000FF, stops[2].getColor().toArgb());
    }

    @Test
    public void effectFlagsReadFromATableAreTyped() {
        PropertyTable table = new PropertyTable();
        // As read from a stream: enabled (bit 1) with both use bits (17 and 16) set.
        table.add(new LongInstruction(575, (1L << 1) | (1L << 16) | (1L << 17)));
        ElementProperties properties = new ElementProperties(table);
        // Property 521 was never added, so hasAttribute reports it absent.
        assertTrue(properties.hasAttribute(575));
        assertFalse(properties.hasAttribute(521));

        EffectSettings settings = (EffectSettings) properties.getAttribute(575);
        assertTrue(settings.isEnabled());
        assertFalse(settings.isOverride());
        assertTrue(settings.isDefined());
        // The typed property replaced the plain one, so changes reach the table.
        settings.setOverride(true);
        assertEquals((1L << 1) | 1L | (1L << 16) | (1L << 17), table.findProperty(575).getValue());

        // setEnabled contributes bit 1 (value 2). setDefined(true) followed by setDefined(false)
        // leaves exactly 2, so toggling the defined state does not disturb the enabled bit.
        EffectSettings fresh = new EffectSettings();
        fresh.setEnabled(true);
        assertFalse(fresh.isDefined());
        fresh.setDefined(true);
        assertTrue(fresh.isDefined());
        fresh.setDefined(false);
        assertEquals(2L, fresh.getValue());
    }

    @Test
    public void textBodyHandsBackFragmentsAndTheBoxTheirLinesCover() {
        LayoutEngine engine = new LayoutEngine(new RenderContext(), null, null);
        assertFalse(engine.getLayoutContext().getTextOptions().isRightToLeft());

        LineGeometry first = new LineGeometry();
        first.addRectangle(new RectangleF(10, 10, 40, 12));
        LineGeometry second = new LineGeometry();
        second.addRectangle(new RectangleF(10, 30, 60, 12));
        List<LineGeometry> fragments = new List<LineGeometry>();
        fragments.addItem(first);
        fragments.addItem(second);
        List<RectangleF> lines = new List<RectangleF>();
        lines.addItem(new RectangleF(5, 8, 50, 16));
        lines.addItem(new RectangleF(8, 28, 70, 16));
        engine.getTextBody().setLayout(fragments, lines);

        RectangleF[] box = new RectangleF[1];
        // box is an out parameter. computeLayout fills its single slot with the union of the line
        // rectangles: x = min(5, 8) = 5, y = min(8, 28) = 8, right = max(55, 78) = 78, bottom =
        // max(24, 44) = 44. It returns the fragment instances themselves, in order.
        LineGeometry[] result = engine.getTextBody().computeLayout(box);
        assertEquals(2, result.length);
        assertTrue(result[0] == first && result[1] == second);
        assertEquals(5f, box[0].getX(), 0f);
        assertEquals(8f, box[0].getY(), 0f);
        assertEquals(78f, box[0].getRight(), 0f);
        assertEquals(44f, box[0].getBottom(), 0f);
    }
}
