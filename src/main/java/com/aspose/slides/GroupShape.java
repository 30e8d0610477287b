package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
*Represents the group of other slide's shapes
*/
public class GroupShape extends Shape implements IGroupShape
{
	
	/**
	 * Moves the child coordinate space so the group takes frame as its frame. It acts only when
	 * the centre moves by more than 0.0001, measured as the sum of the absolute x and y offsets. A
	 * new size around the same centre leaves both rects unchanged.
	 */
	private void fitChildrenToFrame(RectangleF frame)
	{
        GroupShapeGeometry groupGeom = getGroupGeometry();

        if (getShapeCollection() == null || getShapes().size() <= 0)
        {
            return;
        }

        float newFrameCenterX = frame.getX() + frame.getWidth() / 2.0F;
        float newFrameCenterY = frame.getY() + frame.getHeight() / 2.0F;
        double offsetX = (newFrameCenterX - groupGeom.getCenterX()) * (groupGeom.getHorizontalFlip() == 1 ? -1 : 1);
        double offsetY = (newFrameCenterY - groupGeom.getCenterY()) * (groupGeom.getVerticalFlip() == 1 ? -1 : 1);

        if (MathUtil.abs(offsetX) + MathUtil.abs(offsetY) > 0.0001)
        {
			// A zero-size, unrotated, unflipped frame at the new centre is mapped through the
			// first child into group child coordinates. The result gives the new centre in child
			// space.
			ShapeFrame newFrame = new ShapeFrame(frame.getX() + frame.getWidth() / 2.0F, frame.getY() + frame.getHeight() / 2.0F, 0, 0, (byte)0, (byte)0, 0);
            //Defines transform from group frame into "parent's" frame
            ShapeBounds frameTransform = groupToLocalFrame(((Shape)getShapes().get_Item(0)).computeShapeFrame(newFrame));

            double newChX = frameTransform.getX();
            double newChY = frameTransform.getY();

            double newChWidth = groupGeom.getScaleX() * frame.getWidth();
            double newChHeight = groupGeom.getScaleY() * frame.getHeight();
            // Child size is frame size times scale, and the centre is then shifted to the top-left
            // corner. For example, scale 2, width 100 and centre 300 give a width of 200 and x of
            // 200.
            newChX -= newChWidth / 2;
            newChY -= newChHeight / 2;
            groupGeom.setChildRect(newChX, newChY, newChWidth, newChHeight);
            groupGeom.setBounds(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
        }
    }
	
	final ShapeCollection shapeList;

	GroupShape(IParentComponent parent)
	{
		super(parent, new GroupShapeState(), new GroupShapeLock());
		shapeList = new ShapeCollection(this);

		super.setRawGeometry(new GroupShapeGeometry());
	}

	final RectangleF computeChildBounds()
	{
		// An empty group has no child bounds and yields RectangleF.EMPTY.
		if (getShapes().size() == 0)
		{
			return RectangleF.EMPTY;
		}

		// The copies make the union go into a separate rectangle rather than into a child's bounds
		// object.
		RectangleF maxBounds = ((Shape)shapeList.get_Item(0)).getBoundsForRotation().copy();

		for (int i = 1; i < shapeList.size(); i++)
		{
			RectangleF.union(maxBounds.copy(), ((Shape)shapeList.get_Item(i)).getBoundsForRotation().copy()).copyTo(maxBounds);
		}

		return maxBounds;
	}
	
	@Override
	ShapeBounds getGeometry() {
		return getGroupGeometry();
	}

	/**
	 * Takes the group's frame and child rectangle from a converted transform: the bounds give the
	 * frame, the secondary bounds the child rectangle. Without secondary bounds the children are
	 * placed in the frame's own space, as the PPTX loader does without a child offset and extent.
	 */
	void setChildTransform(ExtendedShapeBounds transform) {
		GroupShapeGeometry geometry = getGroupGeometry();
		geometry.setAll(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(),
				transform.getRotation(), transform.getFlipH(), transform.getFlipV());
		if (Double.isNaN(transform.getSecondaryX()))
			geometry.setChildRect(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight());
		else
			geometry.setChildRect(transform.getSecondaryX(), transform.getSecondaryY(),
					transform.getSecondaryWidth(), transform.getSecondaryHeight());
	}

	/**
	 * A group with no shapes yet takes its new frame as its child space too, so the shapes then
	 * added to it are placed one to one (as in a new group) and the group fits around them.
	 */
	@Override
	void applyGeometry(ShapeBounds value)
	{
		super.applyGeometry(value);
		if (getShapes().size() == 0)
		{
			getGroupGeometry().setChildRect(value.getX(), value.getY(), value.getWidth(), value.getHeight());
		}
	}

	@Override
	void scaleToFit(float x, float y)
	{
		Iterator iterator = shapeList.iterator();
		try {
			while (iterator.hasNext()) {
				((Shape) iterator.next()).scaleToFit(x, y);
			}
		} finally {
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	void scaleIfNeeded(float x, float y, float z)
	{
		Iterator iterator = shapeList.iterator();
		try {
			while (iterator.hasNext()) {
				((Shape) iterator.next()).scaleIfNeeded(x, y, z);
			}
		} finally {
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	float[] getRotationSteps()
	{
		return null;
	}

	final PointF2 transformPoint(PointF2 localCoord, PointF2 groupCoord)
	{
		double[] scaleX = new double[] { 0 }, scaleY = new double[] { 0 };
		accumulateScale(scaleX, scaleY);

		// Takes the local point's offset from groupCoord plus groupCoord's scaled distance from
		// the group centre. This is negated on a flipped axis and then rotated about the group
		// origin. A NaN rotation counts as 0. At 90 degrees, (x, y) becomes (-y, x) before the
		// origin is added.
		double impactDist_x_ = scaleX[0];
		double impactDist_y_ = scaleY[0];

		ShapeBounds boundsHolder = getGroupGeometry();

		double relScaleFactor = (groupCoord.getX() - getGroupGeometry().getCenterX()) * impactDist_x_ + localCoord.getX() - groupCoord.getX();
		double xRel = relScaleFactor * (boundsHolder.getHorizontalFlip() == 1 ? (-1) : 1);
		relScaleFactor = (groupCoord.getY() - getGroupGeometry().getCenterY()) * impactDist_y_ + localCoord.getY() - groupCoord.getY();
		double yRel = relScaleFactor * (boundsHolder.getVerticalFlip() == 1 ? (-1) : 1);

		float rotation = boundsHolder.getRotation();
		float phi = FloatChecks.isNaN(rotation) ? 0 : rotation;
		double rad = phi / 180.0F * Math.PI;

		double cosPhi = MathUtil.cos(rad);
		double sinPhi = MathUtil.sin(rad);

		return new PointF2((float)(xRel * cosPhi - yRel * sinPhi + getGroupGeometry().getOriginX(impactDist_x_, impactDist_y_)),
				(float)(xRel * sinPhi + yRel * cosPhi + getGroupGeometry().getOriginY(impactDist_x_, impactDist_y_)));
	}

	@Override
	ShapeState getIdAllocator()
	{
		return getGroupState();
	}

	final GroupShapeState getGroupState()
	{
		return (GroupShapeState)super.getIdAllocator();
	}

	@Override
	void releaseShape()
	{
		// Children are released before the group itself.
		Iterator iterator = shapeList.iterator();
		try {
			while (iterator.hasNext()) {
				((Shape) iterator.next()).releaseShape();
			}
		} finally {
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		super.releaseShape();
	}

	/**
	*Gets interface for any group specific operations.
	*/
	@Override
	public final IGroupShapeLock getGroupShapeLock()
	{
		return (IGroupShapeLock)super.getShapeLock();
	}

	/**
	*Specifies that a generic drawing object is explicitly defined to have no visible outline so the setting
	*of any line properties by the consumer should be ignored.
	*/
	@Override
	public ILineFormat getLineFormat()
	{
		// A group never exposes a line format, so this always returns null.
		return null;
	}

	/**
	*Gets a collection of shapes that are a part of the group.
	*/
	@Override
	public final IShapeCollection getShapes()
	{
		return shapeList;
	}

	@Override
	PointF2[] getConnectionPoints()
	{
		return null;
	}

	final GroupShapeGeometry getGroupGeometry()
	{
		return (GroupShapeGeometry)super.getGeometry();
	}

	/**
	 * The group geometry under the names the shape transforms (bounds), the record writers
	 * (frame) and the layout builder (frame data) use.
	 */
	final GroupShapeGeometry getGroupBounds()
	{
		return getGroupGeometry();
	}

	/**
	 * The shape that hosts this group when the group is in no shape collection (the graphic
	 * frame whose drawing it is); null for a slide's root group.
	 */
	final Shape getOwnerShape()
	{
		return TypeChecker.asType(getParent_Immediate(), Shape.class);
	}

	final GroupShapeGeometry getGroupFrame()
	{
		return getGroupGeometry();
	}

	final GroupShapeGeometry getGroupFrameData()
	{
		return getGroupGeometry();
	}

	final void updateChildren()
	{
		if (getShapeCollection() == null || getShapes().size() <= 0)
		{
			return;
		}

		// Locks this group so that computing the bounds and refitting to them happen as one step.
		synchronized(this)
		{
			RectangleF newBounds = computeChildBounds().copy();
			fitChildrenToFrame(newBounds);
		}
	}

	final void assignGeometry(GroupShapeGeometry source)
	{
		GroupShapeGeometry geometry = (GroupShapeGeometry)super.getGeometry();
		geometry.setAll(source.getX(), source.getY(), source.getWidth(), source.getHeight(),
				source.getRotation(), source.getHorizontalFlip(), source.getVerticalFlip());
		
		geometry.setChildRect(source.getChildX(), source.getChildY(), source.getChildWidth(), source.getChildHeight());
	}

	final void accumulateScale(double[] scaleX, double[] scaleY)
	{
		// Multiplies this group's scale by the scale of every enclosing group. While the rotation
		// gathered so far is a quarter turn, the enclosing group's X and Y scales are swapped. For
		// example, if this group is rotated 90 and its parent's scale is (3, 5), X is multiplied
		// by 5 and Y by 3. Two quarter turns cancel through the XOR.
		boolean rotatedNinety = isRotatedNinety();
		
		scaleX[0] = getGroupGeometry().getScaleX();
		scaleY[0] = getGroupGeometry().getScaleY();
		
		GroupShape nestedGroup = findGroupShape();
		while (nestedGroup != null)
		{
			// Axes are swapped while the accumulated rotation is a quarter turn
			if (rotatedNinety)
			{
				scaleX[0] *= nestedGroup.getGroupGeometry().getScaleY();
				scaleY[0] *= nestedGroup.getGroupGeometry().getScaleX();
			}
			else
			{
				scaleX[0] *= nestedGroup.getGroupGeometry().getScaleX();
				scaleY[0] *= nestedGroup.getGroupGeometry().getScaleY();
			}

			rotatedNinety ^= nestedGroup.isRotatedNinety();
			nestedGroup = nestedGroup.findGroupShape();
		}
	}

	/**
	 * Draws the shapes of this group in order: how a slide draws its own shapes through its root
	 * group, which has no hyperlink and is never hidden.
	 */
	final void renderShapes(RenderGraphics graphics, FormatContext formatContext, InterruptionToken token)
	{
		renderTo(graphics, formatContext, token);
	}

	@Override
	void renderTo(RenderGraphics graphics, FormatContext formatContext, InterruptionToken token)
	{
		// Checked before anything is drawn, so a cancelled render stops at this group.
		token.throwIfInterruptionRequested();

		//If shape is invisible, do not paint it and its children
		if (getHidden())
		{
			return;
		}

		if (this.getHyperlinkClick() != null)
			graphics.onHyperlinkEnd(this.getHyperlinkClick());

		// Chain of groups from the outermost down to this one, used by the shape order to classify
		// each child. It stays null for an empty group.
		List<GroupShape> renderPath = null;
		if (shapeList.size() > 0)
		{
			renderPath = new List<GroupShape>();
			GroupShape node = this;
			while (node != null)
			{
				renderPath.addItem(node);
				node = node.getShapeCollection() != null ? TypeChecker.tryCast(node.getShapeCollection().getOwnerGroup(), GroupShape.class) : null;
			}

			renderPath.reverse();
		}

		boolean isSlideOrNotes = TypeChecker.isOfType(getSlide(), Slide.class) || TypeChecker.isOfType(getSlide(), NotesSlide.class);

		ShapeOrder prevOrder = formatContext.getShapeOrder();

		for (int i = 0; i < shapeList.size(); i++)
		{
			Shape shape = (Shape)(shapeList.get_Item(i));

			// Text holders are drawn only on slides and notes slides
			if (!isSlideOrNotes && shape.isTextHolder())
			{
				continue;
			}

			// A value of 1 switches to default ordering for that child and renders it, and 0
			// renders it. A value of 2 renders only groups so that their children get classified.
			// Any other value skips the child.
			int zOrder = prevOrder.getZOrder(shape, renderPath);
			boolean render = false;
			if (zOrder == 1)
			{
				formatContext.setShapeOrder(DefaultShapeOrder.INSTANCE);
				render = true;
			}

			if (zOrder == 0 || (zOrder == 2 && TypeChecker.isOfType(shape, GroupShape.class)))
			{
				render = true;
			}

			if (render)
			{
				formatContext.getRenderStack().enter(shape);
				try
				{
					shape.renderTo(graphics, formatContext, token);
				}
				catch (com.aspose.slides.internal.images.AbortedException e)
				{
					// An abort during text shape rendering is reported as a PptxException, and
					// otherwise it is rethrown.
					if (TypeChecker.isOfType(graphics, TextShapeRenderer.class))
					{
						throw new PptxException("Thumbnail drawing aborted.", e);
					}

					throw e;
				}
				catch (OperationCanceledException exp)
				{
					com.aspose.slides.internal.images.RuntimeHelper.traceException(exp);
					throw exp;
				}
				catch (RuntimeException exp)
				{
					// Any other runtime failure is traced and swallowed, so the remaining siblings
					// still render and the render stack is still exited.
					com.aspose.slides.internal.images.RuntimeHelper.traceException(exp);
				}

				formatContext.getRenderStack().exit(shape);
			}

			// Restored after every child, so a switch to default ordering applies to that child
			// only.
			formatContext.setShapeOrder(prevOrder);
		}

		// Paired with the hyperlink call made before the children are drawn.
		if (this.getHyperlinkClick() != null)
			graphics.onDetach();
	}
}
