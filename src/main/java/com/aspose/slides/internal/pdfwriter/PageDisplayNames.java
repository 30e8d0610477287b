package com.aspose.slides.internal.pdfwriter;

/** The catalog names of the page layout and page mode codes (0 means the entry is left out). */
public class PageDisplayNames {
    private static final String[] LAYOUTS = {
        null, "/SinglePage", "/OneColumn", "/TwoColumnLeft", "/TwoColumnRight", "/TwoPageLeft", "/TwoPageRight"
    };
    private static final String[] MODES = {
        null, "/UseNone", "/UseOutlines", "/FullScreen", "/UseThumbs", "/UseOC", "/UseAttachments"
    };

    private PageDisplayNames() {
    }

    /** 1 SinglePage, 2 OneColumn, 3 TwoColumnLeft, 4 TwoColumnRight, 5 TwoPageLeft, 6 TwoPageRight. */
    public static String getPageLayoutName(int layout) {
        return layout > 0 && layout < LAYOUTS.length ? LAYOUTS[layout] : null;
    }

    /** 1 UseNone, 2 UseOutlines, 3 FullScreen, 4 UseThumbs, 5 UseOC, 6 UseAttachments. */
    public static String getPageModeName(int mode) {
        return mode > 0 && mode < MODES.length ? MODES[mode] : null;
    }
}
