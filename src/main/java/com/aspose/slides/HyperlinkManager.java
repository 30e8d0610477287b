package com.aspose.slides;

/**
 * The hyperlink manager of a shape or a portion format: it sets the owner's hyperlinks through
 * the owner's own setters.
 */
class HyperlinkManager implements IHyperlinkManager
{
    // The action type of a link that opens a URL.
    private static final int URL_ACTION = 1;

    private final IHyperlinkContainer owner;

    HyperlinkManager(IHyperlinkContainer owner)
    {
        this.owner = owner;
    }

    /**
     * A new link replaces the current one even for a null URL, so the owner always has a click
     * link whose URL can be set afterwards.
     */
    public final IHyperlink setExternalHyperlinkClick(String url)
    {
        Hyperlink link = new Hyperlink(true, url, URL_ACTION);
        owner.setHyperlinkClick(link);
        return link;
    }

    public final void removeHyperlinkClick()
    {
        owner.setHyperlinkClick(null);
    }
}
