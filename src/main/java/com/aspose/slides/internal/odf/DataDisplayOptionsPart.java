package com.aspose.slides.internal.odf;

/**
 * An entry of an extension list whose content is kept as an XML document (see
 * {@link XmlDocumentElementData}), as PartLookup finds it by the uri of its document element, e.g.
 * the data display options entry of a chart.
 */
public interface DataDisplayOptionsPart
{
    /** Replaces the entry's content with the given XML text; an empty text leaves it empty. */
    void setContent(String value);
}
