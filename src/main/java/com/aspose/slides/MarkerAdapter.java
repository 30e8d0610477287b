package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Draws a chart marker: the marker's symbol, centred on a point and sized to a square, filled and
 * outlined in the marker's format (the series colour where the format leaves it to the chart).
 * A marker placed (setCenterAndSize) is drawn there, and may be drawn again later.
 */
class MarkerAdapter {
    private final ChartLayout chart;
    private final IMarker marker;
    private final ChartSeriesAdapter2 series;
    private float centerX;
    private float centerY;
    private float size;
    private boolean placed;

    MarkerAdapter(ChartLayout chart, IMarker marker, ChartSeriesAdapter2 series) {
        this.chart = chart;
        this.marker = marker;
        this.series = series;
    }

    final IMarker getMarker() {
        return marker;
    }

    /** The size a series draws the marker at: its own, or the chart part's default where it has none (0). */
    final int getDrawnSize() {
        return marker.getSize() != 0 ? marker.getSize() : ChartConstants.defaultMarkerSize;
    }

    /**
     * Places the marker and draws it there (the legend places a key's marker and calls nothing
     * else for it); draw() draws it again.
     */
    final void setCenterAndSize(float x, float y, float size) {
        this.centerX = x;
        this.centerY = y;
        this.size = size;
        this.placed = true;
        draw(x, y, size);
    }

    /**
     * Draws the marker where setCenterAndSize placed it; a marker never placed is not drawn.
     */
    final void draw() {
        if (placed) {
            draw(centerX, centerY, size);
        }
    }

    /**
     * Draws the marker's symbol centred on (x, y) within a square of the given size. None draws
     * nothing, and neither does a size of 0.
     */
    final void draw(float x, float y, float size) {
        LineGeometry geometry = createGeometry(marker.getSymbol(), x, y, size);
        if (geometry == null) {
            return;
        }
        try {
            ArgbColor color = series.getSeries().getSeriesColor();
            // a marker is flat (the charts with markers are 2-D): filled, then outlined
            FormatApplier.drawRoundedShape(color.copy(), color.copy(), chart, geometry,
                    (LineFormat) marker.getFormat().getLine(), (FillFormat) marker.getFormat().getFill(),
                    marker.getFormat().getEffect());
        } finally {
            geometry.dispose();
        }
    }

    /**
     * The outline of a symbol centred on (x, y) in a square of the given size: null for None or
     * a size of 0. An automatic symbol (NotDefined) is drawn as a circle, and a picture marker as
     * the square its picture fills.
     */
    static LineGeometry createGeometry(int symbol, float x, float y, float size) {
        if (symbol == MarkerStyleType.None || size <= 0) {
            return null;
        }
        float half = size / 2F;
        float left = x - half;
        float top = y - half;
        LineGeometry geometry = new LineGeometry();
        switch (symbol) {
            case MarkerStyleType.Dash:
                // A short bar across the middle, a fifth of the size high.
                geometry.addRectangle(new RectangleF(left, y - size / 10F, size, size / 5F));
                break;
            case MarkerStyleType.Diamond:
                geometry.addPolygon(new PointF2[] {
                        new PointF2(x, top), new PointF2(left + size, y), new PointF2(x, top + size), new PointF2(left, y)});
                break;
            case MarkerStyleType.Dot:
                // A circle of half the size.
                geometry.addEllipse(x - half / 2F, y - half / 2F, half, half);
                break;
            case MarkerStyleType.Picture:
            case MarkerStyleType.Square:
                geometry.addRectangle(new RectangleF(left, top, size, size));
                break;
            case MarkerStyleType.Plus:
                geometry.startFigure();
                geometry.addLine(x, top, x, top + size);
                geometry.startFigure();
                geometry.addLine(left, y, left + size, y);
                break;
            case MarkerStyleType.Star:
                // The diagonals of X with a vertical stroke through the centre.
                geometry.startFigure();
                geometry.addLine(left, top, left + size, top + size);
                geometry.startFigure();
                geometry.addLine(left + size, top, left, top + size);
                geometry.startFigure();
                geometry.addLine(x, top, x, top + size);
                break;
            case MarkerStyleType.Triangle:
                geometry.addPolygon(new PointF2[] {
                        new PointF2(x, top), new PointF2(left + size, top + size), new PointF2(left, top + size)});
                break;
            case MarkerStyleType.X:
                geometry.startFigure();
                geometry.addLine(left, top, left + size, top + size);
                geometry.startFigure();
                geometry.addLine(left + size, top, left, top + size);
                break;
            default:
                geometry.addEllipse(left, top, size, size);
                break;
        }
        return geometry;
    }
}
