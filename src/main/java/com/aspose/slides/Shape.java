/*
 * Shape is the base class for slide shapes. It keeps stored bounds that may be in group
 * coordinates and may hold undefined values. Frame getters resolve those values from matching
 * placeholder shapes in computeRawFrame, then map the result out through every enclosing group in
 * computeShapeFrame; setters go the other way through groupToLocalFrame and then refresh the
 * ancestor groups. Line, effect, 3D and geometry state start as shared defaults from the
 * presentation's FormatAccessors and are swapped for per-shape instances the first time they are
 * read. Thumbnails (renderImage), SVG export (writeSvgTo) and bounds measurement all draw through
 * renderTo inside a WorkbookLockHelper begin/complete-or-abort bracket.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.DrawingPoint;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FontSpec;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Pens;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.SolidBrush;
import com.aspose.slides.internal.images.ExceptionLog;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.images.LicenseInfo;
import com.aspose.slides.internal.images.LicenseRegistry;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.output.StreamWriteAction;
import com.aspose.slides.internal.output.StreamWriters;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.paths.PathMatrix;
import com.aspose.slides.internal.runtime.DelegateEvent;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.ValueHolder;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntParser;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.ThreadState;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Represents a shape in a presentation.
 *
 * @see IShape
 */
public class Shape implements IShape, IParentComponent {

    /**
     * Returned by getConnectionSitesAndUpdate when getConnectionPoints gives null; its length of
     * zero makes that method skip the flip/rotation transform.
     */
    private final static PointF2[] defaultCorners = new PointF2[0];
    /**
     * Returned by getConnectionSites when getRotationSteps yields null, so getConnectionSiteCount
     * reports 0 instead of failing on a null array.
     */
    private static final float[] emptyConnectionSites = new float[0];
    /**
     * Four angles returned as-is by getRotationSteps, so getConnectionSiteCount is 4 unless a
     * subclass overrides getRotationSteps; callers receive this one shared array.
     */
    private final static float[] rotationSteps = new float[] { 270f, 180f, 90f, 0f };
    /**
     * Set through setHyperlinkClick, which also makes this shape the hyperlink's owner; null
     * clears it.
     */
    private Hyperlink clickHyperlink;
    /**
     * Holds null, the shared default from formatFactory, or a per-shape LineFormat;
     * getLineFormatLazy replaces the first two before handing it out, and setLineFormatRef can put
     * any of them back.
     */
    LineFormat lineFormat;
    private Hyperlink mouseOverHyperlink;
    /**
     * Source for resolving the presentation, the slide and the enclosing group; changing it
     * through setParentContainer also drops the cached components below.
     */
    private IParentComponent parentContainer;
    /**
     * Filled together with presentationComponent by a single ComponentResolver call the first time
     * either getter finds it null.
     */
    private ISlideComponent slideComponent;
    private IPresentationComponent presentationComponent;
    /**
     * Non-null only when the parent container is a ShapeCollection; findGroupShape, isGrouped and
     * getZOrderPosition all branch on it.
     */
    private ShapeCollection shapeCollection;
    /**
     * Assigned by the instance initializer of changeListenerInitializer, so it is already set once
     * construction finishes; releaseShape calls it with this shape.
     */
    private ShapeVisitor changeListener;

    /**
     * Callback that receives a shape; the change listener built below is one, and it forwards the
     * shape to every handler registered on the event.
     */
    static abstract class ShapeVisitor extends DelegateBase {

        public abstract void visit(Shape shape);
    }

    /**
     * When set, the base renderTo draws by delegating to this shape, so a subclass that does not
     * override renderTo renders as its parent does.
     */
    private Shape parentShape;
    /**
     * Set to false by the constructor and changed only through setStaticFlag; isStaticFlag reads
     * it back.
     */
    private boolean staticFlag;

    /**
     * Uses a fresh id state, a fresh TableStyleFormat and a fresh BaseShapeLock.
     */
    Shape(IParentComponent iParent) {
        this(iParent, new ShapeState(), new TableStyleFormat(), new BaseShapeLock());
    }

    Shape(IParentComponent iParent, ShapeState interopShapeId, IBaseShapeLock shapeLock) {
        this(iParent, interopShapeId, new TableStyleFormat(), shapeLock);
    }

    /**
     * The order inside matters: the parent container must be set before
     * DefaultFormats.forPresentation is called, because getPresentationComponent resolves the
     * presentation from parentContainer. The 3D, effect and geometry fields begin as the shared
     * defaults of that factory; the lazy getters detect the defaults by reference and swap in
     * per-shape objects on first use, so writes never reach the shared instances.
     */
    Shape(IParentComponent iParent, ShapeState interopShapeId, TableStyleFormat shapeProperties, IBaseShapeLock shapeLock) {
        {
            this.shapeLock = shapeLock;
            this.setParentShape(null);
            this.fillFormat = new FillFormat(this);
            this.customData = new CustomData(this);
            this.hyperlinkManager = new HyperlinkManager(this);
            this.setParentContainer(iParent);
            this.idAllocator = interopShapeId;
            this.transformCache = shapeProperties;
            this.formatFactory = DefaultFormats.forPresentation(this.getPresentationComponent());

            this.threeDFormat = formatFactory.getThreeDFormatAccessor().getDefault();
            this.setEffectFormatRef(formatFactory.getEffectFormatAccessor().getDefault());
            this.rawGeometry = formatFactory.getPropertyAccessor().getDefault();
            this.setStaticFlag(false);
        }
    }

    /**
     * A non-null placeholder makes isTextHolder true, is registered in the slide's placeholder
     * manager, and is the key getSiblingShapes uses to find shapes this one inherits its frame
     * from.
     */
    private Placeholder placeholder;

    private boolean hidden = false;

    /**
     * Starts at -1 and is stored exactly as passed to setBlackWhiteMode, without range checks.
     */
    private byte blackWhiteMode = -1;

    /**
     * Kept non-null by setName, which rejects null; the alternative text fields below accept null
     * as given.
     */
    private String name = "";
    private String alternativeText = "";

    @Override
    public final String getAlternativeText() {
        return alternativeText;
    }

    @Override
    public final void setAlternativeText(String value) {
        this.alternativeText = value;
    }

    private String alternativeTextTitle = "";

    @Override
    public final String getAlternativeTextTitle() {
        return alternativeTextTitle;
    }

    @Override
    public final void setAlternativeTextTitle(String value) {
        this.alternativeTextTitle = value;
    }

    @Override
    public final byte getBlackWhiteMode() {
        return blackWhiteMode;
    }

    @Override
    public final void setBlackWhiteMode(byte value) {
        this.blackWhiteMode = value;
    }

    /**
     * Counts the entries of getConnectionSites, which by default are the four rotation steps,
     * giving 4; a subclass returning null from getRotationSteps gets 0.
     */
    @Override
    public final int getConnectionSiteCount() {
        return getConnectionSites().length;
    }

    private final CustomData customData;

    @Override
    public final ICustomData getCustomData() {
        return customData;
    }

    /**
     * Goes through getEffectFormatLazy, so the first call replaces the shared default effect
     * format with one owned by this shape.
     */
    @Override
    public IEffectFormat getEffectFormat() {
        return getEffectFormatLazy();
    }

    private ThreeDFormat threeDFormat;

    private EffectFormat effectFormat;
    /**
     * Stored bounds as read from or written to the document; values can be undefined (inherited
     * later) and are in the coordinate space of the innermost group.
     */
    private ShapeBounds rawGeometry;

    @Override
    public IThreeDFormat getThreeDFormat() {
        return getThreeDFormatLazy();
    }

    @Override
    public IFillFormat getFillFormat() {
        return fillFormat;
    }

    /**
     * onAccess runs first so a subclass can load its state; the returned frame is a new object in
     * slide coordinates with undefined values already resolved, so changing it does not move the
     * shape.
     */
    @Override
    public final IShapeFrame getFrame() {
        onAccess();
        return getCurrentFrame();
    }

    /**
     * Every component must be defined because the frame is converted straight into stored
     * geometry; a frame with flipH of -1 or a NaN width throws ArgumentException before anything
     * changes. applyFrame then maps it into group coordinates and refreshes ancestor groups, and
     * markChanged bumps the version.
     */
    @Override
    public final void setFrame(IShapeFrame value) {
        if (FloatChecks.isUndefined(value.getX()) || FloatChecks.isUndefined(value.getY()) || FloatChecks.isUndefined(value.getWidth()) || FloatChecks.isUndefined(value.getHeight()) || value.getFlipH() == -1 || value.getFlipV() == -1 || FloatChecks.isUndefined(value.getRotation()))
            throw new ArgumentException(StringExtensions.concat("Value of each property of the assigned IShapeFrame instance must ", "be not undefined (must be not NaN or NotDefined)."));
        applyFrame((ShapeFrame) value);
        markChanged();
    }

    @Override
    public float getHeight() {
        return getFrame().getHeight();
    }

    /**
     * Writes only when the height differs by more than 0.0001: with a frame height of 100, setting
     * 100.00005 leaves both geometry and version untouched. A real change goes through setFrame,
     * which already marks the change, so the version rises by two.
     */
    @Override
    public void setHeight(float value) {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getHeight() - value) > 0.0001) {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), value, frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
            markChanged();
        }
    }

    @Override
    public final boolean getHidden() {
        return hidden;
    }

    @Override
    public final void setHidden(boolean value) {
        this.hidden = value;
    }

    @Override
    public final IHyperlink getHyperlinkClick() {
        return clickHyperlink;
    }

    /**
     * The value must be a Hyperlink, as it is cast; a null value clears the link without touching
     * any previous link's owner.
     */
    @Override
    public final void setHyperlinkClick(IHyperlink value) {
        clickHyperlink = (Hyperlink) value;
        if (value != null)
            clickHyperlink.setOwner(this);
    }

    private final HyperlinkManager hyperlinkManager;

    @Override
    public final IHyperlinkManager getHyperlinkManager() {
        return hyperlinkManager;
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver() {
        return mouseOverHyperlink;
    }

    @Override
    public final void setHyperlinkMouseOver(IHyperlink value) {
        mouseOverHyperlink = (Hyperlink) value;
        if (value != null)
            mouseOverHyperlink.setOwner(this);
    }

    @Override
    public ILineFormat getLineFormat() {
        return getLineFormatLazy();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String value) {
        // Null is rejected so getName never returns null; an empty string is the way to clear the
        // name.
        if (value == null)
            throw new ArgumentNullException("Must be not null. Use empty string value.");
        this.name = value;
    }

    /**
     * Holds the interop shape id; a value of zero in its low 32 bits means no id has been assigned
     * yet, which initShapeId and allocateShapeId check.
     */
    private final ShapeState idAllocator;

    @Override
    public final long getOfficeInteropShapeId() {
        return getIdAllocator().getUniqueId();
    }

    /**
     * The id the shape is known by to comments: its interop shape id.
     */
    final long getCreationId() {
        return getOfficeInteropShapeId();
    }

    @Override
    public final IGroupShape getParentGroup() {
        return findGroupShape();
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parentContainer;
    }

    @Override
    public final IPlaceholder getPlaceholder() {
        return placeholder;
    }

    /**
     * Grouped shapes are refused. The first call creates the placeholder and registers the shape
     * with its slide's placeholder manager, so that call needs the shape to be on a slide; later
     * calls only copy the given placeholder's data into the existing one. The returned object is
     * this shape's own placeholder, not the argument.
     */
    @Override
    public final IPlaceholder addPlaceholder(IPlaceholder placeholder) {
        if (isGrouped())
            throw new InvalidOperationException("Grouped shape cannot be a placeholder.");
        if (this.placeholder == null) {
            this.placeholder = new Placeholder();
            ((BaseSlide) getSlide()).placeholderManager.register(this);
        }
        this.placeholder.copyFrom((Placeholder) placeholder);
        return this.placeholder;
    }

    /**
     * Replaces any existing placeholder outright; registration with the slide's manager happens
     * only when a slide can be resolved, so a detached shape stays unregistered.
     */
    final void createPlaceholder(byte placeholderType, byte placeholderOrientation, byte placeholderSize, long placeholderIndex, boolean customPrompt) {
        placeholder = new Placeholder(placeholderType, placeholderOrientation, placeholderSize, placeholderIndex, customPrompt);
        if (getSlide() != null) {
            ((BaseSlide) getSlide()).placeholderManager.register(this);
        }
    }

    @Override
    public final IPresentation getPresentation() {
        // Null when no presentation component can be resolved from the parent chain, for example
        // after releaseShape detached the shape.
        return getPresentationComponent() != null ? getPresentationComponent().getPresentation() : null;
    }

    /**
     * On a cache miss both components are resolved in one ComponentResolver call through
     * one-element out arrays, and both caches are stored, so a following getSlideComponent costs
     * nothing. A null result is not cached and is retried on each call.
     */
    final IPresentationComponent getPresentationComponent() {
        IPresentationComponent component = this.presentationComponent;
        if (component == null) {
            IPresentationComponent[] presentationComponents = { component };
            ISlideComponent[] slideComponents = { slideComponent };
            ComponentResolver.resolveComponents(parentContainer, presentationComponents, slideComponents);
            this.presentationComponent = presentationComponents[0];
            slideComponent = slideComponents[0];
        }
        return this.presentationComponent;
    }

    /**
     * Mirror of getPresentationComponent: a miss resolves and caches both components;
     * setParentContainer clears both.
     */
    final ISlideComponent getSlideComponent() {
        ISlideComponent component = this.slideComponent;
        if (component == null) {
            IPresentationComponent[] presentationComponents = { presentationComponent };
            ISlideComponent[] slideComponents = { component };
            ComponentResolver.resolveComponents(parentContainer, presentationComponents, slideComponents);
            presentationComponent = presentationComponents[0];
            this.slideComponent = slideComponents[0];
        }
        return this.slideComponent;
    }

    /**
     * Unlike getFrame, returns the stored geometry unresolved: coordinates stay group-local and
     * undefined values are passed through instead of being inherited or replaced with zero.
     */
    @Override
    public final IShapeFrame getRawFrame() {
        onAccess();
        ShapeBounds geometry = getRawGeometry();
        return new ShapeFrame((float) geometry.getX(), (float) geometry.getY(), (float) geometry.getWidth(), (float) geometry.getHeight(), geometry.getHorizontalFlip(), geometry.getVerticalFlip(), geometry.getRotation());
    }

    @Override
    public final float getRotation() {
        // Computes the full frame, including placeholder inheritance and group mapping, but skips
        // the onAccess call that getFrame makes first.
        return getCurrentFrame().getRotation();
    }

    /**
     * The TableStyleFormat given to the constructor; never replaced, only exposed through
     * getTransformCache.
     */
    private final TableStyleFormat transformCache;

    TableStyleFormat getTransformCache() {
        return transformCache;
    }

    private final FormatAccessors formatFactory;

    @Override
    public IBaseShapeLock getShapeLock() {
        return this.shapeLock;
    }

    @Override
    public final IBaseSlide getSlide() {
        return getBaseSlide();
    }

    Bitmap2 getDefaultThumbnail() {
        // Alignment 1 with scale 1: the image is cropped to the shape with its effects, text and
        // line ends, at the slide's pixel scale.
        return renderImage(1, 1.0F, 1.0F);
    }

    Shape createFallbackPart() {
        // The base class cannot produce a fallback part; the exception names the runtime type so
        // the missing override is visible in the message.
        throw new NotImplementedException(StringExtensions.format("Fallback part generation for the {0} type isn't implemented.", ObjectComparer.getTypeName(this)));
    }

    /**
     * Hook called by setUpdating before the flag changes; empty in the base class.
     */
    void notifyLayoutChanged() {
    }

    @Override
    public final Bitmap getThumbnail() {
        return Bitmap2.toNative(getDefaultThumbnail());
    }

    @Override
    public final Bitmap getThumbnail(int shapeBoundsAlignment, float scaleX, float scaleY) {
        return Bitmap2.toNative(renderImage(shapeBoundsAlignment, scaleX, scaleY));
    }

    /**
     * -1 means no unique id has been drawn yet; the id is kept as an int and read back as an
     * unsigned 32-bit value.
     */
    private int uniqueIdCache = -1;

    /**
     * The first call needs a presentation and takes the next id from it; later calls return the
     * cache. The mask reads the int as unsigned, so a stored -2 comes back as 4294967294.
     */
    @Override
    public final long getUniqueId() {
        if (uniqueIdCache == -1) {
            if (getPresentation() == null)
                throw new NullReferenceException("Presentation couldn't be empty.");
            this.uniqueIdCache = (int) ((Presentation) getPresentation()).nextUniqueId();
        }

        return this.uniqueIdCache & 0xffffffffL;
    }

    @Override
    public float getWidth() {
        return getFrame().getWidth();
    }

    @Override
    public final float getX() {
        return getFrame().getX();
    }

    @Override
    public final float getY() {
        return getFrame().getY();
    }

    @Override
    public int getZOrderPosition() {
        // The index inside the owning collection; a shape not held in a collection reports 0, the
        // same as the first shape.
        return getShapeCollection() != null ? getShapeCollection().indexOf(this) : 0;
    }

    long getShapeIdValue() {
        // Returns the change counter bumped by markChanged, not an id.
        return version;
    }

    /**
     * Returns null if no line format exists yet. When the field is the shared default, or an
     * instance the accessor's cache contains, its parent is set to the given shape before
     * returning, so the same object can report different owners depending on the caller.
     */
    final LineFormat getLineFormatFor(Shape parent) {
        if (this.lineFormat == null)
            return null;
        if (ObjectComparer.referenceEquals(this.lineFormat, formatFactory.getLineFormatAccessor().getDefault())) {
            formatFactory.getLineFormatAccessor().getDefault().setParent(parent);
        } else if (getLineFormatCache().contains(this.lineFormat)) {
            this.lineFormat.setParent(parent);
        }

        return this.lineFormat;
    }

    /**
     * Skipped when the shape's first sibling placeholder has exactly the same frame, since the
     * shape then takes its frame from it. On master and layout slides position and size are
     * scaled; on other slides the shape is only moved. With a slide width of 960 and scaleX 2, x
     * grows by (960 - 480) / 2 = 240. The updating flag brackets the changes.
     */
    void scaleToFit(float scaleX, float scaleY) {
        Shape[] children = getSiblingShapes();
        if (children.length == 0 || getX() != children[0].getX() || getY() != children[0].getY() || getWidth() != children[0].getWidth() || getHeight() != children[0].getHeight()) {
            setUpdating(true);
            if (TypeChecker.isInstance(getSlide(), MasterSlide.class) || TypeChecker.isInstance(getSlide(), LayoutSlide.class)) {
                setX(getX() * scaleX);
                setWidth(getWidth() * scaleX);
                setY(getY() * scaleY);
                setHeight(getHeight() * scaleY);
            } else {
                if (getSlide() == null)
                    throw new NullReferenceException("Slide couldn't be empty.");
                SizeF slideSize = ((SlideSize) getSlide().getPresentation().getSlideSize()).getRawSize().toSizeF();
                setX(getX() + (slideSize.getWidth() - (slideSize.getWidth() / scaleX)) / 2);
                setY(getY() + (slideSize.getHeight() - (slideSize.getHeight() / scaleY)) / 2);
            }
            setUpdating(false);
        }
    }

    /**
     * Same guard as scaleToFit: a shape whose frame equals its first sibling placeholder's frame
     * is left alone, otherwise scaleFrame does the work.
     */
    void scaleIfNeeded(float scaleX, float scaleY, float scaleFactor) {
        Shape[] children = getSiblingShapes();
        if (children.length == 0 || getX() != children[0].getX() || getY() != children[0].getY() || getWidth() != children[0].getWidth() || getHeight() != children[0].getHeight()) {
            scaleFrame(scaleX, scaleY, scaleFactor);
        }
    }

    /**
     * Handler for sketch format changes; it casts this shape to GeometryShape, so it only applies
     * to geometry shapes on a slide. When a sketch is turned on and no source geometry is stored
     * yet, nor offered by a sibling, a copy of the current geometry is saved so the plain outline
     * can be restored later. Sketch types -1 and 0 restore that source; any other type replaces
     * the path with a generated sketch over the current frame.
     */
    private void onSketchFormatChanged() {
        SketchFormat sketchFormat = TypeChecker.asType(getLineFormat().getSketchFormat(), SketchFormat.class);
        if (getSlide() == null)
            throw new NullReferenceException("Slide couldn't be empty.");

        RectangleF frameBounds = getFrame().getRectangle().cloneValue();

        GeometryMeasurer shapeSketchGeometry = ((GeometryShape) this).getShapeGeometry();
        GeometryMeasurer sourceSketchGeometry = sketchFormat.getSourceGeometry();
        GeometryMeasurer sourceGeometry = findSketchSource();
        if (sourceSketchGeometry.getType() == -1 && sketchFormat.getSketchType() != 0 && sourceGeometry == null) {
            sketchFormat.setSourceGeometry(GeometryMeasurer.copy(shapeSketchGeometry));

        }

        if (sketchFormat.getSketchType() == -1 || sketchFormat.getSketchType() == 0) {
            applySketchGeometry(sourceSketchGeometry);
            return;
        }
        ShapeElement[] elements = buildSketchElements(sketchFormat, sourceGeometry);

        shapeSketchGeometry.setPath(SketchGenerator.createSketch(((BaseSlide) getSlide()).sketchContext(), frameBounds.cloneValue(), elements, sketchFormat.getSketchType()));
        shapeSketchGeometry.setState(0);
    }

    /**
     * A defined source is copied and its path data applied to the shape's geometry, then the
     * source's state is set to -1; an undefined source sets the shape geometry's type to -1.
     */
    private void applySketchGeometry(GeometryMeasurer geometry) {
        if (geometry.getType() != -1) {
            ((GeometryShape) this).getShapeGeometry().apply(GeometryMeasurer.copy(geometry).toPathData());
            geometry.setState(-1);
        } else
            ((GeometryShape) this).getShapeGeometry().setType(-1);
    }

    /**
     * The outline to sketch is chosen in order: the source stored in the sketch format, then a
     * sibling placeholder's stored source, then the shape's own geometry; elements are built over
     * the current x, y, width and height.
     */
    private ShapeElement[] buildSketchElements(SketchFormat sketchFormat, GeometryMeasurer sourceGeometry) {
        GeometryMeasurer sketchSrcGeometry = sketchFormat.getSourceGeometry();
        GeometryMeasurer shapeSketchGeometry = ((GeometryShape) this).getShapeGeometry();

        if (sketchFormat.getSourceGeometry().getType() == -1) {
            if (sourceGeometry == null)
                return shapeSketchGeometry.createElements(this, getX(), getY(), getWidth(), getHeight());
            sketchSrcGeometry = sourceGeometry;
        }
        return sketchSrcGeometry.createElements(this, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Mirroring uses scale -1 plus a translation of twice the center, so x maps to 2·cx − x: for a
     * frame at x 10 with width 20, cx is 20 and x 10 goes to 30. Rotation is applied about the
     * center afterwards and is negated when exactly one flip is set; an undefined rotation is
     * skipped.
     */
    static AffineMatrix buildFlipMatrix(IShapeFrame frame) {
        float horzFactor = frame.getFlipH() == 1 ? -1.0F : 1.0F;
        float vertFactor = frame.getFlipV() == 1 ? -1.0F : 1.0F;
        float px = frame.getFlipH() == 1 ? frame.getCenterX() * 2.0F : 0.0F;
        float py = frame.getFlipV() == 1 ? frame.getCenterY() * 2.0F : 0.0F;
        AffineMatrix flipMatrix = new AffineMatrix(horzFactor, 0.0F, 0.0F, vertFactor, px, py);
        if (!FloatChecks.isUndefined(frame.getRotation()))
            flipMatrix.rotateAt((((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1)) ? -frame.getRotation() : frame.getRotation()), new PointF2(frame.getCenterX(), frame.getCenterY()), 0);
        return flipMatrix;
    }

    /**
     * Returns the stored sketch source of the first sibling placeholder that is a geometry shape
     * with a defined geometry and a defined source; null when none qualifies.
     */
    private GeometryMeasurer findSketchSource() {
        Shape[] shapes = getSiblingShapes();
        GeometryShape s;
        for (int idx = 0; idx < shapes.length; idx++) {
            s = TypeChecker.asType(shapes[idx], GeometryShape.class);
            if (s != null && s.getShapeGeometry().getType() != -1 && ((SketchFormat) s.getLineFormat().getSketchFormat()).getSourceGeometry().getType() != -1) {
                return ((SketchFormat) s.getLineFormat().getSketchFormat()).getSourceGeometry();
            }

        }
        return null;
    }

    /**
     * Transforms the four corners with the flip/rotation matrix and takes their axis-aligned box.
     * For a frame at 0,0 sized 100×50 rotated 90° about (50,25), the corners span x 25..75 and y
     * -25..75, giving a 50×100 box at (25,-25).
     */
    static RectangleF getFrameBounds(IShapeFrame frame) {
        PointF2[] invalidPolygon = new PointF2[4];
        invalidPolygon[0] = new PointF2(frame.getX(), frame.getY());
        invalidPolygon[1] = new PointF2(frame.getX() + frame.getWidth(), frame.getY());
        invalidPolygon[2] = new PointF2(frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
        invalidPolygon[3] = new PointF2(frame.getX(), frame.getY() + frame.getHeight());
        AffineMatrix flipMatrix = buildFlipMatrix(frame);
        flipMatrix.transformPoints(invalidPolygon);
        float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
        for (PointF2 point : invalidPolygon) {
            if (x1 > point.getX())
                x1 = point.getX();
            if (x2 < point.getX())
                x2 = point.getX();
            if (y1 > point.getY())
                y1 = point.getY();
            if (y2 < point.getY())
                y2 = point.getY();
        }
        return new RectangleF(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Collects the enclosing groups from the innermost outward, stopping at the first group that
     * has no collection of its own (that group is not included), then updates each one's children
     * innermost first. A containing group must exist, as findGroupShape's result is used without a
     * null check.
     */
    private void refreshGroupChildren() {

        List<GroupShape> groupShapes = new List<GroupShape>();

        GroupShape currentGroupShape = findGroupShape();

        while (currentGroupShape.getShapeCollection() != null) {
            groupShapes.addItem(currentGroupShape);
            currentGroupShape = currentGroupShape.findGroupShape();
        }

        for (int i = 0; i < groupShapes.size(); i++) {
            groupShapes.get_Item(i).updateChildren();
        }
    }

    /**
     * Package-visible flag set only through setUpdating; scaleToFit and scaleFrame raise it around
     * their setter calls.
     */
    boolean updating = false;
    private final IBaseShapeLock shapeLock;

    final boolean isUpdating() {
        return updating;
    }

    /**
     * Maps the slide-coordinate frame into group space, stores it and refreshes the enclosing
     * groups.
     */
    final void applyFrame(ShapeFrame value) {
        applyFrameGeometry(value);
    }

    /**
     * Copies all seven values, including rotation and both flips, into the shape's own geometry,
     * creating it first if it was still the shared default.
     */
    void applyGeometry(ShapeBounds value) {
        getGeometry().setAll(value.getX(), value.getY(), value.getWidth(), value.getHeight(), value.getRotation(), value.getHorizontalFlip(), value.getVerticalFlip());
    }

    /**
     * Moves and sizes the stored geometry to the rectangle; rotation and flips stay as they are.
     */
    void applyGeometry(RectangleF value) {
        getGeometry().setBounds(value.getX(), value.getY(), value.getWidth(), value.getHeight());
    }

    /**
     * The base class draws nothing itself: it honours an interruption request first, then
     * delegates to parentShape when one is set. Subclasses override this to draw.
     */
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token) {
        token.throwIfInterruptionRequested();
        if (getParentShape() != null)
            getParentShape().renderTo(renderer, context, token);
    }

    /**
     * The canvas starts at the frame's size and position; rotation switches the size to the
     * rotated frame's axis-aligned box while dx and dy stay the frame's corner. Shapes rendered as
     * pictures take size and offset from renderBounds instead. Size-locked text and line width
     * then adjust the canvas before the shape is drawn through an SVG renderer.
     */
    void writeSvgTo(ImageStream stream, ISVGOptions svgOptions) {
        float width = getWidth();
        float height = getHeight();
        float dx = getX();
        float dy = getY();
        if (getGeometry().getRotation() != 0) {
            RectangleF r = getFrameBounds(getCurrentFrame()).cloneValue();
            width = r.getWidth();
            height = r.getHeight();
        }

        AutoShape autoShape = TypeChecker.asType(this, AutoShape.class);
        GeometryShape geometryShape = TypeChecker.asType(this, GeometryShape.class);
        Ink ink = TypeChecker.asType(this, Ink.class);
        boolean isPictureRendering = false;
        // Text frames, non-bitmap geometries and ink take their bounds from a rendered image.
        if (autoShape != null && autoShape.getTextFrame() != null && autoShape.getOwnTextFrame().needsPictureRendering()
                || geometryShape != null && geometryShape.getShapeGeometry() != null && geometryShape.getShapeGeometry().getType() != 5
                || ink != null) {
            RectangleConverter rect = renderBounds().cloneValue();
            width = rect.getWidth();
            height = rect.getHeight();
            dx = rect.getX();
            dy = rect.getY();
            isPictureRendering = true;
        }
        // A size-locked text frame is laid out at the shape's size; when the bounds did not come
        // from a picture render, the canvas moves by the layout offset and takes the laid-out text
        // height.
        if (autoShape != null && autoShape.getTextFrame() != null) {
            if (autoShape.hasSizeLock()) {
                TextFrame tf = (TextFrame) autoShape.getTextFrame();
                tf.layout(getWidth(), getHeight(), null);
                if (!isPictureRendering) {
                    DrawingPoint p = tf.getLayoutResult().getOffset().cloneValue();
                    dy += p.y;
                    dx += p.x;
                    height = tf.getLayoutResult().getHeight();
                }
            }
        }

        // Extra room is only made for a line whose alignment is 0 or -1, whose fill type is not 0
        // and whose width is defined.
        float lineWidth = 0.0f;

        ILineFormatEffectiveData lineData = (this.getLineFormat() != null) ? this.getLineFormat().getEffective() : null;
        if (lineData != null && (lineData.getAlignment() == 0 || lineData.getAlignment() == -1) && lineData.getFillFormat() != null && lineData.getFillFormat().getFillType() != 0 && !FloatingPointChecks.isUndefined(lineData.getWidth())) {
            float penWidth = (float) lineData.getWidth();
            float offset;
            // buildArrowPath reports an offset through the one-element array. If the rotated
            // arrowhead's box is wider than the pen, the pen width becomes line width times arrow
            // width: a 2-unit line with a 3-unit-wide arrow gives 6. The end arrow starts from the
            // begin arrow's offset.
            if (lineData.getBeginArrowheadStyle() != 0) {
                float offsets[] = new float[] { 0 };
                LineGeometry arrowPath = LineFormatState.buildArrowPath(lineData.getBeginArrowheadStyle(), lineData.getBeginArrowheadLength(), lineData.getBeginArrowheadWidth(), offsets);
                offset = offsets[0];
                PathMatrix mtx = new PathMatrix(0.0F, 1.0F, -1.0F, 0.0F, offset, 0.0F);
                RectangleF r = arrowPath.getBounds(mtx, Pens.getDefault()).cloneValue();
                if (r.getWidth() > penWidth) {
                    penWidth = (float) lineData.getWidth() * r.getWidth();
                }
            } else {
                offset = 0.0F;
            }
            if (lineData.getEndArrowheadStyle() != 0) {
                float offsets[] = new float[] { offset };
                LineGeometry arrowPath = LineFormatState.buildArrowPath(lineData.getEndArrowheadStyle(), lineData.getEndArrowheadLength(), lineData.getEndArrowheadWidth(), offsets);
                float endOffset = offsets[0];
                PathMatrix matrix = new PathMatrix(0.0F, -1.0F, 1.0F, 0.0F, endOffset, 0.0F);
                RectangleF r = arrowPath.getBounds(matrix, Pens.getDefault()).cloneValue();
                if (r.getWidth() > penWidth) {
                    penWidth = r.getWidth() * (float) lineData.getWidth();
                }
            }
            // Half the pen goes on each side: a 100×50 frame at (10,10) with a 6-unit pen gives a
            // canvas at (7,7) sized 106×56. Picture-rendered bounds already include the line and
            // are left alone.
            if (!isPictureRendering) {
                lineWidth = penWidth;
                dx -= lineWidth / 2;
                dy -= lineWidth / 2;
                width += lineWidth;
                height += lineWidth;
            }

        }

        // Default SVG options apply when none are given.
        ISVGOptions svgOpts = null;
        if (svgOptions == null) {
            svgOpts = new SVGOptions();
        } else {
            svgOpts = svgOptions;
        }
        // Rounds width plus 0.5 to a whole size; if that falls below the real size, the ceiling of
        // width plus 0.5 is used instead so the canvas is never smaller than the content.
        int renderWidth = TypeChecker.toInt(width + 0.5, 14);
        int renderHeight = TypeChecker.toInt(height + 0.5, 14);

        if (renderWidth < width || renderHeight < height) {
            renderWidth = TypeChecker.toInt(MathUtil.ceiling(width + 0.5f), 14);
            renderHeight = TypeChecker.toInt(MathUtil.ceiling(height + 0.5f), 14);
        }

        SvgTextRenderer renderer = new SvgTextRenderer(renderWidth, renderHeight, 72.0F, 72.0F, 72.0F, (SVGOptions) svgOpts, null);
        // Images loaded during this render go into a local cache, which the finally block clears
        // out below.
        LruCache<ImageKey, ImageEntry> imageStreams = new LruCache<>(ImageKey.class, ImageEntry.class);
        // The captured thread state brackets the work: begin, then completeStream on success or
        // abort followed by rethrow on a runtime failure.
        ThreadState state = ThreadState.current().capture();
        try {
            WorkbookLockHelper.begin(state.capture());
            DrawOptions settings = new DrawOptions();
            settings.svgExport = true;
            settings.formattingAdapter = new ShapeFormattingAdapter(renderer, svgOpts.getShapeFormattingController());

            // As a slide's SVG export: pictures are prepared at the resolution the options rasterize metafiles at.
            settings.dpi = ((SVGOptions) svgOpts).getMetafileRasterizationDpi();
            settings.deletePicturesCroppedAreas = svgOpts.getDeletePicturesCroppedAreas();
            FormatContext context = new FormatContext(getSlide(), imageStreams, settings);

            renderer.setContext(context);

            // Moves the shape's corner to the canvas origin. Picture frames round the offset to
            // two decimals, other shapes to the nearest whole unit: dx 10.456 becomes -10.46 for a
            // picture and -10 otherwise.
            if (dx != 0 || dy != 0) {
                if (TypeChecker.isInstance(this, PictureFrame.class))
                    renderer.translateBy(-(float) MathUtil.roundDigits(dx, 2), -(float) MathUtil.roundDigits(dy, 2));
                else
                    renderer.translateBy((float) MathUtil.roundNearest(-dx), (float) MathUtil.roundNearest(-dy));
            }

            renderTo(renderer, context, InterruptionToken.getNone());
            renderer.save(stream, true);
            WorkbookLockHelper.completeStream(state.capture(), stream);
        } catch (RuntimeException ex) {
            WorkbookLockHelper.abort(state.capture());
            throw ex;
        }

        finally {
            // Dispose images not shared with the presentation's cache.
            Presentation[] presentations = new Presentation[] { null };
            ComponentResolver.findParent(Presentation.class, parentContainer, presentations);
            Presentation pres = presentations[0];

            Iterator iterator = imageStreams.entries().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair de = (KeyValuePair) iterator.next();
                    if (pres != null && ((LruCache) pres.getImageCache()).containsKey(de.getKey()))
                        continue;

                    ((ImageEntry) de.getValue()).getImage().dispose();
                }
            } finally {
                if (TypeChecker.implementsType(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }

            renderer.dispose();
        }

    }

    /**
     * Clearing both component caches makes the next getter resolve from the new parent; null
     * detaches the shape. The collection reference is kept only when the parent is a
     * ShapeCollection, which also decides how findGroupShape searches.
     */
    final void setParentContainer(IParentComponent value) {
        parentContainer = value;
        presentationComponent = null;
        slideComponent = null;
        shapeCollection = TypeChecker.asType(value, ShapeCollection.class);
    }

    final ShapeCollection getShapeCollection() {
        return shapeCollection;
    }

    /**
     * Hook run before frame reads; empty in the base class.
     */
    void onAccess() {

    }

    final ShapeFrame getCurrentFrame() {
        // Equivalent to getComputedFrame; onAccess still runs inside computeRawFrame.
        return getComputedFrame();
    }

    final BaseSlide getBaseSlide() {
        // Null when no slide component can be resolved from the parent chain.
        return getSlideComponent() != null ? (BaseSlide) getSlideComponent().getSlide() : null;
    }

    /**
     * Each undefined stored value is taken from the resolved frame of the sibling placeholder
     * shapes, in order, stopping once all seven are defined; whatever stays undefined becomes 0.
     * With x undefined and a first sibling at x 50, x becomes 50; with no siblings it becomes 0.
     * The result is still in group coordinates.
     */
    final ShapeFrame computeRawFrame() {
        Shape[] pholders = getSiblingShapes();
        Shape placeholder = null;
        onAccess();
        ShapeBounds geometry = getRawGeometry();
        double x = geometry.getX();
        double y = geometry.getY();
        double width = geometry.getWidth();
        double height = geometry.getHeight();
        float rotation = geometry.getRotation();
        byte flipH = geometry.getHorizontalFlip();
        byte flipV = geometry.getVerticalFlip();

        // Undefined values are inherited from the matching placeholders.
        if (FloatingPointChecks.isUndefined(x) || FloatingPointChecks.isUndefined(y) || FloatingPointChecks.isUndefined(width) || FloatingPointChecks.isUndefined(height) || FloatChecks.isUndefined(rotation) || flipH == -1 || flipV == -1) {

            for (int i = 0; i < pholders.length; i++) {
                placeholder = pholders[i];

                IShapeFrame curFrame = placeholder.getFrame();

                if (FloatingPointChecks.isUndefined(x)) {
                    x = curFrame.getX();
                }

                if (FloatingPointChecks.isUndefined(y)) {
                    y = curFrame.getY();
                }

                if (FloatingPointChecks.isUndefined(width)) {
                    width = curFrame.getWidth();
                }

                if (FloatingPointChecks.isUndefined(height)) {
                    height = curFrame.getHeight();
                }

                if (FloatChecks.isUndefined(rotation)) {
                    rotation = curFrame.getRotation();
                }

                if (flipH == -1) {
                    flipH = curFrame.getFlipH();
                }
                if (flipV == -1) {
                    flipV = curFrame.getFlipV();
                }

                if (!(FloatingPointChecks.isUndefined(x) || FloatingPointChecks.isUndefined(y) || FloatingPointChecks.isUndefined(width) || FloatingPointChecks.isUndefined(height) || FloatChecks.isUndefined(rotation) || flipH == -1 || flipV == -1))
                    break;
            }

        }
        x = FloatingPointChecks.isUndefined(x) ? 0 : x;
        y = FloatingPointChecks.isUndefined(y) ? 0 : y;
        width = FloatingPointChecks.isUndefined(width) ? 0 : width;
        height = FloatingPointChecks.isUndefined(height) ? 0 : height;
        rotation = FloatChecks.isUndefined(rotation) ? 0 : rotation;
        flipH = (flipH == -1) ? 0 : flipH;
        flipV = (flipV == -1) ? 0 : flipV;

        return new ShapeFrame((float) x, (float) y, (float) width, (float) height, flipH, flipV, rotation);
    }

    final ShapeFrame getComputedFrame() {
        // Resolves undefined values first, then maps through the groups to slide coordinates.
        return computeShapeFrame(computeRawFrame());
    }

    // Maps a frame given in group coordinates up to slide coordinates.
    final ShapeFrame computeShapeFrame(IShapeFrame frame) {
        boolean rotatedNinety = isRotatedNinety();
        int flipH = frame.getFlipH() == 1 ? 1 : 0;
        int flipV = frame.getFlipV() == 1 ? 1 : 0;
        float rotation = frame.getRotation();
        PointF2 center = new PointF2(frame.getCenterX(), frame.getCenterY());
        PointF2 origin = center.cloneValue();
        double width = frame.getWidth();
        double height = frame.getHeight();
        GroupShape group = findGroupShape();
        boolean swapped = rotatedNinety;
        while (group != null && (group.getShapeCollection() != null || group.getOwnerShape() != null)) {
            if (group.getShapeCollection() != null) {
                ShapeBounds groupGeometry = group.getGroupBounds();
                GroupShapeGeometry groupBounds = group.getGroupBounds();
                double scaleY;
                if (!swapped) {
                    width *= groupBounds.getScaleX();
                    scaleY = group.getGroupBounds().getScaleY();
                } else {
                    width *= groupBounds.getScaleY();
                    scaleY = group.getGroupBounds().getScaleX();
                }
                height *= scaleY;
                int flipStep;
                if (!(swapped ^ rotatedNinety)) {
                    flipH ^= groupGeometry.getHorizontalFlip() == 1 ? 1 : 0;
                    flipStep = groupGeometry.getVerticalFlip() != 1 ? 0 : 1;
                } else {
                    flipH ^= groupGeometry.getVerticalFlip() == 1 ? 1 : 0;
                    flipStep = groupGeometry.getHorizontalFlip() != 1 ? 0 : 1;
                }
                flipV ^= flipStep;
                int groupFlipH = groupGeometry.getHorizontalFlip() == 1 ? 1 : 0;
                if (((groupGeometry.getVerticalFlip() == 1 ? 1 : 0) ^ groupFlipH) != 0) {
                    rotation = -rotation;
                }
                rotation += groupGeometry.getRotation();
                swapped ^= group.isRotatedNinety();
                // The center is mapped through the group's transform relative to the previous
                // level's origin, and the group's own center becomes the origin for the next
                // level.
                group.transformPoint(center.cloneValue(), origin.cloneValue()).copyTo(center);
                origin = new PointF2((float) group.getGroupBounds().getCenterX(), (float) group.getGroupBounds().getCenterY());
                group = group.findGroupShape();
                continue;
            }
            // A group owned by a shape instead of a collection contributes only flips and a
            // translation by the owner's raw position; no scale or rotation is applied at that
            // level.
            ShapeBounds hostGeometry = group.getOwnerShape().getRawGeometry();
            int flipStep;
            if (!(swapped ^ rotatedNinety)) {
                flipH ^= hostGeometry.getHorizontalFlip() == 1 ? 1 : 0;
                flipStep = hostGeometry.getVerticalFlip() != 1 ? 0 : 1;
            } else {
                flipH ^= hostGeometry.getVerticalFlip() == 1 ? 1 : 0;
                flipStep = hostGeometry.getHorizontalFlip() != 1 ? 0 : 1;
            }
            flipV ^= flipStep;
            swapped ^= group.isRotatedNinety();
            center = new PointF2((float) (center.getX() + hostGeometry.getX()), (float) (center.getY() + hostGeometry.getY()));
            origin = new PointF2((float) hostGeometry.getX(), (float) hostGeometry.getY());
            group = group.getOwnerShape().findGroupShape();
        }
        // When the walk ends at a group whose slide component is a chart, that group's scale,
        // flips and rotation are applied as well; with scale exactly 1 on both axes the center is
        // just shifted by the group's position, otherwise mapped through transformPoint.
        if (group != null && TypeChecker.isInstance(group.getSlideComponent(), Chart.class)) {
            GroupShapeGeometry groupBounds = group.getGroupBounds();
            double scaleY;
            if (!swapped) {
                width *= groupBounds.getScaleX();
                scaleY = group.getGroupBounds().getScaleY();
            } else {
                width *= groupBounds.getScaleY();
                scaleY = group.getGroupBounds().getScaleX();
            }
            height *= scaleY;
            int flipStep;
            if (!(rotatedNinety ^ swapped)) {
                flipH = (group.getGroupBounds().getHorizontalFlip() == 1 ? 1 : 0) ^ flipH;
                flipStep = group.getGroupBounds().getVerticalFlip() != 1 ? 0 : 1;
            } else {
                flipH = (group.getGroupBounds().getVerticalFlip() == 1 ? 1 : 0) ^ flipH;
                flipStep = group.getGroupBounds().getHorizontalFlip() != 1 ? 0 : 1;
            }
            flipV = flipStep ^ flipV;
            if (((group.getGroupBounds().getHorizontalFlip() == 1 ? 1 : 0) ^ (group.getGroupBounds().getVerticalFlip() == 1 ? 1 : 0)) != 0) {
                rotation = -rotation;
            }
            rotation += group.getGroupBounds().getRotation();
            if (group.getGroupBounds().getScaleX() == 1.0 && group.getGroupBounds().getScaleY() == 1.0) {
                center = new PointF2((float) (center.getX() + group.getGeometry().getX()), (float) (center.getY() + group.getGeometry().getY()));
            } else {
                group.transformPoint(center.cloneValue(), origin.cloneValue()).copyTo(center);
            }
        }
        // The center and size are turned back into a top-left corner; rotation is normalized last.
        return new ShapeFrame((float) (center.getX() - width / 2.0), (float) (center.getY() - height / 2.0), (float) width, (float) height, (byte) flipH, (byte) flipV, ShapeFrame.normalizeAngle(rotation));
    }

    // Maps a slide frame down into the coordinate space of the innermost group.
    final ShapeBounds groupToLocalFrame(ShapeFrame frame) {
        float rotation = frame.getRotation();
        double cx = frame.getCenterX(), cy = frame.getCenterY(), w = frame.getWidth(), h = frame.getHeight();

        GroupShape currentGroupShape = findGroupShape();

        List<GroupShape> groupShapes = new List<GroupShape>();

        while (currentGroupShape.getShapeCollection() != null) {
            groupShapes.addItem(currentGroupShape);
            currentGroupShape = currentGroupShape.findGroupShape();
        }

        int flipV = 0, flipH = 0;

        double totalScaleX = 1, totalScaleY = 1;

        GroupShape currentShape;

        // Outermost first: index size-1 is the outermost collected group, index 0 the innermost.
        for (int i = groupShapes.size() - 1; i >= 0; i--) {
            currentShape = groupShapes.get_Item(i);

            GroupShapeGeometry currentGeometry = currentShape.getGroupBounds();

            // Removes this group's rotation; a group with exactly one flip mirrors angles, so the
            // remainder is negated.
            rotation -= currentGeometry.getRotation();
            int currentFlipH = currentGeometry.getHorizontalFlip() == 1 ? 1 : 0;
            if (((currentGeometry.getVerticalFlip() == 1 ? 1 : 0) ^ currentFlipH) != 0)
                rotation = -rotation;

            currentShape.isRotatedNinety();
            if (currentShape.isRotatedNinety()) {
                double t = totalScaleX;
                totalScaleX = totalScaleY;
                totalScaleY = t;
            } else {
                int t = flipV;
                flipV = flipH;
                flipH = t;
            }

            int nextFlipV = (currentGeometry.getHorizontalFlip() == 1 ? 1 : 0) ^ flipH;
            flipH = flipV ^ (currentGeometry.getVerticalFlip() == 1 ? 1 : 0);
            totalScaleX *= currentShape.getGroupBounds().getScaleX();
            totalScaleY *= currentShape.getGroupBounds().getScaleY();

            double gCenterX, gCenterY;

            double rotationRadians = -currentGeometry.getRotation() / 180f * Math.PI;
            double cos = MathUtil.cos(rotationRadians);
            double sin = MathUtil.sin(rotationRadians);

            double relativeCenterX = cx - currentShape.getGroupBounds().getCenterX();
            double relativeCenterY = cy - currentShape.getGroupBounds().getCenterY();

            // Outer levels shift by their center's distance from their child center, scaled, so
            // the point lands in the next inner group's space; the innermost level divides by the
            // total scale and adds its child center, giving child coordinates.
            if (i > 0) {
                GroupShape prevShape = groupShapes.get_Item(i - 1);
                double prevShapeX = prevShape.getGroupBounds().getCenterX();
                double prevShapeY = prevShape.getGroupBounds().getCenterY();

                gCenterX = (relativeCenterX * cos - relativeCenterY * sin) * ((currentGeometry.getHorizontalFlip() == 1) ? -1 : 1) - (prevShapeX - currentShape.getGroupBounds().getChildCenterX()) * totalScaleX + prevShapeX;
                gCenterY = (relativeCenterX * sin + relativeCenterY * cos) * ((currentGeometry.getVerticalFlip() == 1) ? -1 : 1) - (prevShapeY - currentShape.getGroupBounds().getChildCenterY()) * totalScaleY + prevShapeY;
            } else {
                gCenterX = (relativeCenterX * cos - relativeCenterY * sin) * ((currentGeometry.getHorizontalFlip() == 1) ? -1 : 1) / totalScaleX + currentShape.getGroupBounds().getChildCenterX();
                gCenterY = (relativeCenterX * sin + relativeCenterY * cos) * ((currentGeometry.getVerticalFlip() == 1) ? -1 : 1) / totalScaleY + currentShape.getGroupBounds().getChildCenterY();
            }

            cx = gCenterX;
            cy = gCenterY;
            flipV = nextFlipV;
        }

        float finalRotation = ShapeFrame.normalizeAngle(rotation);
        double localWidth, localHeight;
        if (!((finalRotation > 45 && finalRotation < 135) || (finalRotation > 225 && finalRotation < 315))) {
            localWidth = w / totalScaleX;
            localHeight = h / totalScaleY;

            int tf = flipV;
            flipV = flipH;
            flipH = tf;
        } else {
            localWidth = w / totalScaleY;
            localHeight = h / totalScaleX;
        }
        int resultFlipH = flipH ^ (frame.getFlipH() == 1 ? 1 : 0);
        int frameFlipV = frame.getFlipV() != 1 ? 0 : 1;

        // The frame's own flips are XORed onto the flips the groups contributed.
        return new ShapeBounds((float) (cx - localWidth / 2), (float) (cy - localHeight / 2), (float) localWidth, (float) localHeight, finalRotation, (byte) resultFlipH, (byte) (flipV ^ frameFlipV));
    }

    /**
     * The base class has no effective line data; subclasses override.
     */
    ILineFormatEffectiveData getEffectiveLineData() {
        return null;
    }

    /**
     * The base class has no effective fill data; subclasses override.
     */
    IFillFormatEffectiveData getEffectiveFillData() {
        return null;
    }

    long interopShapeId = 4294967295L;

    /**
     * Only allowed while the id's low 32 bits are zero; a second call throws. Registration also
     * advances the slide's last shape id.
     */
    final void initShapeId(long theshapeid) {
        if ((getIdAllocator().getUniqueId() & 0xffffffffL) != 0)
            throw new InvalidOperationException("ShapeId had been initialized already.");
        registerShapeId(theshapeid);
    }

    final void setStaticFlag(boolean flag) {
        this.staticFlag = flag;
    }

    @Override
    public final boolean isGrouped() {
        // True only for nested shapes: the owning collection's group must itself be held in a
        // collection, so shapes directly on a slide are not grouped.
        return getShapeCollection() != null && getShapeCollection().getOwnerGroup().getShapeCollection() != null;
    }

    @Override
    public final boolean isTextHolder() {
        // True exactly when a placeholder is attached.
        return (placeholder != null);
    }

    /**
     * Allowed only on shapes of a normal Slide. Fill, line, effect and 3D formats are reset; line
     * and 3D formats are skipped when null. touchShape then resets the geometry and bumps the
     * version.
     */
    void resetShape() {
        if (!TypeChecker.isInstance(getBaseSlide(), Slide.class))
            throw new InvalidOperationException("Reset method is appliable only for Slide's shapes.");

        fillFormat.reset();
        LineFormat currentLineFormat = this.lineFormat;
        if (currentLineFormat != null)
            currentLineFormat.reset();
        effectFormat.reset();
        ThreeDFormat currentThreeDFormat = this.threeDFormat;
        if (currentThreeDFormat != null)
            currentThreeDFormat.reset();

        touchShape();
    }

    final void touchShape() {
        // Resetting the geometry clears the stored bounds through getGeometry, which first
        // replaces the shared default, so other shapes are not affected.
        getGeometry().reset();
        markChanged();
    }

    /**
     * The shared default is detected by reference and replaced, like null, with a format owned by
     * this shape, so callers can edit the result freely.
     */
    final ThreeDFormat getThreeDFormatLazy() {

        if (ObjectComparer.referenceEquals(threeDFormat, formatFactory.getThreeDFormatAccessor().getDefault()) || threeDFormat == null)
            threeDFormat = new ThreeDFormat(this);

        return threeDFormat;

    }

    /**
     * Same swap for bounds: writes always go to a per-shape ShapeBounds, never to the
     * presentation's default.
     */
    ShapeBounds getGeometry() {
        if (ObjectComparer.referenceEquals(rawGeometry, formatFactory.getPropertyAccessor().getDefault()) || rawGeometry == null)
            rawGeometry = new ShapeBounds();

        return rawGeometry;
    }

    ShapeState getIdAllocator() {
        return idAllocator;
    }

    /**
     * Needs a presentation. A string that does not parse or parses below zero draws a new id; a
     * valid one is reserved: "42" reserves 42, while "abc" or "-3" take the next free id.
     */
    final void parseUniqueId(String piece) {
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");

        int[] temp = new int[] { this.uniqueIdCache };
        boolean invalidFormat = !IntParser.tryParse(piece, temp) || temp[0] < 0;
        this.uniqueIdCache = temp[0];

        this.uniqueIdCache = (int) (invalidFormat ? ((Presentation) getPresentation()).nextUniqueId() : ((Presentation) getPresentation()).reserveUniqueId(this.uniqueIdCache & 0xffffffffL));
    }

    /**
     * Returns the shapes the slide lists for this shape's placeholder; without a slide or a
     * placeholder the empty array is returned. These shapes feed frame inheritance, the scaling
     * guards and sketch source lookup.
     */
    final Shape[] getSiblingShapes() {
        BaseSlide slide = getBaseSlide();
        return (slide == null || placeholder == null) ? BaseSlide.emptyShapes : slide.getPlaceholderShapes(placeholder);
    }

    /**
     * On a normal slide with the index value 4294967295, type 8 takes the layout match by type
     * only when its size equals this placeholder's; other types except 1 try the layout by type;
     * both then fall back to the master's match, while type 1 goes straight to the master. A set
     * index searches the layout by index only. Layout slides search their master, notes slides the
     * master notes slide; anything else yields null.
     */
    final Shape findLayoutPlaceholder() {
        Shape lShape = null;
        BaseSlide slide = getBaseSlide();
        if (slide == null || getPlaceholder() == null)
            return null;
        if (TypeChecker.isInstance(slide, Slide.class)) {
            Slide pptslide = (Slide) slide;

            LayoutSlide lSlide = pptslide.getLayoutSlideInternal();
            if (lSlide == null)
                return null;
            MasterSlide mSlide = lSlide.getMasterSlide();
            if (getPlaceholder().getIndex() == 4294967295L) {
                if (getPlaceholder().getType() == 8) {
                    Shape sp = lSlide.placeholderManager.findByType(placeholder);
                    if (sp != null && getPlaceholder().getSize() == sp.getPlaceholder().getSize())
                        return sp;
                } else if (!(getPlaceholder().getType() == 1)) {
                    lShape = lSlide.placeholderManager.findByType(placeholder);
                    if (lShape != null)
                        return lShape;
                }
                return mSlide != null ? mSlide.placeholderManager.findMatching(placeholder, null) : null;
            }
            return lSlide.placeholderManager.findByIndex(placeholder);
        } else if (TypeChecker.isInstance(slide, LayoutSlide.class)) {
            LayoutSlide pptslide = (LayoutSlide) slide;
            MasterSlide mSlide = pptslide.getMasterSlide();
            if (mSlide == null)
                return null;
            return mSlide.placeholderManager.findMatching(placeholder, null);
        } else if (TypeChecker.isInstance(slide, NotesSlide.class)) {
            return (getPresentation() != null && getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null) ? ((BaseSlide) getPresentation().getMasterNotesSlideManager().getMasterNotesSlide()).placeholderManager.findMatching(placeholder, null) : null;
        } else
            return null;
    }

    /**
     * The cut-off angles move with the flip parity. Without a flip, or with both, 45° counts as
     * turned and 135° does not; with exactly one flip, 45° does not and 135° does.
     */
    final boolean isRotatedNinety() {
        float rotationAngle = ShapeFrame.normalizeAngle(getGeometry().getRotation());
        boolean result = false;

        if ((getGeometry().getVerticalFlip() == 1) ^ (getGeometry().getHorizontalFlip() == 1)) {
            if ((rotationAngle > 45 && rotationAngle <= 135) || (rotationAngle > 225 && rotationAngle <= 315))
                result = true;
        } else {
            if ((rotationAngle >= 45 && rotationAngle < 135) || (rotationAngle >= 225 && rotationAngle < 315))
                result = true;
        }
        return result;
    }

    private ValueAccessor<ILineFormat, LineFormatData, LineFormat> getLineFormatCache() {
        return this.formatFactory.getLineFormatAccessor();
    }

    /**
     * Whatever the accessor leaves in the field, a value that is still the shared default or null
     * is replaced by a new LineFormat owned by this shape, so the result is never null and never
     * the shared default.
     */
    final LineFormat getLineFormatLazy() {

        final Shape owner = this;
        // The accessor may call back with a format to inherit (by setting it on the holder); the
        // callback copies it into a new LineFormat owned by this shape.
        getLineFormatCache().setValue(lineFormat, new ValueHolder<ILineFormat>() {

            @Override
            public void setValue(ILineFormat format) {
                lineFormat = new LineFormat(owner);
                lineFormat.copyFrom(format);
            }

        });

        if (ObjectComparer.referenceEquals(lineFormat, formatFactory.getLineFormatAccessor().getDefault()) || lineFormat == null)
            lineFormat = new LineFormat(this);

        return lineFormat;
    }

    /**
     * Unregistration needs a resolvable slide; the placeholder is cleared either way, so a
     * detached shape simply drops it.
     */
    @Override
    public final void removePlaceholder() {
        if (placeholder != null && getSlide() != null) {
            ((BaseSlide) getSlide()).placeholderManager.unregister(this);
        }
        placeholder = null;
    }

    /**
     * Stores the frame as given: no undefined-value check, no group conversion and no refresh of
     * ancestor groups, unlike setFrame.
     */
    @Override
    public final void setRawFrame(IShapeFrame frame) {
        applyGeometry(new ShapeBounds(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getRotation(), frame.getFlipH(), frame.getFlipV()));
        markChanged();
    }

    /**
     * The new angle is normalized before the 0.0001 comparison, so two values that normalize to
     * the same angle cause no write. A real change also bumps the version twice.
     */
    @Override
    public final void setRotation(float value) {
        IShapeFrame frame = getFrame();
        float normalized = ShapeFrame.normalizeAngle(value);
        if (MathUtil.abs(frame.getRotation() - normalized) > 0.0001) {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), normalized));
            markChanged();
        }
    }

    /**
     * Writes only when the width changes by more than 0.0001; through setFrame, so group mapping
     * and refresh apply.
     */
    @Override
    public void setWidth(float value) {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getWidth() - value) > 0.0001) {
            setFrame(new ShapeFrame(frame.getX(), frame.getY(), value, frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
            markChanged();
        }
    }

    /**
     * Same rule as setWidth for the x position; other frame values are carried over from the
     * resolved frame.
     */
    @Override
    public final void setX(float value) {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getX() - value) > 0.0001) {
            setFrame(new ShapeFrame(value, frame.getY(), frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
            markChanged();
        }
    }

    /**
     * Same rule for the y position.
     */
    @Override
    public final void setY(float value) {
        IShapeFrame frame = getFrame();
        if (MathUtil.abs(frame.getY() - value) > 0.0001) {
            setFrame(new ShapeFrame(frame.getX(), value, frame.getWidth(), frame.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
            markChanged();
        }
    }

    /**
     * Re-parents the line format to this shape before returning it; may be null.
     */
    final LineFormat getLineFormatSelf() {
        return getLineFormatFor(this);
    }

    /**
     * Incremented by markChanged; the single-value setters call it twice per change, once directly
     * and once through setFrame.
     */
    long version = 0;

    final void markChanged() {
        this.version++;
    }

    /**
     * The order matters: the change listener sees the shape still attached, and removePlaceholder
     * needs the slide to unregister, which it can no longer resolve once setParentContainer(null)
     * has run.
     */
    void releaseShape() {
        ShapeVisitor listener = this.changeListener;
        if (listener != null) {
            listener.visit(this);
        }
        this.removePlaceholder();

        this.setParentContainer(null);
    }

    /**
     * Checks in order effects, fill, line fill, animations in the slide's main sequence and
     * alternative text or title; the first hit returns true. The animation check dereferences the
     * slide component, so the shape must be on a slide.
     */
    boolean hasVisualEffects() {
        if (!this.getEffectFormat().isNoEffects())
            return true;

        if (((FillFormat) getFillFormat()).hasFill())
            return true;

        if (((LineFillFormat) getLineFormat().getFillFormat()).hasFill())
            return true;

        if (getSlideComponent().getSlide().getTimeline().getMainSequence().getCount(this) > 0)
            return true;

        if (!StringExtensions.isNullOrEmpty(getAlternativeText()) || !StringExtensions.isNullOrEmpty(getAlternativeTextTitle()))
            return true;

        return false;
    }

    final boolean isStaticFlag() {
        return this.staticFlag;
    }

    /**
     * Turned shapes get width and height swapped around the same center: a raw frame at (10,20)
     * sized 100×40 has center (60,40) and becomes (40,-10) sized 40×100. Uses the raw frame, so
     * coordinates are group-local.
     */
    final RectangleF getBoundsForRotation() {
        ShapeFrame rawFrame = computeRawFrame();
        if (isRotatedNinety()) {
            float midX = rawFrame.getX() + (rawFrame.getWidth() / 2);
            float midY = rawFrame.getY() + (rawFrame.getHeight() / 2);
            float x = midX - (rawFrame.getHeight() / 2);
            float y = midY - (rawFrame.getWidth() / 2);
            return new RectangleF(x, y, rawFrame.getHeight(), rawFrame.getWidth());
        }
        return rawFrame.getRectangle();
    }

    /**
     * Subclasses override this to change the connection site count; null makes the count 0.
     */
    float[] getRotationSteps() {
        return rotationSteps;
    }

    /**
     * Returns the midpoints of the top, left, bottom and right edges of the resolved frame,
     * unrotated: a frame at 0,0 sized 100×50 gives (50,0), (0,25), (50,50), (100,25).
     */
    PointF2[] getConnectionPoints() {
        ShapeFrame frame = getComputedFrame();

        float x1 = frame.getX();
        float y1 = frame.getY();
        float x2 = frame.getWidth();
        float y2 = frame.getHeight();

        if (FloatChecks.isUndefined(x1) || FloatChecks.isUndefined(y1) || FloatChecks.isUndefined(x2) || FloatChecks.isUndefined(y2))
            return null;

        float cx = x2 / 2 + x1;
        float cy = y2 / 2 + y1;

        return new PointF2[] { new PointF2(cx, y1), new PointF2(x1, cy), new PointF2(cx, y1 + y2), new PointF2(x1 + x2, cy) };
    }

    final float[] getConnectionSites() {
        float[] steps = getRotationSteps();
        return steps == null ? emptyConnectionSites : steps;
    }

    /**
     * The points are then flipped and rotated in place with the frame's matrix; with no points the
     * empty array is returned untouched.
     */
    final PointF2[] getConnectionSitesAndUpdate() {
        PointF2[] points = getConnectionPoints();

        if (points == null)
            points = defaultCorners;

        if (points.length > 0) {
            AffineMatrix m = buildFlipMatrix(getCurrentFrame());
            m.transformPoints(points);
        }

        return points;
    }

    /**
     * Wraps the output stream for StreamWriters and writes through writeSvg, so subclasses
     * overriding writeSvg change this path.
     */
    @Override
    public final void writeAsSvg(OutputStream stream) {
        StreamWriters.write(new StreamWriteAction(stream) {

            @Override
            public void writeTo(ImageStream imageStream) {
                Shape.this.writeSvg(imageStream);
            }
        });
    }

    /**
     * Uses default SVG options.
     */
    void writeSvg(ImageStream stream) {
        writeSvgTo(stream, null);
    }

    /**
     * Unlike the one-argument overload, calls writeSvgTo directly, buffering the whole SVG in
     * memory and then copying the bytes; an IOException is rethrown unchecked, and the buffer is
     * disposed in all cases.
     */
    @Override
    public final void writeAsSvg(OutputStream stream, ISVGOptions svgOptions) {
        MemoryStream svgImageStream = new MemoryStream();
        writeSvgTo(svgImageStream, svgOptions);
        try {
            stream.write(svgImageStream.toArray());

        } catch (IOException e) {
            throw new RuntimeException("Couldn't save shape to SVG file", e);
        }

        finally {
            svgImageStream.dispose();
        }
    }

    final long getShapeId() {
        // Same value as getOfficeInteropShapeId.
        return getIdAllocator().getUniqueId();
    }

    final Shape getParentShape() {
        return parentShape;
    }

    final void setParentShape(Shape value) {
        parentShape = value;
    }

    /**
     * Requires an unassigned id and a slide; takes the slide's next id, then initShapeId checks
     * again and registers it, so the slide's counter moves past the new id.
     */
    final long allocateShapeId() {
        if ((getIdAllocator().getUniqueId() & 0xffffffffL) != 0)
            throw new InvalidOperationException("ShapeId had been created already.");
        if (getBaseSlide() == null)
            throw new NullReferenceException("Slide couldn't be empty.");
        long theShapeId = getBaseSlide().nextShapeId();
        initShapeId(theShapeId);
        return theShapeId;
    }

    /**
     * Needs a slide. Keeps the slide's last id above every registered id, in unsigned 32-bit
     * arithmetic: last 5 with new id 7 becomes 8, new id 3 leaves it at 5, and id 4294967295 wraps
     * it to 0.
     */
    final void registerShapeId(long theShapeId) {
        long shapeId;
        BaseSlide slide = getBaseSlide();
        shapeId = getIdAllocator().getUniqueId();
        if (slide == null)
            throw new NullReferenceException("Slide couldn't be empty.");
        long lastShapeId = slide.getLastShapeId() & 0xffffffffL;

        long maskedShapeId = theShapeId & 0xffffffffL;

        if (lastShapeId <= maskedShapeId)
            slide.setLastShapeId(maskedShapeId + 1L & 0xffffffffL, true);

        getIdAllocator().setUniqueId(theShapeId);
    }

    /**
     * The layout hook is called first, before the flag takes its new value.
     */
    final void setUpdating(boolean value) {
        notifyLayoutChanged();
        updating = value;
    }

    /**
     * Created in the constructor with this shape as owner; resetShape calls reset on it.
     */
    FillFormat fillFormat;

    /**
     * Stores the converted bounds before refreshing the groups, so the groups update their
     * children from the new values.
     */
    final void applyFrameGeometry(ShapeFrame value) {
        ShapeBounds frameGeometry = groupToLocalFrame(value);
        applyGeometry(frameGeometry);
        refreshGroupChildren();
    }

    /**
     * Stores the reference as given, which may be null or the shared default; getLineFormatLazy
     * replaces either on the next read.
     */
    final void setLineFormatRef(LineFormat value) {
        lineFormat = value;
    }

    final void setEffectFormatRef(EffectFormat value) {
        effectFormat = value;
    }

    /**
     * The shared default effect format is replaced by reference check, like null, with one owned
     * by this shape.
     */
    final EffectFormat getEffectFormatLazy() {

        if (ObjectComparer.referenceEquals(effectFormat, formatFactory.getEffectFormatAccessor().getDefault()) || effectFormat == null)
            effectFormat = new EffectFormat(this);

        return effectFormat;
    }

    /**
     * Subclasses override this to supply stored bounds from elsewhere; getRawFrame,
     * computeRawFrame and the getShapeBounds/getFrameData aliases all read through it.
     */
    ShapeBounds getRawGeometry() {
        return getGeometry();
    }

    /**
     * Replaces the stored bounds reference directly, without the default swap.
     */
    final void setRawGeometry(ShapeBounds value) {
        this.rawGeometry = value;
    }

    // Renders the shape on a slide-sized canvas and returns the bounds of the drawn content.
    RectangleConverter renderBounds() {
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");
        float slideWidth = ((SlideSize) getPresentation().getSlideSize()).getRawSize().getWidth();
        float slideHeight = ((SlideSize) getPresentation().getSlideSize()).getRawSize().getHeight();
        float rotation = getGeometry().getRotation();
        boolean renderEngine = RenderEngine.getEnabled();
        RenderEngine.setEnabled(false);
        double height = slideHeight;
        double width = slideWidth;
        // Canvas dimensions are the slide's raw width and height rounded to whole pixels.
        Bitmap2 image = new Bitmap2(TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(width)), 14), TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(height)), 14), 2498570);
        ImageWrapper g = ImageWrapper.fromImage(image);
        try {
            g.clear(ArgbColor.transparent().toArgb());
        } finally {
            if (g != null)
                g.dispose();
        }
        ThreadState state = ThreadState.current().capture();
        RectangleConverter bounds;
        try {
            WorkbookLockHelper.begin(state.capture());
            image.makeTransparent(ArgbColor.transparent().toArgb());
            image.setResolution(96.0F, 96.0F);
            TextShapeRenderer renderer = new TextShapeRenderer(image, TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(width)), 14), TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(height)), 14));
            try {
                LruCache<ImageKey, ImageEntry> imageStreams = new LruCache<>(ImageKey.class, ImageEntry.class);
                RenderSettings settings = new RenderSettings();
                renderTo(renderer, new FormatContext(getSlide(), imageStreams, settings), InterruptionToken.getNone());
            } finally {
                renderer.dispose();
            }
            bounds = ImageUtils.getContentBounds(image).cloneValue();
            image.dispose();
        } catch (RuntimeException ex) {
            WorkbookLockHelper.abort(state.capture());
            image.dispose();
            throw ex;
        } finally {
            getGeometry().setRotation(rotation);
            RenderEngine.setEnabled(renderEngine);
        }
        return bounds;
    }

    /**
     * Needs a presentation. The canvas is the larger of slide size and shape size on each axis;
     * alignment 0 or 2 uses the raw slide size instead, so a slide 720 wide holding an 800-wide
     * shape gets an 800-wide canvas only under alignment 1. Alignment 1 then crops to the shape
     * with its extras and alignment 2 to the drawn content. Render engine flag and rotation are
     * restored in the finally block.
     */
    Bitmap2 renderImage(int shapeBoundsAlignment, float scaleX, float scaleY) {
        if (getPresentation() == null)
            throw new NullReferenceException("Presentation couldn't be empty.");
        float globalWidth = getPresentation().getSlideSize().getSize().getWidth() > getWidth() ? getPresentation().getSlideSize().getSize().getWidth() : getWidth();
        float globalHeight = getPresentation().getSlideSize().getSize().getHeight() > getHeight() ? getPresentation().getSlideSize().getSize().getHeight() : getHeight();
        if (shapeBoundsAlignment == 0 || shapeBoundsAlignment == 2) {
            globalWidth = ((SlideSize) getPresentation().getSlideSize()).getRawSize().getWidth();
            globalHeight = ((SlideSize) getPresentation().getSlideSize()).getRawSize().getHeight();
        }
        float wWidth = getWidth(), wHeight = getHeight();
        DrawingPoint shift = DrawingPoint.EMPTY.cloneValue();
        float rotation = getGeometry().getRotation();
        boolean renderEngine = RenderEngine.getEnabled();
        // The previous flag value is kept and put back in the finally block, whatever happens.
        RenderEngine.setEnabled(false);

        // Alignment 1 crops the image to the shape including effects, text and line ends.
        if (shapeBoundsAlignment == 1) {
            // Cropping starts at the shape's corner; the shift is later applied as a negative
            // translation.
            shift.x = getX();
            shift.y = getY();

            IEffectFormatEffectiveData effects = this.getEffectFormatLazy().getEffectiveData();
            // A rectangle path of the shape is measured by each present effect renderer: outer
            // shadow, reflection and glow bounds are unioned in, so the crop grows to cover them.
            if (!effects.isNoEffects()) {
                RectangleF bounds = new RectangleF(shift.x, shift.y, wWidth, wHeight);
                LineGeometry path = new LineGeometry();

                path.addRectangle(bounds.cloneValue());
                OuterShadowRenderer advShdRend;

                if (effects.getOuterShadowEffect() != null) {
                    advShdRend = new OuterShadowRenderer(effects.getOuterShadowEffect());
                    RectangleF outerShadowRect = advShdRend.getShadowBounds(path, null).cloneValue();
                    RectangleF.union(bounds.cloneValue(), outerShadowRect.cloneValue()).copyTo(bounds);
                }

                ReflectionEffectRenderer reflRend;
                if (effects.getReflectionEffect() != null) {
                    reflRend = new ReflectionEffectRenderer(effects.getReflectionEffect());
                    RectangleF reflRect = reflRend.getPathBounds(path, null).cloneValue();
                    RectangleF.union(bounds.cloneValue(), reflRect.cloneValue()).copyTo(bounds);
                }

                GlowEffectRenderer glowRend;
                if (effects.getGlowEffect() != null) {
                    glowRend = new GlowEffectRenderer(effects.getGlowEffect());
                    RectangleF glowRect = glowRend.getGlowOffsetPath(path, null).cloneValue();
                    RectangleF.union(bounds.cloneValue(), glowRect.cloneValue()).copyTo(bounds);
                }

                shift.x = bounds.getX();
                shift.y = bounds.getY();
                wWidth = bounds.getWidth();
                wHeight = bounds.getHeight();
            }

            // Size-locked text may extend past the shape: the crop grows to the laid-out height
            // when that is larger and moves by the layout offset.
            if (TypeChecker.isInstance(this, AutoShape.class) && ((AutoShape) this).getTextFrame() != null) {
                AutoShape ast = TypeChecker.asType(this, AutoShape.class);
                if (ast.hasSizeLock()) {
                    TextFrame tf = (TextFrame) ast.getTextFrame();
                    tf.layout(getWidth(), getHeight(), null);
                    if (wHeight > tf.getLayoutResult().getHeight())
                        ;
                    else {
                        wHeight = tf.getLayoutResult().getHeight();
                    }
                    DrawingPoint.add(shift, tf.getLayoutResult().getOffset()).copyTo(shift);

                }
            }
            // Drawing unrotated keeps the crop aligned with the frame; the original rotation is
            // put back in the finally block.
            getGeometry().setRotation(0.0F);
            ILineFormatEffectiveData lineData = (getLineFormat() != null) ? getLineFormat().getEffective() : null;

            // The same line and arrowhead widening as in SVG export; here the canvas grows as
            // well, so the line is not cut off at its edge.
            if (lineData != null && (lineData.getAlignment() == 0 || lineData.getAlignment() == -1) && lineData.getFillFormat() != null && (lineData.getFillFormat().getFillType() != 0) && (!FloatingPointChecks.isUndefined(lineData.getWidth()))) {
                float width = (float) lineData.getWidth();
                float offsetX;
                if (lineData.getBeginArrowheadStyle() != 0) {
                    float[] offsets = new float[] { 0 };
                    LineGeometry arrowPath = LineFormatState.buildArrowPath(lineData.getBeginArrowheadStyle(), lineData.getBeginArrowheadLength(), lineData.getBeginArrowheadWidth(), offsets);
                    offsetX = offsets[0];
                    PathMatrix mtx = new PathMatrix(0.0F, 1.0F, -1.0F, 0.0F, offsetX, 0.0F);
                    RectangleF r = arrowPath.getBounds(mtx, Pens.getDefault()).cloneValue();
                    if (r.getWidth() > width)
                        width = (float) lineData.getWidth() * r.getWidth();
                } else {
                    offsetX = 0.0F;
                }

                if (lineData.getEndArrowheadStyle() != 0) {
                    float[] offsets = new float[] { offsetX };
                    LineGeometry arrowPath = LineFormatState.buildArrowPath(lineData.getEndArrowheadStyle(), lineData.getEndArrowheadLength(), lineData.getEndArrowheadWidth(), offsets);
                    offsetX = offsets[0];
                    PathMatrix mtx = new PathMatrix(0.0F, -1.0F, 1.0F, 0.0F, offsetX, 0.0F);
                    RectangleF r = arrowPath.getBounds(mtx, Pens.getDefault()).cloneValue();
                    if (r.getWidth() > width)
                        width = r.getWidth() * (float) lineData.getWidth();
                }
                shift.x -= width / 2;
                shift.y -= width / 2;
                wWidth += width;
                wHeight += width;
                globalWidth += width;
                globalHeight += width;
            }
        }
        // The bitmap is scaled by scaleX and scaleY and rounded; the renderer receives the
        // unscaled size.
        Bitmap2 image = new Bitmap2(TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(globalWidth * scaleX)), 14), TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(globalHeight * scaleY)), 14), 2498570);
        ImageWrapper g = ImageWrapper.fromImage(image);
        try {
            g.clear(ArgbColor.transparent().toArgb());
        } finally {
            if (g != null)
                g.dispose();
        }
        ThreadState state = ThreadState.current().capture();
        try {
            WorkbookLockHelper.begin(state.capture());

            image.makeTransparent(ArgbColor.transparent().toArgb());
            image.setResolution(96, 96);
            final TextShapeRenderer renderer = new TextShapeRenderer(image, TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(globalWidth)), 14), TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(globalHeight)), 14));
            try {
                FormatContext context;
                LruCache<ImageKey, ImageEntry> imageStreams = new LruCache<>(ImageKey.class, ImageEntry.class);
                RenderSettings settings = new RenderSettings();
                context = new FormatContext(getSlide(), imageStreams, settings);
                // Moves the crop corner to the bitmap origin.
                if (shift.x != 0.0F || shift.y != 0.0F) {
                    renderer.translateBy(-shift.x, -shift.y);
                }

                renderTo(renderer, context, InterruptionToken.getNone());
            } finally {
                renderer.dispose();
            }

            // Copies the top-left region into a new bitmap of the scaled crop size, rounded up: a
            // crop 100.2 wide at scale 2 gives 201 pixels.
            if (shapeBoundsAlignment == 1) {
                int trimWidth = TypeChecker.toInt(MathUtil.ceiling(wWidth * scaleX), 14);
                int trimHeight = TypeChecker.toInt(MathUtil.ceiling(wHeight * scaleY), 14);

                Bitmap2 scaledImage = new Bitmap2(trimWidth, trimHeight, 2498570);
                g = ImageWrapper.fromImage(scaledImage);
                try {
                    RectangleF trimmedRect = new RectangleF(0, 0, trimWidth, trimHeight);
                    g.drawImage(image, trimmedRect.cloneValue(), trimmedRect.cloneValue(), 2);
                } finally {
                    if (g != null)
                        g.dispose();
                }

                image.dispose();
                image = scaledImage;
            }

            // Alignment 2 keeps only the bitmap's content area.
            if (shapeBoundsAlignment == 2) {
                Bitmap2 sImage = ImageUtils.cropToContent(image);
                image.dispose();
                image = sImage;
            }

            // Evaluation text is drawn over the image unless a license is active.
            String[] s = new String[] { null };
            int[] nullText = new int[] { 0 };
            String[][] arrStr = new String[][] { null };
            byte[][] data = new byte[][] { null };
            nullText[0] = Presentation.readEvaluationText(((Presentation) getPresentation()).getSettingsRecord(), data);
            byte[] content = data[0];
            arrStr[0] = LicenseInfo.getEvaluationLines();
            if (nullText[0] == LoadFlags.flagFalse && content != null && content.length > 0) {
                arrStr[0] = StringExtensions.split(Presentation.decodeEvaluationText(content), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }
            Integer typeTxt;
            Integer portalStatus = 0;

            // Only a status of 1 leads to a refresh; a refresh that throws IllegalStateException
            // is logged and counts as status 0.
            LicenseState.getInstance();
            int licenseStatus = LicenseState.getStatus();
            licenseStatus = (licenseStatus == 1) ? 1 : 0;
            if (licenseStatus == 1) {
                try {
                    LicenseState.getInstance().refresh();
                    LicenseState.getInstance();
                    portalStatus = LicenseState.getStatus();
                } catch (IllegalStateException ex) {
                    portalStatus = 0;
                    ExceptionLog.report(ex);
                }
            }

            boolean isPortalModule;
            if (LicenseRegistry.getCurrent() != null && LicenseRegistry.getCurrent() instanceof LicenseInfo) {
                isPortalModule = true;
            } else
                isPortalModule = false;

            // typeTxt 1 means no overlay is drawn. It is chosen when the registry holds a
            // LicenseInfo and isLicensed is false, when the settings record returned flagTrue, or
            // when the refreshed status is 1.
            if ((!LicenseInfo.isLicensed() && isPortalModule) || nullText[0] == LoadFlags.flagTrue || portalStatus == 1)
                typeTxt = 1;
            else
                typeTxt = 0;

            // The lines are joined with a single space between them.
            s[0] = " ";
            s[0] = StringExtensions.join(s[0], arrStr[0]);
            int flagNull = nullText[0];
            // The text is drawn in 26-point Arial with alpha 192, laid out over the whole bitmap.
            if (typeTxt == 0) {
                TextParam.FontArgs args = new TextParam.FontArgs();
                args.Name = "Arial";
                args.Height = 26;
                args.Bold = true;
                TextParam param = new TextParam((Presentation) getPresentation(), 72, args.Clone());
                param.setColor(ArgbColor.fromArgb(192, 255, 216, 207).toArgb());
                param.setWatermark(true);
                g = ImageWrapper.fromImage(image);
                try {
                    g.drawString(s[0], new FontSpec("Arial", 26), new SolidBrush(ArgbColor.fromArgb(192, 255, 216, 207).toArgb()), new RectangleF(0, 0, image.getWidth(), image.getHeight()));

                } finally {
                    if (g != null)
                        g.dispose();
                }

            }

            // Success path of the thread-state bracket; failures abort, dispose the bitmap and
            // rethrow.
            WorkbookLockHelper.completeImage(state.capture(), image);
        } catch (RuntimeException ex) {
            WorkbookLockHelper.abort(state.capture());
            image.dispose();
            throw ex;
        } finally {
            getGeometry().setRotation(rotation);
            RenderEngine.setEnabled(renderEngine);
        }
        return image;
    }

    // Extends the frame by whatever the shape actually draws outside it; failures keep the frame.
    final RectangleF measureRenderedBounds() {
        RectangleF bounds = new RectangleF(getX(), getY(), getWidth() > 1.0F ? getWidth() : 1.0F, getHeight() > 1.0F ? getHeight() : 1.0F);
        Bitmap2 image = new Bitmap2(TypeChecker.toInt(Float.valueOf(bounds.getWidth() * 4.0F), 13), TypeChecker.toInt(Float.valueOf(bounds.getHeight() * 4.0F), 13), 2498570);
        ThreadState state = ThreadState.current().capture();
        try {
            WorkbookLockHelper.begin(state.capture());
            image.makeTransparent(ArgbColor.transparent().toArgb());
            image.setResolution(96.0F, 96.0F);
            PointF2 origin = new PointF2(bounds.getX() - bounds.getWidth() / 2.0F, bounds.getY() - bounds.getHeight() / 2.0F);
            TextShapeRenderer renderer = new TextShapeRenderer(image, image.getWidth(), image.getHeight());
            try {
                renderer.translateBy(-origin.getX(), -origin.getY());
                renderTo(renderer, new FormatContext(getSlide(), new LruCache<>(ImageKey.class, ImageEntry.class), new RenderSettings()), InterruptionToken.getNone());
            } finally {
                renderer.dispose();
            }
            RectangleF contentBounds = RectangleF.fromRectangle(ImageUtils.getContentBounds(image)).cloneValue();
            contentBounds.offset(origin.getX(), origin.getY());
            RectangleF.union(bounds.cloneValue(), contentBounds.cloneValue()).copyTo(bounds);
            image.dispose();
        } catch (RuntimeException ex) {
            image.dispose();
        }
        return bounds;
    }

    /**
     * Master and layout placeholders scale both position and size. Other shapes scale size by
     * scaleFactor and place x at (W/scaleX/2 − x)·(scaleX − scaleFactor) + x·scaleX; with a slide
     * width of 960, scaleX 2, scaleFactor 1 and x 100 that is (240 − 100)·1 + 200 = 340. The
     * updating flag brackets the changes.
     */
    final void scaleFrame(float scaleX, float scaleY, float scaleFactor) {
        setUpdating(true);
        if (TypeChecker.isInstance(getSlide(), MasterSlide.class) || TypeChecker.isInstance(getSlide(), LayoutSlide.class)) {    //compute for place holders of master slides
            setX(getX() * scaleX);
            setWidth(getWidth() * scaleX);
            setY(getY() * scaleY);
            setHeight(getHeight() * scaleY);
        } else {
            if (getSlide() == null)
                throw new NullReferenceException("Slide couldn't be empty.");
            SizeF slideSize = ((SlideSize) getSlide().getPresentation().getSlideSize()).getRawSize().toSizeF();
            setX((((slideSize.getWidth() / scaleX) / 2 - getX()) * (scaleX - scaleFactor)) + getX() * scaleX);
            setWidth(getWidth() * scaleFactor);
            setY((((slideSize.getHeight() / scaleY) / 2 - getY()) * (scaleY - scaleFactor)) + getY() * scaleY);
            setHeight(getHeight() * scaleFactor);
        }
        setUpdating(false);
    }

    /**
     * The group this shape is in, under the name the effect inheritance uses.
     */
    final GroupShape findOwner() {
        return findGroupShape();
    }

    /**
     * The stored bounds, under the name the transform writers use.
     */
    final ShapeBounds getShapeBounds() {
        return getRawGeometry();
    }

    /**
     * The stored bounds, under the name the layout and placeholder builders use.
     */
    final ShapeBounds getFrameData() {
        return getRawGeometry();
    }

    /**
     * A shape in a collection takes the collection's owner group; otherwise the parent chain is
     * searched for a GroupShape, and null results when none exists.
     */
    final GroupShape findGroupShape() {
        if (getShapeCollection() != null)
            return getShapeCollection().getOwnerGroup();
        else {
            GroupShape groupShape[] = new GroupShape[] { null };
            ComponentResolver.findParent(GroupShape.class, parentContainer, groupShape);
            return groupShape[0];
        }
    }

    /**
     * Field initializers run before the constructor body, so changeListener is already set when
     * construction finishes. The listener walks every handler registered on this event and passes
     * the shape to each.
     */
    final DelegateEvent<ShapeVisitor> changeListenerInitializer = new DelegateEvent<ShapeVisitor>() {

        {
            Shape.this.changeListener = new ShapeVisitor() {

                @Override
                public void visit(Shape shape) {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        ShapeVisitor shapeVisitor = (ShapeVisitor) iterator.next();
                        shapeVisitor.visit(shape);
                    }
                }

            };
        }
    };

    /**
     * Only acts when the line format is a LineFormat. The remove and the add use handlers with the
     * same delegate id, and the remove runs first.
     */
    final void subscribeSketchFormat() {
        if (TypeChecker.isInstance(getLineFormat(), LineFormat.class)) {
            LineFormat lformat = (LineFormat) getLineFormat();
            lformat.sketchFormatChanged.remove(new ChangeHandler() {

                @Override
                public void invoke() {
                    onSketchFormatChanged();
                }

                @Override
                public String getDelegateId() {

                    return "Aspose.Slides.Shape.OnSketchFormatChanged()";
                }
            });

            lformat.sketchFormatChanged.add(new ChangeHandler() {

                @Override
                public void invoke() {
                    onSketchFormatChanged();
                }

                @Override
                public String getDelegateId() {

                    return "Aspose.Slides.Shape.OnSketchFormatChanged()";
                }
            });
        }
    }

}
