package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.parsing.PaintParser;
import com.aspose.slides.internal.xml.XmlElement;

/**
 * The stop element of an SVG gradient. Its properties come from the attribute or, taking
 * precedence, from the style attribute.
 */
public class GradientStop extends XmlElement {
    public GradientStop() {
        super("stop");
    }

    private String property(String name) {
        resolveStyles();
        String value = styles.containsKey(name) ? styles.get_Item(name) : attributes.getAttribute(name);
        return value == null ? null : value.trim();
    }

    /** The offset from 0 to 1; "50%" gives 0.5. Missing or bad values give 0, out-of-range ones are clamped. */
    public float getOffset() {
        return fraction(property("offset"), 0f);
    }

    /** stop-opacity from 0 to 1, 1 when missing. */
    public float getOpacity() {
        return fraction(property("stop-opacity"), 1f);
    }

    /** stop-color, black when missing. */
    public PaintParser getColorValue() {
        String color = property("stop-color");
        return PaintParser.parse(color == null ? "black" : color);
    }

    private static float fraction(String value, float fallback) {
        if (value == null || value.length() == 0) {
            return fallback;
        }
        try {
            float f = value.endsWith("%") ? Float.parseFloat(value.substring(0, value.length() - 1)) / 100f
                    : Float.parseFloat(value);
            return Math.max(0f, Math.min(1f, f));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
