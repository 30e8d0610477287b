package com.aspose.slides.internal.pdfwriter;

/** Names of the viewer preference values: page boundary boxes and the non-full-screen page mode. */
public final class ExtLstHolder {
    private static final String[] BOXES = { "/MediaBox", "/CropBox", "/BleedBox", "/TrimBox", "/ArtBox" };

    private ExtLstHolder() {
    }

    /** 0 MediaBox, 1 CropBox (the default), 2 BleedBox, 3 TrimBox, 4 ArtBox. */
    public static String toBoxName(int box) {
        if (box < 0 || box >= BOXES.length) {
            throw new IllegalArgumentException("Unknown page boundary " + box);
        }
        return BOXES[box];
    }

    /** The same codes as the catalog's page mode (1 UseNone, 2 UseOutlines, 4 UseThumbs, 5 UseOC). */
    public static String toPageModeName(int mode) {
        return PageDisplayNames.getPageModeName(mode);
    }
}
