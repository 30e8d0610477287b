/*
 * Specialises renderCommand for rectangle fills: the command is cast and passed with its context
 * to the render that subclasses implement.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.FillRectanglesCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders rectangle fill commands.
 */
public abstract class FillRectanglesRenderer extends CommandRenderer {
    protected abstract void render(FillRectanglesCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Throws ClassCastException for any other command kind; a null command reaches render
        // unchanged.
        render((FillRectanglesCommand) command, context);
    }
}
