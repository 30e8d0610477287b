package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Common base of slides, layout slides, masters and notes slides: the link to the owner up to the
 * presentation, the slide id and name, the shape tree, the registry of placeholder shapes and the
 * shape id counter. Each kind of slide supplies its theme manager, its style holder and the shapes
 * its placeholders inherit from.
 */
public abstract class BaseSlide implements IBaseSlide, ISlideComponent, IParentComponent
{
    /**
     * Shared answer of getPlaceholderShapes when a placeholder inherits from nothing.
     */
    static final Shape[] emptyShapes = new Shape[0];

    private IParentComponent parent;
    private IPresentationComponent presentationParent;
    private long slideId;
    private String name = "";
    // The next free shape id. Id 0 means "not assigned", so the first shape (the root group) gets 1.
    private long lastShapeId = 1;
    private Background background;
    private SlideShowTransition slideShowTransition;
    private ControlCollection controls;
    private final AnimationTimeLine timeline = new AnimationTimeLine();
    // A copy of another presentation's default text style, for masters and layouts brought from
    // there; null while the presentation's own applies.
    private TextStyle defaultTextStyle;

    /**
     * Root group of the slide's shapes. Readers may replace it with the group they load.
     */
    GroupShape rootGroup;

    /**
     * Placeholder shapes of this slide, registered as shapes get and lose placeholders.
     */
    BasePlaceholderManager placeholderManager;

    BaseSlide(IParentComponent parent)
    {
        this.parent = parent;
        // Subclasses that keep their own manager create it here through the override; their
        // fields are not initialised yet, so they check for an existing instance afterwards.
        this.placeholderManager = getPlaceholderSource();
        this.rootGroup = new GroupShape(this);
        initSlideShowTransition();
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    /**
     * Moves the slide under another owner. The cached presentation is resolved again on next use.
     */
    final void setParent_Immediate(IParentComponent parent)
    {
        this.parent = parent;
        this.presentationParent = null;
    }

    /**
     * The presentation is found through the first presentation component among the owners and
     * cached. Null while the slide has no such owner.
     */
    @Override
    public Presentation getPresentation()
    {
        if (this.presentationParent == null)
        {
            IPresentationComponent[] parentRef = new IPresentationComponent[] { null };
            ComponentResolver.resolve(IPresentationComponent.class, this.parent, parentRef);
            this.presentationParent = parentRef[0];
        }
        return this.presentationParent != null ? (Presentation) this.presentationParent.getPresentation() : null;
    }

    /**
     * The same presentation as getPresentation, under the name the slide code uses.
     */
    final Presentation getOwnerPresentation()
    {
        return getPresentation();
    }

    @Override
    public final BaseSlide getSlide()
    {
        return this;
    }

    @Override
    public final long getSlideId()
    {
        return this.slideId;
    }

    final void setSlideId(long value)
    {
        this.slideId = value;
    }

    private java.util.Random sketchRandom;

    /**
     * The random source that the hand-drawn (sketched) outlines of this slide's shapes are drawn
     * with; made once, seeded with the slide's id.
     */
    final java.util.Random sketchContext()
    {
        if (this.sketchRandom == null)
            this.sketchRandom = new java.util.Random(this.slideId);
        return this.sketchRandom;
    }

    @Override
    public final String getName()
    {
        return this.name;
    }

    @Override
    public final void setName(String value)
    {
        this.name = value;
    }

    @Override
    public final IShapeCollection getShapes()
    {
        return this.rootGroup.getShapes();
    }

    /**
     * Created on first use, so a slide that never asks for its background allocates none.
     */
    @Override
    public final IBackground getBackground()
    {
        if (this.background == null)
            this.background = new Background(this);
        return this.background;
    }

    /**
     * The ActiveX controls on the slide, created on first use like the background.
     */
    @Override
    public final IControlCollection getControls()
    {
        if (this.controls == null)
            this.controls = new ControlCollection(this);
        return this.controls;
    }

    @Override
    public final IAnimationTimeLine getTimeline()
    {
        return this.timeline;
    }

    /**
     * Every kind of slide has one (layouts and masters keep the transition they were read with).
     */
    @Override
    public final ISlideShowTransition getSlideShowTransition()
    {
        return this.slideShowTransition;
    }

    /**
     * Gives the slide a new transition with the default settings.
     */
    final void initSlideShowTransition()
    {
        this.slideShowTransition = new SlideShowTransition();
    }

    /**
     * Built from the theme that applies to this slide (its own override or the inherited one).
     */
    @Override
    public final IThemeEffectiveData createThemeEffective()
    {
        return getBaseThemeManager().createThemeEffective();
    }

    /**
     * The theme manager of this kind of slide.
     */
    abstract IThemeManager getBaseThemeManager();

    /**
     * The holder of this slide's theme style parts (fill, effect, text and shape styles).
     */
    abstract ThemeStyleHolder getStyleSource();

    final ThemeStyleHolder getThemeStyleHolder()
    {
        return getStyleSource();
    }

    /**
     * The registry of placeholder shapes; kinds of slides with their own registry override this.
     */
    BasePlaceholderManager getPlaceholderSource()
    {
        BasePlaceholderManager manager = new BasePlaceholderManager();
        manager.setOwner(this);
        return manager;
    }

    /**
     * The default text style for this slide's text: its own copy when it was brought from another
     * presentation, otherwise the presentation's.
     */
    final ITextStyle getDefaultTextStyle()
    {
        if (this.defaultTextStyle != null)
            return this.defaultTextStyle;
        Presentation presentation = getPresentation();
        return presentation != null ? presentation.getDefaultTextStyle() : null;
    }

    /**
     * Keeps a copy of the given default text style (that of the presentation the slide came from).
     */
    final void setDefaultTextStyle(ITextStyle style)
    {
        TextStyle copy = new TextStyle(this);
        copy.appendStyle((TextStyle) style);
        this.defaultTextStyle = copy;
    }

    final void applyDefaultTextStyle(ITextStyle style)
    {
        setDefaultTextStyle(style);
    }

    /**
     * The master whose text styles apply to this slide: a slide's comes through its layout, a
     * master is its own. Notes and handout pages have none (null); their masters keep their own
     * styles.
     */
    abstract MasterSlide getMasterSlide();

    /**
     * The slide this one follows for its background and colours: a slide's layout, a layout's
     * master. A master follows none (null); notes slides answer the slide they belong to.
     */
    IBaseSlide getParentSlide()
    {
        return null;
    }

    /**
     * The shapes (nearest first) that a placeholder of this slide inherits its properties from.
     */
    abstract Shape[] getPlaceholderShapes(IPlaceholder placeholder);

    public abstract boolean getShowMasterShapes();

    public abstract void setShowMasterShapes(boolean value);

    /**
     * The first shape whose placeholder has the given index (compared as unsigned 32 bits), or
     * null.
     */
    final Shape findShapeByIndex(long index)
    {
        Iterator iterator = getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Shape shape = (Shape) iterator.next();
                IPlaceholder placeholder = shape.getPlaceholder();
                if (placeholder != null && (placeholder.getIndex() & 0xFFFFFFFFL) == (index & 0xFFFFFFFFL))
                    return shape;
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return null;
    }

    /**
     * The frame of the whole slide: at the origin, of the presentation's slide size, without flip
     * or rotation.
     */
    final ShapeFrame getSlideFrame()
    {
        SizeF size = ((SlideSize) getPresentation().getSlideSize()).getDimensions();
        return new ShapeFrame(0.0F, 0.0F, size.getWidth(), size.getHeight(), (byte) 0, (byte) 0, 0.0F);
    }

    /**
     * The same frame as getSlideFrame, under the name the shape code uses.
     */
    final ShapeFrame getFullFrame()
    {
        return getSlideFrame();
    }

    /**
     * The same search as findShapeByIndex, under the name the SmartArt code uses.
     */
    final Shape findPlaceholderShape(long index)
    {
        return findShapeByIndex(index);
    }

    /**
     * Hands out the next free shape id.
     */
    final long nextShapeId()
    {
        long id = this.lastShapeId;
        this.lastShapeId = (this.lastShapeId + 1L) & 0xFFFFFFFFL;
        return id;
    }

    final long getLastShapeId()
    {
        return this.lastShapeId;
    }

    /**
     * With keepAhead the counter only moves forward, so an id taken while loading never makes it
     * hand out ids already in use.
     */
    final void setLastShapeId(long value, boolean keepAhead)
    {
        if (!keepAhead || (value & 0xFFFFFFFFL) > this.lastShapeId)
            this.lastShapeId = value & 0xFFFFFFFFL;
    }

    /**
     * Merges neighbouring text portions that have the same formatting, in every shape with text,
     * groups included.
     */
    public void joinPortionsWithSameFormatting()
    {
        joinPortions(getShapes());
    }

    private static void joinPortions(IShapeCollection shapes)
    {
        Iterator iterator = shapes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Object shape = iterator.next();
                if (TypeChecker.isInstanceOf(shape, IGroupShape.class))
                {
                    joinPortions(((IGroupShape) shape).getShapes());
                }
                else if (TypeChecker.isInstanceOf(shape, AutoShape.class))
                {
                    TextFrame textFrame = (TextFrame) ((AutoShape) shape).getTextFrame();
                    if (textFrame != null)
                        textFrame.joinPortionsWithSameFormatting();
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * A scale factor worth applying: positive, finite and not 1.
     */
    static boolean isValidScale(float scale)
    {
        return scale > 0 && !Float.isInfinite(scale) && scale != 1.0F;
    }

    /**
     * Rescales the slide's shapes, for instance when a slide moves to a presentation of another
     * slide size. The text is scaled by the smaller of the two ratios so that it still fits.
     */
    final void scale(float scaleX, float scaleY)
    {
        applyScale(scaleX, scaleY, Math.min(scaleX, scaleY));
    }

    /**
     * scaleAll applies to what has no direction of its own (text sizes, insets).
     */
    void applyScale(float scaleX, float scaleY, float scaleAll)
    {
        Iterator iterator = getShapes().iterator();
        try
        {
            while (iterator.hasNext())
                ((Shape) iterator.next()).scaleIfNeeded(scaleX, scaleY, scaleAll);
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
