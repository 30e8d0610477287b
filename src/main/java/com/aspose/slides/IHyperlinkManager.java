package com.aspose.slides;

/**
 * Sets and removes the hyperlinks of one hyperlink container.
 */
public interface IHyperlinkManager {
    /**
     * Makes the click hyperlink a link to the given URL and returns it.
     */
    IHyperlink setExternalHyperlinkClick(String url);

    /**
     * Leaves the container with no click hyperlink.
     */
    void removeHyperlinkClick();
}
