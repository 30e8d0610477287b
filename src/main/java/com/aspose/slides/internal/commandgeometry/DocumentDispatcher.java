/*
 * Passes image commands, together with the render context, straight to its ImageWriter's
 * processImage. It builds no geometry itself.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.ImageCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.ImageRenderer;

public class DocumentDispatcher extends ImageRenderer {
    private final ImageWriter handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(ImageCommand node, RenderContext ctx) {
        // getHandler returns the handler field, so processImage runs on the ImageWriter created
        // with this dispatcher.
        getHandler().processImage(node, ctx);
    }
}
