/*
 * Adapts renderCommand to Bezier commands, so subclasses only implement the typed render that
 * receives the cast command and the shared context.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.BezierCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders Bezier curve commands.
 */
public abstract class BezierRenderer extends CommandRenderer {
    protected abstract void render(BezierCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // A command of another kind fails this cast with ClassCastException; null passes through
        // unchanged.
        render((BezierCommand) command, context);
    }
}
