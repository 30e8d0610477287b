/*
 * Forwards each command from renderCommand, cast to a pie command, together with its context to
 * the subclass's typed render.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.PieCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders pie commands.
 */
public abstract class PieRenderer extends CommandRenderer {
    protected abstract void render(PieCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Any other command kind throws ClassCastException at this cast; null is passed on.
        render((PieCommand) command, context);
    }
}
