package com.aspose.slides.internal.emfplayback;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.metafile.LogFont;
import com.aspose.slides.internal.metafile.PaletteRecord;
import com.aspose.slides.internal.metafile.PenRecord;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;

/**
 * The device state of an enhanced metafile being played into a tree of segments: on top of the
 * render context it keeps the world transform and the page mapping (map mode, window and
 * viewport) that make the context's transform, the clipping region and the meta region, and the
 * smaller device settings records change. Clip regions are kept in output space: device space
 * mapped by the base transform, which b() hands out.
 */
public class EmfDeviceState extends RenderContext
{
    private static final float INFINITE_MIN = -4194304f;
    private static final float INFINITE_SIZE = 8388608f;

    private Matrix baseTransform = new Matrix();
    private Matrix world = new Matrix();
    private int mapMode = 1;
    private float windowOrgX, windowOrgY, windowExtX = 1, windowExtY = 1;
    private float viewportOrgX, viewportOrgY, viewportExtX = 1, viewportExtY = 1;
    private float pixelsPerMmX = 96f / 25.4f, pixelsPerMmY = 96f / 25.4f;
    /** The clipping region; null for none (the whole plane). */
    private ClipArea clip;
    /** The meta region; null for none. */
    private ClipArea metaClip;
    private LineGeometry selectedPath;
    private int arcDirection = 1;
    private float miterLimit = 10f;
    private int rop2 = 13;
    private int stretchMode = 1;
    private int layout;
    private int mapperFlags;
    private int icmMode = 1;
    private PointF2 brushOrigin = new PointF2(0, 0);
    private int justificationExtra;
    private int justificationBreaks;
    private final ArrayList<Saved> saves = new ArrayList<Saved>();
    private final ArrayList<Integer> unplayed = new ArrayList<Integer>();
    private Object palette;
    private PenRecord selectedPen;
    private PaletteRecord selectedBrush;
    private LogFont selectedFont;
    private com.aspose.slides.internal.gdi.Brush backgroundBrush = com.aspose.slides.internal.gdi.Brush.WHITE;
    private Object colorSpace;

    private static final class Saved
    {
        Matrix world;
        int mapMode;
        float[] mapping;
        ClipArea clip;
        ClipArea metaClip;
        Object node;
        int arcDirection;
        float miterLimit;
        int rop2;
        int stretchMode;
        int layout;
        PointF2 brushOrigin;
        PenRecord pen;
        PaletteRecord brush;
        LogFont font;
    }

    public EmfDeviceState()
    {
        updateTransform();
        // A device context starts with the stock white brush and black pen selected.
        com.aspose.slides.internal.emfobjecttable.SelectObjectRecord.selectStock(0, this);
        com.aspose.slides.internal.emfobjecttable.SelectObjectRecord.selectStock(7, this);
    }

    /** The segment that drawing goes into. */
    public Object getCurrentSegment()
    {
        return getCurrentNode();
    }

    /** Makes node the segment that drawing goes into. */
    public void setCurrentSegment(Object node)
    {
        setCurrentNode(node);
    }

    /** A copy of the base transform, which maps device space to the output space clips are kept in. */
    public Matrix getBaseTransform()
    {
        return baseTransform.copy();
    }

    public void setBaseTransform(Matrix value)
    {
        baseTransform = value == null ? new Matrix() : value.copy();
    }

    /**
     * The region drawing is clipped to (the clipping region within the meta region), in output
     * space; the whole plane when neither is set.
     */
    public LineGeometry getClipRegionPath()
    {
        ClipArea area = effectiveClip();
        if (area == null)
        {
            LineGeometry all = new LineGeometry(1);
            all.addRectangle(new RectangleF(INFINITE_MIN, INFINITE_MIN, INFINITE_SIZE, INFINITE_SIZE));
            return all;
        }
        return area.toPath();
    }

    /** The path the last select-clip-path record took into the clip, or null when it had none. */
    public LineGeometry getSelectedClipPath()
    {
        return selectedPath;
    }

    /** Records the path the last select-clip-path record took (null when it took none). */
    public void selectPath(LineGeometry value)
    {
        selectedPath = value;
    }

    private ClipArea effectiveClip()
    {
        if (metaClip == null)
        {
            return clip;
        }
        return clip == null ? metaClip : metaClip.intersect(clip);
    }

    /** The transform from logical units to output space. */
    public Matrix toOutput()
    {
        Matrix m = getMatrix() == null ? new Matrix() : getMatrix().copy();
        m.multiply(baseTransform, Matrix.APPEND);
        return m;
    }

    private ClipArea toOutputArea(RectangleF logical)
    {
        LineGeometry path = new LineGeometry(1);
        path.addRectangle(logical);
        path.transform(toOutput());
        return ClipArea.of(path);
    }

    /** The clip becomes its part inside the rectangle (logical units). */
    public void intersectClipRect(RectangleF rect)
    {
        ClipArea area = toOutputArea(rect);
        clip = clip == null ? area : clip.intersect(area);
    }

    /** The clip loses the part inside the rectangle (logical units). */
    public void excludeClipRect(RectangleF rect)
    {
        ClipArea area = toOutputArea(rect);
        clip = (clip == null ? everything() : clip).subtract(area);
    }

    /** Moves the clip by an offset in logical units. */
    public void offsetClip(float dx, float dy)
    {
        if (clip == null)
        {
            return;
        }
        PointF2[] v = new PointF2[] { new PointF2(dx, dy) };
        toOutput().transformVectors(v);
        clip.offset(v[0].getX(), v[0].getY());
    }

    /**
     * Combines a path (logical units) with the clip: 1 intersect, 2 union, 3 exclusive or,
     * 4 the clip without the path, 5 the path replaces the clip.
     */
    public void combineClip(LineGeometry logicalPath, int mode)
    {
        LineGeometry path = logicalPath.deepClone();
        path.transform(toOutput());
        combineOutputClip(ClipArea.of(path), mode);
    }

    private void combineOutputClip(ClipArea area, int mode)
    {
        switch (mode)
        {
            case 1:
                clip = clip == null ? area : clip.intersect(area);
                break;
            case 2:
                clip = clip == null ? null : clip.union(area);
                break;
            case 3:
                clip = (clip == null ? everything() : clip).xor(area);
                break;
            case 4:
                clip = (clip == null ? everything() : clip).subtract(area);
                break;
            case 5:
                clip = area;
                break;
            default:
                throw new com.aspose.slides.exceptions.ArgumentException("Unknown region mode: " + mode);
        }
    }

    /** Combines rectangles in device units (a region record) with the clip in a mode as for combineClip. */
    public void combineDeviceRects(RectangleF[] rects, int mode)
    {
        combineOutputClip(deviceRects(rects), mode);
    }

    private ClipArea deviceRects(RectangleF[] rects)
    {
        ClipArea area = ClipArea.empty();
        for (RectangleF r : rects)
        {
            LineGeometry path = new LineGeometry(1);
            path.addRectangle(r);
            path.transform(baseTransform);
            area = area.union(ClipArea.of(path));
        }
        return area;
    }

    /** Drops the clipping region, leaving only the meta region. */
    public void resetClip()
    {
        clip = null;
    }

    /** The meta region becomes the current clip; the clipping region is reset. */
    public void setMetaRegion()
    {
        metaClip = effectiveClip();
        clip = null;
    }

    private static ClipArea everything()
    {
        return ClipArea.of(new RectangleF(INFINITE_MIN, INFINITE_MIN, INFINITE_SIZE, INFINITE_SIZE));
    }

    public Matrix getWorldTransform()
    {
        return world.copy();
    }

    /** Replaces the world transform. */
    public void setWorldTransform(Matrix value)
    {
        world = value == null ? new Matrix() : value.copy();
        updateTransform();
    }

    /** Combines m with the world transform: 1 identity, 2 m acts first, 3 m acts last, 4 replace. */
    public void modifyWorldTransform(Matrix m, int mode)
    {
        switch (mode)
        {
            case 1:
                world = new Matrix();
                break;
            case 2:
                world.multiply(m, Matrix.PREPEND);
                break;
            case 3:
                world.multiply(m, Matrix.APPEND);
                break;
            case 4:
                world = m.copy();
                break;
            default:
                throw new com.aspose.slides.exceptions.ArgumentException("Unknown transform mode: " + mode);
        }
        updateTransform();
    }

    public int getMapMode()
    {
        return mapMode;
    }

    public void setMapMode(int value)
    {
        mapMode = value;
        updateTransform();
    }

    public void setWindowOrigin(float x, float y)
    {
        windowOrgX = x;
        windowOrgY = y;
        updateTransform();
    }

    public void setWindowExtent(float cx, float cy)
    {
        // Only the scaling map modes take extents; the others ignore the record.
        if ((mapMode == 7 || mapMode == 8) && cx != 0 && cy != 0)
        {
            windowExtX = cx;
            windowExtY = cy;
            updateTransform();
        }
    }

    public void setViewportOrigin(float x, float y)
    {
        viewportOrgX = x;
        viewportOrgY = y;
        updateTransform();
    }

    public void setViewportExtent(float cx, float cy)
    {
        if ((mapMode == 7 || mapMode == 8) && cx != 0 && cy != 0)
        {
            viewportExtX = cx;
            viewportExtY = cy;
            updateTransform();
        }
    }

    /** Scales the window extent by xNum/xDenom and yNum/yDenom. */
    public void scaleWindowExtent(int xNum, int xDenom, int yNum, int yDenom)
    {
        if (xDenom != 0 && yDenom != 0)
        {
            setWindowExtent(windowExtX * xNum / xDenom, windowExtY * yNum / yDenom);
        }
    }

    public void scaleViewportExtent(int xNum, int xDenom, int yNum, int yDenom)
    {
        if (xDenom != 0 && yDenom != 0)
        {
            setViewportExtent(viewportExtX * xNum / xDenom, viewportExtY * yNum / yDenom);
        }
    }

    /** The device resolution, from the header's device size in pixels and in millimetres. */
    public void setDeviceResolution(float pixelsPerMmX, float pixelsPerMmY)
    {
        if (pixelsPerMmX > 0 && pixelsPerMmY > 0)
        {
            this.pixelsPerMmX = pixelsPerMmX;
            this.pixelsPerMmY = pixelsPerMmY;
            updateTransform();
        }
    }

    /**
     * Rebuilds the context's transform: the world transform, then the page mapping (window origin
     * to viewport origin, scaled by the map mode).
     */
    private void updateTransform()
    {
        float sx, sy;
        float mm;
        switch (mapMode)
        {
            case 2:
                mm = 0.1f;
                break;
            case 3:
                mm = 0.01f;
                break;
            case 4:
                mm = 0.254f;
                break;
            case 5:
                mm = 0.0254f;
                break;
            case 6:
                mm = 25.4f / 1440f;
                break;
            default:
                mm = 0;
                break;
        }
        if (mm != 0)
        {
            // The metric and English modes have y growing upwards.
            sx = mm * pixelsPerMmX;
            sy = -mm * pixelsPerMmY;
        }
        else if (mapMode == 7 || mapMode == 8)
        {
            sx = viewportExtX / windowExtX;
            sy = viewportExtY / windowExtY;
            if (mapMode == 7)
            {
                float s = Math.min(Math.abs(sx), Math.abs(sy));
                sx = Math.signum(sx) * s;
                sy = Math.signum(sy) * s;
            }
        }
        else
        {
            sx = 1;
            sy = 1;
        }
        Matrix page = new Matrix(sx, 0f, 0f, sy, viewportOrgX - windowOrgX * sx, viewportOrgY - windowOrgY * sy);
        Matrix m = world.copy();
        m.multiply(page, Matrix.APPEND);
        setMatrix(m);
        float[] e = m.getElements();
        setTransform(new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]));
    }

    /** Maps a point from logical units to device units. */
    public PointF2 toDevice(PointF2 logical)
    {
        return getMatrix().transformPoint(logical);
    }

    public int getArcDirection()
    {
        return arcDirection;
    }

    /** 1 counter-clockwise, 2 clockwise. */
    public void setArcDirection(int value)
    {
        arcDirection = value;
    }

    public float getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(float value)
    {
        miterLimit = value;
    }

    public int getRop2()
    {
        return rop2;
    }

    public void setRop2(int value)
    {
        rop2 = value;
    }

    public int getStretchMode()
    {
        return stretchMode;
    }

    public void setStretchMode(int value)
    {
        stretchMode = value;
    }

    public int getLayout()
    {
        return layout;
    }

    public void setLayout(int value)
    {
        layout = value;
    }

    public int getMapperFlags()
    {
        return mapperFlags;
    }

    public void setMapperFlags(int value)
    {
        mapperFlags = value;
    }

    public int getIcmMode()
    {
        return icmMode;
    }

    public void setIcmMode(int value)
    {
        icmMode = value;
    }

    public PointF2 getBrushOrigin()
    {
        return brushOrigin.copy();
    }

    public void setBrushOrigin(PointF2 value)
    {
        brushOrigin = value.copy();
    }

    public int getJustificationExtra()
    {
        return justificationExtra;
    }

    public int getJustificationBreaks()
    {
        return justificationBreaks;
    }

    /** Extra space (logical units) spread over the break characters of the next text. */
    public void setTextJustification(int extra, int breaks)
    {
        justificationExtra = extra;
        justificationBreaks = breaks;
    }

    @Override
    public int saveState()
    {
        int index = super.saveState();
        Saved s = new Saved();
        s.world = world.copy();
        s.mapMode = mapMode;
        s.mapping = new float[] { windowOrgX, windowOrgY, windowExtX, windowExtY, viewportOrgX, viewportOrgY, viewportExtX, viewportExtY };
        s.clip = clip == null ? null : clip.copy();
        s.metaClip = metaClip == null ? null : metaClip.copy();
        s.node = getCurrentNode();
        s.arcDirection = arcDirection;
        s.miterLimit = miterLimit;
        s.rop2 = rop2;
        s.stretchMode = stretchMode;
        s.layout = layout;
        s.brushOrigin = brushOrigin.copy();
        s.pen = selectedPen;
        s.brush = selectedBrush;
        s.font = selectedFont;
        saves.add(s);
        return index;
    }

    /**
     * Restores the state saved under the index (negative counts back from the last save),
     * including the transform, the clip, the selected pen, brush and font and the segment that
     * was current then.
     */
    @Override
    public Object restoreState(int index)
    {
        int i = index < 0 ? saves.size() + index : index;
        Object restored = super.restoreState(index);
        if (restored == null || i < 0 || i >= saves.size())
        {
            return restored;
        }
        Saved s = saves.get(i);
        while (saves.size() > i)
        {
            saves.remove(saves.size() - 1);
        }
        world = s.world;
        mapMode = s.mapMode;
        windowOrgX = s.mapping[0];
        windowOrgY = s.mapping[1];
        windowExtX = s.mapping[2];
        windowExtY = s.mapping[3];
        viewportOrgX = s.mapping[4];
        viewportOrgY = s.mapping[5];
        viewportExtX = s.mapping[6];
        viewportExtY = s.mapping[7];
        clip = s.clip;
        metaClip = s.metaClip;
        setCurrentNode(s.node);
        arcDirection = s.arcDirection;
        miterLimit = s.miterLimit;
        rop2 = s.rop2;
        stretchMode = s.stretchMode;
        layout = s.layout;
        brushOrigin = s.brushOrigin;
        selectedPen = s.pen;
        selectedBrush = s.brush;
        selectedFont = s.font;
        updateTransform();
        return restored;
    }

    /**
     * Notes a record that has no effect on vector output (device escapes, colour management,
     * OpenGL records, raster-only operations).
     */
    public void noteUnplayed(int recordType)
    {
        unplayed.add(Integer.valueOf(recordType));
    }

    /** The types of the records noted as not played, in playing order. */
    public int[] getUnplayedRecordTypes()
    {
        int[] r = new int[unplayed.size()];
        for (int i = 0; i < r.length; i++)
        {
            r[i] = unplayed.get(i).intValue();
        }
        return r;
    }

    /** The logical palette selected into the device. */
    public Object getPalette()
    {
        return palette;
    }

    public void setPalette(Object value)
    {
        palette = value;
    }

    /** The colour space selected into the device. */
    public Object getColorSpace()
    {
        return colorSpace;
    }

    public void setColorSpace(Object value)
    {
        colorSpace = value;
    }

    /** A brush object of the object table for a fill record; the selected brush when the handle has none. */
    public PaletteRecord findBrush(int handle)
    {
        Object o = getObjects().get(Integer.valueOf(handle));
        if (o instanceof PaletteRecord)
        {
            PaletteRecord brush = (PaletteRecord) o;
            brush.setBackgroundColor(getBackgroundMode() == 2 ? backgroundBrush : com.aspose.slides.internal.gdi.Brush.TRANSPARENT);
            return brush;
        }
        return selectedBrush;
    }

    /** The pen selected by the last select-object record for a pen; null for the null pen. */
    public PenRecord getSelectedPen()
    {
        return selectedPen;
    }

    public void selectPen(PenRecord value)
    {
        selectedPen = value;
    }

    /** The brush selected by the last select-object record for a brush; null for the null brush. */
    public PaletteRecord getSelectedBrush()
    {
        return selectedBrush;
    }

    public void selectBrush(PaletteRecord value)
    {
        selectedBrush = value;
    }

    public LogFont getSelectedFont()
    {
        return selectedFont;
    }

    public void selectFont(LogFont value)
    {
        selectedFont = value;
    }

    @Override
    public void setBackgroundColor(com.aspose.slides.internal.graphics.ArgbColor value)
    {
        super.setBackgroundColor(value);
        int argb = value == null ? 0xFFFFFFFF : value.toArgb();
        backgroundBrush = new com.aspose.slides.internal.gdi.Brush((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
    }

    /**
     * Draws a figure given in logical units. Inside a path bracket it joins the path instead
     * (continuing the open figure when connect is set). Otherwise it becomes a shape in the
     * current segment, outlined with the selected pen when stroke is set and filled with the
     * selected brush when fill is set; with neither a pen nor a brush to use nothing is drawn.
     */
    public void emitShape(LineGeometry figure, boolean stroke, boolean fill, boolean closed, boolean connect)
    {
        if (isRecordingPath())
        {
            if (getPath() != null)
            {
                getPath().addPath(figure, connect);
            }
            return;
        }
        emitShapeWith(figure, strokePen(stroke), fillBrush(fill), closed);
    }

    /** The selected pen as a drawing pen when stroke is set; null without either. */
    private com.aspose.slides.internal.drawing.Pen strokePen(boolean stroke)
    {
        return stroke && selectedPen != null
            ? selectedPen.createPen(getBackgroundMode() == 2 ? backgroundBrush : com.aspose.slides.internal.gdi.Brush.TRANSPARENT)
            : null;
    }

    /** The selected brush as a drawing brush when fill is set; null without either. */
    private com.aspose.slides.internal.drawing.Brush fillBrush(boolean fill)
    {
        if (fill && selectedBrush != null)
        {
            selectedBrush.setBackgroundColor(getBackgroundMode() == 2 ? backgroundBrush : com.aspose.slides.internal.gdi.Brush.TRANSPARENT);
        }
        return fill && selectedBrush != null ? selectedBrush.createBrush(getTransform()) : null;
    }

    /**
     * Draws a shape a record handler built (logical units) as emitShape draws a figure: outlined
     * with the selected pen when stroke is set, filled with the selected brush when fill is set;
     * with neither a pen nor a brush to use nothing is drawn.
     */
    public void emitShape(TextShape shape, boolean stroke, boolean fill)
    {
        com.aspose.slides.internal.drawing.Pen pen = strokePen(stroke);
        com.aspose.slides.internal.drawing.Brush brush = fillBrush(fill);
        if (pen == null && brush == null)
        {
            return;
        }
        if (brush != null)
        {
            shape.setMode(getPolyFillMode() == 2 ? 1 : 0);
        }
        shape.setPaint(getTransform() == null ? new AffineMatrix() : getTransform().deepClone());
        shape.setPen(pen);
        shape.setBrush(brush);
        ((ContainerNode) getCurrentNode()).addChild(shape);
    }

    /**
     * Draws a figure (logical units) as a shape in the current segment with the given pen and
     * brush (either may be null); with neither nothing is drawn.
     */
    public void emitShapeWith(LineGeometry figure, com.aspose.slides.internal.drawing.Pen pen, com.aspose.slides.internal.drawing.Brush brush, boolean closed)
    {
        if (pen == null && brush == null)
        {
            return;
        }
        if (brush != null)
        {
            figure.setFillMode(getPolyFillMode() == 2 ? 1 : 0);
        }
        TextShape shape = PathFactory.pathOfShape(figure, closed);
        shape.setPaint(getTransform() == null ? new AffineMatrix() : getTransform().deepClone());
        shape.setPen(pen);
        shape.setBrush(brush);
        ((ContainerNode) getCurrentNode()).addChild(shape);
    }

    /** The number of saved states. */
    public int getSaveCount()
    {
        return saves.size();
    }
}
