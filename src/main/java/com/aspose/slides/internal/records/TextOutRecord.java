package com.aspose.slides.internal.records;

/**
 * One text run: its reference point, the text, the output options (ETO_* flags), the advance of
 * each character, and the graphics mode it is drawn in.
 */
public class TextOutRecord extends MetafileRecord {
    private final int x;
    private final int y;
    private final String text;
    private final long options;
    private final int[] spacing;
    private final int graphicsMode;

    public TextOutRecord(int recordType, int graphicsMode, int x, int y, String text, long options, int[] spacing) {
        super(recordType);
        this.graphicsMode = graphicsMode;
        this.x = x;
        this.y = y;
        this.text = text;
        this.options = options;
        this.spacing = spacing == null ? new int[0] : spacing.clone();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getText() {
        return text;
    }

    public long getOptions() {
        return options;
    }

    /** The advance after each character, in logical units; empty when the font decides. */
    public int[] getSpacing() {
        return spacing.clone();
    }

    /** 1 compatible (GM_COMPATIBLE), 2 advanced (GM_ADVANCED). */
    public int getGraphicsMode() {
        return graphicsMode;
    }
}
