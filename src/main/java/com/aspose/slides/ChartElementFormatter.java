/*
 * Applies a chart element's format using two colours: an empty light colour and a dark colour
 * taken from the chart style. Both colours, the source layout and a rectangle go to FormatApplier,
 * first through prepareFormat and then through applyFormat. The rectangle is ifFillStyle when the
 * chart has stored bounds, and otherwise the rectangle converted from bounds. The format and data
 * point are fixed at construction, and the data point's type decides whether a style colour is
 * used at all.
 */
package com.aspose.slides;

class ChartElementFormatter {
    ChartElementFormatter(Format format, ChartLayout source, Object dataPoint) {
        setFormat(format);
        this.source = source;
        this.dataPoint = dataPoint;
    }

    private Format format_ = null;

    private void setFormat(Format value) {
        format_ = value;
    }

    private final ChartLayout source;
    private Object dataPoint;
    com.aspose.slides.internal.graphics.RectangleConverter bounds
            = new com.aspose.slides.internal.graphics.RectangleConverter();
    com.aspose.slides.internal.graphics.RectangleF ifFillStyle =
            new com.aspose.slides.internal.graphics.RectangleF();
    com.aspose.slides.internal.graphics.RectangleF forFillStyle =
            new com.aspose.slides.internal.graphics.RectangleF();
    com.aspose.slides.internal.graphics.RectangleF intFillStyle =
            new com.aspose.slides.internal.graphics.RectangleF();

    // Only plot areas get a style-dependent theme color; everything else uses the empty color.
    private com.aspose.slides.internal.graphics.ArgbColor getDefaultColorStyle() {
        // The stored style is shifted up by one before banding, so a stored style of 35 becomes
        // 36. That picks theme colour 36 - 34 = 2, adjusted by 0.2.
        int style = source.getChart().getStyle() + 1;

        if ((com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(dataPoint, ChartPlotArea.class)
                || com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(dataPoint, IChartPlotArea.class))) {
            // Bands of the shifted style: up to 32 gives no colour; 33 and 34 give theme colour 0
            // at 0.5; 35 to 40 give theme colour (style minus 34) at 0.2; above 40 gives theme
            // colour 0 at 0.95.
            if (style <= 32)
                return com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy();
            else if (style <= 34) {
                com.aspose.slides.internal.graphics.ArgbColor intColor = source.getChart()
                        .getThemeColor((byte) 0).copy();
                // adjustLuminance is given a copy, and its result is copied back into the local
                // colour. In every band the returned colour is then rebuilt with alpha 255.
                FormatApplier.adjustLuminance(intColor.copy(), 0.5).copyTo(intColor);
                return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(255, intColor.copy());
            } else if (style <= 40) {
                com.aspose.slides.internal.graphics.ArgbColor newCol = (source.getChart()
                        .getThemeColor((byte) (style - 34))).copy();
                FormatApplier.adjustLuminance(newCol.copy(), 0.2).copyTo(newCol);
                return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(255, newCol.copy());
            }

            com.aspose.slides.internal.graphics.ArgbColor charColor = source.getChart()
                    .getThemeColor((byte) 0).copy();
            FormatApplier.adjustLuminance(charColor.copy(), 0.95).copyTo(charColor);
            return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(255, charColor.copy());
        }
        return com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy();
    }

    private Format getFormat() {
        return format_;
    }

    /**
     * Returns the empty colour itself, not a copy, so applyStyles copies it before passing it on.
     */
    private com.aspose.slides.internal.graphics.ArgbColor getDefaultNewStyle() {
        return com.aspose.slides.internal.graphics.ArgbColor.EMPTY;
    }

    void applyStyles() {
        com.aspose.slides.internal.graphics.ArgbColor lightColor = getDefaultNewStyle().copy();
        com.aspose.slides.internal.graphics.ArgbColor darkColor = getDefaultColorStyle().copy();
        // Charts with stored bounds use ifFillStyle. Others use the rectangle converted from
        // bounds. In both branches prepareFormat runs before applyFormat.
        if (source.getChart().hasStoredBounds()) {
            FormatApplier.prepareFormat(lightColor.copy(), darkColor.copy(), source,
                    ifFillStyle.cloneRect(), getFormat());


            FormatApplier.applyFormat(lightColor.copy(), darkColor.copy(), source,
                    ifFillStyle.cloneRect(), getFormat());
        } else {
            FormatApplier.prepareFormat(lightColor.copy(), darkColor.copy(), source,
                    com.aspose.slides.internal.graphics.RectangleF.fromRectangle(bounds).cloneRect(), getFormat());

            FormatApplier.applyFormat(lightColor.copy(), darkColor.copy(), source,
                    com.aspose.slides.internal.graphics.RectangleF.fromRectangle(bounds).cloneRect(), getFormat());
        }
    }
}
