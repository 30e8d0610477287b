/*
 * Makes renderCommand accept image commands only, casting each one and passing it with the context
 * to the subclass's render.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.ImageCommand;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Renders image commands.
 */
public abstract class ImageRenderer extends CommandRenderer {
    protected abstract void render(ImageCommand command, RenderContext context);

    @Override
    public void renderCommand(Command command, RenderContext context) {
        // Any other command kind throws ClassCastException; null passes the cast.
        render((ImageCommand) command, context);
    }
}
