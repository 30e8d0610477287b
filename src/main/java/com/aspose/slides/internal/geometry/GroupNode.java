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

	/** Makes segment (the document segment) the group's only content. */
	public final void setSegment(ContainerNode segment) {
		clearChildren();
		if (segment != null) {
			addChild(segment);
		}
	}
}
