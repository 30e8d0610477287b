package com.aspose.slides.internal.pagelabels;

import com.aspose.slides.internal.pdfwriter.ContentWriter;

/**
 * Writes the marked-content operators of tagged output into a page's content: BDC with an MCID
 * that ties the content to its structure node, BMC for artifacts, and EMC to close.
 */
public class StructureContent {
    private int depth;

    /** "tag <</MCID n>> BDC", e.g. "/P <</MCID 0>> BDC". */
    public final void beginTag(String tag, int markedContentId, ContentWriter contents) {
        contents.writeLine(tag + " <</MCID " + markedContentId + ">> BDC");
        depth++;
    }

    public final void beginTextLink(int markedContentId, ContentWriter contents) {
        beginTag("/Link", markedContentId, contents);
    }

    public final void beginPathLink(int markedContentId, ContentWriter contents) {
        beginTag("/Link", markedContentId, contents);
    }

    public final void beginFigure(int markedContentId, ContentWriter contents) {
        beginTag("/Figure", markedContentId, contents);
    }

    /** Marks content that belongs to no structure node: "/Artifact BMC". */
    public final void writeContent(ContentWriter contents) {
        contents.writeLine("/Artifact BMC");
        depth++;
    }

    /** Closes the innermost open sequence; without one nothing is written. */
    public final void end(ContentWriter contents) {
        if (depth > 0) {
            contents.writeLine("EMC");
            depth--;
        }
    }

    /** How many sequences are open. */
    public final int getDepth() {
        return depth;
    }
}
