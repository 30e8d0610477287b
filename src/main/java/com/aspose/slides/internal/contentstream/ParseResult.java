package com.aspose.slides.internal.contentstream;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.PathItem;
import com.aspose.slides.internal.codepage.TextItem;
import com.aspose.slides.internal.codepage.TextLineItem;

/**
 * Output of one ContentStreamParser.parseOperator call. commands holds the recorded paths,
 * operands the text runs and segments the text lines.
 */
public class ParseResult {

    /**
     * All three lists start empty, never null, so a result from a reader without a stream can
     * still be iterated.
     */
    public ParseResult ( ) {
        this.setOperands(new List<TextItem>());
        this.setSegments(new List<TextLineItem>());
        this.setCommands(new List<PathItem>());
    }

    private List<TextItem> operands;

    public final List<TextItem> getOperands ( ) {
        return this.operands;
    }

    public final void setOperands (List<TextItem> value ) {
        this.operands = value;
    }

    private List<PathItem> commands;

    public final List<PathItem> getCommands ( ) {
        return this.commands;
    }

    public final void setCommands (List<PathItem> value ) {
        this.commands = value;
    }

    private List<TextLineItem> segments;

    public final List<TextLineItem> getSegments ( ) {
        return this.segments;
    }

    public final void setSegments (List<TextLineItem> value ) {
        this.segments = value;
    }
}
