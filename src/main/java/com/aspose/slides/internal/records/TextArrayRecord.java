/*
 * Holds a graphics mode and a list of text runs.
 */
package com.aspose.slides.internal.records;

/** Several text runs drawn with one graphics mode. */
public class TextArrayRecord extends MetafileRecord {
    private final int graphicsMode;
    private final TextOutRecord[] textRuns;

    public TextArrayRecord(int recordType, int graphicsMode, TextOutRecord[] textRuns) {
        super(recordType);
        this.graphicsMode = graphicsMode;
        // The array is cloned here and in getTextRuns, so neither the caller's array nor a
        // returned one is the stored array.
        this.textRuns = textRuns.clone();
    }

    public int getGraphicsMode() {
        return graphicsMode;
    }

    public long getCount() {
        return textRuns.length;
    }

    public TextOutRecord[] getTextRuns() {
        return textRuns.clone();
    }
}
