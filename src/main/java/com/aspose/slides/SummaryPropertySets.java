package com.aspose.slides;

import com.aspose.slides.internal.images.PropertySet;

/**
 * The two property sets of a compound file's document properties: the summary information
 * (title, author and the like) and the document summary information (company, manager, the
 * custom properties); either is null when the file has no such stream.
 */
class SummaryPropertySets
{
    private final PropertySet documentSummaryInformation;
    private final PropertySet summaryInformation;

    SummaryPropertySets(PropertySet documentSummaryInformation, PropertySet summaryInformation)
    {
        this.documentSummaryInformation = documentSummaryInformation;
        this.summaryInformation = summaryInformation;
    }

    /** The properties of the SummaryInformation stream, or null. */
    final PropertySet getSummaryInformation()
    {
        return summaryInformation;
    }

    /** The properties of the DocumentSummaryInformation stream, or null. */
    final PropertySet getDocumentSummaryInformation()
    {
        return documentSummaryInformation;
    }
}
