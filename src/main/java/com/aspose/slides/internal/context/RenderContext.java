package com.aspose.slides.internal.context;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.TextFont;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.fonts.FontCache;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PenRecord;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.records.ShapeRecord;
import com.aspose.slides.internal.render.AbstractRenderer;
import com.aspose.slides.internal.rendering.PlayerFrame;
import com.aspose.slides.internal.support.ResourceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of a metafile or page being played onto a target: the current pen, brush,
 * transform, text settings and path, the object table of handles, the node being written, and
 * the saved states that restore records go back to.
 */
public class RenderContext {
    private Object target;
    private PlayerFrame source;
    private Object wrapper;
    private Object currentNode;
    private Bitmap2 image;
    private ImageWrapper graphics;
    private final ImageState imageState = new ImageState();
    private Canvas2 canvas;
    private Canvas2 paintState;
    private Canvas2 fill;
    private com.aspose.slides.internal.drawing2d.Matrix matrix;
    private AbstractRenderer renderer;
    private Dictionary<String, Object> options = new Dictionary<String, Object>();
    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();
    private final Map<Object, Canvas2> canvases = new HashMap<Object, Canvas2>();
    private final ArrayList<State> savedStates = new ArrayList<State>();
    private State state = new State();
    private CanvasState clipState;
    private RectangleF colorKey;
    private final com.aspose.slides.internal.util.ValueHolder<Long> alpha = new com.aspose.slides.internal.util.ValueHolder<Long>(255L);

    /** Set when playing a record container stopped early (an end-of-file or failing record). */
    public boolean aborted;

    /**
     * When set, the bounds (page coordinates) of each named area the renderer meets, by name;
     * null, the default, records none.
     */
    public Dictionary<String, RectangleF> namedAreas;

    /**
     * Set when the clip region changed since the graphics last took it: the next record applies
     * the initial clip intersected with it, then clears the flag.
     */
    public boolean restoreClip;

    /**
     * When set, each quality mode the device context leaves unset is put to a fixed default on
     * the graphics before a record is drawn.
     */
    public boolean resetRenderingHints;

    private DeviceContext deviceContext = new DeviceContext();
    private com.aspose.slides.internal.graphics.Region clip = new com.aspose.slides.internal.graphics.Region();
    private com.aspose.slides.internal.graphics.Region initialClip = new com.aspose.slides.internal.graphics.Region();

    private UserAgent userAgent = new UserAgent();
    private ResourceContext resourceContext = new ResourceContext();
    private FontCache fontCache;

    /** A canvas matrix kept by {@link #pushMatrix} that a restore puts back on a canvas. */
    public static final class CanvasState {
        private final com.aspose.slides.internal.drawing2d.Matrix matrix;

        CanvasState(com.aspose.slides.internal.drawing2d.Matrix matrix) {
            this.matrix = matrix.copy();
        }

        public com.aspose.slides.internal.drawing2d.Matrix getMatrix() {
            return matrix.copy();
        }

        /** Gives canvas the kept matrix again. */
        public void restoreTo(Canvas2 canvas) {
            canvas.setMatrix(matrix);
        }
    }

    /** What a save record keeps and a restore record brings back. */
    private static final class State {
        AffineMatrix transform = new AffineMatrix();
        PenRecord pen;
        ShapeRecord brush;
        TextFont font;
        int currentFontHandle = -1;
        ArgbColor textColor;
        ArgbColor backgroundColor;
        int backgroundMode;
        int polyFillMode;
        int textAlign;
        int textMode;
        int mixMode = 13;
        int color;
        boolean hidden;
        PointF currentPosition;
        boolean recordingPath;
        LineGeometry path;

        State copy() {
            State s = new State();
            s.transform = transform == null ? null : transform.copy();
            s.pen = pen;
            s.brush = brush;
            s.font = font;
            s.currentFontHandle = currentFontHandle;
            s.textColor = textColor;
            s.backgroundColor = backgroundColor;
            s.backgroundMode = backgroundMode;
            s.polyFillMode = polyFillMode;
            s.textAlign = textAlign;
            s.textMode = textMode;
            s.mixMode = mixMode;
            s.color = color;
            s.hidden = hidden;
            s.currentPosition = currentPosition;
            s.recordingPath = recordingPath;
            s.path = path;
            return s;
        }
    }

    /** The metafile being played, or null. */
    public PlayerFrame getSource() {
        return source;
    }

    public void setSource(PlayerFrame value) {
        source = value;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object value) {
        target = value;
    }

    public Object getWrapper() {
        return wrapper;
    }

    public void setWrapper(Object value) {
        wrapper = value;
    }

    /** The output node that records are written under. */
    public Object getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(Object value) {
        currentNode = value;
    }

    public Bitmap2 getImage() {
        return image;
    }

    public void setImage(Bitmap2 value) {
        image = value;
    }

    /** The surface drawn on (the image). */
    public Bitmap2 getBitmap() {
        return image;
    }

    /**
     * The raster image the graphics draw onto (the image), or null when playing onto no raster;
     * raster operations read and write its pixels.
     */
    public Bitmap2 getRasterImage() {
        return image;
    }

    /** The device the metafile is played onto: its quality modes and the selected logical brush. */
    public DeviceContext getDeviceContext() {
        return deviceContext;
    }

    public void setDeviceContext(DeviceContext value) {
        deviceContext = value;
    }

    /** The binary raster operation pens and brushes draw with; the same as {@link #getStyleFlags()}. */
    public int getRop2() {
        return state.mixMode;
    }

    /** The clip region the records set (device space); a new context's is infinite. */
    public com.aspose.slides.internal.graphics.Region getClip() {
        return clip;
    }

    /** Sets the clip region the records set and marks it to be applied again ({@link #restoreClip}). */
    public void setClip(com.aspose.slides.internal.graphics.Region value) {
        clip = value;
        restoreClip = true;
    }

    /** The clip the graphics had when playing began; a new context's is infinite. */
    public com.aspose.slides.internal.graphics.Region getInitialClip() {
        return initialClip;
    }

    public void setInitialClip(com.aspose.slides.internal.graphics.Region value) {
        initialClip = value;
    }

    /** The drawing surface over the image, or null. */
    public ImageWrapper getGraphics() {
        return graphics;
    }

    public void setGraphics(ImageWrapper value) {
        graphics = value;
    }

    /** The state the handlers of nested records share. */
    public ImageState getImageState() {
        return imageState;
    }

    public Canvas2 getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas2 value) {
        canvas = value;
    }

    public Canvas2 getPaintState() {
        return paintState;
    }

    public void setPaintState(Canvas2 value) {
        paintState = value;
    }

    public Canvas2 getFill() {
        return fill;
    }

    public void setFill(Canvas2 value) {
        fill = value;
    }

    public com.aspose.slides.internal.drawing2d.Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(com.aspose.slides.internal.drawing2d.Matrix value) {
        matrix = value;
    }

    /**
     * Combines m with the context matrix so that m acts first; with no context matrix yet, m
     * becomes it.
     */
    public void applyMatrix(com.aspose.slides.internal.drawing2d.Matrix m) {
        if (m == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("m");
        }
        if (matrix == null) {
            matrix = m.copy();
        } else {
            matrix.multiply(m, com.aspose.slides.internal.drawing2d.Matrix.PREPEND);
        }
    }

    /** Ends what applyMatrix combined: the context matrix goes back to identity. */
    public void flush() {
        matrix = new com.aspose.slides.internal.drawing2d.Matrix();
    }

    /** The canvas matrix kept by the first restore, or null when none is kept yet. */
    public CanvasState getClipState() {
        return clipState;
    }

    /** Keeps a copy of m as the canvas matrix that later restores bring back. */
    public void pushMatrix(com.aspose.slides.internal.drawing2d.Matrix m) {
        clipState = new CanvasState(m);
    }

    /**
     * The opacity (0 to 255) that a pixel under text drawn with ClearType is raised to before the
     * text goes over it: a pixel of alpha a gets a + alpha * (255 - a) / 255. 255, the default,
     * makes such pixels opaque, as ClearType needs an opaque background. Set it through the holder.
     */
    public com.aspose.slides.internal.util.ValueHolder<Long> getAlpha() {
        return alpha;
    }

    /** The area (page coordinates) whose colour is keyed out, or null. */
    public RectangleF getColorKey() {
        return colorKey == null ? null : colorKey.copy();
    }

    public void setColorKey(RectangleF value) {
        colorKey = value == null ? null : value.copy();
    }

    /** The renderer playing onto this context. */
    public AbstractRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(AbstractRenderer value) {
        renderer = value;
    }

    /** Options by name (such as whether the page background is transparent). */
    public Dictionary<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Dictionary<String, Object> value) {
        options = value == null ? new Dictionary<String, Object>() : value;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(UserAgent value) {
        userAgent = value == null ? new UserAgent() : value;
    }

    /** Where the resources of the document are resolved from (its base URI). */
    public ResourceContext getResourceContext() {
        return resourceContext;
    }

    public void setResourceContext(ResourceContext value) {
        resourceContext = value == null ? new ResourceContext() : value;
    }

    /** The cache of font faces shared by the renderers of a run, or null for none. */
    public FontCache getFontCache() {
        return fontCache;
    }

    public void setFontCache(FontCache value) {
        fontCache = value;
    }

    /** The object table: pens, brushes, fonts and the like by their handle. */
    public Map<Integer, Object> getObjects() {
        return objects;
    }

    public void registerCanvas(Object key, Canvas2 value) {
        canvases.put(key, value);
    }

    /** The canvas registered under the key, or null. */
    public Canvas2 findCanvas(Object key) {
        return canvases.get(key);
    }

    public AffineMatrix getTransform() {
        return state.transform;
    }

    public void setTransform(AffineMatrix value) {
        state.transform = value;
    }

    public PenRecord getPen() {
        return state.pen;
    }

    public void setPen(PenRecord value) {
        state.pen = value;
    }

    public ShapeRecord getBrush() {
        return state.brush;
    }

    public void setBrush(ShapeRecord value) {
        state.brush = value;
    }

    public TextFont getFont() {
        return state.font;
    }

    public void setFont(TextFont value) {
        state.font = value;
    }

    public int getCurrentFontHandle() {
        return state.currentFontHandle;
    }

    public void setCurrentFontHandle(int value) {
        state.currentFontHandle = value;
    }

    public ArgbColor getTextColor() {
        return state.textColor;
    }

    public void setTextColor(ArgbColor value) {
        state.textColor = value;
    }

    public ArgbColor getBackgroundColor() {
        return state.backgroundColor;
    }

    public void setBackgroundColor(ArgbColor value) {
        state.backgroundColor = value;
    }

    /** 1 transparent, 2 opaque. */
    public int getBackgroundMode() {
        return state.backgroundMode;
    }

    public void setBackgroundMode(int value) {
        state.backgroundMode = value;
    }

    /** 1 alternate, 2 winding. */
    public int getPolyFillMode() {
        return state.polyFillMode;
    }

    public void setPolyFillMode(int value) {
        state.polyFillMode = value;
    }

    public int getTextAlign() {
        return state.textAlign;
    }

    public void setTextAlign(int value) {
        state.textAlign = value;
    }

    public int getTextMode() {
        return state.textMode;
    }

    public void setTextMode(int value) {
        state.textMode = value;
    }

    /**
     * The foreground mix mode that pens and brushes draw with: a binary raster operation, 13
     * (copy pen) unless set, 11 draws nothing, 7 combines by exclusive or.
     */
    public int getStyleFlags() {
        return state.mixMode;
    }

    public void setStyleFlags(int value) {
        state.mixMode = value;
    }

    /** The mix mode of the record being played; see {@link #getStyleFlags()}. */
    public int getRecordType() {
        return state.mixMode;
    }

    /** The pen the record being played draws with (its stroke), or null. */
    public PenRecord getPayload() {
        return state.pen;
    }

    /** The brush the record being played fills with, or null. */
    public ShapeRecord getExtra() {
        return state.brush;
    }

    public int getColor() {
        return state.color;
    }

    public void setColor(int value) {
        state.color = value;
    }

    public boolean isHidden() {
        return state.hidden;
    }

    public void setHidden(boolean value) {
        state.hidden = value;
    }

    public PointF getCurrentPosition() {
        return state.currentPosition;
    }

    public void setCurrentPosition(PointF value) {
        state.currentPosition = value;
    }

    /** True between the begin-path and end-path records; drawing then goes into the path. */
    public boolean isRecordingPath() {
        return state.recordingPath;
    }

    public LineGeometry getPath() {
        return state.path;
    }

    /** The path being recorded (the line that path records draw into), or null. */
    public LineGeometry getLine() {
        return state.path;
    }

    public void beginPath(LineGeometry path) {
        state.path = path;
        state.recordingPath = true;
    }

    public void endPath() {
        state.recordingPath = false;
    }

    public void abortPath() {
        state.recordingPath = false;
        state.path = null;
    }

    /** Saves the current state; the result is the index that restoreState takes. */
    public int saveState() {
        savedStates.add(state.copy());
        return savedStates.size() - 1;
    }

    /**
     * Brings back the state saved under the index (a negative index counts back from the last
     * save) and drops it and all later saves. Gives the restored state, or null when there is no
     * such save.
     */
    public Object restoreState(int index) {
        int i = index < 0 ? savedStates.size() + index : index;
        if (i < 0 || i >= savedStates.size()) {
            return null;
        }
        State restored = savedStates.get(i);
        while (savedStates.size() > i) {
            savedStates.remove(savedStates.size() - 1);
        }
        state = restored;
        return restored;
    }
}
