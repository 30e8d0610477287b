/*
 * Turns a paint string into a 0xAARRGGBB value in parseArgb, which tries the forms by their
 * leading text: '#' hex, an 'rgb' prefix, the word transparent, then the keyword table. parse
 * wraps that value in an ArgbColor held by an immutable instance. Any malformed input, such as a
 * number that fails to parse or a short argument list, ends in opaque black.
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.graphics.ArgbColor;

import java.util.Locale;

/**
 * A CSS/SVG color value as written in fill, stroke or stop-color: "#rgb", "#rrggbb", "rgb(r, g,
 * b)" with numbers or percentages, "rgba(...)", "transparent" and the basic color keywords. Text
 * that is none of these gives black, the initial value of SVG paint.
 */
public final class PaintParser {
    /**
     * Parallel to VALUES: the name at index i takes the value at index i, so both arrays must keep
     * the same length and order.
     */
    private static final String[] NAMES = {
        "black", "silver", "gray", "grey", "white", "maroon", "red", "purple", "fuchsia", "magenta", "green",
        "lime", "olive", "yellow", "navy", "blue", "teal", "aqua", "cyan", "orange"
    };
    private static final int[] VALUES = {
        0x000000, 0xC0C0C0, 0x808080, 0x808080, 0xFFFFFF, 0x800000, 0xFF0000, 0x800080, 0xFF00FF, 0xFF00FF, 0x008000,
        0x00FF00, 0x808000, 0xFFFF00, 0x000080, 0x0000FF, 0x008080, 0x00FFFF, 0x00FFFF, 0xFFA500
    };

    private final ArgbColor color;

    private PaintParser(ArgbColor color) {
        this.color = color;
    }

    public ArgbColor getColor() {
        return color;
    }

    public static PaintParser parse(String text) {
        return new PaintParser(ArgbColor.fromArgb(parseArgb(text)));
    }

    /** The color as 0xAARRGGBB. */
    public static int parseArgb(String text) {
        // Null counts as empty text and ends in black; lower-casing lets '#FFF', 'RGB(...)' and
        // 'Red' match.
        String s = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        try {
            if (s.startsWith("#")) {
                String hex = s.substring(1);
                if (hex.length() == 3) {
                    int v = Integer.parseInt(hex, 16);
                    int r = (v >> 8) & 0xF, g = (v >> 4) & 0xF, b = v & 0xF;
                    // Each shorthand digit times 17 fills both nibbles: '#f80' gives r=255, g=136,
                    // b=0, so 0xFFFF8800.
                    return 0xFF000000 | (r * 17 << 16) | (g * 17 << 8) | (b * 17);
                }
                if (hex.length() == 6) {
                    return 0xFF000000 | Integer.parseInt(hex, 16);
                }
            } else if (s.startsWith("rgb")) {
                int open = s.indexOf('(');
                int close = s.lastIndexOf(')');
                // Splits on commas, spaces or slashes, so 'rgba(0, 0, 0, 50%)' gives four parts;
                // fewer than three parts throw on indexing, which the catch turns into black.
                String[] parts = s.substring(open + 1, close < 0 ? s.length() : close).trim().split("[,\\s/]+");
                int r = channel(parts[0]), g = channel(parts[1]), b = channel(parts[2]);
                int a = 255;
                if (parts.length > 3) {
                    String p = parts[3].trim();
                    float f = p.endsWith("%") ? Float.parseFloat(p.substring(0, p.length() - 1)) / 100f : Float.parseFloat(p);
                    // '50%' becomes 0.5 after clamping to 0..1, and 0.5*255=127.5 rounds to 128.
                    a = Math.round(Math.max(0f, Math.min(1f, f)) * 255f);
                }
                return (a << 24) | (r << 16) | (g << 8) | b;
            } else if ("transparent".equals(s)) {
                return 0x00000000;
            } else {
                for (int i = 0; i < NAMES.length; i++) {
                    if (NAMES[i].equals(s)) {
                        return 0xFF000000 | VALUES[i];
                    }
                }
            }
        } catch (RuntimeException malformed) {
            // falls back to black below
        }
        return 0xFF000000;
    }

    private static int channel(String part) {
        String p = part.trim();
        // A percentage scales by 2.55 and the result clamps to 0..255: '50%' gives 127.5, rounded
        // to 128, and '300' gives 255.
        float v = p.endsWith("%") ? Float.parseFloat(p.substring(0, p.length() - 1)) * 2.55f : Float.parseFloat(p);
        return Math.round(Math.max(0f, Math.min(255f, v)));
    }
}
