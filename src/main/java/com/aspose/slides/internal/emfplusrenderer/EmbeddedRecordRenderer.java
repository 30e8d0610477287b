package com.aspose.slides.internal.emfplusrenderer;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.elements.EmfRecord;
import com.aspose.slides.internal.handlers.HandlerTable;
import com.aspose.slides.internal.handlers.RecordHandler;
import com.aspose.slides.internal.pipeline.Renderer;

/**
 * The renderer of the records embedded in metafile comments: its handler table asks the lookup
 * it was made with at the moment a record is played.
 */
public class EmbeddedRecordRenderer extends Renderer<EmfRecord, RenderContext>
{
    public EmbeddedRecordRenderer(final com.aspose.slides.internal.commentlookup.CommentDelegates.HandlerLookup lookup)
    {
        super(new HandlerTable()
        {
            @Override
            public boolean contains(int recordType)
            {
                return lookup.findHandler((short) recordType) != null;
            }

            @Override
            public RecordHandler findHandler(int recordType)
            {
                RecordHandler handler = lookup.findHandler((short) recordType);
                if (handler == null)
                {
                    throw new IllegalArgumentException("No handler for record type " + recordType);
                }
                return handler;
            }
        });
    }
}
