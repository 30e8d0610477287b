/*
 * Models one slide of a presentation. It links the slide to its layout and, through that, to the
 * master; it keeps the slide's comments, hidden flag, slide-number override and creation id; and
 * it renders the slide to bitmaps, platform canvases and SVG. Every raster or SVG path ends in
 * drawSlide/drawFrame, which sets the transform and a FormatContext on the renderer and paints the
 * background. It then draws master, layout and slide shapes, followed by master, layout and slide
 * controls, and finally the foreground text. Most image paths use a private LruCache of images,
 * hold a workbook lock scope while drawing, and in a finally block dispose each cached image that
 * the presentation's resource cache does not hold. Layout changes go through setLayoutSlide or
 * applyLayoutSlide, which move the paragraph listener from the old layout's placeholder manager to
 * the new one and update header/footer state.
 */
package com.aspose.slides;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import android.util.Size;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.images.LicenseInfo;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.streams.SvgStreamAction;
import com.aspose.slides.internal.streams.SvgStreamWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.LockScope;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.io.OutputStream;
import java.util.Iterator;

/// <summary>
/// Represents a slide.
/// </summary>
public final class Slide extends BaseSlide implements com.aspose.slides.ISlide 
{
	/**
	 * The layout this slide follows, or null while none is attached. Every master lookup goes
	 * through it, so with null the master is null too and no master or layout content is drawn.
	 */
	private LayoutSlide layoutSlide;
    final LayoutSlide getLayoutSlideField()
    {
        return layoutSlide;
    }

    /**
     * Assigns the field directly. Unlike setLayoutSlide and applyLayoutSlide, it neither checks
     * the presentation nor moves parentParagraphListener, so a listener registered on the previous
     * layout stays registered there.
     */
    final void setLayoutSlideField(LayoutSlide value)
    {
        this.layoutSlide = value;
    }

    /**
     * The master of the slide's layout, or null while the slide has no layout.
     */
    @Override
    final MasterSlide getMasterSlide()
    {
        return layoutSlide != null ? layoutSlide.getMasterSlide() : null;
    }

    /**
     * A slide follows its layout.
     */
    @Override
    final IBaseSlide getParentSlide()
    {
        return layoutSlide;
    }

    /**
     * The same layout again, under the name the SmartArt code uses.
     */
    final LayoutSlide getLayoutSlideImpl()
    {
        return layoutSlide;
    }

    /**
     * The same layout as getLayoutSlideField, under the name the shape code uses.
     */
    final LayoutSlide getLayoutSlideInternal()
    {
        return layoutSlide;
    }

	/**
	 * Created on the first call to getSlideHeaderFooterManager; null until then.
	 */
	private SlideHeaderFooterManager headerFooterManager;
	/**
	 * Stored inverted relative to the public property: getHidden returns !visible and setHidden
	 * stores !value.
	 */
	private boolean visible;
	/**
	 * Callback run once after each non-empty group of shapes or controls is drawn; null means no
	 * callback. countShapesAndControls gives how many times one drawFrame call runs it.
	 */
	private DrawAction drawAction;
    /**
     * Comments of both kinds (legacy and ModernComment) in the order they were added;
     * getSlideComments, getLegacyComments and getModernComments filter this one list.
     */
    private List<IComment> comments = new List<>();
	/**
	 * Registered on the layout's placeholder manager while this slide is attached to that layout.
	 * The same instance must be passed to add and remove, or unregisterLayoutListener would not
	 * find it.
	 */
	private final ParagraphFormat.ParagraphListener parentParagraphListener = new ParagraphFormat.ParagraphListener()
    {
        @Override
        public String getDelegateId()
        {
        	return "Aspose.Slides.PlaceholderCollection.ParentSlideParagraphChanged(Aspose.Slides.ParagraphFormat)";
        }
    };
    private BackgroundFillState slideShowTransition;
    private ShapeRenderState animationTiming;

    /**
     Creates a slide.
    */
    Slide(SlideCollection parent) 
    {
		super(parent);
        // If the super constructor reached a lazy getter such as getStyleSource, the object it
        // created is kept; otherwise both objects are created here before setOwnerSlide needs
        // them.
        if (slideShowTransition == null)
        {
            slideShowTransition = new BackgroundFillState();
        }
        if (animationTiming == null)
        {
            animationTiming = new ShapeRenderState();
        }
        // Links the render state back to this slide, whether the object was just created or kept.
        animationTiming.setOwnerSlide(this);
        this.themeManager = new SlideThemeManager(this);
        this.notesSlideManager = new NotesSlideManager(this);
		// Master shapes are shown by default.
		showMasterShapes = true;
		// -1 means no override, so getSlideNumberOverride falls back to the computed slide number.
		this.slideNumberOverride = -1;
        initSlideShowTransition();
    }

    /**
     * Lazily created; it shares the field with getStyleSource, so both return the same object.
     */
    final BackgroundFillState getFillState()
    {
        if (slideShowTransition == null)
        {
            slideShowTransition = new BackgroundFillState();
        }
        return slideShowTransition;
    }

    /**
     * Lazily created; getAnimationTiming reads and fills the same field, so both return one
     * object.
     */
    final ShapeRenderState getTiming()
    {
        if (animationTiming == null)
        {
            animationTiming = new ShapeRenderState();
        }
        return animationTiming;
    }

    /**
     * What the slide keeps of its p:sld element's timing: its slide show transition, which holds
     * the slide's p:timing (getTiming; null until read or written, see AudioFrameHelper).
     */
    final ISlideShowTransition getSlideElement()
    {
        return getSlideShowTransition();
    }

    /**
     * This returns the same object as getFillState, so both views share one fill state.
     */
    @Override
    ThemeStyleHolder getStyleSource()
    {
        if (slideShowTransition == null)
        {
            slideShowTransition = new BackgroundFillState();
        }
        return slideShowTransition;
    }

    final SlideHeaderFooterManager getSlideHeaderFooterManager()
    {
        //lazy loading
        if (headerFooterManager == null)
        {
            headerFooterManager = new SlideHeaderFooterManager(this);
        }
        return headerFooterManager;
    }

    /**
     * Renders the slide at its own size (one pixel per slide unit, 96 dpi) into a new bitmap and
     * adds that bitmap to the presentation's image collection. Returns null when rendering is
     * cancelled. With drawBackground false, no background rectangle is painted and drawFrame is
     * told to skip the slide background too.
     */
    final IPPImage renderThumbnail(boolean drawBackground)
    {
        // Image cache local to this render; entries not also held by the presentation's resource
        // cache are disposed in the outer finally block.
        LruCache<ImageKey, ImageEntry> cachedElements = new LruCache<>(ImageKey.class, ImageEntry.class);
        SizeF slideSize = ((SlideSize) getPresentation().getSlideSize()).getDimensions().toSizeF();
        RasterImage bitmap = new RasterImage(TypeChecker.toInt(Float.valueOf(slideSize.getWidth()), 13),
            TypeChecker.toInt(Float.valueOf(slideSize.getHeight()), 13), 139273);
        bitmap.setResolution(96.0F, 96.0F);
        // Cleared so that, with drawBackground false, every area no shape covers keeps the cleared
        // pixels.
        bitmap.clear();
        IPPImage image;
        try
        {
            try
            {
                // Handle from the presentation's text rendering, disposed after drawing whether or
                // not drawing fails.
                IDisposable handle = getPresentation().getTextRenderingHandle();
                try
                {
                    TextShapeRenderer renderer = new TextShapeRenderer(bitmap, slideSize.getWidth(), slideSize.getHeight());
                    try
                    {
                        if (drawBackground)
                        {
                            // The rectangle reaches one unit beyond each edge, so edge pixels are
                            // covered too. For a 720 x 540 slide it spans -1 to 721 horizontally
                            // and -1 to 541 vertically.
                            renderer.drawRectangle(new RectangleF(-1.0F, -1.0F, slideSize.getWidth() + 2.0F, slideSize.getHeight() + 2.0F),
                                null, new ShapeRenderable(ArgbColor.getDefaultBackground()));
                        }

                        DrawOptions options = new DrawOptions();
                        options.drawBackground = drawBackground;
                        drawSlide(renderer, cachedElements, options,
                            (InterruptionToken) getPresentation().getTokenSource().getInterruptionToken());
                    }
                    finally
                    {
                        renderer.dispose();
                    }
                }
                finally
                {
                    if (handle != null)
                    {
                        handle.dispose();
                    }
                }
                // Only reached when drawing finished; the bitmap is handed to addImage and is not
                // disposed here.
                image = ((ImageCollection) getPresentation().getImages()).addImage(bitmap);
            }
            catch (OperationCanceledException ex)
            {
                bitmap.dispose();
                return null;
            }
            catch (RuntimeException ex)
            {
                bitmap.dispose();
                throw ex;
            }
        }
        finally
        {
            // dispose cached resources that the presentation's resource cache does not keep
            Iterator iterator = cachedElements.toDictionary().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair item = (KeyValuePair) iterator.next();
                    // Images also present in the presentation's resource cache are left alone,
                    // because that cache still refers to them.
                    if (!((LruCache) getOwnerPresentation().getResourceCache()).containsKey(item.getKey()))
                    {
                        ((ImageEntry) item.getValue()).getImage().dispose();
                    }
                }
            }
            finally
            {
                // The iterator is disposed only if it implements IDisposable, as in every other
                // loop of this class.
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return image;
    }

	/**
	 Get or set hidden property
	*/	
	@Override
	public final boolean getHidden() 
	{
		return !visible;
	}
	
	/**
	 Get or set hidden property
	*/
	@Override
	public final void setHidden(boolean value) 
	{
		this.visible = !value;
	}

	/**
	 Gets a slide’s theme manager.
	*/
	private final SlideThemeManager themeManager;
	@Override
	public final IOverrideThemeManager getThemeManager() 
	{
		return themeManager;
	}

	@Override
	IThemeManager getBaseThemeManager()
	{
		return themeManager;
	}
	
	/**
	 Get layout slide
	*/
	@Override
	public final ILayoutSlide getLayoutSlide() 
	{
        return layoutSlide;
	}
	
	/**
	 Set layout slide
	*/
	@Override
	public final void setLayoutSlide(ILayoutSlide value) 
	{
	    // The check throws before any state changes. The listener leaves the old layout, and
	    // applyHeaderFooterDefaults runs while layoutSlide still holds the old layout. Only then
	    // is the new layout stored, the presentation's header/footer settings applied and the
	    // listener added. Passing null detaches the slide, because both helpers after the
	    // assignment return early on null.
	    checkLayoutSlide(value);
	    unregisterLayoutListener();
	    applyHeaderFooterDefaults();
	    layoutSlide = (LayoutSlide)value;
        applyPresentationHeaderFooter();
	    registerLayoutListener();
	}	
	
	/**
	 Gets the slide header footer manager
	*/
	@Override
	public final ISlideHeaderFooterManager getHeaderFooterManager()
	{
	    return this.getSlideHeaderFooterManager();
	}

	/**
	 Returns the flag indicating if the master shapes should be shown.
	 The default value is true.
	*/
	private boolean showMasterShapes;
	@Override
	public boolean getShowMasterShapes() 
	{
		return showMasterShapes;
	}

	@Override
	public void setShowMasterShapes(boolean value) 
	{
		showMasterShapes = value;
	}

    /**
     * Null passes. A layout whose presentation is a different object from this slide's
     * presentation throws PptxEditException.
     */
    private void checkLayoutSlide(ILayoutSlide expectedValue)
    {
        if(expectedValue != null && expectedValue.getPresentation() != this.getPresentation())
            throw new PptxEditException("Layout slide must be from the same presentation.");
    }
    private void registerLayoutListener()
    {
       if (layoutSlide != null)
    		layoutSlide.placeholderManager.paragraphListeners.addListener(parentParagraphListener);
    }
    private void unregisterLayoutListener()
    {
    	if (layoutSlide != null)
    		layoutSlide.placeholderManager.paragraphListeners.remove(parentParagraphListener);
    }
	private int slideNumberOverride;

	/**
	 * Zero-based position in the presentation's slide collection, found by indexOf on every call.
	 */
	final int getSlideIndex()
    {
        return getPresentation().getSlides().indexOf(this);
	}
    /**
     * With the field at -1 and the slide second in a deck whose first number is 1, this returns 2.
     * With the field at 7 it returns 7 wherever the slide sits.
     */
    final int getSlideNumberOverride()
    {
        int number = this.slideNumberOverride;
        return number == -1 ? getSlideNumber() : number;
    }

    final void setSlideNumberOverride(int value)
    {
        this.slideNumberOverride = value;
    }

    // The creation id the slide was read with (an unsigned 32-bit value); 0 when it has none.
    private long slideCreationId;

    /**
     * The creation id that comments refer to the slide by.
     */
    final long getSlideCreationId()
    {
        return this.slideCreationId;
    }

    /**
     * Masks to the low 32 bits so the long holds the unsigned value; for example, passing -1
     * stores 4294967295.
     */
    final void setSlideCreationId(long value)
    {
        this.slideCreationId = value & 0xFFFFFFFFL;
    }
	
	/**
	 * The same state as getTiming, under the name the binary slide writer uses.
	 */
	final ShapeRenderState getAnimationTiming()
	{
	    if (animationTiming == null)
	    {
	        animationTiming = new ShapeRenderState();
	    }
	    return animationTiming;
	}

    /**
     * Casts, so an ILayoutSlide that is not a LayoutSlide fails with ClassCastException.
     */
    final void attachLayoutSlide(ILayoutSlide slide)
    {
        applyLayoutSlide((LayoutSlide) slide);
    }

    /**
     * Differs from setLayoutSlide only in header/footer handling. Instead of applying defaults on
     * the old layout and the presentation's settings on the new one, it gives the new layout to
     * the manager's attachLayout before the field changes. The check, listener removal and
     * listener addition are the same.
     */
    final void applyLayoutSlide(LayoutSlide slide)
    {
        checkLayoutSlide(slide);
        unregisterLayoutListener();
        this.getSlideHeaderFooterManager().attachLayout(slide);
        layoutSlide = slide;
        registerLayoutListener();
	}

    /**
     * Copies the given notes options into fresh RenderingOptions and delegates; later changes to
     * the caller's object do not reach this render.
     */
    void renderToCanvas(INotesCommentsLayoutingOptions notesOptions, ImageWrapper canvas)
    {
    	RenderingOptions options = new RenderingOptions();
        options.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
        renderToCanvasWithOptions(options, canvas);
    }

    /**
     * One scale factor is used for both axes.
     */
    void renderToCanvasScaled(INotesCommentsLayoutingOptions notesOptions, ImageWrapper canvas, float scale)
    {
    	RenderingOptions options = new RenderingOptions();
        options.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
        renderToCanvasScaledOptions(options, canvas, scale, scale);
    }

    void renderToCanvasSize(INotesCommentsLayoutingOptions notesOptions, ImageWrapper canvas, int width, int height)
    {
        RenderingOptions options = new RenderingOptions();
        options.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
        renderToCanvasSized(options, canvas, new FrameSize(width, height));
    }

    /**
     * Sets the presentation-wide default regular font for this call (null when the options give
     * none or an empty name). It then renders this slide's notes page through NotesLayouter with
     * the one-based slide number, and clears the font again in finally even if rendering throws.
     */
    void renderToCanvasWithOptions(IRenderingOptions options,  ImageWrapper canvas)
    {
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont()))
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(options.getDefaultRegularFont());
        }
        else
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }

        try
        {
            // 1 is NotesPositions.BottomFull
            if (options.getNotesCommentsLayouting().getNotesPosition() == 1)
            {
                throw new InvalidOperationException("Use NotesPositions.BottomTruncated instead of " +
                                                                "NotesPositions.BottomFull as result may overflow one page!");
            }
            NotesLayouter.renderNotes(getOwnerPresentation(), options.getNotesCommentsLayouting(), getSlideIndex() + 1, canvas);
        }
        finally
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }
    }

    /**
     * Same flow as renderToCanvasWithOptions, with separate horizontal and vertical scale factors.
     */
    void renderToCanvasScaledOptions(IRenderingOptions options, ImageWrapper canvas, float scaleX, float scaleY)
    {
        // Allow using per-render default regular font
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont()))
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(options.getDefaultRegularFont());
        }
        else
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }
        try
        {
            // Same rejection of notes position 1 as in renderToCanvasWithOptions, checked before
            // any drawing.
            if (options.getNotesCommentsLayouting().getNotesPosition() == 1)
            {
                throw new InvalidOperationException("Use NotesPositions.BottomTruncated instead of " +
                                                                "NotesPositions.BottomFull as result may overflow one page!");
            }
             NotesLayouter.renderNotesScaled(getOwnerPresentation(), options.getNotesCommentsLayouting(), getSlideIndex() + 1, canvas, scaleX, scaleY);
        }
        finally
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }
    }

    /**
     * Same flow again, rendering the notes page into a fixed pixel size.
     */
    void renderToCanvasSized(IRenderingOptions options, ImageWrapper canvas, FrameSize size)
    {
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont()))
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(options.getDefaultRegularFont());
        }
        else
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }
        try
        {
            if (options.getNotesCommentsLayouting().getNotesPosition() == 1)
            {
                throw new InvalidOperationException("Use NotesPositions.BottomTruncated instead of NotesPositions.BottomFull as result may overflow one page!");
            }
            NotesLayouter.renderNotesSized(getOwnerPresentation(), options.getNotesCommentsLayouting(), getSlideIndex() + 1, canvas, size.getSize());
        }
        finally
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
        }
    }

    /**
     * Draws the master's controls only when shouldDrawMasterShapes holds, then fires drawAction
     * once if the master has any controls.
     */
    private void drawMasterControls(RenderGraphics graphics, FormatContext context)
    {
        if (shouldDrawMasterShapes())
        {
            Iterator iterator = layoutSlide.getMasterSlide().getControls().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ((Control) iterator.next()).draw(graphics, context);
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            // getMasterSlideOrNull cannot be null here, because shouldDrawMasterShapes already
            // required a master.
            if (getDrawAction() != null && getMasterSlideOrNull().getControls().size() > 0)
            {
                getDrawAction().execute();
            }
        }
    }

    /**
     * Master shapes are drawn first in drawFrame, so layout and slide content paints over them.
     */
    private void drawMasterShapes(RenderGraphics graphics, FormatContext context, InterruptionToken token)
    {
        if (shouldDrawMasterShapes())
        {
            layoutSlide.getMasterSlide().rootGroup.renderShapes(graphics, context, token);
            if (getDrawAction() != null && getMasterSlideOrNull().getShapes().size() > 0)
            {
                getDrawAction().execute();
            }
        }
    }

    /**
     * Ends the lock scope before disposing the bitmap; used on the cancellation and failure paths
     * of the image renderers.
     */
    private void disposeRenderAction(RasterImage bitmap, LockScope lockScope)
    {
        endRenderScope(lockScope.getLock());
        bitmap.dispose();
    }

    private void endRenderScope(LockScope lockScope)
    {
        WorkbookLockHelper.release(lockScope.getLock());
    }

    /**
     * True when master shapes are enabled on this slide and a layout is attached; it gates both
     * layout shapes and layout controls.
     */
    private boolean hasLayout()
    {
        return showMasterShapes && layoutSlide != null;
    }

    /**
     * Rounds the slide width times scaleX, and the slide height (first converted to int) times
     * scaleY, to a pixel size. For example, a 720 x 540 slide at 0.2 gives 144 x 108.
     */
    RasterImage getThumbnailDrawing(float scaleX, float scaleY)
    {
        SizeF size = ((SlideSize) getPresentation().getSlideSize()).getDimensions().toSizeF();
        return renderToSizeImage(new FrameSize(
                                            TypeChecker.toInt(Double.valueOf(MathUtil.round(size.getWidth() * scaleX)), 14),
                                            TypeChecker.toInt(Double.valueOf(MathUtil.round(TypeChecker.toInt(Float.valueOf(size.getHeight()), 13) * scaleY)), 14)).getSize());
    }

    /**
     * Produces one image under a workbook lock scope. With notes/comments layout enabled, the
     * notes page is laid out straight to a bitmap when renderForOutput is false, or written to a
     * stream and read back when true. Otherwise the slide alone is rendered at the options' image
     * size, or again through a stream. The default regular font is cleared on both success and
     * failure; on failure the lock is released and the exception rethrown.
     */
    private RasterImage renderTiff(ITiffOptions tiffOptions, boolean renderForOutput)
    {
        NotesCommentsLayoutingOptions layoutingOptions = (NotesCommentsLayoutingOptions)tiffOptions.getNotesCommentsLayouting();
        LockScope lockScope = LockScope.getInstance().getLock();
        try
        {
            WorkbookLockHelper.acquire(lockScope.getLock());
            if (!StringUtil.isNullOrEmpty(tiffOptions.getDefaultRegularFont()))
                getOwnerPresentation().getFontSettings().setDefaultRegularFont(tiffOptions.getDefaultRegularFont());
            else
                getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);

            RasterImage result;
            // Only the two output paths write to this stream; the in-memory paths leave it empty.
            MemoryStream stream = new MemoryStream();
            if (((NotesCommentsLayoutingOptions)tiffOptions.getNotesCommentsLayouting()).isEnabled())
            {
                if (tiffOptions.getNotesCommentsLayouting().getNotesPosition() == 1)
                    throw new InvalidOperationException("Use NotesPositions.BottomTruncated instead of NotesPositions.BottomFull as result may overflow one page!");
                if (!renderForOutput)
                {
                    // NotesLayouter takes one-based slide numbers; the first bitmap returned
                    // belongs to this slide.
                    int[] slideIndexes = { getSlideIndex() + 1 };
                    result = NotesLayouter.layoutNotesBitmaps(getOwnerPresentation(), layoutingOptions,
                                                                slideIndexes, ((TiffOptions)tiffOptions).getImageSizeHolder().getSize())[0];
                }
                else
                {
                    int[] slideIndexes = { getSlideIndex() + 1 };
                    SlideStreamWriter.writeNotesStream(getOwnerPresentation(), stream, slideIndexes, 
                        (TiffOptions)tiffOptions, (InterruptionToken) getOwnerPresentation().getTokenSource().getInterruptionToken());
                    result = RasterImage.fromStream(stream);
                }
            }
            else
            {
                if (!renderForOutput)
                    result = renderToSizeImage(((TiffOptions)tiffOptions).getImageSizeHolder().getSize());
                else
                {
                    SlideStreamWriter.writeSlideStream(this, stream, tiffOptions);
                    result = RasterImage.fromStream(stream);
                }
            }
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
            // Success hands the result to the lock helper's complete; the failure path calls
            // release instead.
            WorkbookLockHelper.complete(lockScope.getLock(), result);
            return result;
        }
        catch (RuntimeException ex)
        {
            getOwnerPresentation().getFontSettings().setDefaultRegularFont(null);
            WorkbookLockHelper.release(lockScope.getLock());
            throw (ex);
        }
    }

    /**
     * Needs hasLayout, the layout's own show-master-shapes flag and a master; if any one fails,
     * both master shapes and master controls are skipped.
     */
    private boolean shouldDrawMasterShapes()
    {
        return hasLayout() && layoutSlide.getShowMasterShapes() && layoutSlide.getMasterSlide() != null;
    }

    /**
     * Unlike the master path, the layout's own show-master-shapes flag is not consulted here;
     * hasLayout alone decides.
     */
    private void drawLayoutControls(RenderGraphics graphics, FormatContext context)
    {
        if (hasLayout())
        {
            Iterator iterator = layoutSlide.getControls().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ((Control) iterator.next()).draw(graphics, context);
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            if (getDrawAction() != null && getLayoutSlide().getControls().size() > 0)
            {
                getDrawAction().execute();
            }
        }
    }

    private void drawLayoutShapes(RenderGraphics graphics, FormatContext context, InterruptionToken token)
    {
        if (hasLayout())
        {
            layoutSlide.rootGroup.renderShapes(graphics, context, token);
            if (getDrawAction() != null && getLayoutSlide().getShapes().size() > 0)
            {
                getDrawAction().execute();
            }
        }
    }

    /**
     * The slide's own controls are drawn whether or not a layout is attached.
     */
    private void drawControls(RenderGraphics graphics, FormatContext context)
    {
        Iterator iterator = this.getControls().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Control) iterator.next()).draw(graphics, context);
            }
        }
        finally
        {
            if (TypeChecker.isAssignable(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        if (getDrawAction() != null && this.getControls().size() > 0)
        {
            getDrawAction().execute();
        }
    }

    /**
     * rootGroup is the slide's own shape tree; drawAction fires only if the slide has shapes.
     */
    private void drawShapes(RenderGraphics graphics, FormatContext context, InterruptionToken token)
    {
        rootGroup.renderShapes(graphics, context, token);

        if (getDrawAction() != null && this.getShapes().size() > 0)
        {
            getDrawAction().execute();
        }
    }

    /**
     Gets the slide thumbnail image with the specified scale.
    */
    @Override
    public final Bitmap getThumbnail(float scaleX, float scaleY)
    {
        // Renders to an engine image, then converts it to a platform Bitmap.
        return RasterImage.toNativeBitmap(getThumbnailDrawing(scaleX, scaleY));
    }

    /**
     Gets the slide thumbnail image.
    */
    @Override
    public final Bitmap getThumbnail()
    {
        // renderDefaultThumbnail uses scale 0.2 on both axes.
        return RasterImage.toNativeBitmap(renderDefaultThumbnail());
    }

    /**
     Get ISlide Thumbnail
    */
    @Override
    @Deprecated
    public final Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions)
    {
        return RasterImage.toNativeBitmap(getThumbnailWithNotes(notesOptions));
    }

    /** Gets the slide thumbnail image.
     @param notesOptions Specifies how to place slide notes and comments on a thumbnail image.
     @param scaleX Image width scale factor.
     @param scaleY Image height scale factor.
     @return The slide thumbnail image.
    */
    @Override
    @Deprecated
    public final Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions, float scaleX, float scaleY)
    {
        return RasterImage.toNativeBitmap(getThumbnailWithNotesScaled(notesOptions, scaleX, scaleY));
    }

    /** Gets the slide thumbnail image.
     @param notesOptions Specifies how to place slide notes and comments on a thumbnail image.
     @param size The size of an image.
     @return The slide thumbnail image.
    */
    @Override
    @Deprecated
    public final Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions, Size size)
    {
        return RasterImage.toNativeBitmap(getThumbnailWithNotesSize(notesOptions, FrameSize.fromSize(size)));
    }

    /** Gets the slide thumbnail image for the specified thumbnail size that is suited for a specific output format.
     @param renderingOptions A IBaseSlide rendering options.
     @return The slide thumbnail image.
    */
    @Override
    public final Bitmap getThumbnail(IRenderingOptions renderingOptions)
    {
        // getThumbnailForOptions applies a fixed scale of 0.2.
        return RasterImage.toNativeBitmap(this.getThumbnailForOptions(renderingOptions));
    }

    /**  Gets the slide thumbnail image for the specified thumbnail size that is suited for a specific output format.
     @param renderingOptions A IBaseSlide rendering options.
     @param scaleX Image width scale factor.
     @param scaleY Image height scale factor.
     @return The slide thumbnail image.
    */
    @Override
    public final Bitmap getThumbnail(IRenderingOptions renderingOptions, float scaleX, float scaleY)
    {
        return RasterImage.toNativeBitmap(this.renderScaled(renderingOptions, scaleX, scaleY));
    }

    /** Gets the slide thumbnail image for the specified thumbnail size that is suited for a specific output format.
     @param renderingOptions A IBaseSlide rendering options.
     @param size The size of an image.
     @return The slide thumbnail image.
    */
    @Override
    public final Bitmap getThumbnail(IRenderingOptions renderingOptions,Size size)
    {
        return RasterImage.toNativeBitmap(this.renderToSize(renderingOptions, FrameSize.fromSize(size)));
    }

    /**  Gets the slide thumbnail image for the specified TIFF options.
    @param renderingOptions Rendering options.
    @return The slide thumbnail image.
    */
    @Override
    public final Bitmap getThumbnail(ITiffOptions renderingOptions)
    {
        // Takes the output path of renderTiff (renderForOutput true), which writes the image to a
        // stream and reads it back.
        return RasterImage.toNativeBitmap(renderTiffImage(renderingOptions));
    }

    /**
     Gets the image resized to the specified size.
     @param size Resized image size.
     @return The image resized to the specified size.
	*/
    @Override
    public final Bitmap getThumbnail(Size size)
    {
        // Renders the slide alone at the given pixel size, with no notes layout.
        return RasterImage.toNativeBitmap(renderToSizeImage(FrameSize.fromSize(size)));
    }

	/**
	Draws the slide on Canvas with specified scale.
	@param scaleX Image width scale factor.
	@param scaleY Image height scale factor.
	@param g Output Canvas.
	*/
	@Override
	public final void renderToGraphics(IRenderingOptions renderingOptions, Canvas g, float scaleX, float scaleY)
	{
	    // Draws into a temporary image of the canvas's size and copies it onto the canvas at (0,
	    // 0); the temporary image is disposed even if rendering throws.
	    RasterImage image = createCanvasImage(g);
	    try
	    {
	        this.renderToCanvasScaledOptions(renderingOptions, ImageWrapper.wrap(image), scaleX, scaleY);
	        drawCanvasImage(g, image);
	    }
	    finally
	    {
	        image.dispose();
	    }
	}
    @Override
    public final void renderToGraphics(IRenderingOptions renderingOptions, Canvas g, Size size)
    {
        RasterImage image = createCanvasImage(g);
        try
        {
            this.renderToCanvasSized(renderingOptions, ImageWrapper.wrap(image), FrameSize.fromSize(size));
            drawCanvasImage(g, image);
        }
        finally
        {
            image.dispose();
        }
    }
	@Override
	public final void renderToGraphics(IRenderingOptions renderingOptions, Canvas g)
	{
	    RasterImage image = createCanvasImage(g);
	    try
	    {
	        this.renderToCanvasWithOptions(renderingOptions, ImageWrapper.wrap(image));
	        drawCanvasImage(g, image);
	    }
	    finally
	    {
	        image.dispose();
	    }
	}
	@Override
	@Deprecated
	public final void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g)
    {
        RasterImage image = createCanvasImage(g);
        try
        {
            this.renderToCanvas(notesOptions, ImageWrapper.wrap(image));
            drawCanvasImage(g, image);
        }
        finally
        {
            image.dispose();
        }
    }
	@Override
	@Deprecated
    public final void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g, float scale)
    {
        RasterImage image = createCanvasImage(g);
        try
        {
            this.renderToCanvasScaled(notesOptions, ImageWrapper.wrap(image), scale);
            drawCanvasImage(g, image);
        }
        finally
        {
            image.dispose();
        }
    }
	@Override
	@Deprecated
    public final void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g, int width, int height)
    {
        RasterImage image = createCanvasImage(g);
        try
        {
            this.renderToCanvasSize(notesOptions, ImageWrapper.wrap(image), width, height);
            drawCanvasImage(g, image);
        }
        finally
        {
            image.dispose();
        }
    }

    /**
     * The engine draws into images of its own, so a platform canvas is drawn on through an image of
     * the canvas's size, which drawCanvasImage then puts onto the canvas at its origin.
     */
    private static RasterImage createCanvasImage(Canvas g)
    {
        return new RasterImage(g.getWidth(), g.getHeight());
    }

    private static void drawCanvasImage(Canvas g, RasterImage image)
    {
        g.drawBitmap(RasterImage.toNativeBitmap(image), 0f, 0f, null);
    }

    /**
     * Fixed scale of 0.2. For a 720 x 540 slide whose notes position is 0, that gives 144 x 108.
     */
    RasterImage getThumbnailWithNotes(INotesCommentsLayoutingOptions notesOptions)
    {
        final float scale = 0.2f;
        RenderingOptions renderingOptions = new RenderingOptions();
        renderingOptions.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
        return renderScaled(renderingOptions, scale, scale);
    }

    RasterImage getThumbnailWithNotesScaled(INotesCommentsLayoutingOptions notesOptions, float scaleX, float scaleY)
    {
        RenderingOptions renderingOptions = new RenderingOptions();
        renderingOptions.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
        return renderScaled(renderingOptions, scaleX, scaleY);
    }

    RasterImage getThumbnailWithNotesSize(INotesCommentsLayoutingOptions notesOptions, FrameSize frameSize)
    {
        RenderingOptions renderingOptions = new RenderingOptions();
        renderingOptions.getNotesCommentsLayoutingOptions().copyFrom(notesOptions);
       return renderToSize(renderingOptions, frameSize.getSize());
    }

    RasterImage getThumbnailForOptions(IRenderingOptions renderingOptions)
    {
        final float scale = 0.2f;
        return renderScaled(renderingOptions, scale, scale);
    }

    /**
     * Computes a pixel size from either the notes page or the slide, then defers to renderToSize.
     */
    RasterImage renderScaled(IRenderingOptions renderingOptions, float scaleX, float scaleY)
    {
        FrameSize frameSize = new FrameSize();
        SizeF slideSize = ((SlideSize) getOwnerPresentation().getSlideSize()).getDimensions().toSizeF();
        float width;
        float height;

        // Cast: only RenderingOptions instances work here.
        RenderingOptions options = (RenderingOptions)renderingOptions;

        // 0 is NotesPositions.None
        if (options.getNotesCommentsLayoutingOptions().getNotesPosition() != 0)
        {
            // Comments placed to the right widen the page by the comments area width; other
            // positions add nothing.
            float notesCommentsWidth = 0;
            // 2 is CommentsPositions.Right
            if (renderingOptions.getNotesCommentsLayouting().getCommentsPosition() == 2)
                notesCommentsWidth = options.getNotesCommentsLayoutingOptions().getCommentsAreaWidth();

            // For example, a 540 x 720 notes page with a 200-wide comments area at scale 0.5 gives
            // (540 + 200) * 0.5 = 370 by 360.
            width = getOwnerPresentation().getNotesSize().getDimensions().getWidth() + notesCommentsWidth;
            height = getOwnerPresentation().getNotesSize().getDimensions().getHeight();

            frameSize.setWidth(TypeChecker.toInt(width * scaleX, 13));
        }
        else
        {
            width = slideSize.getWidth();
            height = slideSize.getHeight();

            frameSize.setWidth(TypeChecker.toInt(width * scaleX, 13));
        }

        frameSize.setHeight(TypeChecker.toInt(height * scaleY, 13));

        return renderToSize(renderingOptions, frameSize.getSize());
    }

    /**
     * Wraps the rendering options into TiffOptions with the requested size and font, then takes
     * the in-memory path of renderTiff.
     */
    RasterImage renderToSize(IRenderingOptions renderingOptions, FrameSize frameSize)
    {
        TiffOptions tiffOptions = new TiffOptions();
        tiffOptions.getNotesCommentsLayoutingOptions().copyFrom(renderingOptions.getNotesCommentsLayouting());
        tiffOptions.setImageSizeHolder(frameSize.getSize());
        tiffOptions.setDefaultRegularFont(renderingOptions.getDefaultRegularFont());
        return renderTiff(tiffOptions, false);
    }

    RasterImage renderTiffImage(ITiffOptions tiffOptions)
    {
        return renderTiff(tiffOptions, true);
    }

    /**
     * Renders only the slide, with no notes, into a new bitmap of the given pixel size while
     * holding a workbook lock scope. On cancellation the lock ends, the bitmap is disposed and
     * null is returned.
     */
    RasterImage renderToSizeImage(FrameSize frameSize)
    {
        LruCache<ImageKey, ImageEntry> cachedElements = new LruCache<>(ImageKey.class, ImageEntry.class);

        RasterImage bitmap = new RasterImage(frameSize.getWidth(), frameSize.getHeight(), 139273);
        bitmap.setResolution(96.0F, 96.0F);

        LockScope lockScope = LockScope.getInstance().getLock();
        try
        {
            try
            {
                WorkbookLockHelper.acquire(lockScope.getLock());
                SizeF slideSize = ((SlideSize) getPresentation().getSlideSize()).getDimensions().toSizeF();
                IDisposable handle = getPresentation().getTextRenderingHandle();
                try
                {
                    TextShapeRenderer renderer = new TextShapeRenderer(bitmap, slideSize.getWidth(), slideSize.getHeight());
                    try
                    {
                        // A default-colour fill first, with the same one-unit overdraw as in
                        // renderThumbnail; drawFrame then paints the slide background over it.
                        renderer.drawRectangle(new RectangleF(-1.0F, -1.0F, slideSize.getWidth() + 2.0F, slideSize.getHeight() + 2.0F),
                            null, new ShapeRenderable(ArgbColor.getDefaultBackground()));
                        DrawOptions options = new DrawOptions();
                        // Picture dpi follows the target size: min(width/10, height/10, 96). A 144
                        // x 108 target gives 10.8 before int conversion, and 1280 x 720 gives 72.
                        // Targets of 960 pixels or more in both directions are capped at 96.
                        options.dpi = TypeChecker.toInt(MathUtil.min(MathUtil.min(frameSize.getWidth() / 10.0F, frameSize.getHeight() / 10.0F), 96.0F), 13);
                        drawSlide(renderer, cachedElements, options,
                            (InterruptionToken) getPresentation().getTokenSource().getInterruptionToken());
                    }
                    finally
                    {
                        renderer.dispose();
                    }
                }
                finally
                {
                    if (handle != null)
                    {
                        handle.dispose();
                    }
                }
                WorkbookLockHelper.complete(lockScope.getLock(), bitmap);
            }
            catch (OperationCanceledException ex)
            {
                disposeRenderAction(bitmap, lockScope.getLock());
                return null;
            }
            catch (RuntimeException ex)
            {
                disposeRenderAction(bitmap, lockScope.getLock());
                throw (ex);
            }
        }
        finally
        {
            Iterator iterator = cachedElements.toDictionary().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair item = (KeyValuePair) iterator.next();
                    if (!((LruCache) getOwnerPresentation().getResourceCache()).containsKey(item.getKey()))
                    {
                        ((ImageEntry) item.getValue()).getImage().dispose();
                    }
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return bitmap;
    }

    /**
     * Like renderToSizeImage but with default DrawOptions, and without taking the text rendering
     * handle.
     */
    final RasterImage renderSlideImage(FrameSize frameSize)
    {
        LruCache<ImageKey, ImageEntry> cachedElements = new LruCache<>(ImageKey.class, ImageEntry.class);

        RasterImage bitmap = new RasterImage(frameSize.getWidth(), frameSize.getHeight(), 139273);
        bitmap.setResolution(96.0F, 96.0F);

        LockScope lockScope = LockScope.getInstance().getLock();
        try
        {
            WorkbookLockHelper.acquire(lockScope.getLock());
            SizeF slideSize = ((SlideSize) getPresentation().getSlideSize()).getDimensions().toSizeF();
            TextShapeRenderer renderer = new TextShapeRenderer(bitmap, slideSize.getWidth(), slideSize.getHeight());
            try
            {
                renderer.drawRectangle(new RectangleF(-1.0F, -1.0F, slideSize.getWidth() + 2.0F, slideSize.getHeight() + 2.0F),
                    null, new ShapeRenderable(ArgbColor.getDefaultBackground()));
                // Default DrawOptions, so dpi, background and outline keep the values a new
                // DrawOptions starts with.
                drawSlide(renderer, cachedElements, new DrawOptions(),
                    (InterruptionToken) getPresentation().getTokenSource().getInterruptionToken());
            }
            finally
            {
                renderer.dispose();
            }
            WorkbookLockHelper.complete(lockScope.getLock(), bitmap);
        }
        catch (OperationCanceledException ex)
        {
            disposeRenderAction(bitmap, lockScope.getLock());
            return null;
        }
        catch (RuntimeException ex)
        {
            disposeRenderAction(bitmap, lockScope.getLock());
            throw (ex);
        }
        finally
        {
            Iterator iterator = cachedElements.toDictionary().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair item = (KeyValuePair) iterator.next();
                    if (!((LruCache) getOwnerPresentation().getResourceCache()).containsKey(item.getKey()))
                    {
                        ((ImageEntry) item.getValue()).getImage().dispose();
                    }
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return bitmap;
    }

    RasterImage renderDefaultThumbnail()
    {
        return getThumbnailDrawing(0.2f, 0.2f);
    }

	/**
	Remove the slide.
	*/
	@Override
	public final void remove() 
	{
		// A slide without an owner presentation has already been removed, so removing it twice
		// throws.
		if (this.getOwnerPresentation() == null)
			throw new PptxEditException("Slide is already removed from presentation.");
		this.getOwnerPresentation().getSlides().remove(this);
	}	
	
	/**
	Returns comments applying to the slide.
	 
	@param author Comment author.
	@return Comment applying to the slide. 
	*/
	@Override
	public final IComment[] getSlideComments(ICommentAuthor author)
	{
        // A null author means all comments. Otherwise authors are compared by reference, so a
        // different author object with equal data matches nothing.
        if (author == null)
            return comments.toArray(new IComment[0]);

        else
        {
        	List<IComment> slideComments = new List<>();
            Iterator iterator = comments.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Comment comment = (Comment) iterator.next();
                    if (comment.getAuthor() == author)
                        slideComments.addItem(comment);
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }

            return slideComments.toArray(new IComment[0]);
        }
    }

    /**
     Gets the reference to the NotesSlideManager of this slide which can be used to work with the notes slide of this slide.
    */
    private NotesSlideManager notesSlideManager;
    @Override
    public final INotesSlideManager getNotesSlideManager()
    {
        return notesSlideManager;
    }

	/**
	 * Returns the placeholders this one inherits from, layout first and then master: zero, one or
	 * two shapes.
	 */
	@Override
	Shape[] getPlaceholderShapes(IPlaceholder placeholder)
	{
	    if (layoutSlide == null) return emptyShapes;

	    long index = placeholder.getIndex();
        Shape layoutShape;
        Shape masterShape = null;

        BasePlaceholderManager layoutLookup = layoutSlide.placeholderManager;

        // For index 0xFFFFFFFF, the layout is searched by type and the master is matched directly
        // against this placeholder. A master match is returned even when the layout has none.
        if (index == 4294967295L)
        {
            layoutShape = layoutLookup.findByType(placeholder);
            if (layoutSlide.getMasterSlide() != null)
            {
        		masterShape = ((BaseSlide)layoutSlide.getMasterSlide()).placeholderManager.findMatching(placeholder, null);
            }
            if (layoutShape == null)
                return masterShape == null ? emptyShapes : new Shape[] { masterShape };
            return masterShape == null ? new Shape[] { layoutShape } : new Shape[] { layoutShape, masterShape };
        }

        // Otherwise the layout is searched by index, and the master only through the layout match.
        // So with no layout match the result is empty, even if the master has a match.
        Placeholder slidePlaceholder = (Placeholder)placeholder;
        layoutShape = layoutLookup.findByIndex(slidePlaceholder);
        if (layoutShape != null && layoutSlide.getMasterSlide() != null)
        {
            masterShape = ((BaseSlide)layoutSlide.getMasterSlide()).placeholderManager.findMatching(layoutShape.getPlaceholder(), slidePlaceholder);
        }
        if (layoutShape == null) return emptyShapes;
        return masterShape == null ? new Shape[] { layoutShape } : new Shape[] { layoutShape, masterShape };
    }

	/**
	clear placeholders
	*/
	@Override
	public final void reset()
	{
	    //clear slide placeholders
	    Iterator iterator = this.getShapes().iterator();
	    try
	    {
	        while (iterator.hasNext())
	        {
	            Shape slideShape = (Shape) iterator.next();
	            Placeholder slidePlaceholder = (Placeholder) slideShape.getPlaceholder();
	            // Masking to 32 bits compares the index as unsigned; slide placeholders with index
	            // 0xFFFFFFFF are not reset.
	            if (slidePlaceholder != null && (slidePlaceholder.getIndex() & 0xFFFFFFFFL) != 4294967295L)
	                slideShape.resetShape();
	        }
	    }
	    finally
	    {
	        if (TypeChecker.isAssignable(iterator, IDisposable.class))
	        {
	            ((IDisposable) iterator).dispose();
	        }
	    }
	    //clone empty placeholders from layout, skipping date, slide number, footer and header placeholders
	    Iterator layoutIterator = layoutSlide.getShapes().iterator();
	    try
	    {
	        while (layoutIterator.hasNext())
	        {
	            Shape layoutShape = (Shape) layoutIterator.next();
	            Placeholder layoutPlaceholder = (Placeholder) layoutShape.getPlaceholder();
	            // A layout placeholder is cloned only if no slide shape already carries its index,
	            // so a second reset adds nothing. The slide must have a layout here, because
	            // layoutSlide is used without a null check.
	            if (layoutPlaceholder != null &&
	                (layoutPlaceholder.getIndex() & 0xFFFFFFFFL) != 4294967295L &&
	                this.findShapeByIndex(layoutPlaceholder.getIndex()) == null &&
	                layoutPlaceholder.getType() != 6 &&
	                layoutPlaceholder.getType() != 7 &&
	                layoutPlaceholder.getType() != 5 &&
	                layoutPlaceholder.getType() != 4)
	            {
	                Shape slideShape = (Shape)this.getShapes().addClone(layoutShape);
	                // The clone is tied to the layout's placeholder and, for an AutoShape, emptied
	                // of text before being reset.
	                slideShape.addPlaceholder(layoutPlaceholder);
	                if (TypeChecker.isInstanceOf(slideShape, AutoShape.class))
	                   ((AutoShape)slideShape).getOwnTextFrame().setText("");
	                slideShape.resetShape();
	            }
	        }
	    }
	    finally
	    {
	        if (TypeChecker.isAssignable(layoutIterator, IDisposable.class))
	        {
	            ((IDisposable) layoutIterator).dispose();
	        }
	    }
	}
	
	/**
	 Gets slide number. <br>
	*/
	@Override
	public final int getSlideNumber()
	{
		// For example, first number 1 and index 0 give 1. The result changes whenever slides move
		// or the first number changes.
		return getPresentation().getFirstSlideNumber() + getPresentation().getSlides().indexOf(this);
	}

	/**
	 Sets slide number. <br>
	*/
	@Override
	public final void setSlideNumber(int value) 
	{
        // When value is below the first number, the presentation's first number is lowered to
        // value, which renumbers every slide. The slide then moves to index value minus first
        // number. For example, with first 1, value 3 moves it to index 2; value 0 sets first to 0
        // and moves it to index 0.
        if (value < getPresentation().getFirstSlideNumber())
            getPresentation().setFirstSlideNumber(value);
        getPresentation().getSlides().reorder(value - getPresentation().getFirstSlideNumber(), this);
	}

	/**
	 * Same result as getMasterSlide, typed as the interface.
	 */
	final IMasterSlide getMasterSlideOrNull()
	{
	    return layoutSlide == null ? null : layoutSlide.getMasterSlide();
	}

    /**
     * Counts the non-empty groups that drawFrame draws, under the same conditions; the count is at
     * most six. When drawAction is set, one drawFrame call fires it exactly this many times. For
     * example, slide shapes plus a layout with shapes and controls under an empty master give 3.
     */
    final int countShapesAndControls()
    {
        int result = 0;
        if (shouldDrawMasterShapes() && getMasterSlideOrNull().getShapes().size() > 0)
        {
            ++result;
        }
        if (hasLayout() && getLayoutSlide().getShapes().size() > 0)
        {
            ++result;
        }
        if (getShapes().size() > 0)
        {
            ++result;
        }

        if (shouldDrawMasterShapes() && getMasterSlideOrNull().getControls().size() > 0)
        {
            ++result;
        }
        if (hasLayout() && getLayoutSlide().getControls().size() > 0)
        {
            ++result;
        }
        if (getControls().size() > 0)
        {
            ++result;
        }
        return result;
    }

    /** Renders the slide as svg file (*.svg). 
     @param stream Stream to output svg data.
    */
    @Override
    public final void writeAsSvg(OutputStream stream)
    {
    	// The anonymous action receives the native stream from SvgStreamWriter and renders through
    	// writeSvgStream.
    	SvgStreamWriter.write(new SvgStreamAction(stream) {
    		@Override
    		public void writeStream(ImageStream nativeStream)
    		{
    			Slide.this.writeSvgStream(nativeStream);
    		}
    	});
    }

    /** Renders the slide as svg file (*.svg). 
     @param stream Stream to output svg data.
     @param svgOptions Options to customize svg output.
    */
    @Override
    public final void writeAsSvg(OutputStream stream, ISVGOptions svgOptions)
    {
    	// svgOptions is captured by the anonymous class, so it must stay effectively final in this
    	// method.
    	SvgStreamWriter.write(new SvgStreamAction(stream) {
    		@Override
    		public void writeStream(ImageStream nativeStream)
    		{
    			Slide.this.writeSvgStreamWithOptions(nativeStream, svgOptions);
    		}
    	});
    }

    void writeSvgStream(ImageStream stream) 
    {	             
    	writeSvgStreamWithOptions(stream, null);
    }

    /**
     * Null options become default SVGOptions. The renderer is sized from the slide dimensions at
     * 72 dpi.
     */
    void writeSvgStreamWithOptions(ImageStream stream, ISVGOptions svgOptions) 
    {
        if (svgOptions == null)
            svgOptions = new SVGOptions();

        // Cast: only SVGOptions instances are accepted.
        SVGOptions options = (SVGOptions)svgOptions;
		SvgTextRenderer renderer = new SvgTextRenderer(TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getWidth(), 13), TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getHeight(), 13), 72.0F, 72.0F, 72.0F, options, null);
		LruCache<ImageKey, ImageEntry> cachedElements = new LruCache<>(ImageKey.class, ImageEntry.class);
        LockScope lockScope = LockScope.getInstance().getLock();
        try
        {
            WorkbookLockHelper.acquire(lockScope.getLock());
            DrawOptions drawOptions = new DrawOptions();
            // The SVG renderer is wrapped with the shape formatting controller from the options,
            // so each drawn shape passes through it.
            drawOptions.svgExport = true;
            drawOptions.formattingAdapter =  new ShapeFormattingAdapter(renderer, svgOptions.getShapeFormattingController());
            // Pictures are prepared at the resolution the options rasterize metafiles at.
            drawOptions.dpi = options.getMetafileRasterizationDpi();
            drawOptions.deletePicturesCroppedAreas = svgOptions.getDeletePicturesCroppedAreas();
            drawSlide(renderer, cachedElements, drawOptions,
                (InterruptionToken) getPresentation().getTokenSource().getInterruptionToken());
            // The document is written after all drawing and before the lock scope completes.
            renderer.writeSvgDocument(stream, true);
            WorkbookLockHelper.completeStream(lockScope.getLock(), stream);
        }
        catch (RuntimeException ex)
        {
            WorkbookLockHelper.release(lockScope.getLock());
            throw (ex);
        }
        finally
        {
            Iterator iterator = cachedElements.toDictionary().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair item = (KeyValuePair) iterator.next();
                    if (!((LruCache) getOwnerPresentation().getResourceCache()).containsKey(item.getKey()))
                    {
                        ((ImageEntry) item.getValue()).getImage().dispose();
                    }
                }
            }
            finally
            {
                if (TypeChecker.isAssignable(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            // The renderer is disposed last, on both success and failure.
            renderer.dispose();
        }
    }
   
    /**
     * Passing a null frame makes drawFrame use the slide's own frame and flip matrix.
     */
    final void drawSlide(
    		RenderGraphics renderer, 
    		LruCache<ImageKey, ImageEntry> cachedElements, 
    		DrawOptions drawOptions,
    		InterruptionToken token)
    {
    	drawFrame(renderer, null, cachedElements, drawOptions, token );
    }

    final void drawFrame(
    		RenderGraphics renderer, 
    		IShapeFrame frame, 
    		LruCache<ImageKey, ImageEntry> cachedElements,   
    		DrawOptions drawOptions, 
    		InterruptionToken token)
    {
    	// A null frame casts to null without error; it is only read when frame is non-null.
    	ShapeFrame shapeFrame = (ShapeFrame)frame; 
    	
    	ShapeFrame slideFrame = this.getSlideFrame();
    	
    	// Without a frame the slide's flip matrix is used; with one, the slide is scaled to fit
    	// the frame and moved to its corner. For example, a 720 x 540 slide into a 360 x 270 frame
    	// at (100, 50) gives scale 0.5 on both axes and offset (100, 50).
    	renderer.setTransform(frame == null ? Shape.buildFlipMatrix(slideFrame) : new AffineMatrix(
    			   shapeFrame.getWidth()/slideFrame.getWidth(),
    			   0.0F,
    			   0.0F,
    			   shapeFrame.getHeight()/slideFrame.getHeight(),
    			   shapeFrame.getX(),
    			   shapeFrame.getY()
    			));

        // The context shares the cache and options with every shape drawn below.
        FormatContext context = new FormatContext(this, cachedElements, drawOptions);
        renderer.setContext(context);
    	
        ShapeRenderable renderable = renderBackground((Background)getBackground(), slideFrame, renderer, context);
       
        // A background with no fill falls back to the default background colour.
        if (renderable == null)
            renderable = new ShapeRenderable(ArgbColor.getDefaultBackground());
        
        // smoothing is turned off while a fill of type 1 is drawn
        if (renderable.getFillType() == 1)
                renderer.setSmoothing(false);

        // With drawBackground false the rectangle is not painted, though the background is still
        // resolved.
        if (drawOptions.drawBackground)
        {
            renderer.drawRectangle(slideFrame.getRectangle().getBounds(), null, renderable);
        }
        if (renderable.getFillType() == 1)
        	renderer.setSmoothing(true);
        // This order sets the stacking: master, layout and slide shapes, then controls in the same
        // order, each later group on top.
        drawMasterShapes(renderer, context, token);
        drawLayoutShapes(renderer, context, token);
        drawShapes(renderer, context, token);
        drawMasterControls(renderer, context);
        drawLayoutControls(renderer, context);
        drawControls(renderer, context);

        // A thin 0.2-wide border in the default border colour, drawn only when the options ask for
        // an outline.
        if(drawOptions.drawOutline)
        {
            renderer.drawRectangle(slideFrame.getRectangle().getBounds(), new LineFormatState(ArgbColor.getDefaultBorder(), 0.2f), null);
        }
        // Drawn after all content, so it lies on top; the renderer's state is popped last.
        drawForeground(renderer);
        renderer.popState();
    }

    /**
     * The renderable that fills the slide frame with the slide's effective background fill, over
     * a rectangle path of the frame; null when the background has no fill (no fill or none
     * defined), so the caller falls back to the default background colour.
     */
    private ShapeRenderable renderBackground(Background background, ShapeFrame slideFrame, RenderGraphics renderer, FormatContext context)
    {
        BackgroundEffectiveData effective = background.getEffectiveData();
        // theme fonts and scheme colours are resolved for this slide
        effective.resolveFontDatas(this);
        effective.resolveStyledColors(this, ColorKey.EMPTY);
        IFillFormatEffectiveData fill = effective.getFillFormat();
        // FillType values at or below NoFill count as no fill.
        if (fill == null || fill.getFillType() <= FillType.NoFill)
            return null;
        com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
        path.addRectangle(slideFrame.getRectangle());
        RenderContext renderContext = new RenderContext(slideFrame.cloneT(), renderer.getStateCopy(), path, this, context);
        return new ShapeRenderable(renderContext, fill, (byte) 1);
    }

    /**
     * Draws the evaluation lines across the slide unless a licence is set, as Shape does on the
     * images it renders: one line of 26 pt bold Arial in a light translucent red. No licence can
     * be set in this build, so the lines are always drawn.
     */
    private void drawForeground(RenderGraphics renderer)
    {
        Presentation presentation = getPresentation();
        // One-element array used as an out parameter for the stored text bytes.
        byte[][] data = new byte[][] { null };
        int status = Presentation.readEvaluationText(presentation.getSettingsRecord(), data);
        String[] lines = LicenseInfo.getEvaluationLines();
        // Stored text replaces the default lines only when status is flagFalse and bytes are
        // present.
        if (status == LoadFlags.flagFalse && data[0] != null && data[0].length > 0)
            lines = new String[] { Presentation.decodeEvaluationText(data[0]) };
        // Nothing is drawn when a licence is set or the status is flagTrue.
        if (LicenseInfo.isLicensed() || status == LoadFlags.flagTrue)
            return;
        TextParam.FontArgs args = new TextParam.FontArgs();
        args.Name = "Arial";
        args.Height = 26;
        args.Bold = true;
        TextParam param = new TextParam(presentation, 72, args.Clone());
        // Alpha 192 of 255 keeps the text translucent.
        param.setColor(ArgbColor.fromArgb(192, 255, 216, 207).toArgb());
        param.setWatermark(true);
        // Renderers take the rectangle's top as the baseline of the text (as TextFrame.drawText
        // passes it), so the line goes one line height down to stand on the slide.
        com.aspose.slides.internal.graphics.RectangleF frame = getSlideFrame().getRectangle();
        // All lines are joined with single spaces into one string, drawn across the slide's width.
        renderer.drawText(String.join(" ", lines), new com.aspose.slides.internal.graphics.RectangleF(frame.getX(),
            frame.getY() + args.Height, frame.getWidth(), args.Height), param);
    }

    private DrawAction getDrawAction()
    {
        return drawAction;
    }

    /**
     * Set by callers that want a callback after each drawn group; null turns the callback off.
     */
    final void setDrawAction(DrawAction value)
    {
        drawAction = value;
    }

    @Override
    public void joinPortionsWithSameFormatting()
    {
        // Notes slide portions are joined first, then the slide's own through the base class;
        // slides without notes skip the first step.
        if (getNotesSlideManager().getNotesSlide() != null)
        {
            getNotesSlideManager().getNotesSlide().joinPortionsWithSameFormatting();
        }
        super.joinPortionsWithSameFormatting();

    }

    /**
     * Acts on the layout currently stored, so setLayoutSlide calls it before replacing the field;
     * with no layout it does nothing.
     */
    private void applyHeaderFooterDefaults()
    {
        if (layoutSlide == null)
        {
            return;
        }
        getSlideHeaderFooterManager().applyDefaults();
    }

    /**
     * Called after the new layout is stored; hands that layout to the presentation's header/footer
     * manager.
     */
    private void applyPresentationHeaderFooter()
    {
        if (layoutSlide == null)
        {
            return;
        }
        getPresentation().getHeaderFooterManager().applyToSlide(this, getLayoutSlideField());
	}

	/**
	  Gets legacy comments applying to the slide.
	  
	  @param author Comment author.
	  @return Comment applying to the slide. 
	*/	
   final IComment[] getLegacyComments(ICommentAuthor author)
	{
		// Keeps every comment that is not a ModernComment, in the order getSlideComments returns
		// them, with the same author rule (null means all).
		List<IComment> slideComments = new List<>();
		
		IComment[] comments = getSlideComments(author);
		
		for (IComment comment : comments)
		{
            if (!TypeChecker.isInstanceOf(comment, ModernComment.class))
                slideComments.addItem(comment);
		}
	
		return slideComments.toArray(new IComment[0]);

	}
	
   final IComment[] getModernComments(ICommentAuthor author)
	{
		// Complement of getLegacyComments: only ModernComment instances, with the same author
		// rule.
		List<IComment> slideComments = new List<>();
		
		IComment[] comments = getSlideComments(author);
		
		for (IComment comment : comments)
		{
            if (TypeChecker.isInstanceOf(comment, ModernComment.class))
            {
                slideComments.addItem(comment);
            }
		}
	
		return slideComments.toArray(new IComment[0]);

	}
	
	/**
	  Adds the specified comment to the slide.
	  
	  @param comment The comment to add.
	*/
   final void addComment(IComment comment)
	{
        // Appended at the end, so comment order follows the order of addComment calls.
        comments.addItem(comment);
	}
	
	/**
	  Removes the specified comment from the slide.
	  
	  @param comment The comment to remove.
	*/
	final void removeComment(IComment comment)
	{
		this.comments.removeItem(comment);
	}

    /**
     * Draws into the caller's PortionRenderer at the given frame and returns that same renderer.
     */
    final PortionRenderer renderFrame(
    		PortionRenderer renderer, boolean toWriteBinary, 
    		IShapeFrame frame, 
            LruCache<ImageKey, ImageEntry> cachedElements,
            DrawOptions drawOptions,
            InterruptionToken token)
    {
    	drawFrame(renderer, frame, cachedElements, drawOptions, token );
        return renderer;
    }

    /**
     * Builds a renderer sized to the slide at 72 dpi, passing protectedSlideSlides, and draws the
     * slide at its own frame into it.
     */
    final PortionRenderer createProtectedFrame(boolean toWriteBinary, 
    		LruCache<ImageKey, ImageEntry> cachedElements,
    		DrawOptions drawOptions,
    		SortedList<Integer, Integer> protectedSlideSlides,
    		InterruptionToken token)
    {
    	PortionRenderer renderer = new PortionRenderer(TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getWidth(), 13), TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getHeight(), 13), 72.0F, 72.0F, toWriteBinary, drawOptions.cropToSlide, getPresentation().getFontSettings(), protectedSlideSlides);
        drawSlide(renderer, cachedElements, drawOptions, token);
        return renderer;
    }

    /**
     * Same as createProtectedFrame with null in place of the sorted list.
     */
    final PortionRenderer createFrame(boolean toWriteBinary,
    		LruCache<ImageKey, ImageEntry> cachedElements,
    		DrawOptions drawOptions,
    		InterruptionToken token)
    {
    	PortionRenderer renderer = new PortionRenderer(TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getWidth(), 13), TypeChecker.toInt(((SlideSize) getPresentation().getSlideSize()).getDimensions().getHeight(), 13), 72.0F, 72.0F, toWriteBinary, drawOptions.cropToSlide, getPresentation().getFontSettings(), null);
        drawSlide(renderer, cachedElements, drawOptions, token );
        return renderer;
    }

    @Override
    void applyScale(float scaleX, float scaleY, float scaleAll)
    {
        // Returns only when both scales are invalid; one valid scale is enough to proceed.
        if (!isValidScale(scaleX) && !isValidScale(scaleY)) 
            return;
        super.applyScale(scaleX, scaleY, scaleAll);
        // The notes slide is scaled too if present; castTo yields null when there is no notes
        // slide.
        NotesSlide notesSld = TypeChecker.castTo(this.getNotesSlideManager().getNotesSlide(), NotesSlide.class);
        if(notesSld != null)
	        notesSld.applyScale(scaleX, scaleY, scaleAll);
    }

    /**
     * Delegate type whose execute the draw helpers call after each non-empty group of shapes or
     * controls.
     */
    abstract static class DrawAction extends Delegate
    {
        public abstract void execute();
    }
}
