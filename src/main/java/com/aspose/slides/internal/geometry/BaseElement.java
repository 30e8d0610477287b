package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.StringUtil;

public abstract class BaseElement extends Node2 {
	/**
	 * Each instance gets its own copy so that later copyTo calls write into it and not into the
	 * shared ZERO.
	 */
	private PointF2 container = PointF2.ZERO.copy();
	private boolean visible = true;
	private String fontName = StringUtil.EMPTY;
	private Segment cursor = null;
	private boolean hasCursor = false;
	private String name;

	protected BaseElement() {
	}

	protected BaseElement(PointF2 point, String name) {
		// Copies the point, so later changes to the caller's point do not move this element.
		point.copyTo(this.container);
		this.name = name;
	}

	/** The element's own name, given at construction (not the node name). */
	public final String getName2() {
		return name;
	}

	/** Replaces the element's own name (for text elements, their text). */
	protected final void setName2(String value) {
		this.name = value;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final Segment getCursor() {
		return this.cursor;
	}

	public final void setCursor(Segment value) {
		// hasCursor stays in step with cursor only because this setter is the sole writer of both.
		this.cursor = value;
		this.hasCursor = this.cursor != null;
	}

	public final void attachTo(PointF2 point) {
		point.copyTo(this.container);
	}

	public final void setFontName(String value) {
		this.fontName = value;
	}


	public abstract RectangleF toFinalNode();

	/** The area the element takes: its final bounds unless a subclass says otherwise. */
	public RectangleF getRectangle() {
		return toFinalNode();
	}

	public final RectangleF getBounds() {
		return getRectangle();
	}

	/** Moves the element to a copy of value. */
	public final void setLocation(PointF2 value) {
		value.copyTo(this.container);
	}

	/** The point the element is placed at (the container point itself). */
	public final PointF2 getLocation() {
		return container;
	}

	public final PointF2 getContainer() {
		return container;
	}
}
