/*
 * Turns the untyped renderCommand call into the typed render for rectangle outlines, casting the
 * command and keeping the context as given.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.DrawRectanglesCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders rectangle outline commands.
 */
public abstract class DrawRectanglesRenderer extends CommandRenderer {
    protected abstract void render(DrawRectanglesCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // A command of any other kind throws ClassCastException at this cast; null passes through.
        render((DrawRectanglesCommand) command, context);
    }
}
