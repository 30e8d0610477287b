package com.aspose.slides.ms.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.globalization.StringUtils;
import org.junit.Test;

public class Part1S1RuntimeTest {
    @Test
    public void parseSingleFollowsInvariantRules() {
        StringUtils inv = StringUtils.getInvariantCulture();
        assertEquals(2.5f, ValueParser.parseSingle(" 2.5 ", inv), 0f);
        assertEquals(-0.5f, ValueParser.parseSingle("-.5", inv), 0f);
        assertEquals(1500f, ValueParser.parseSingle("1,500", inv), 0f);
        assertEquals(0.015f, ValueParser.parseSingle("1.5e-2", inv), 1e-9f);
        assertTrue(Float.isNaN(ValueParser.parseSingle("NaN", inv)));
    }

    @Test(expected = FormatException.class)
    public void parseSingleRefusesTrailingText() {
        ValueParser.parseSingle("3px", StringUtils.getInvariantCulture());
    }

    @Test
    public void roundingGoesHalfToEven() {
        assertEquals(20.0, af.int__3(20.5), 0.0);
        assertEquals(22.0, af.int__3(21.5), 0.0);
        assertEquals(1.2344, af.do__7(1.23445, 4), 1e-12);
        assertTrue(o.for__3(Float.NaN));
        assertFalse(o.for__3(0f));
    }

    @Test
    public void pathTokensSplitAtCommandsSignsAndSecondDot() {
        org.junit.Assert.assertArrayEquals(new String[] {"M", "10", "-5.5", ".5", "L", "1e-3", "2"},
                StringUtil.splitTokens("M10-5.5.5L1e-3,2"));
        assertEquals(0f, ValueUtil.clamp(-3f, 0f, Float.POSITIVE_INFINITY), 0f);
        assertTrue(ValueUtil.floatEquals(Float.NaN, Float.NaN));
    }

    @Test
    public void valueStructCopyIsIndependentButEqual() {
        ValueStruct fresh = ValueStruct.create();
        ValueStruct target = new ValueStruct();
        fresh.copy().copyTo(target);
        assertEquals(fresh, target);
        assertNotEquals(ValueStruct.create(), fresh);
        assertEquals(UniqueKey.newKey().equals(UniqueKey.newKey()), false);
        assertTrue(new ImageReference("http://x/a.png").isAbsolute());
        assertFalse(new ImageReference("media/a.png").isAbsolute());
    }
}
