/*
 * Routes a comment-record operand to a writer chosen by its runtime type. Text, shape, group and
 * clip records each get a new writer, built from the factory's dispatcher, which writes the record
 * into the render context. A comment record matching none of the four types only produces a debug
 * line.
 */
package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;
import com.aspose.slides.internal.model.ClipComment;
import com.aspose.slides.internal.model.CommentRecord;
import com.aspose.slides.internal.model.GroupComment;
import com.aspose.slides.internal.model.Operand;
import com.aspose.slides.internal.model.ShapeComment;
import com.aspose.slides.internal.model.TextComment;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.runtime.TypeChecker;

public class CommentRecordDispatcher extends HandlerBase {
    public CommentRecordDispatcher(Factory factory) {
        super(factory);
    }

    @Override
    public void dispatch(Operand part, RenderContext context) {
        // Parts that are not comment records fall through this check with no output and no debug
        // line.
        if (TypeChecker.isInstance(part, CommentRecord.class)) {
            // The checks run in this order, so a part matching several types goes to the first
            // matching writer.
            if (TypeChecker.isInstance(part, TextComment.class)) {
                new TextCommentWriter(factory.getDispatcher()).write((CommentRecord)part, context);
            } else if (TypeChecker.isInstance(part, ShapeComment.class)) {
                new ShapeCommentWriter(factory.getDispatcher()).write((CommentRecord)part, context);
            } else if (TypeChecker.isInstance(part, GroupComment.class)) {
                new GroupCommentWriter(factory.getDispatcher()).write((CommentRecord)part, context);
            } else if (TypeChecker.isInstance(part, ClipComment.class)) {
                new ClipCommentWriter(factory.getDispatcher()).write((CommentRecord)part, context);
            } else {
                com.aspose.slides.internal.diagnostics.Debug.writeLine("Unknown comment record type");
            }
        }
    }
}
