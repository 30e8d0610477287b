/*
 * Narrows renderCommand to line commands by casting and forwarding them, with the context, to the
 * typed render of subclasses.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.LinesCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders line commands.
 */
public abstract class LinesRenderer extends CommandRenderer {
    protected abstract void render(LinesCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // A non-line command throws ClassCastException here; null passes unchecked.
        render((LinesCommand) command, context);
    }
}
