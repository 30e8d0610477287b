/*
 * Holds four texts of a slide (its own, its master's, its layout's and its notes'), fixed at
 * construction and returned unchanged by the ISlideText getters.
 */
package com.aspose.slides;

class SlideTextSet implements ISlideText {

    /**
     * Arguments are stored as given, null included.
     */
    SlideTextSet(String text, String masterText, String layoutText, String notesText)
    {
        this.text = text;
        this.masterText = masterText;
        this.layoutText = layoutText;
        this.notesText = notesText;
    }

    @Override
    public final String getLayoutText()
    {
        return layoutText;
    }

    @Override
    public final String getMasterText()
    {
        return masterText;
    }

    @Override
    public final String getNotesText()
    {
        return notesText;
    }

    @Override
    public final String getText()
    {
        return text;
    }

    private final String text;
    private final String masterText;
    private final String layoutText;
    private final String notesText;
}
