package com.aspose.slides;

/**
 * Something that can carry hyperlinks: one followed on a click and one on mouse-over.
 */
public interface IHyperlinkContainer {
    IHyperlink getHyperlinkClick();

    void setHyperlinkClick(IHyperlink value);

    IHyperlink getHyperlinkMouseOver();

    void setHyperlinkMouseOver(IHyperlink value);

    /**
     * Sets and removes the container's hyperlinks.
     */
    IHyperlinkManager getHyperlinkManager();
}
