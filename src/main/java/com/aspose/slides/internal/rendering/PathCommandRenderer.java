package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders commands that carry no data of their own and act on the path held by the context.
 */
public abstract class PathCommandRenderer extends CommandRenderer {
    public abstract void render(RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        render(context);
    }
}
