package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.header.MetafileHeader;

import java.util.ArrayDeque;

/**
 * Plays the records of a metafile: keeps the device context (WmfRenderState), the saved contexts,
 * the device viewport, the current position and the object table, and passes the drawing on to a
 * renderer. Subclasses read the records (parseRecords).
 */
public abstract class MetafilePlayer implements MetafileInfo {
    private final MetafileHeader metafileData;
    private final GdiObjectTable objectTable;
    private final ArrayDeque<SavedState> savedStates = new ArrayDeque<SavedState>();
    private WmfRenderState dc;
    private RectangleF viewport;
    private PointF2 position = new PointF2();

    protected final GdiRenderer renderer;
    /** Set once a record selects the XOR raster operation (R2_XORPEN). */
    protected boolean flagSet;

    private static final class SavedState {
        final WmfRenderState dc;
        final RectangleF viewport;

        SavedState(WmfRenderState dc, RectangleF viewport) {
            this.dc = dc;
            this.viewport = viewport;
        }
    }

    /**
     * deviceViewport is the device rectangle the picture is played into; an empty one means the
     * picture frame, so that logical and device units agree until the records map them.
     */
    protected MetafilePlayer(MetafileHeader metafileData, WmfRecordVisitor visitor, RectangleF deviceViewport) {
        this.metafileData = metafileData;
        this.renderer = new GdiRenderer(visitor);
        this.objectTable = new GdiObjectTable(false);
        // Every slot the header announces exists from the start; records fill the lowest free one.
        for (int i = 0; i < metafileData.getObjectCount(); i++) {
            objectTable.addObject(null);
        }
        RectangleF frame = metafileData.getBounds();
        if (frame.getWidth() == 0 || frame.getHeight() == 0) {
            frame = new RectangleF(frame.getX(), frame.getY(), 1, 1);
        }
        boolean noViewport = deviceViewport == null || deviceViewport.getWidth() == 0 || deviceViewport.getHeight() == 0;
        this.viewport = noViewport ? frame.copy() : deviceViewport.copy();
        this.dc = new WmfRenderState(this, metafileData);
        dc.setViewportOrigin(frame.getLocation());
        dc.setViewportExtent(frame.getSize());
        dc.applyMappingMode();
    }

    /** Plays all records into the renderer. */
    public void play() {
        renderer.begin();
        parseRecords();
        renderer.end();
    }

    protected abstract void parseRecords();

    public final boolean isFlagSet() {
        return flagSet;
    }

    public final WmfRenderState getDc() {
        return dc;
    }

    public final GdiObjectTable getObjectTable() {
        return objectTable;
    }

    @Override
    public final GdiObjectTable getObjects() {
        return objectTable;
    }

    @Override
    public final MetafileHeader getDeviceInfo() {
        return metafileData;
    }

    @Override
    public final RectangleF getViewportRect() {
        return viewport;
    }

    /** The device viewport (origin and extent); the stored instance, replaced on change. */
    public final RectangleF getViewport() {
        return viewport;
    }

    public final MetafileHeader getMetafileData() {
        return metafileData;
    }

    public final PointF2 getPosition() {
        return position;
    }

    public final void setPosition(PointF2 p) {
        position = p.copy();
    }

    public final void addObject(GdiObject obj) {
        objectTable.addObject(obj);
    }

    public final void deleteObjectAt(int index) {
        objectTable.removeObject(index);
    }

    public final void selectObjectAt(int index) {
        dc.selectObject(index);
    }

    /** Text drawn right to left (ETO_RTLREADING) is stored in reading order. */
    protected String reverseText(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    public final void moveTo(PointF2 p) {
        position = p.copy();
    }

    public final void lineTo(PointF2 p) {
        renderer.lineTo(p.copy());
        position = p.copy();
    }

    public final void drawRectangle(RectangleF rect) {
        renderer.drawRectangle(rect);
    }

    public final void saveDc() {
        savedStates.push(new SavedState(dc, viewport));
        dc = dc.copy();
        renderer.saveDc(savedStates.size());
    }

    /** Restores the last saved context; a restore without a save is ignored. */
    public final void restoreDc() {
        if (savedStates.isEmpty()) {
            return;
        }
        SavedState s = savedStates.pop();
        dc = s.dc;
        viewport = s.viewport;
        renderer.restoreDc();
    }

    public final void applyBkColor(Brush color) {
        dc.setMapMode(color);
    }

    public final void applyTextColor(Brush color) {
        dc.setBaseMapMode(color);
    }

    /** 1 TRANSPARENT, 2 OPAQUE. */
    public final void applyBkMode(short mode) {
        dc.setSaveLevel(mode);
    }

    public final void applyMapMode(short mode) {
        dc.setViewportMode(mode);
        dc.applyMappingMode();
    }

    public final void applyTextAlign(int align) {
        dc.setTextAlignment(align);
    }

    public final void setWindowOrg(PointF2 p) {
        dc.setViewportOrigin(p);
        dc.applyMappingMode();
    }

    public final void setWindowExt(SizeF s) {
        dc.setViewportExtent(s);
        dc.applyMappingMode();
    }

    /** Moves the device viewport without rebuilding the transform. */
    public final void setViewportOrigin(PointF2 p) {
        viewport = new RectangleF(p.getX(), p.getY(), viewport.getWidth(), viewport.getHeight());
    }

    public final void setViewportOrg(PointF2 p) {
        setViewportOrigin(p);
        dc.applyMappingMode();
    }

    public final void setViewportExt(SizeF s) {
        applyViewportExt(s);
    }

    /** The new extent is also the numerator of the isotropic mapping mode. */
    public final void applyViewportExt(SizeF s) {
        viewport = new RectangleF(viewport.getX(), viewport.getY(), s.getWidth(), s.getHeight());
        dc.setScaledPoint(s);
        dc.applyMappingMode();
    }

    /** Sets the device size (the viewport extent) without a mapping change. */
    public final void setDeviceSize(SizeF s) {
        viewport = new RectangleF(viewport.getX(), viewport.getY(), s.getWidth(), s.getHeight());
    }

    private Region toDevice(RectangleF rect) {
        Region r = new Region(rect.copy());
        r.transform(dc.getCombinedTransform());
        return r;
    }

    public final void intersectClipRect(RectangleF rect) {
        renderer.clipChanging();
        Region r = toDevice(rect);
        if (dc.hasClipRegion()) {
            dc.getClipRegion().intersect(r);
        } else {
            dc.setClipRegion(r);
        }
    }

    public final void excludeClipRect(RectangleF rect) {
        renderer.clipChanging();
        Region clip = dc.hasClipRegion() ? dc.getClipRegion() : new Region(viewport.copy());
        clip.exclude(toDevice(rect));
        dc.setClipRegion(clip);
    }

    /** The offset is in logical units and moves the clip by its device equivalent. */
    public final void offsetClipRegion(SizeF offset) {
        if (!dc.hasClipRegion()) {
            return;
        }
        renderer.clipChanging();
        AffineMatrix m = dc.getCombinedTransform();
        PointF2 p0 = m.transformPoint(new PointF2(0, 0));
        PointF2 p1 = m.transformPoint(new PointF2(offset.getWidth(), offset.getHeight()));
        dc.getClipRegion().transform(new AffineMatrix(1, 0, 0, 1, p1.getX() - p0.getX(), p1.getY() - p0.getY()));
    }
}
