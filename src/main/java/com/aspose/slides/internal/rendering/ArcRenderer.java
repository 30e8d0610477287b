/*
 * Narrows the generic renderCommand entry to arc commands: each command is cast and handed, with
 * its context, to the subclass's render.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.ArcCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders arc commands.
 */
public abstract class ArcRenderer extends CommandRenderer {
    protected abstract void render(ArcCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Any other command kind throws ClassCastException here; a null command passes the cast.
        render((ArcCommand) command, context);
    }
}
