package com.aspose.slides;

/**
 * Applies a chart style builder's format settings to the builder's element entries.
 */
final class ChartStyleApplier {
    private ChartStyleApplier() {
    }

    /**
     * Applies the builder's current format settings (getFormatSettings) to its element entries.
     * Without settings nothing is applied. The settings element keeps the chart style part's
     * content as read (a VerbatimElement) and exposes none of it to this package beyond writing
     * it back, so the entries keep the formats they hold; the settings themselves stay on the
     * builder and are written with the chart (ChartWriter).
     */
    static void applyStyles(ChartStyleBuilder builder, MathReadContext readContext) {
        com.aspose.slides.internal.odf.ChartFormatSettings formatSettings = builder.getFormatSettings();
        if (formatSettings == null) {
            return;
        }
        // Nothing in the settings is readable here; see the method comment.
    }
}
