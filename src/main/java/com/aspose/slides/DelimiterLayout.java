/*
 * Measures and draws a math delimiter: opening and closing glyphs around one or more arguments,
 * with a separator glyph between arguments. The constructor creates a child layout for each
 * argument. measure sizes the brackets to the children, positions the children, and leaves the
 * glyph layouts and offsets in fields. arrange then uses those fields to draw the begin glyph, the
 * separators and children, and the end glyph, so measure has to run before arrange.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

final class DelimiterLayout extends MathLayoutNode
{
	public final MathDelimiter getDelimiter()
	{
		return (MathDelimiter)element;
	}

	public DelimiterLayout(MathDelimiter delimiter, MathBlockLayouter context, MathLayoutCursor options)
	{
		super(delimiter, context);
		options.copyTo(layoutOptions);

		Iterator iterator = delimiter.getArguments().iterator();
		try
		{
			while (iterator.hasNext())
			{
				context.createLayout((IMathElement)iterator.next(), this, options.copy());
			}
		}
		finally
		{
			if (TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * These stay null until measure handles at least one argument, and separatorLayout is set only
	 * when there are several arguments. arrange checks the bracket glyphs for null before drawing
	 * them.
	 */
	private MeasuredGlyph<GlyphBox> beginCharLayout;
	private MeasuredGlyph<GlyphBox> endCharLayout;
	private MeasuredGlyph<GlyphBox> separatorLayout;
	private float beginOffset;
	public final MathLayoutCursor layoutOptions = new MathLayoutCursor();
	/**
	 * X is where the end glyph starts (begin glyph width plus content width), and Y is its
	 * vertical translation.
	 */
	private PointF2 contentBounds = new PointF2();

	/**
	 * Measures both bracket glyphs at least minHeight tall and centres each on the math axis.
	 * Returns the content bounds widened by both glyph widths, and puts the position the content
	 * must move to in borderOffsets[0].
	 */
	private MathBounds layoutDelimiter(MathBounds boundsWithoutDelimiters, float minHeight, FractionMetrics sizeProvider, PointF2[] borderOffsets)
	{
		LayoutSegment bounds = boundsWithoutDelimiters.extent.copy();

		beginCharLayout = context.measureGlyph(getDelimiter().getBeginningCharacter(), layoutOptions.fontSize, minHeight);
		endCharLayout = context.measureGlyph(getDelimiter().getEndingCharacter(), layoutOptions.fontSize, minHeight);

		GlyphBox startDm = beginCharLayout.getValue();
		GlyphBox endDm = endCharLayout.getValue();

		// Example: a content extent position of 10, an axis height of 4 and a begin glyph 20 tall
		// give startOffset 6 and beginOffset -4, so the glyph sticks out 4 above the top.
		float startOffset = bounds.position - sizeProvider.getAxisHeight();
		beginOffset = startOffset - startDm.height / 2;
		float endOffset = startOffset - endDm.height / 2;
		contentBounds.setY(endOffset);
		contentBounds.setX(startDm.width + boundsWithoutDelimiters.height);

		MathBounds layout = new MathBounds();
		bounds.copyTo(layout.extent);
		// Here the height field accumulates horizontal extent: begin glyph width, then content,
		// then end glyph width.
		layout.height = startDm.width + boundsWithoutDelimiters.height + endDm.width;

		float size = MathUtil.max(beginOffset + startDm.height, contentBounds.getY() + endDm.height);
		layout.extent.size = MathUtil.max(size, bounds.getEnd()) - bounds.position;
		layout.extent.initialSize = MathUtil.max(size, bounds.position + bounds.initialSize) - bounds.position;

		float position = MathUtil.min(beginOffset, contentBounds.getY());
		position = MathUtil.min(position, 0.0f);
		layout.extent.position = bounds.position - position;
		layout.extent.initialPosition = bounds.position - MathUtil.min(bounds.position - bounds.initialPosition, MathUtil.min(beginOffset, contentBounds.getY()));

		// Continuing the example, position is -4. The extent position grows to 14, both glyph
		// offsets shift down by 4 (beginOffset becomes 0), and the content offset gets y = 4.
		if (position < 0)
		{
			// x is the begin glyph width, so the content starts right after the opening character.
			borderOffsets[0] = new PointF2(startDm.width, -position);

			beginOffset -= position;
			contentBounds.setY(contentBounds.getY() - position);
		}
		else
		{
			borderOffsets[0] = new PointF2(startDm.width, 0.0f);
		}

		return layout;
	}

	@Override
	protected MathBounds measure(SizeF availableAreaSize)
	{
		// With no arguments, no glyph is measured and empty bounds are returned.
		if (getDelimiter().getArguments().getCount() == 0)
		{
			return new MathBounds();
		}

		FractionMetrics sizeProvider = context.getFractionMetrics(layoutOptions.fontSize);
		PointF2 selfOffset = new PointF2();

		if (getDelimiter().getArguments().getCount() == 1)
		{
			MathLayoutNode arg = readOnlyChildren.get_Item(0);
			MathBounds bounds = arg.getBounds().copy();

			// 70% of content size
			float requiredSize = bounds.extent.initialPosition / 0.7f;

			// The one-element array serves as an out parameter: layoutDelimiter replaces its entry
			// with the content offset.
			PointF2[] outBorderOffsets = {selfOffset};
			MathBounds fullBounds = layoutDelimiter(bounds.copy(), requiredSize, sizeProvider, outBorderOffsets).copy();
			{
				outBorderOffsets[0].copyTo(selfOffset);
			}

			// The only argument is placed after the begin glyph and shifted down by any overflow
			// above the top.
			arg.setPositionXY(selfOffset.getX(), selfOffset.getY());
			return fullBounds;
		}

		// ==================================================
		// multiple arguments

		MathBounds bounds = readOnlyChildren.get_Item(0).getBounds().copy();
		// positions[i] is the horizontal start of argument i inside the content, and positions[0]
		// stays 0.
		float[] positions = new float[readOnlyChildren.size()];

		int index;
		float boundsHeight;

		//calculate separator size
		//------------------------

		for (index = 1; index < readOnlyChildren.size(); index++)
		{
			MathLayoutNode arg = readOnlyChildren.get_Item(index);

			// Merging every argument's vertical extent makes the separator and the brackets span
			// the tallest argument.
			LayoutSegment mergedBounds = LayoutSegment.merge(bounds.extent.copy(), arg.getBounds().extent.copy());
			{
				mergedBounds.copyTo(bounds.extent);
			}
		}

		separatorLayout = context.measureGlyph(getDelimiter().getSeparatorCharacter(), layoutOptions.fontSize, bounds.extent.getEnd());

		// Despite the name, this is the separator glyph's width; it is added once here, after the
		// first argument.
		float separatorHeight = separatorLayout.getValue().width;
		bounds.height += separatorHeight;

		//calculate arguments size
		//------------------------

		for (index = 1; index < readOnlyChildren.size(); )
		{
			MathLayoutNode arg = readOnlyChildren.get_Item(index);

			// Example: the first argument is 10 wide, the separator 2 and the second argument 8.
			// The total is 12 before this loop, positions[1] becomes 12 and the total ends at 20.
			// A separator is added only when another argument follows.
			positions[index] = bounds.height;

			boundsHeight = bounds.height + arg.getBounds().height;
			bounds.height = boundsHeight;

			index++;
			if (index < readOnlyChildren.size())
			{
				bounds.height += separatorHeight;
			}
		}

		// call same behaviour as in single argument case
		// to lay out the delimiters
		//---------------------------------------------------------

		PointF2 offset = new PointF2();

		float requiredSize2 = bounds.extent.getEnd();

		PointF2[] outBorderOffsets2 = {offset};
		MathBounds fullBounds2 = layoutDelimiter(bounds.copy(), requiredSize2, sizeProvider, outBorderOffsets2).copy();
		{
			outBorderOffsets2[0].copyTo(offset);
		}
		float separatorMidPosition = separatorLayout.getValue().height / 2 + sizeProvider.getAxisHeight();

		// The separator segment starts at half its glyph height plus the axis height, and its size
		// is the remaining glyph height.
		LayoutSegment separatorRect = new LayoutSegment(separatorLayout.getValue().height / 2 + sizeProvider.getAxisHeight(), separatorLayout.getValue().height - separatorMidPosition);

		// include the separator extent in the full bounds
		LayoutSegment newFullBounds = LayoutSegment.merge(fullBounds2.extent.copy(), separatorRect.copy());
		{
			newFullBounds.copyTo(fullBounds2.extent);
		}

		// Vertical translation used for every separator: the gap between the merged content
		// position and the separator segment, plus the downward shift from layoutDelimiter.
		caseOffset = bounds.extent.position - separatorRect.position + offset.getY();

		//correctly position all arguments
		//--------------------------------
		for (index = 0; index < readOnlyChildren.size(); index++)
		{
			MathLayoutNode arg = readOnlyChildren.get_Item(index);
			// Shifting each argument by the difference between the merged extent position and its
			// own lines up their baselines.
			float baseline = bounds.extent.position - arg.getBounds().extent.position;

			arg.setPositionXY(positions[index] + offset.getX(), baseline + offset.getY());
		}

		return fullBounds2;
	}

	private float caseOffset;

	@Override
	public void arrange(LayoutState state)
	{
		ImageWrapper gr = state.first;

		if (beginCharLayout != null)
		{
			IDisposable __dispose1 = new MathLayoutScope(gr);
			try
			{
				gr.translate(0, beginOffset);
				beginCharLayout.draw(gr, state.second);
			}
			finally
			{
				__dispose1.dispose();
			}
		}

		ReadOnlyCollection<MathLayoutNode> children = this.readOnlyChildren;
		// With several children, separators and children are drawn here; a single child goes
		// through the base arrange instead.
		if (children.size() > 1)
		{
			for (int i = 0; i<children.size(); i++)
			{
				MathLayoutNode childLayout = children.get_Item(i);
				PointF2 gOffset = childLayout.getPosition2().getValue().copy();

				// Each translation is made inside its own MathLayoutScope, which is disposed in a
				// finally block even when drawing throws.
				IDisposable __dispose2 = new MathLayoutScope(gr);

				try
				{
					// we've to determine whether we should draw separator element here or not
					if (i > 0)
					{
						// The separator sits immediately left of each child after the first: at
						// child x minus separator width, and at caseOffset vertically.
						gr.translate(gOffset.getX() - separatorLayout.getValue().width, caseOffset);
						separatorLayout.draw(gr, state.second);
					}
				}
				finally
				{
					__dispose2.dispose();
				}

				IDisposable __dispose3 = new MathLayoutScope(gr);
				try
				{
					gr.translate(gOffset.getX(), gOffset.getY());
					childLayout.arrange(state.copy());
				}
				finally
				{
					__dispose3.dispose();
				}
			}
		}
		else
		{
			super.arrange(state.copy());
		}

		if (endCharLayout != null)
		{
			IDisposable __dispose6 = new MathLayoutScope(gr);
			try
			{
				// The end glyph goes after the begin glyph and the content, at the Y set in
				// layoutDelimiter.
				gr.translate(contentBounds.getX(), contentBounds.getY());
				endCharLayout.draw(gr, state.second);
			}
			finally
			{
				__dispose6.dispose();
			}
		}
	}
}
