package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders one kind of metafile drawing command; its handler turns the drawing calls into output.
 */
public abstract class CommandRenderer {
    public abstract CommandHandler getHandler();

    /** Renders the command, which must be of the kind this renderer takes. */
    public abstract void renderCommand(Command command, RenderContext context);
}
