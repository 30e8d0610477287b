/*
 * Records path geometry as ExtLstHolder figures. The first moveTo or quadTo while no figure is
 * open creates one, stamped with the next IOrderer number, and later calls act on it; cubicTo,
 * closePath and finishPath do nothing when none is open. strokePath, fillPath and endFigure apply
 * their data, append the figure to the paths list and close it, and only endFigure keeps it as
 * lastPath.
 */
package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codepage.ExtLstHolder;
import com.aspose.slides.internal.codepage.FillRule;
import com.aspose.slides.internal.codepage.PatternType;
import com.aspose.slides.internal.contentstream.RenderState;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

public class PathRecorder implements PathSink {
    /**
     * Created once in the constructor and never replaced, so the list getPaths returns keeps
     * receiving finished figures and is emptied in place by reset.
     */
    private List<ExtLstHolder> paths;
    private ExtLstHolder currentPath;
    private ExtLstHolder lastPath;
    /**
     * The order number is taken when a figure opens, not when it is finished, so it reflects when
     * the figure's first point arrived in the shared sequence.
     */
    private final IOrderer orderer;

    public PathRecorder(IOrderer orderer) {
        if (orderer == null) {
            throw new ArgumentNullException("IOrderer instance can not be null.");
        }

        this.orderer = orderer;
        this.setPaths(new List<ExtLstHolder>());
    }

    private void setPaths(List<ExtLstHolder> value) {
        paths = value;
    }

    private void setLastPath(ExtLstHolder value) {
        lastPath = value;
    }

    @Override
    public final List<ExtLstHolder> getPaths() {
        return paths;
    }

    @Override
    public final void moveTo(PointF2 position) {
        if (currentPath == null) {
            int order = orderer.nextOrder();
            currentPath = new ExtLstHolder(position.copy(), order);
        }

        currentPath.addPoint(position.copy());
    }

    @Override
    public final void quadTo(PointF2 position, float x, float y, float width) {
        if (currentPath == null) {
            int order = orderer.nextOrder();
            currentPath = new ExtLstHolder(position.copy(), x, y, order, width);
        } else {
            currentPath.addSegment(position.copy(), x, y, width);
        }
    }

    @Override
    public final void cubicTo(PointF2 position, PointF2 c1, PointF2 c2) {
        if (currentPath != null) {
            currentPath.addBezier(position.copy(), c1.copy(), c2.copy());
        }
    }

    @Override
    public final void strokePath(ArgbColor color, float width, int lineCap, int lineJoin, float s, float h, float[] sh, RenderState st) {
        if (color == null) {
            throw new ArgumentNullException("Color instance for StrokePath method can not be null.");
        } else if (color == null) {
            throw new ArgumentNullException("PdfLineDashPattern instance for StrokePath method can not be null.");
        } else {
            // With no open figure a stroke changes nothing, lastPath included.
            if (currentPath != null) {
                currentPath.applyStroke(color.copy(), width, lineCap, lineJoin, s, h, sh, st);
                this.getPaths().addItem(currentPath);
                currentPath = null;
                // Cleared after a stroke or fill, so getLastPath reports a figure only while
                // endFigure was the most recent call to finish one.
                setLastPath((ExtLstHolder) null);
            }

        }
    }

    @Override
    public final void fillPath(ArgbColor color, int extGStateEntry, FillRule evenOdd, PatternType patternType, RasterImage mask, RenderState pattern) {
        if (currentPath != null) {
            currentPath.applyFill(color.copy(), extGStateEntry, evenOdd, patternType, mask, pattern);
            this.getPaths().addItem(currentPath);
            currentPath = null;
            setLastPath((ExtLstHolder) null);
        }

    }

    @Override
    public final ExtLstHolder getCurrentPath() {
        return currentPath;
    }

    @Override
    public final ExtLstHolder getLastPath() {
        return lastPath;
    }

    /**
     * Hands the point to closeAt but leaves the figure open and unlisted; a later stroke, fill or
     * endFigure still has to append it.
     */
    @Override
    public final void closePath(PointF2 position) {
        if (currentPath != null) {
            currentPath.closeAt(position.copy());
        }

    }

    @Override
    public final void finishPath() {
        if (currentPath != null) {
            currentPath.finish();
        }
    }

    /**
     * Marks the figure closed before listing it, and keeps it in lastPath so callers can still
     * reach it after currentPath is cleared.
     */
    @Override
    public final void endFigure() {
        if (currentPath != null) {
            currentPath.setClosed(true);
            this.getPaths().addItem(currentPath);
            setLastPath(currentPath);
            currentPath = null;
        }
    }

    /**
     * Clears the list in place rather than replacing it, so references obtained from getPaths see
     * it empty.
     */
    @Override
    public final void reset() {
        currentPath = null;
        this.setLastPath((ExtLstHolder) null);
        getPaths().clear();
    }
}
