/*
 * Walks a node tree as a visitor and folds the rectangle or point of each item it merges into one
 * running bounding box. Paired enter and leave callbacks keep two stacks in step: composed
 * transforms pushed by segments, text shapes and text lines, and half pen widths pushed by text
 * shapes. Every merged item goes through mergeBounds, which grows it by the top half width, maps
 * it through the top transform, then unions it into lastBounds. computeBounds resets that state
 * before each walk and returns the result.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class BoundsCalculator extends NodeVisitor
{
	/**
	 * False until the first merge of a walk; the first rectangle replaces lastBounds instead of
	 * being unioned with it, so the empty starting rectangle never pulls the box toward the
	 * origin.
	 */
	private boolean initialized;
	private CurveSolver helper;
	private RectangleF lastBounds = new RectangleF();
	/**
	 * Half the pen thickness of each open text shape, 0 when it has no pen; only the innermost
	 * value is applied.
	 */
	private Stack<Float> halfHeightStack = new Stack<Float>();
	/**
	 * Each entry is already composed with every entry below it, so the top one alone maps local
	 * coordinates to the output space.
	 */
	private Stack<AffineMatrix> paragraphStack = new Stack<AffineMatrix>();

	private void popParagraph() 
	{
		paragraphStack.pop();
	}

	private void pushParagraph(Placeable placeable) 
	{
		pushParagraph(placeable.getParagraph());
	}

	/** As pushParagraph(Placeable), for a node placed by its own transform, such as a text shape. */
	private void pushParagraph(AffineMatrix paragraph) 
	{

		if (paragraph == null) 
		{
			paragraph = new AffineMatrix();
		}
		if (paragraphStack.size() > 0) 
		{
			AffineMatrix matrix = paragraphStack.peek();
			// Copy before composing so the node's own matrix is left unchanged.
			paragraph = paragraph.copy();
			paragraph.multiplyPrepend(matrix, 1);
		}

		paragraphStack.push(paragraph);
	}

	private void addMeasure(PointF2 value) 
	{
		// A point becomes a zero-size rectangle, so it still gets the pen margin and the
		// transform.
		mergeBounds(new RectangleF(value.copy(), SizeF.EMPTY.copy()));
	}

	private void mergeBounds(RectangleF rectangle) 
	{
		if (halfHeightStack.size() > 0) 
		{
			float halfHeight = halfHeightStack.peek();
			// Example: a pen 4 thick pushes 2, so a 10x5 rectangle grows by 2 on every side to
			// 14x9.
			rectangle.inflate(halfHeight, halfHeight);
		}

		if (paragraphStack.size() > 0)
		{
			// Transforming after inflating means the pen margin is scaled along with the content.
			paragraphStack.peek().transformRect(rectangle.copy()).copyTo(rectangle);
		}

		if (initialized)
		{
			RectangleF.union(lastBounds.copy(), rectangle.copy()).copyTo(lastBounds);
		}
		else 
		{
			rectangle.copyTo(lastBounds);
			initialized = true;
		}
	}

	private CurveSolver getHelper() 
	{
		// Created on first use and kept for later curves.
		if (helper == null)
		{
			helper = new CurveSolver();
		}

		return helper;
	}

	public final RectangleF calculate(Node2 node)
	{
		return computeBounds(node);
	}

	public final RectangleF computeBounds(Node2 s) 
	{
		RectangleF.EMPTY.copyTo(lastBounds);

		initialized = false;
		if (s == null)
		{
			// A null node gives the shared empty rectangle without walking anything.
			return RectangleF.EMPTY;
		}
		visit(s);
		// This is the lastBounds field itself, so the next computeBounds call overwrites it;
		// callers must copy it to keep it.
		return lastBounds;
	}

	@Override
	public void visitTextLine(TextLine tp) 
	{
		// The line's own paragraph matrix applies only while its box is merged.
		pushParagraph(tp);
		RectangleF rectangle = tp.createBounds();
		mergeBounds(rectangle.copy());
		popParagraph();
	}

	@Override
	public void visitTextPortion(TextPortion tp)
	{
		mergeBounds(tp.getRectangle().copy());
	}

	@Override
	public void enterSegment(Segment group)
	{
		pushParagraph(group);
	}

	@Override
	public void leaveTextShape(TextShape ts) 
	{
		// Must mirror enterTextShape, which pushed one entry onto each stack.
		halfHeightStack.pop();
		popParagraph();
	}

	@Override
	public void visitTextRun(TextRun fs)
	{
		mergeBounds(fs.getRectangle().copy());
	}

	@Override
	public void visitPathGeometry(PathGeometry cf)
	{
		mergeBounds(cf.getRect().copy());
	}

	@Override
	public void visitTextLabel(TextLabel st)
	{
		mergeBounds(st.getRectangle().copy());
	}

	@Override
	public void enterSegmentPath(SegmentPath gp)
	{
		// nothing to add here
	}

	@Override
	public void visitPointPath(PointPath pc)
	{
		Iterator iterator = pc.getPoints().iterator();
		try
		{
			while (iterator.hasNext())
			{
				addMeasure(((PointF2)iterator.next()).copy());
			}
		}
		finally
		{
			// Iterators that hold resources are released even if merging throws.
			if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	@Override
	public void visitCurveNode(CurveNode cb)
	{
		mergeBounds(getHelper().getBounds(cb).getRect().copy());
	}

	@Override
	public void visitLabeledPoint(LabeledPoint ps) 
	{
		mergeBounds(ps.getRectangle().copy());
	}

	@Override
	public void visitLabelNode(LabelNode ls) 
	{
		addMeasure(ls.getAnchor().copy());
	}

	@Override
	public void visitFormattedText(FormattedText txt) 
	{
		mergeBounds(txt.getRectangle().copy());
	}

	@Override
	public void visitNamedNode(NamedNode pt)
	{
		addMeasure(pt.getOwner().copy());
	}

	@Override
	public void enterGroupNode(GroupNode gslin)
	{
		// Nothing to do
	}

	@Override
	public boolean shouldVisit(TaggedValue node)
	{
		return true;
	} 

	@Override
	public void leaveSegment(Segment group)
	{
		popParagraph();
	} 

	@Override
	public void enterTextShape(TextShape ts) 
	{
		pushParagraph(ts.getTransform());

		if (ts.getPen() != null)
		{
			// Half the thickness, since a stroke extends that far on each side of the outline.
			halfHeightStack.push(ts.getPen().getThickness() / 2.0f);
		}
		else 
		{
			halfHeightStack.push(0.0f);
		}
	}

	@Override
	public void leaveSegmentPath(SegmentPath gp) 
	{
		// Nothing to do
	}

	@Override
	public void leaveGroupNode(GroupNode gp)
	{
		// Nothing to do
	}
}
