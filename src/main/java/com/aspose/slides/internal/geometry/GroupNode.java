package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.util.Units;

public class GroupNode extends ContainerNode {
	/**
	 * Own copy so the constructor's copyTo writes here and not into the shared ZERO.
	 */
	private SizeF bounds = SizeF.ZERO.copy();
	private int index = 0;
	private boolean closed = false;

	public GroupNode(float width, float height) {
		// The index defaults to 0.
		this(new SizeF(width, height), 0);
	}

	public GroupNode(SizeF size, int index) {
		size.copyTo(this.bounds);
		this.index = index;
	}

	public final SizeF getBounds() {
		return this.bounds;
	}

	public final float getWidth() {
		return this.bounds.getWidth();
	}

	public final float getHeight() {
		return this.bounds.getHeight();
	}

	/**
	 * Converts the point-valued height to a whole pixel count through Units.
	 */
	public final int getRoundedHeight() {
		return Units.pointsToPixelsInt(getHeight());
	}

	public final int getRoundedWidth() {
		return Units.pointsToPixelsInt(getWidth());
	}

	public final int getIndex() {
		return index;
	}

	/** The segment that holds the group's content (see setSegment), or null. */
	private Segment getSegment() {
		return getChildCount() != 0 && getChild(0) instanceof Segment ? (Segment) getChild(0) : null;
	}

	/** The transform of the group's content: that of its segment, or null. */
	public final com.aspose.slides.internal.drawing.AffineMatrix getTransform() {
		Segment segment = getSegment();
		return segment == null ? null : segment.getTransform();
	}

	/** The clip of the group's content: that of its segment, or null. */
	public final TextShape getClip() {
		Segment segment = getSegment();
		return segment == null ? null : segment.getClip();
	}

	/** Makes segment (the document segment) the group's only content. */
	public final void setSegment(ContainerNode segment) {
		clearChildren();
		if (segment != null) {
			addChild(segment);
		}
	}
}
