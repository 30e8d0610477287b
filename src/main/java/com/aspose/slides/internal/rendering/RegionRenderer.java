/*
 * Restricts renderCommand to region commands, casting each and delegating it, with the context, to
 * the typed render of subclasses.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.RegionCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders region commands.
 */
public abstract class RegionRenderer extends CommandRenderer {
    protected abstract void render(RegionCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Throws ClassCastException for any other command kind; null passes unchanged.
        render((RegionCommand) command, context);
    }
}
