/*
 * Casts each command passed to renderCommand to a curve command and delegates it, with the
 * context, to the subclass's typed render.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.CurveCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders curve commands.
 */
public abstract class CurveRenderer extends CommandRenderer {
    protected abstract void render(CurveCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Another command kind throws ClassCastException; null is not rejected here.
        render((CurveCommand) command, context);
    }
}
