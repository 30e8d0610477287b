/*
 * Holds the three lists a parse produces: text runs, path commands and text lines.
 */
package com.aspose.slides.internal.contentstream;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.ExtLstHolder;
import com.aspose.slides.internal.codepage.TextRun;
import com.aspose.slides.internal.codepage.TextLine;

public class ParseResult {

    /**
     * Every list starts empty, so a result returned for a missing stream still has non-null lists
     * to iterate.
     */
    public ParseResult ( ) {
        this.setOperands(new List<TextRun>());
        this.setSegments(new List<TextLine>());
        this.setCommands(new List<ExtLstHolder>());
    }

    private List<TextRun> operands;

    public final List<TextRun> getOperands ( ) {
        return this.operands;
    }

    /**
     * Each setter stores the given reference as is, replacing the previous list.
     */
    public final void setOperands (List<TextRun> value ) {
        this.operands = value;
    }

    private List<ExtLstHolder> commands;

    public final List<ExtLstHolder> getCommands ( ) {
        return this.commands;
    }

    public final void setCommands (List<ExtLstHolder> value ) {
        this.commands = value;
    }

    private List<TextLine> segments;

    public final List<TextLine> getSegments ( ) {
        return this.segments;
    }

    public final void setSegments (List<TextLine> value ) {
        this.segments = value;
    }
}
