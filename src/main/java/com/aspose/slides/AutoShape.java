/*
 * An auto shape that may own a text frame, adding text-aware rendering, scaling and autofit on top
 * of the geometry shape base. renderTo draws the geometry through the base class, then draws the
 * text by trying a chain of renderers, and redraws the geometry with a substitute fill when none
 * of them draws. onAccess runs the autofit: it lays the text out, resizes the frame through
 * resizeFrame and shifts it so an anchor point chosen from alignment and vertical anchoring stays
 * where it was. It then stores a state key so the work is skipped until the version or the text
 * frame format hash changes. Fill and geometry-type changes made only for drawing are restored in
 * finally blocks.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
* Represents an auto shape.
* 
*/
public class AutoShape extends GeometryShape implements IAutoShape
{
	/**
	 * Null until addTextFrame or setTextFrame sets it; several methods here return early or do
	 * nothing while it is null.
	 */
	private TextFrame textFrame;
	/**
	 * When true, getBackgroundRender takes the slide's full frame and effective background fill
	 * instead of the frame and parent passed in.
	 */
	private boolean useBackgroundFill = false;
	/**
	 * Set while onAccess is running its autofit, so a nested call during the resize skips the
	 * work; cleared on both exits of that block.
	 */
	private boolean isAutofitting = false;



	AutoShape(IParentComponent shape) 
	{
		// getAutoShapeFormat and getAutoShapeLock cast the base's format and lock back to these
		// two types, so the base must keep returning the objects given here.
		super(shape, new ShapeOptions(), new AutoShapeLock());
	}

	/**
	 * The result is parallel to value; an entry stays null when that shape is not an AutoShape or
	 * has no text frame. scaleIfNeeded compares this array with equalsAll.
	 */
	private ITextFrameFormat[] getTextFrameFormats(Shape[] value)
	{
		ITextFrameFormat[] result = new ITextFrameFormat[value.length];
		for (int i = 0; i < value.length; i++)
		{
			AutoShape sh = com.aspose.slides.internal.types.TypeChecker.castAs(value[i], AutoShape.class);
			if (sh != null && sh.getTextFrame() != null)
			{
				result[i] = sh.getTextFrame().getTextFrameFormat();
			}
		}
		return result;
	}

	/**
	 * Called from renderTo when text drawing reports nothing drawn. Math text is drawn as the
	 * stretched placeholder image, a parent's fill replaces the shape's own fill, and otherwise
	 * the base draw runs unchanged.
	 */
	private void renderShapeFill(RenderGraphics graphics, FormatContext context, InterruptionToken token) 
	{
		if (hasMathText())
		{
			Presentation p = com.aspose.slides.internal.types.TypeChecker.castAs(getPresentationComponent().getPresentation(), Presentation.class);
			// This warning is raised on every render of a shape whose text frame holds math.
			p.getWarningNotifier().notifyWarning("Rasterization of the current OMML content (mathematical data) is not supported", 1);

			// clone the fill format
			FillFormat orig = (FillFormat)getFillFormat();
			// The copy is taken before the fill is overwritten so the finally block can put back
			// the shape's own fill even when the base render throws.
			FillFormat origCopy = orig.cloneFormat();
			try
			{
				// set fill format into picture
                getFillFormat().setFillType((byte)4);//picture
				getFillFormat().getPictureFillFormat().getPicture().setImage(((ImageCollection)(getPresentation().getImages())).getPlaceholderImage());
				getFillFormat().getPictureFillFormat().setPictureFillMode(1);//stretch
				super.renderTo(graphics, context, token);
			}
			finally
			{
				// restore original
				orig.assignFrom(origCopy);
			}
		}
		else if (getInheritedFillFormat() != null)
		{
			// clone the fill format
			FillFormat shapeFillFormat = (FillFormat)getFillFormat();
			FillFormat shapeFillFormatCopy = shapeFillFormat.cloneFormat();

			// Records whether the geometry type was switched from 1, so the finally block restores
			// type 1 only in that case.
			boolean isLine = false;
			// temporarily switch the geometry out of path type 1
			if (getShapeGeometry().getType() == 1)
			{
				getShapeGeometry().setType(-1); 
				isLine = true;
			}

			try
			{
				// The shape's own fill takes the parent's values only for this draw.
				shapeFillFormat.assignFrom(getInheritedFillFormat());
				super.renderTo(graphics, context, token);
			}
			finally
			{
				// restore original
				shapeFillFormat.assignFrom(shapeFillFormatCopy);
				if (isLine)
				{
					getShapeGeometry().setType(1); 
				}
			}
		}
		else
		{
			super.renderTo(graphics, context, token);
		}
	}

	final TextFrame getOwnTextFrame()
	{ 
		return textFrame;
	}

	@Override
	public ITextFrame addTextFrame(String text) 
	{
		// The frame is created on the first call only; later calls append to the same paragraphs
		// instead of replacing the text.
		if (textFrame == null)
		{
			textFrame = new TextFrame(this);
		}

		((ParagraphCollection)textFrame.getParagraphs()).appendText(text);

		return getTextFrame();
	}


	final boolean hasMathText()
	{
		// False when there is no text frame.
		return getOwnTextFrame() != null && getOwnTextFrame().hasMath();
	}

	final IFillFormat getInheritedFillFormat()
	{
		// Null when the shape has no parent shape; renderShapeFill reads null as having no
		// inherited fill.
		return getParentShape() == null ? null : getParentShape().getFillFormat();
	}

	final boolean hasSizeLock() 
	{
		// Reads the same visible flag of the ShapeOptions that setAutoShapeFlag writes.
		return getAutoShapeFormat().isVisible();
	}

	@Override
	boolean hasVisualEffects() 
	{
		// Returns at the first condition that holds; the text frame check comes last and its
		// answer is final.
		if (super.hasVisualEffects())
		{
			return true;
		}
		if (getShapeStyle() != null)
		{
			return true;
		}
		// Placeholder types 2 and 3 count only when the presentation's source format is not 0.
		if (getPlaceholder() != null && getPresentation().getSourceFormat() != 0 && (getPlaceholder().getType() == 2 || getPlaceholder().getType() == 3))
		{
			return true;
		}
		if (getAutoShapeLock().getSizeLocked() || getAutoShapeLock().getShapeTypeLocked())
		{
			return true;
		}
		if (getOwnTextFrame() != null)
		{
			return getOwnTextFrame().needsSpecialHandling();
		}
		return false;
	}

	@Override
	Shape createFallbackPart()
	{
		// Builds a copy parented to this shape, with the same id and frame and fill type 0. It
		// becomes this shape's parent shape, so getInheritedFillFormat reads its fill afterwards.
		AutoShape clone = new AutoShape(this);

		clone.initShapeId(getShapeId());
		clone.setFrame(getFrame());
		clone.getFillFormat().setFillType((byte)0);

		// Adding one space gives the frame a paragraph and a portion, which the next line reads at
		// index 0.
		clone.addTextFrame(" ");
		clone.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType((byte)0);

		// The parent is set only after the clone is fully set up, and the stored parent is what
		// gets returned.
		setParentShape(clone);
		return getParentShape();
	}

	final boolean isTextAutofitNeeded() 
	{
		if (textFrame == null)
		{
			return false;
		}

		return textFrame.needsAutofit();
	}

	void refreshCachedState()
	{
		// onAccess compares interopShapeId with computeStateKey and skips the autofit while they
		// are equal, so this marks the current state as already fitted.
		interopShapeId = computeStateKey();
	}

	@Override
	ShapeRenderable getBackgroundRender(RenderGraphics graphics, ShapeFrame frame, com.aspose.slides.internal.drawing2d.LineGeometry path, ShapeRenderable[] render, byte backMode, IFillParamSource parent, Shape[] siblings, FormatContext context)
	{
		// a shape filled with the background uses the slide's full frame and background
		if (useBackgroundFill)
			return super.getBackgroundRender(graphics, getBaseSlide().getFullFrame(), path, render, backMode, getBaseSlide().getBackground().getEffective().getFillFormat(), siblings, context);
		else
			return super.getBackgroundRender(graphics, frame, path, render, backMode, parent, siblings, context);
	}

	final ShapeOptions getAutoShapeFormat()
	{
		return (ShapeOptions)super.getShapeFormat();
	}

	/**
	 * Scales the text insets, paragraph spacing and font heights by delta, then runs the base
	 * scaling; the base call happens exactly once whether or not there is a text frame.
	 */
	@Override
	void scaleIfNeeded(float sX, float sY, float delta)
	{
		if (getTextFrame() != null)
		{
			Shape[] nested = getSiblingShapes();
			ITextFrameFormat itff = getTextFrame().getTextFrameFormat();
			TextFrameFormat tff = (TextFrameFormat)itff;

			tff.getInsets().scaleBy(delta);

			// Font sizes in the format are scaled only on a Slide, and only when there are no
			// siblings or every sibling's format equals this one.
			if (com.aspose.slides.internal.types.TypeChecker.isInstanceOf(getSlide(), Slide.class) && (nested.length == 0 || tff.equalsAll(getTextFrameFormats(nested))))
			{
				tff.scaleFontSizes(delta);
			}

			Iterator paragraphs = getTextFrame().getParagraphs().iterator();
			try
			{
				while (paragraphs.hasNext())
				{
					Paragraph paragraph = (Paragraph)paragraphs.next();
					paragraph.getParagraphFormatInternal().scaleSpacing(delta);
					if (paragraph.getEndParagraphPortionFormat() != null)
					{
						((PortionFormat)paragraph.getEndParagraphPortionFormat()).scaleFontHeight(delta);
					}
					if (!com.aspose.slides.ms.System.FloatChecks.isNaN(paragraph.getParagraphFormat().getSpaceWithin()))
					{
						// Only a negative SpaceWithin is multiplied by delta; zero, positive and
						// NaN values are left as they are.
						if (paragraph.getParagraphFormat().getSpaceWithin() < 0)
						{
							paragraph.getParagraphFormat().setSpaceWithin(paragraph.getParagraphFormat().getSpaceWithin() * delta);
						}
					}
					Iterator portions = paragraph.getPortions().iterator();
					try
					{
						while (portions.hasNext())
						{
							Portion items = (Portion)portions.next();
							items.getPortionFormatInternal().scaleFontHeight(delta);
							if (com.aspose.slides.internal.types.TypeChecker.isInstanceOf(getSlide(), Slide.class))
							{
								// On a Slide with no siblings, an unset (NaN) font height is
								// replaced by the effective height, so the portion keeps an
								// explicit size from here on.
								if (com.aspose.slides.ms.System.FloatChecks.isNaN(items.getPortionFormatInternal().getFontHeight()))
								{
									if (nested.length == 0)
									{
										items.getPortionFormatInternal().setFontHeight(items.getPortionFormatInternal().computeEffective().getFontHeightValue());
									}
								}
							}
						}
					}
					finally
					{
						// Iterators are disposed only when they implement IDisposable, even if the
						// loop throws.
						if (com.aspose.slides.internal.types.TypeChecker.canCast(portions, IDisposable.class))
						{
							((IDisposable)portions).dispose();
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.types.TypeChecker.canCast(paragraphs, IDisposable.class))
				{
					((IDisposable)paragraphs).dispose();
				}
			}
		}
		else
		{
			super.scaleIfNeeded(sX, sY, delta);
			return;
		}
		super.scaleIfNeeded(sX, sY, delta);
	}

	final void setTextFrame(TextFrame value)
	{
		textFrame = value;
	}

	@Override
	void renderTo(RenderGraphics graphics, FormatContext context, InterruptionToken token)
	{
		ClipTransformer ct = null;

		try
		{
			// onText marks header and footer placeholders (6 gives "Footer", 7 gives "Header");
			// the outer finally calls onInit for the same types.
			if (getPlaceholder() != null && (getPlaceholder().getType() == 6 || getPlaceholder().getType() == 7))
			{
				graphics.onText(getPlaceholder().getType() == 6 ? "Footer" : "Header");
			}
			if (context != null)
			{
				context.setHyperlinkClick(getHyperlinkClick());
			}

			// One-element array used as an out parameter: checkFontsLoaded puts the frame computed
			// for substituted fonts in slot 0.
			ShapeFrame[] rectangles = new ShapeFrame[] { null };

			// True only when the text is not blank, the presentation has at least one font
			// substitution rule, and checkFontsLoaded reports fonts not loaded.
			boolean waitingForFonts = textFrame != null &&
					textFrame.getText() != null &&
					!"".equals(com.aspose.slides.ms.System.StringHelper.trim(textFrame.getText())) &&
					getSlideComponent().getPresentation().getFontsManager().getFontSubstRuleList().size() != 0 &&
					!textFrame.checkFontsLoaded(rectangles, context);

			// Temporarily draw the shape with the frame computed for the substituted fonts
			ShapeFrame origFrame = null;
			if (waitingForFonts)
			{
				origFrame = computeRawFrame();
				applyGeometry(rectangles[0].getRectangle());
			}

			super.renderTo(graphics, context, token);

			// Puts back the raw frame saved before the base draw once the shape has been drawn
			// with the substituted-font frame.
			if (origFrame != null)
			{
				applyGeometry(origFrame.getRectangle());
			}

			if (!getHidden())
			{
				if (textFrame != null)
				{
					// Overflow type 2 clips the text to a copy of the shape rectangle; attach
					// hands back the wrapped graphics through the array, and applyTo in the
					// finally below undoes it.
					if (com.aspose.slides.internal.types.TypeChecker.castAs(textFrame.getTextFrameFormat(), TextFrameFormat.class).getOverflowType() == 2)
					{
						ct = new ClipTransformer();
						RenderGraphics[] g = new RenderGraphics[] {graphics};
						ct.attach(g, ((ShapeFrame)getFrame()).getRectangle().cloneRect());
						graphics = g[0];
					}

					com.aspose.slides.internal.drawing.AffineMatrix origTransform = textFrame.getTextTransform(context);

					try
					{
						// Short-circuit chain: the fallback renderer runs only if the special
						// renderer returns false, and the branches below only if both do.
						boolean rendered = SpecialTextRenderer.render(graphics, context, this, textFrame) || FallbackTextRenderer.renderTextFrame(graphics, context, this, textFrame);
						if (!rendered)
						{
							if (textFrame.usesLayoutRenderer())
							{
								ShapeTextRenderer uafTextRenderer = new ShapeTextRenderer(null);
								try
								{
									uafTextRenderer.drawShapeText(graphics, context, this, textFrame, origTransform);
								}
								finally
								{
									uafTextRenderer.dispose();
								}
							}
							else
							{
								try
								{
									// The transform set here is undone by popState in the finally,
									// even when drawText throws.
									graphics.setTransform(origTransform);
									if (context != null)
									{
										context.setBounds(new com.aspose.slides.internal.graphics.RectangleF(0f, 0f, getWidth(), getHeight()));
									}
									rendered = textFrame.drawText(graphics, context);
								}
								finally
								{
									graphics.popState();
								}
								if (!rendered)
								{
									// The fill path calls the base renderTo again, so the geometry
									// is drawn a second time, now with the substitute fill.
									renderShapeFill(graphics, context, token);
								}
							}
						}
					}
					finally
					{
						// onDetach is called only when a hyperlink was still set on the context.
						if (context != null && context.getHyperlinkClick() != null)
						{
							context.setHyperlinkClick(null);
							graphics.onDetach();
						}
						if (ct != null)
						{
							RenderGraphics[] g = new RenderGraphics[] {graphics};
							ct.applyTo(g);
							graphics = g[0];
						}
					}
				}
			}
		}
		finally
		{
			if (context != null)
			{
				context.setHyperlinkClick(null);
			}
			if (getPlaceholder() != null && (getPlaceholder().getType() == 6 || getPlaceholder().getType() == 7))
			{
				graphics.onInit();
			}
		}
		// Releases the text frame cache after each render; this runs only when the try block
		// completes normally.
		clearTextFrame();
	}

	final void setAutoShapeFlag(boolean value)
	{
		getAutoShapeFormat().setVisible(value);
	}

	@Override
	public final IAutoShapeLock getAutoShapeLock()
	{
		return (IAutoShapeLock)super.getShapeLock();
	}

	/**
	 * Gives a shape made empty for a reader (ShapeCollection.createAutoShape, no geometry yet) the
	 * rectangle geometry of a shape created in code, such as a header or footer placeholder.
	 */
	final void initialize()
	{
		setShapeType(ShapeType.Rect);
	}

	/**
	 * The scale from the shape's own frame to its frame on the slide (through the groups it is
	 * in): slide width over own width, slide height over own height.
	 */
	private com.aspose.slides.internal.drawing.AffineMatrix getShapeTransform()
	{
		ShapeFrame own = computeRawFrame();
		ShapeFrame onSlide = computeShapeFrame(own);
		return new com.aspose.slides.internal.drawing.AffineMatrix(onSlide.getWidth() / own.getWidth(), 0f, 0f, onSlide.getHeight() / own.getHeight(), 0f, 0f);
	}

	/**
	 * Converts a size given in slide space into the shape's own frame, keeping position, flips and
	 * rotation. If a group doubles the shape's width (own width 100, width on the slide 200), the
	 * inverse scale is 0.5, so a requested width of 300 becomes 150.
	 */
	final void resizeFrame(Shape[] siblings, float width, float height) 
	{
		if (textFrame == null)
		{
			return;
		}

		com.aspose.slides.internal.drawing.AffineMatrix inverse = getShapeTransform();
		inverse.invert();
		com.aspose.slides.internal.graphics.SizeF oldSize = new com.aspose.slides.internal.graphics.SizeF(width * inverse.getScaleX(), height * inverse.getScaleY());
		ShapeFrame frame = (ShapeFrame)getFrame();
		setFrame(new ShapeFrame(frame.getX(), frame.getY(), oldSize.getWidth(), oldSize.getHeight(), frame.getFlipH(), frame.getFlipV(), frame.getRotation()));
	}

	@Override
	void onAccess() 
	{
		if (textFrame == null)
			return;

		TextFrameFormatEffectiveData info = ((TextFrameFormat)textFrame.getTextFrameFormat()).getEffectiveData();
		// Autofit runs only when there is at least one paragraph, the effective autofit type is 2,
		// no autofit is already running, the state key has changed, the shape type is not in
		// Connector.validShapeTypes, the presentation is not loading and the shape is not
		// updating.
		if (textFrame.getParagraphs().getCount() != 0 && info.getAutofitType() == 2 && !isAutofitting && interopShapeId != computeStateKey() && !Connector.validShapeTypes.containsKey(getShapeType()) && !((Presentation)getPresentation()).isLoading() && !isUpdating())
		{
			//Anchoring position
			float cx, cy;

			isAutofitting = true;
			int align = textFrame.getParagraphs().get_Item(0).getParagraphFormat().getEffective().getAlignment();

			// Horizontal anchor as a fraction of the text width: alignment 2 gives 1, alignments
			// 1, 3 and 4 give 0.5, and any other gives 0.
			switch (align)
			{
				case 3:
				case 4:
					cx = 0.5f;
					break;
				case 1:
					cx = 0.5f;
					break;
				case 2:
					cx = 1f;
					break;
				default:
					cx = 0f;
					break;
			}

			// Vertical anchor fraction: anchoring types 1 and 4 give 0.5, type 2 gives 1, and any
			// other gives 0.
			switch (info.getAnchoringType())
			{
			case 1:
				cy = 0.5f;
				break;
			case 2:
				cy = 1f;
				break;
			case 4:
				cy = 0.5f;
				break;
			default:
				cy = 0f;
				break;
			}

			ShapeFrame absFrame = getComputedFrame();
			// A NaN centre means the frame cannot be measured; the guard flag is cleared before
			// leaving so later calls can still autofit.
			if (com.aspose.slides.ms.System.FloatChecks.isNaN(absFrame.getCenterX() + absFrame.getCenterY()))
			{
				isAutofitting = false;
				return;
			}

			boolean includes = info.getWrapText();
			boolean RTL = info.isRightToLeft();



			Shape[] nested = getSiblingShapes();

			float[] left = new float[] { 0.0f };
			float[] top = new float[] { 0.0f };
			float[] right = new float[] { 0.0f };
			float[] bottom = new float[] { 0.0f };
			TextFrame[][] overlaySh_fls = new TextFrame[][] { null };
			com.aspose.slides.internal.graphics.RectangleF origFrames = textFrame.getTextBounds(absFrame, nested, left, top, right, bottom, overlaySh_fls).cloneRect();
			float realLeft = left[0];
			float realTop = top[0];
			float realRight = right[0];
			float realBottom = bottom[0];
			TextFrame[] overlaySh = overlaySh_fls[0];

			com.aspose.slides.internal.drawing.AffineMatrix origTransform = textFrame.computeTransform(
					absFrame,
					origFrames.cloneRect(),
					realLeft, realTop, realRight, realBottom,
					(byte)0, 0, (byte)(includes ? 1 : 0), (byte)(RTL ? 1 : 0));

			// The anchor point inside the text rectangle is mapped to slide coordinates before the
			// resize, to be compared with the same point afterwards.
			com.aspose.slides.internal.drawing.PointF2[] anchoring = new com.aspose.slides.internal.drawing.PointF2[] { new com.aspose.slides.internal.drawing.PointF2(origFrames.getWidth() * cx, origFrames.getHeight() * cy) };
			origTransform.transformPoints(anchoring);
			com.aspose.slides.internal.drawing.PointF2 anchor = anchoring[0].cloneObject();

			// Adds one percent when the text neither wraps nor runs right to left: text 100 wide
			// with insets 7.2 and 7.2 gives (100 + 14.4) * 1.01 = 115.544.
			float k = (!includes && !RTL) ? 1.01f : 1f;

			textFrame.performLayout(origFrames.getWidth() - realLeft - realRight, origFrames.getHeight() - realTop - realBottom, null);
			com.aspose.slides.internal.graphics.SizeF size = textFrame.getLayoutSize().cloneSize();
			// The new frame size is the laid-out text size plus the insets; wrapped text keeps the
			// frame's width (its lines were broken at it), only the height follows the text.
			resizeFrame(nested, includes ? origFrames.getWidth() : (size.getWidth() + realLeft + realRight) * k, (size.getHeight() + realTop + realBottom) * k);

			//Anchor and transform
			absFrame = getComputedFrame();

			com.aspose.slides.internal.drawing.AffineMatrix transform = textFrame.computeTransform(
					absFrame,
					origFrames.cloneRect(),
					realLeft, realTop, realRight, realBottom,
					(byte)0, 0, (byte)(includes ? 1 : 0), (byte)(RTL ? 1 : 0));

			left[0] = realLeft; top[0] = realTop;
			right[0] = realRight; bottom[0] = realBottom;
			overlaySh_fls[0] = overlaySh;
			textFrame.getTextBounds(absFrame, nested, left, top, right, bottom, overlaySh_fls).copyTo(origFrames);
			realLeft = left[0]; realTop = top[0];
			realRight = right[0]; realBottom = bottom[0];
			overlaySh = overlaySh_fls[0];

			// The same fractional point is taken on the resized frame; the shift between old and
			// new positions moves the frame. With cx 0.5, width 100 shrinking to 80 and no
			// rotation, the point moves from x+50 to x+40, so x increases by 10 and the centre
			// stays put.
			anchoring[0].setX(cx * origFrames.getWidth());
			anchoring[0].setY(cy * origFrames.getHeight());
			transform.transformPoints(anchoring);
			applyFrameGeometry(new ShapeFrame(absFrame.getX() + anchor.getX() - anchoring[0].getX(), absFrame.getY() + anchor.getY() - anchoring[0].getY(), absFrame.getWidth(), absFrame.getHeight(), absFrame.getFlipH(), absFrame.getFlipV(), absFrame.getRotation()));

			// Clears the layout, drops the guard, then records the new state key, so the next
			// onAccess skips the autofit until something changes.
			textFrame.invalidateLayout();

			isAutofitting = false;
			refreshCachedState();
		}
	}

	final boolean hasFieldInFirstPortion() 
	{
		// False when there is no text frame, no paragraph or no portion in the first paragraph.
		boolean result = false;
		if (getOwnTextFrame() == null || getOwnTextFrame().getParagraphs().getCount() <= 0)
			return result;
		IParagraph firstParagraph = getOwnTextFrame().getParagraphs().get_Item(0);
		if (firstParagraph.getPortions().getCount() > 0)
			if (firstParagraph.getPortions().get_Item(0).getField() != null)
				result = true;
		return result;
	}

	@Override
	public final IAutoShapeLock getShapeLock()
	{
		return (IAutoShapeLock)super.getShapeLock();
	}

	@Override
	public final ITextFrame getTextFrame()
	{
		return textFrame;
	}

	@Override
	public final boolean getUseBackgroundFill()
	{
		return useBackgroundFill;
	}

	long computeStateKey()
	{
		// Adds version and the format hash as unsigned 32-bit values and keeps the low 32 bits, so
		// the sum wraps: 0xFFFFFFFF plus 2 gives 1. Different pairs with the same sum give the
		// same key.
		return (version & 0xffffffffL) + ((textFrame != null ? textFrame.textFrameFormat.getStateHash() : 0L) & 0xffffffffL) & 0xffffffffL;
	}

	/**
	 * Copies the insets that getTextBounds works out for the current frame into destFrame's
	 * margins, then copies the overlays it returned. Needs this shape to have a text frame.
	 */
	final void applyMarginsTo(TextFrame destFrame) 
	{
		Shape[] nested = getSiblingShapes();
		ShapeFrame frame = getComputedFrame();
		float[] left = new float[] { 0.0f };
		float[] top = new float[] { 0.0f };
		float[] right = new float[] { 0.0f };
		float[] bottom = new float[] { 0.0f };
		TextFrame[][] overlaySh_fls = new TextFrame[][] { null };
		com.aspose.slides.internal.graphics.RectangleF origFrames = textFrame.getTextBounds(frame, nested, left, top, right, bottom, overlaySh_fls).cloneRect();
		float realLeft = left[0];
		float realTop = top[0];
		float realRight = right[0];
		float realBottom = bottom[0];
		TextFrame[] overlaySh = overlaySh_fls[0];

		destFrame.getTextFrameFormat().setMarginLeft(realLeft);
		destFrame.getTextFrameFormat().setMarginTop(realTop);
		destFrame.getTextFrameFormat().setMarginRight(realRight);
		destFrame.getTextFrameFormat().setMarginBottom(realBottom);
		textFrame.copyOverlaysTo(overlaySh, destFrame);
	}





	@Override
	ShapeFormatBase getShapeFormat() 
	{
		return getAutoShapeFormat();
	}

	/**
	 * Needs a text frame, which is used here without a null check. Resets the autofit, clears the
	 * cached paragraph and portion formats, and for effective autofit type 1 lays the text out
	 * again inside the text bounds.
	 */
	@Override
	void notifyLayoutChanged() 
	{
		super.notifyLayoutChanged();

		textFrame.textFrameFormat.resetAutofit();

		Iterator paragraphs = textFrame.getParagraphs().iterator();
		try
		{
			while (paragraphs.hasNext())
			{
				Paragraph points = (Paragraph)paragraphs.next();
				points.getParagraphFormatInternal().invalidateCache();

				Iterator portions = points.getPortions().iterator();
				try
				{
					while (portions.hasNext())
					{
						((Portion)portions.next()).getPortionFormatInternal().resetCache();
					}
				}
				finally
				{
					if (com.aspose.slides.internal.types.TypeChecker.canCast(portions, IDisposable.class))
					{
						((IDisposable)portions).dispose();
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.types.TypeChecker.canCast(paragraphs, IDisposable.class))
			{
				((IDisposable)paragraphs).dispose();
			}
		}

		// Update the autofit stuff 
		TextFrameFormatEffectiveData iface = textFrame.textFrameFormat.getEffectiveData();

		if (iface.getAutofitType() == 1)
		{
			textFrame.textFrameFormat.setAutofitTypeInternal(iface.getAutofitType());

			ShapeFrame frame = getComputedFrame();
			Shape[] nested = getSiblingShapes();

			float[] left = new float[] { 0.0f };
			float[] top = new float[] { 0.0f };
			float[] right = new float[] { 0.0f };
			float[] bottom = new float[] { 0.0f };
			TextFrame[][] overlaySh_fls = new TextFrame[][] { null };
			com.aspose.slides.internal.graphics.RectangleF origFrames = textFrame.getTextBounds(frame, nested, left, top, right, bottom, overlaySh_fls).cloneRect();
			float realLeft = left[0];
			float realTop = top[0];
			float realRight = right[0];
			float realBottom = bottom[0];
			TextFrame[] overlaySh = overlaySh_fls[0];

			textFrame.performLayout(origFrames.getWidth() - realLeft - realRight, origFrames.getHeight() - realTop - realBottom, null);
			// The autofit is reset when the font scale stays 1 and the line spacing reduction is 0.
			if (textFrame.textFrameFormat.getFontScale() == 1.0F && textFrame.textFrameFormat.getLineSpaceReduction() == 0.0F)
			{
				textFrame.textFrameFormat.resetAutofit();
			}
		}
	}

	final void clearTextFrame()
	{
		if (textFrame != null)
		{
			textFrame.releaseCache();
		}
	}

	@Override
	ShapeState getIdAllocator() 
	{
		// The ShapeOptions object passed to the constructor is also the shape's id allocator.
		return getAutoShapeFormat();
	}

	@Override
	public final void setUseBackgroundFill(boolean value)
	{
		useBackgroundFill = value;
	}
}
