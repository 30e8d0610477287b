package com.aspose.slides;

/**
 * Effective formatting of a text portion: its character formatting plus its bookmark and the
 * hyperlinks run on click and on mouse-over.
 */
public interface IPortionFormatEffectiveData extends IBasePortionFormatEffectiveData {
    String getBookmarkId();

    IHyperlink getHyperlinkClick();

    IHyperlink getHyperlinkMouseOver();
}
