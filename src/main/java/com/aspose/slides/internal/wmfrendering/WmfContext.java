package com.aspose.slides.internal.wmfrendering;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.metafilegeometry.RenderFlag;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.header.MetafileHeader;
import com.aspose.slides.internal.metafile.WmfPlayer;
import com.aspose.slides.internal.metafile.WmfRecordVisitor;
import com.aspose.slides.internal.metafile.WmfRenderState;
import com.aspose.slides.internal.metafiles.MetafileSource;

/**
 * Plays a WMF into a record visitor and lets the visitor reach the playback state while it runs:
 * the device context, the current position and the picture's header.
 */
public class WmfContext {
    private WmfPlayer player;
    private MetafileHeader target;

    private WmfContext() {
    }

    /** A context for metafiles of the given type (1 WMF, 2 placeable WMF). */
    public static WmfContext create(int format) {
        if (format != 1 && format != 2) {
            throw new NotSupportedException("Only WMF records are played by this context.");
        }
        return new WmfContext();
    }

    /** The fill mode index of a polygon fill mode: ALTERNATE (1) gives 0, WINDING (2) gives 1. */
    public static int toIndex(int polyFillMode) {
        return polyFillMode == 2 ? 1 : 0;
    }

    /**
     * Plays the records of data into visitor. viewport is the device rectangle drawn into (empty for
     * the picture frame). The flag is set when the records draw with the XOR raster operation.
     */
    public void renderRecords(MetafileSource data, WmfRecordVisitor visitor, RenderFlag flag, RectangleF viewport) {
        target = new MetafileHeader(data.getData(), data.getFrame(), data.getHorizontalResolution());
        player = new WmfPlayer(target, visitor, viewport);
        player.play();
        if (flag != null && player.isFlagSet()) {
            flag.setFlag(true);
        }
    }

    private WmfPlayer requirePlayer() {
        if (player == null) {
            throw new InvalidOperationException("No metafile is being played.");
        }
        return player;
    }

    public WmfRenderState getState() {
        return requirePlayer().getDc();
    }

    /** The current position. */
    public PointF2 getPath() {
        return requirePlayer().getPosition();
    }

    public void setPosition(PointF2 p) {
        requirePlayer().setPosition(p);
    }

    public MetafileHeader getTarget() {
        requirePlayer();
        return target;
    }

    /** Sets the device size the picture is played into. */
    public void setSize(SizeF size) {
        requirePlayer().setDeviceSize(size);
    }
}
