package com.aspose.slides;

import com.aspose.slides.internal.packaging.ContainerPart;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.RelatedPartHolder;
import com.aspose.slides.internal.packaging.VmlDrawingPart2;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.ms.System.Xml.XmlPartProcessor;

/**
 * Base of the readers and writers of one XML part of a package (a chart, a drawing, a data
 * model, comment authors, tags and the like). A part is either read or written, once:
 * beginRead opens the part and makes the part's own relationships current, the subclass walks
 * getReader, and endRead restores the relationships; beginWrite opens a writer with the part's
 * relationships current, the subclass writes to getWriter, and endWrite finishes the part. The
 * context is the reading side's relationship holder or the writing side's container part.
 */
abstract class ChartPartBase extends VmlDrawingPart2 {
    protected ChartPartBase(RelatedPart part, RelatedPartHolder readContext) {
        super(part, readContext);
    }

    protected ChartPartBase(RelatedPart part, ContainerPart writeContext) {
        super(part, writeContext);
    }

    /**
     * The part being read or written.
     */
    protected final RelatedPart getPart() {
        return getRelationship();
    }

    /**
     * Opens the part for reading.
     */
    protected final void beginRead() {
        writeContent();
    }

    /**
     * The reader of the part, positioned before its first node; null until beginRead.
     */
    protected final XmlPartProcessor getReader() {
        return getPartWriter();
    }

    /**
     * Ends reading and restores the relationships that were current before beginRead.
     */
    protected final void endRead() {
        endPart();
    }

    /**
     * Opens the part for writing.
     */
    protected final void beginWrite() {
        initialize();
    }

    /**
     * The writer of the part's XML; null until beginWrite.
     */
    protected final XmlPartWriter getWriter() {
        return getSerializer();
    }

    /**
     * Finishes writing the part and restores the relationships that were current before
     * beginWrite.
     */
    protected final void endWrite() {
        commit();
    }
}
