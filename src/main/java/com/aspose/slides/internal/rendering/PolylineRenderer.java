/*
 * Casts each command reaching renderCommand to a polyline command and hands it with the context to
 * the subclass's typed render.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.PolylineCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders polyline commands.
 */
public abstract class PolylineRenderer extends CommandRenderer {
    protected abstract void render(PolylineCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // A command of any other kind throws ClassCastException; null passes the cast.
        render((PolylineCommand) command, context);
    }
}
