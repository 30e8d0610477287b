package com.aspose.slides.internal.packaging;

/**
 * The title a chart shows when its title is switched on but has no text of its own.
 */
public final class ChartTitleDefaults {
    /** The default title of a chart. */
    public static final ChartTitleDefaults DEFAULT_TITLE = new ChartTitleDefaults("Chart Title");

    private final String text;

    private ChartTitleDefaults(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
