package com.aspose.slides;

/**
 * Formatting of a text portion: its character formatting plus its bookmark and the hyperlinks run
 * on click and on mouse-over. getEffective gives the formatting after inheritance.
 */
public interface IPortionFormat extends IBasePortionFormat, IHyperlinkContainer {
    IHyperlink getHyperlinkClick();

    void setHyperlinkClick(IHyperlink value);

    IHyperlink getHyperlinkMouseOver();

    void setHyperlinkMouseOver(IHyperlink value);

    String getBookmarkId();

    void setBookmarkId(String value);

    IPortionFormatEffectiveData getEffective();
}
