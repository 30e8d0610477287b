package com.aspose.slides.internal.emfcomment;

import com.aspose.slides.internal.containers.ContainerRenderer;

/**
 * The comment record player: a comment that carries embedded drawing records has each of them
 * played by the handler its renderer finds for it.
 */
public class CommentRecordRenderer extends ContainerRenderer
{
    public CommentRecordRenderer(com.aspose.slides.internal.emfplusrenderer.EmbeddedRecordRenderer renderer)
    {
        super(renderer);
    }
}
