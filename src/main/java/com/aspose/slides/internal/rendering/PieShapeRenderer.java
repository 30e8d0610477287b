/*
 * Adapts renderCommand to filled pie commands: the command is cast and given, with the context, to
 * the render that subclasses provide.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.PieShapeCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders filled pie commands.
 */
public abstract class PieShapeRenderer extends CommandRenderer {
    protected abstract void render(PieShapeCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Another command kind throws ClassCastException; a null command passes through.
        render((PieShapeCommand) command, context);
    }
}
