package com.aspose.slides.internal.comments;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.dispatch.HandlerBase;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.model.CommentRecord;

/**
 * Writes a comment record into the output tree: a tagged node labelled with the comment's kind,
 * carrying the comment's content, added to the context's current node.
 */
public abstract class CommentWriter {
    private final HandlerBase dispatcher;

    protected CommentWriter(HandlerBase dispatcher) {
        if (dispatcher == null) {
            throw new ArgumentNullException("dispatcher");
        }
        this.dispatcher = dispatcher;
    }

    /** The dispatcher that operands nested in a comment go to. */
    public final HandlerBase getDispatcher() {
        return dispatcher;
    }

    /** The label of the nodes this writer adds. */
    protected abstract String getLabel();

    /** The content the node carries; a copy of the comment's data unless a writer decodes it. */
    protected Object readContent(CommentRecord record) {
        return record.getData();
    }

    /** Adds the node of the record under the context's current node and returns it. */
    public TaggedValue write(CommentRecord record, RenderContext context) {
        if (record == null) {
            throw new ArgumentNullException("record");
        }
        if (!(context.getCurrentNode() instanceof ContainerNode)) {
            throw new InvalidOperationException("A comment can only be written under a container node.");
        }
        TaggedValue node = new TaggedValue();
        node.setLabel(getLabel());
        node.setPayload(readContent(record));
        ((ContainerNode) context.getCurrentNode()).addChild(node);
        return node;
    }
}
