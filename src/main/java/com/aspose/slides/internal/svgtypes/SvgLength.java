package com.aspose.slides.internal.svgtypes;

import java.math.BigDecimal;

/**
 * An SVG length: a number and a unit given by the SVG DOM unit type codes (1 plain number,
 * 2 %, 3 em, 4 ex, 5 px, 6 cm, 7 mm, 8 in, 9 pt, 10 pc). It is written as the shortest decimal
 * followed by the unit, for example "12pt" or "0.5".
 */
public class SvgLength {
    public static final int NUMBER = 1;
    public static final int PERCENTAGE = 2;
    public static final int PT = 9;

    private static final String[] SUFFIXES = {"", "", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc"};

    private final float value;
    private final int unitType;

    public SvgLength(float value) {
        this(value, NUMBER);
    }

    public SvgLength(float value, int unitType) {
        if (unitType < 0 || unitType >= SUFFIXES.length) {
            throw new IllegalArgumentException("unitType");
        }
        this.value = value;
        this.unitType = unitType;
    }

    /** A plain number. */
    public static SvgLength fromFloat(float value) {
        return new SvgLength(value, NUMBER);
    }

    public static SvgLength of(float value) {
        return new SvgLength(value, NUMBER);
    }

    /**
     * Reads "12", "12.5pt", "50%" and the like; a missing or unknown unit reads as a plain number.
     * Surrounding spaces are ignored; text that starts with no number throws NumberFormatException.
     */
    public static SvgLength parse(String text) {
        String s = text.trim();
        for (int unit = SUFFIXES.length - 1; unit >= 2; unit--) {
            String suffix = SUFFIXES[unit];
            if (s.endsWith(suffix)) {
                try {
                    return new SvgLength(Float.parseFloat(s.substring(0, s.length() - suffix.length()).trim()), unit);
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        try {
            return new SvgLength(Float.parseFloat(s), NUMBER);
        } catch (NumberFormatException e) {
            int end = s.length();
            while (end > 0 && Character.isLetter(s.charAt(end - 1))) {
                end--;
            }
            if (end == s.length()) {
                throw e;
            }
            return new SvgLength(Float.parseFloat(s.substring(0, end).trim()), NUMBER);
        }
    }

    public float getValue() {
        return value;
    }

    public int getUnitType() {
        return unitType;
    }

    /** The shortest decimal that reads back as value, without exponent or trailing zeros. */
    static String formatNumber(float v) {
        if (Float.isNaN(v) || Float.isInfinite(v)) {
            return Float.toString(v);
        }
        if (v == 0f) {
            return "0";
        }
        return new BigDecimal(Float.toString(v)).stripTrailingZeros().toPlainString();
    }

    @Override
    public String toString() {
        return formatNumber(value) + SUFFIXES[unitType];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SvgLength && ((SvgLength) obj).value == value && ((SvgLength) obj).unitType == unitType;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value + 0f) * 31 + unitType;
    }
}
