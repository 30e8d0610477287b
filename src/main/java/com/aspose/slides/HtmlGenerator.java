package com.aspose.slides;

/**
 * Collects the text of an HTML document as the formatting controllers write it (addHtml), and
 * tells them in which format (FontFormat: Woff 0, Eot 1) the fonts the document embeds are
 * written.
 */
class HtmlGenerator implements IHtmlGenerator
{
    private final StringBuilder html = new StringBuilder();
    private final int fontFormat;

    HtmlGenerator(int fontFormat)
    {
        this.fontFormat = fontFormat;
    }

    @Override
    public final void addHtml(String text)
    {
        html.append(text);
    }

    /**
     * The format (FontFormat) the embedded fonts are converted to (FontsManager.convertFont).
     */
    final int getFontOptions()
    {
        return fontFormat;
    }

    /** The HTML written so far. */
    final String getHtml()
    {
        return html.toString();
    }
}
