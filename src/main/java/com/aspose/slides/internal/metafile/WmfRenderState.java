/*
 * Holds the mutable drawing state used while rendering: the selected pen, brush and font objects,
 * the mapping mode with its viewport, the world transform, the clip region and text settings.
 * Selected objects are fetched by handle from metafileInfo's object table. Derived values are
 * cached lazily: the view transform, a Pen built from the PenRecord in field brush, a Brush built
 * from the PaletteRecord in field pen, and a Font from the LogFont. Setters that affect a cache
 * set it to null so the next getter rebuilds it, but viewport and mode setters leave the view
 * transform as it is until applyMappingMode or updateTransform runs. copy() yields a snapshot
 * whose in-place mutable parts are duplicated.
 */
package com.aspose.slides.internal.metafile;





import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.header.MetafileHeader;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class WmfRenderState implements Cloneable {
    private final MetafileInfo metafileInfo;
    private final MetafileHeader objectTable;
    /**
     * Starts at 2; at 1 getMapMode returns a new Brush, and at 2 invalidateCaches uses the map
     * mode as the pen background.
     */
    private int saveLevel;
    /**
     * Chooses the branch of applyMappingMode; starts at 8, the branch that maps the viewport onto
     * metafileInfo's viewport rectangle.
     */
    private int viewportMode;
    private RectangleF viewport = RectangleF.EMPTY.copy();
    private Brush mapMode;
    private Brush baseMapMode;
    private int scaleY;
    private int textAlignment;
    /**
     * measureText adds this value once per character; setTextCharacterExtra writes it.
     */
    private int textColor;
    private PenRecord brush;
    private PaletteRecord pen;
    private int drawMode;
    private int mappingCode;
    private int clipMode;
    private int stateFlag;
    private int breakFlag;
    private int backgroundMode;
    private int stretchMode;
    private int mapperFlags;
    private int polygonRule;
    private int polyFillMode;
    /**
     * Lazily built Pen; null means getTransformCache rebuilds it.
     */
    private Pen transformCache;
    /**
     * Lazily built Brush; invalidateCaches sets it to null.
     */
    private com.aspose.slides.internal.drawing.Brush boundsCache;
    private LogFont font;
    private Font fontCache;
    private AffineMatrix worldTransform;
    /**
     * Null until applyMappingMode runs, which getViewTransform triggers on first use.
     */
    private AffineMatrix viewTransform;
    /**
     * Target extent for mode 7; reset to objectTable's size on a mode change and replaced through
     * setScaledPoint.
     */
    private SizeF zeroPoint;
    private RectangleF windowRect = new RectangleF();
    private Region clipRegion;
    /**
     * True once setViewportExtent has run since the last setViewportMode; mode 7 uses its scaled
     * branch only then.
     */
    private boolean clipChanged;

    public WmfRenderState(MetafileInfo metafileInfo, MetafileHeader objectTable) {
        this.zeroPoint = SizeF.EMPTY.copy();
        // zeroPoint is set before the check, so it is never null; a null objectTable is rejected
        // before any field uses it.
        if (objectTable == null) {
            throw new ArgumentNullException("metafileInfo");
        }
        this.metafileInfo = metafileInfo;
        this.objectTable = objectTable;
        this.initialize();
    }

    private void initialize() {
        // The viewport starts from the shared default header, while zeroPoint comes later from
        // this instance's objectTable.
        MetafileHeader.DEFAULT.initViewport(this.viewport);
        this.saveLevel = 2;
        this.viewportMode = 8;
        this.mapMode = Brush.WHITE;
        this.baseMapMode = Brush.BLACK;
        this.textAlignment = 0;
        this.textColor = 0;
        this.scaleY = 1;
        this.drawMode = 1;
        this.mappingCode = 13;
        this.clipMode = 3;
        this.breakFlag = 0;
        this.stateFlag = 1;
        this.backgroundMode = 0;
        this.polyFillMode = 0;
        this.stretchMode = 0;
        this.mapperFlags = 4;
        this.polygonRule = 1;
        this.worldTransform = new AffineMatrix();
        this.clipRegion = null;
        this.brush = new PenRecord();
        this.pen = new PaletteRecord();
        this.font = new LogFont();
        // Seeds the pen cache, so getTransformCache need not build one until a brush selection or
        // raster-operation change clears it.
        this.transformCache = new Pen(this.baseMapMode);
        this.transformCache.setAlignment(2);
        this.transformCache.setEndCap(2);
        this.transformCache.setDashCap(2);
        this.boundsCache = new SolidBrush(this.mapMode);
        // A default font serves until a font object is selected, which clears this cache so
        // getFontCache rebuilds it from the LogFont.
        this.fontCache = FontManager.getInstance().createFont("Microsoft Sans Serif", 12.0f, 0);
        this.objectTable.getSize().copyTo(this.zeroPoint);
        this.clipChanged = false;
    }

    // Keeps the sign of each axis but uses the smaller magnitude for both.
    private static SizeF computeScale(SizeF d) {
        float minScale = MathUtil.abs(d.getWidth());
        float heightScale = MathUtil.abs(d.getHeight());
        if (!(minScale < heightScale)) {
            minScale = heightScale;
        }
        // Example: (-300, 200) has smaller magnitude 200, giving (-200, 200); on equal magnitudes
        // the height value is used, which is the same number.
        float cx = MathUtil.sign(d.getWidth()) * minScale;
        float cy = MathUtil.sign(d.getHeight()) * minScale;
        return new SizeF(cx, cy);
    }

    private void invalidateCaches() {
        // Only a pen record of style 2 gets its background refreshed: the map mode at save level
        // 2, transparent otherwise. Clearing boundsCache makes getBoundsCache rebuild the brush
        // with the current world transform.
        if (this.pen != null && this.pen.getStyle() == 2) {
            this.pen.setBackgroundColor((this.getSaveLevel() == 2) ? this.mapMode : Brush.TRANSPARENT);
        }
        this.boundsCache = null;
    }

    private AffineMatrix computeWorldTransform() {
        AffineMatrix t = new AffineMatrix();
        // Outside unit mode 2 the result undoes the scale of the combined view and world
        // transform, so a combined scale of 0.5 gives 2; in unit mode 2 it scales by dpi/96, so
        // 192 dpi gives 2.
        if (this.metafileInfo.getDeviceInfo().getUnitMode() != 2) {
            t.scale(1.0f / this.getCombinedTransform().getScaleX(), 1.0f / this.getCombinedTransform().getScaleY(), 0);
        } else {
            float s = this.metafileInfo.getDeviceInfo().getDpi() / 96.0f;
            t.scale(s, s, 0);
        }
        return t;
    }

    private AffineMatrix getViewTransform() {
        if (this.viewTransform == null) {
            this.applyMappingMode();
        }
        return this.viewTransform;
    }

    private void validateViewport() {
        // Checks metafileInfo's device viewport rectangle, not this state's logical viewport,
        // whose zero extents are instead turned into scale 0.
        if (this.metafileInfo.getViewportRect().getWidth() == (float) 0) {
            throw new InvalidOperationException("Viewport width is invalid.");
        }
        if (this.metafileInfo.getViewportRect().getHeight() == (float) 0) {
            throw new InvalidOperationException("Viewport height is invalid.");
        }
    }

    public final void applyMappingMode() {
        // A fresh identity matrix on each call, so earlier results never accumulate and mode 1
        // returns it unscaled.
        this.viewTransform = new AffineMatrix();
        switch (this.viewportMode) {
            case 1:
                return;
            case 8: {
                this.validateViewport();
                // Each axis scales device extent over logical extent independently. Example:
                // logical origin 100 and width 1000 onto device origin 0 and width 500 gives
                // xScale 0.5 and offset -100*0.5+0 = -50, which takes logical x 100 to device 0
                // once scaled.
                float xScale = (this.viewport.getWidth() == (float) 0) ? (float) 0 : (this.metafileInfo.getViewportRect().getWidth() / this.viewport.getWidth());
                float yScale = (this.viewport.getHeight() == (float) 0) ? (float) 0 : (this.metafileInfo.getViewportRect().getHeight() / this.viewport.getHeight());
                this.viewTransform.translatePrepend(
                        (-this.getViewport().getX() * xScale) + this.metafileInfo.getViewportRect().getX(),
                        (-this.getViewport().getY() * yScale) + this.metafileInfo.getViewportRect().getY(), 0);
                this.viewTransform.scale(xScale, yScale, 0);
                return;
            }
            case 7: {
                this.validateViewport();
                if (this.clipChanged) {
                    // computeScale reduces the logical extent to equal magnitudes, so both axes
                    // divide zeroPoint by the same number; extent (1000, -500) becomes (500,
                    // -500).
                    SizeF size = computeScale(this.viewport.getSize().copy()).copy();
                    float xScale = (size.getWidth() == (float) 0) ? (float) 0 : (this.zeroPoint.getWidth() / size.getWidth());
                    float yScale = (size.getHeight() == (float) 0) ? (float) 0 : (this.zeroPoint.getHeight() / size.getHeight());
                    this.viewTransform.translatePrepend(
                            (-this.getViewport().getX() * xScale) + this.metafileInfo.getViewportRect().getX(),
                            (-this.getViewport().getY() * yScale) + this.metafileInfo.getViewportRect().getY(), 0);
                    this.viewTransform.scale(xScale, yScale, 0);
                    return;
                }
                // without an extent set, falls through to the scale of mode 2
            }
            case 2:
                // The fixed-unit modes scale by a points-per-unit constant and negate y, flipping
                // the vertical axis.
                this.viewTransform.scale(Units.getPointsPerTenthMillimeter(), -Units.getPointsPerTenthMillimeter(), 0);
                return;
            case 3:
                this.viewTransform.scale(Units.getPointsPerHundredthMillimeter(), -Units.getPointsPerHundredthMillimeter(), 0);
                return;
            case 4:
                this.viewTransform.scale(Units.getPointsPerHundredth(), -Units.getPointsPerHundredth(), 0);
                return;
            case 5:
                this.viewTransform.scale(Units.getPointsPerMilli(), -Units.getPointsPerMilli(), 0);
                return;
            case 6:
                // 0.05 points per logical unit, one twentieth of a point.
                this.viewTransform.scale(0.05f, -0.05f, 0);
                return;
            default:
                throw new InvalidOperationException("Unknown mapping mode.");
        }
    }

    public final Brush getMapMode() {
        // At save level 1 a new Brush is built from 0 and the stored value on every call; at other
        // levels the stored instance is returned.
        if (this.saveLevel == 1) {
            return new Brush(0, this.mapMode);
        }
        return this.mapMode;
    }

    public final void setDrawMode(int value) {
        this.drawMode = value;
    }

    public final int getSaveLevel() {
        return this.saveLevel;
    }

    public final void setMappingCode(int value) {
        // The cached pen is dropped only on a real change, so repeating the same value keeps it.
        if (value != this.mappingCode) {
            this.mappingCode = value;
            this.transformCache = null;
        }
    }

    public final AffineMatrix getCombinedTransform() {
        // Works on a copy, so multiplying in the world transform never alters the cached view
        // transform; calling this may build the view transform first.
        AffineMatrix matrix = this.getViewTransform().copy();
        matrix.multiply(this.worldTransform, 0);
        return matrix;
    }

    public final Brush getBaseMapMode() {
        return this.baseMapMode;
    }

    public final void setClipMode(int value) {
        this.clipMode = value;
    }

    public final Region getClipRegion() {
        // Creates an empty region on first read, so after any getClipRegion or getClip call
        // hasClipRegion reports true even if no clip was set.
        if (this.clipRegion == null) {
            this.clipRegion = new Region();
        }
        return this.clipRegion;
    }

    public final boolean hasClipRegion() {
        return this.clipRegion != null;
    }

    /**
     * clone() shares every reference. Only the world transform, the view transform, the clip
     * region and zeroPoint are duplicated, because they can be changed in place (e.g. by
     * modifyWorldTransform modes 2 and 3, or setScaledPoint). The viewport is replaced rather than
     * mutated, so it can stay shared.
     */
    public final WmfRenderState copy() {
        WmfRenderState clone = (WmfRenderState) this.cloneState();
        if (this.worldTransform != null) {
            clone.worldTransform = this.worldTransform.copy();
        }
        if (this.viewTransform != null) {
            clone.viewTransform = this.viewTransform.copy();
        }
        if (this.clipRegion != null) {
            clone.clipRegion = this.clipRegion.copy();
        }
        // zeroPoint is never null, so it is copied without a check.
        clone.zeroPoint = this.zeroPoint.copy();
        return clone;
    }

    public final SizeF measureText(String text) {
        SizeF size = this.getFontCache().measureString(text).copy();
        // Example: "abc" measuring 30 wide with textColor 2 gives width 36; the height is
        // unchanged.
        return new SizeF(size.getWidth() + (text.length() * this.textColor), size.getHeight());
    }

    public final void selectObject(int index) {
        GdiObject obj = this.metafileInfo.getObjects().getObject(index);
        if (obj == null) {
            // A handle with no entry fails, and the message shows it in decimal and hex.
            throw new InvalidOperationException(StringUtil.format("No Gdi object for handle {0}=0x{1:x}.", index, index));
        }

        // Types 1, 2 and 6 replace the pen, brush or font and drop the matching cache; 4, 10 and
        // 11 are accepted without effect; any other type throws.
        switch (obj.getType()) {
            case 1:
                this.pen = (PaletteRecord) obj;
                this.invalidateCaches();
                break;
            case 2:
                this.brush = (PenRecord) obj;
                this.transformCache = null;
                break;
            case 4:
                break;
            case 6:
                this.font = (LogFont) obj;
                this.fontCache = null;
                break;
            case 10:
            case 11:
                break;
            default:
                throw new InvalidOperationException("Unknown GDI object type.");
        }
    }

    public final void setWorldTransform(AffineMatrix matrix) {
        this.worldTransform = matrix;
    }

    public final void modifyWorldTransform(AffineMatrix matrix, int mode) {
        // Mode 1 resets to identity and ignores matrix; modes 2 and 3 multiply in place with order
        // 0 and 1; mode 4 stores matrix itself; other modes do nothing.
        switch (mode) {
            case 1: {
                this.worldTransform = new AffineMatrix();
                break;
            }
            case 2: {
                this.worldTransform.multiply(matrix, 0);
                break;
            }
            case 3: {
                this.worldTransform.multiply(matrix, 1);
                break;
            }
            case 4: {
                // The matrix is stored by reference, so a later mode 2 or 3 call also changes the
                // caller's object.
                this.setWorldTransform(matrix);
                break;
            }
            default:
                break;
        }
    }

    public final void setViewportOrigin(PointF2 p) {
        // Builds a new rectangle instead of mutating, which lets copies share the old one; the
        // view transform is not rebuilt until applyMappingMode or updateTransform runs.
        this.viewport = new RectangleF(p.getX(), p.getY(), this.viewport.getWidth(), this.viewport.getHeight());
    }

    public final void setWindowRect(RectangleF value) {
        // Stored as a copy and returned as a copy by getWindowRect, so outside changes never reach
        // it; it is separate from the rectangle that getWindow returns.
        this.windowRect = value.copy();
    }

    public final void setClipRegion(Region value) {
        this.clipRegion = value;
    }

    public final void setViewportExtent(SizeF s) {
        this.viewport = new RectangleF(this.viewport.getX(), this.viewport.getY(), s.getWidth(), s.getHeight());
        // Marks an extent as set, which enables the scaled branch of mode 7.
        this.clipChanged = true;
    }

    public final void setMapMode(Brush value) {
        this.mapMode = value;
        this.invalidateCaches();
    }

    public final int getTextAlignment() {
        return this.textAlignment;
    }

    public final void setTextColor(int value) {
        this.textColor = value;
    }

    protected Object cloneState() {
        try {
            // Object.clone does not throw for a Cloneable class, so the catch only wraps the
            // checked exception.
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final com.aspose.slides.internal.drawing.Brush getBoundsCache() {
        if (this.boundsCache == null) {
            // The world transform is sampled when the brush is built, so the cached brush keeps it
            // until invalidateCaches clears the cache.
            this.boundsCache = this.pen.createBrush(this.computeWorldTransform());
        }
        return this.boundsCache;
    }

    public final void setSaveLevel(int value) {
        this.saveLevel = value;
        // The pen background and getMapMode depend on the level, so the brush cache is cleared.
        this.invalidateCaches();
    }

    public final int getScaleY() {
        return this.scaleY;
    }

    public final Pen getTransformCache() {
        // Raster operation 11 yields no pen, so callers must accept null.
        if (this.mappingCode == 11) {
            return null;
        }

        if (this.transformCache == null) {
            // Built from the PenRecord in field brush and the current map mode.
            this.transformCache = this.brush.createPen(this.getMapMode());
        }
        return this.transformCache;
    }

    /**
     * The handle must name a PaletteRecord (a brush). The result is built on every call and never cached.
     */
    public final com.aspose.slides.internal.drawing.Brush getPenTransform(int i) {
        return ((PaletteRecord) this.metafileInfo.getObjects().getObject(i)).createBrush(this.computeWorldTransform());
    }

    public final void setScaledPoint(SizeF point) {
        // Example: (300, -200) is stored as (200, -200), which mode 7 then divides by the reduced
        // logical extent.
        computeScale(point.copy()).copyTo(this.zeroPoint);
    }

    public final void setBaseMapMode(Brush value) {
        this.baseMapMode = value;
    }

    public final LogFont getFont() {
        return this.font;
    }

    public final void setTextAlignment(int value) {
        this.textAlignment = value;
    }

    public final int getMappingCode() {
        return this.mappingCode;
    }

    public final Font getFontCache() {
        if (this.fontCache == null) {
            // Rebuilt from the current LogFont after selectObject clears the cache.
            this.fontCache = this.font.toFont();
        }
        return this.fontCache;
    }

    public final void setViewportMode(int value) {
        this.viewportMode = value;
        // Changing mode resets zeroPoint to the table size and clears the extent flag, so mode 7
        // falls back to the mode 2 scale until a new extent arrives.
        this.objectTable.getSize().copyTo(this.zeroPoint);
        this.clipChanged = false;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final RectangleF getViewport() {
        return this.viewport;
    }

    public final void setScaleY(int value) {
        this.scaleY = value;
    }

    public final RectangleF getWindowRect() {
        return this.windowRect.copy();
    }

    /** The clip region in device units; null for none. */
    public final void setClip(Region value) {
        this.setClipRegion(value);
    }

    public final Region getClip() {
        return this.getClipRegion();
    }

    /** The logical window (origin and extent); the stored instance. */
    public final RectangleF getWindow() {
        return this.viewport;
    }

    public final void setWindowOrigin(PointF2 p) {
        // Changes the same rectangle as setViewportOrigin, since window and viewport share one
        // field.
        this.setViewportOrigin(p);
    }

    /** Rebuilds the mapping after a window or viewport change. */
    public final void updateTransform() {
        this.applyMappingMode();
    }

    public final SizeF measureString(String text) {
        return this.measureText(text);
    }

    /** The binary raster operation (R2_*); 11 (R2_NOP) draws no outlines. */
    public final void setRop2(int value) {
        // Goes through setMappingCode, so only a changed value drops the cached pen.
        this.setMappingCode(value);
    }

    public final int getRop2() {
        return this.getMappingCode();
    }

    /** The brush made from the brush object with the given handle. */
    public final com.aspose.slides.internal.drawing.Brush getBrushAt(int index) {
        return this.getPenTransform(index);
    }

    /** The selected brush. */
    public final com.aspose.slides.internal.drawing.Brush getCurrentBrush() {
        return this.getBoundsCache();
    }

    /** Extra space added after each character. */
    public final void setTextCharacterExtra(short value) {
        // Stored in textColor, which measureText adds once per character.
        this.setTextColor(value);
    }

    /** 1 ALTERNATE, 2 WINDING. */
    public final void setPolyFillMode(int value) {
        // Stored in scaleY and read back through getScaleY; no code in this class interprets it.
        this.setScaleY(value);
    }
}
