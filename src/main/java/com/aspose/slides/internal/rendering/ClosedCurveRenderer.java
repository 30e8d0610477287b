/*
 * Routes every command given to renderCommand into the typed render for closed curves, casting it
 * first and passing the context along untouched.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.ClosedCurveCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders closed curve commands.
 */
public abstract class ClosedCurveRenderer extends CommandRenderer {
    protected abstract void render(ClosedCurveCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // The cast throws ClassCastException for any other command kind; a null command reaches
        // render as null.
        render((ClosedCurveCommand) command, context);
    }
}
