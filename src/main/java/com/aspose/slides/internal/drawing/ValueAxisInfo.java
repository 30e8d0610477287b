package com.aspose.slides.internal.drawing;

/**
 * The manual layout of a chart label: an optional offset of the label from its automatic place,
 * given per axis as a fraction of the chart size (0.1 on a width of 500 moves it 50 units).
 * An unset offset or coordinate is null.
 */
public class ValueAxisInfo {
    private Offset plotArea;

    public final Offset getPlotArea() {
        return plotArea;
    }

    public final void setPlotArea(Offset value) {
        plotArea = value;
    }

    /** A manual offset; either coordinate may be unset (null). */
    public static final class Offset {
        private Fraction x;
        private Fraction y;

        public Offset() {
        }

        public Offset(Fraction x, Fraction y) {
            this.x = x;
            this.y = y;
        }

        public Fraction getX() {
            return x;
        }

        public void setX(Fraction value) {
            x = value;
        }

        public Fraction getY() {
            return y;
        }

        public void setY(Fraction value) {
            y = value;
        }
    }

    /** A fraction of the chart size. */
    public static final class Fraction {
        private final double value;

        public Fraction(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
