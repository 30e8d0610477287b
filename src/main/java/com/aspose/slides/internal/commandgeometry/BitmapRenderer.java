/*
 * Converts a region command into a clip on the node currently being built. Each scan rectangle of
 * the command's region becomes a rectangular path inside one TextShape, and that shape is then set
 * as the clip of the context's current node. The handler is an ImageWriter bound to this renderer.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.RegionCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.RegionRenderer;

public class BitmapRenderer extends RegionRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(RegionCommand obj, RenderContext ctx) {
        // The current node must be a Segment, or this cast throws ClassCastException.
        Segment shape = (Segment) ctx.getCurrentNode();
        // One sub-path per scan rectangle of the region.
        TextShape clip = new TextShape();
        for (RectangleF scan : obj.getRegion().getScans()) {
            clip.addPath(SegmentPath.fromRectangle(scan));
        }
        // The clip is set only after every scan is added, so a region with no scans still gets a
        // clip: an empty TextShape.
        shape.setClip(clip);
    }
}
