package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.svgtext.SvgTextBase;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.svgtext.SvgTspan;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.values.FloatList;
import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.values.NumberList;
import com.aspose.slides.internal.values.PercentBase;

import org.junit.Test;

/** Rules of the part-1 SVG text and value helpers that slide text export and page layout rest on. */
public class Part1cReadyTest {

    /** A cloned run keeps its text, index, attributes and text children, and is independent of the original. */
    @Test
    public void clonedTspanIsDeepAndIndependent() {
        SvgTspan run = new SvgTspan();
        run.setText("Hello");
        run.setIndex(3);
        run.setFill("#FF0000");
        run.appendChild(new SvgTextNode("Hello"));
        SvgTextBase copy = run.cloneNode();
        assertNotSame(run, copy);
        assertEquals("tspan", copy.tagName);
        assertEquals("Hello", copy.getText());
        assertEquals(3, copy.getIndex());
        assertEquals("#FF0000", copy.attributes.getAttribute("fill"));
        assertEquals("Hello", ((TextNode) copy.getChildren().iterator().next()).getText());
        copy.setFill("#00FF00");
        assertEquals("#FF0000", run.attributes.getAttribute("fill"));
    }

    /** Per-glyph positions and angles are read from the attributes, separated by commas or spaces. */
    @Test
    public void glyphPositionListsParse() {
        SvgTspan run = new SvgTspan();
        run.attributes.setAttribute("x", "10, 20.5 30");
        run.attributes.setAttribute("rotate", "15 -30");
        NumberList x = run.getX();
        assertEquals(3, x.size());
        FloatList rotate = run.getRotate();
        assertEquals(2, rotate.size());
        assertEquals(-30f, rotate.get_Item(1).floatValue(), 0f);
        assertEquals(0, run.getDy().size());
    }

    /** A percentage length is taken of its base and rounded; a fixed length ignores the base. */
    @Test
    public void percentLengthsResolveAgainstTheirBase() {
        PercentBase pageWidth = new PercentBase(595275);
        assertEquals(59528, Length.fromPercent(10).resolve(pageWidth));
        assertEquals(0, Length.fromPercent(10).resolve(null));
        assertEquals(7200, new Length(7200).resolve(pageWidth));
        assertTrue(Length.fromPercent(1).isPercent());
    }
}
