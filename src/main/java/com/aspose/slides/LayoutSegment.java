package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * One-dimensional span holding its current position and size plus the values it was created with.
 * The helpers return new segments.
 */
class LayoutSegment extends StructBase {
	public float position;
	public float initialPosition;
	public float size;
	public float initialSize;

	/**
	 GET right border
	 */
	public final float getEnd() {
		return position + size;
	}

	/**
	 Resizes a copy of the segment against the end point oldStart + newPosition.
	 A negative newPosition also moves the start forward by its absolute value.

	 @param dataContext Source segment.
	 @param oldStart Start used to calculate the end point.
	 @param newPosition Offset added to oldStart.
	 @param spaceAfter Receives the shift of the start in its first element.
	 @return New segment
	 */
	public static LayoutSegment trimSegment(LayoutSegment dataContext, float oldStart, float newPosition,
			float[] spaceAfter) {
		LayoutSegment segment = new LayoutSegment();
		// Example: position 10, size 20, oldStart 10. With newPosition 30 the end becomes 40 and
		// the size 30. With newPosition -5 the start moves to 15, spaceAfter is 5, the end stays
		// 30 and the size is 15.
		float newEnd = oldStart + newPosition;
		if (newPosition >= 0) {
			spaceAfter[0] = 0f;
			segment.position = dataContext.position;
			segment.initialPosition = dataContext.initialPosition;
			segment.initialSize = dataContext.initialSize;
			// The end never moves back: the size only grows to reach newEnd.
			segment.size = MathUtil.max(dataContext.getEnd(), newEnd) - dataContext.position;
		} else {
			spaceAfter[0] = -newPosition;
			segment.position = dataContext.position + spaceAfter[0];
			segment.initialPosition = dataContext.initialPosition;
			segment.initialSize = dataContext.initialSize;
			segment.size = MathUtil.max(dataContext.getEnd(), newEnd) - segment.position;
		}
		return segment;
	}

	/**
	 Merge 2 segments into one, taking the larger value of each field

	 @param segment1
	 First segment
	 @param segment2
	 Second segment
	 @return New segment
	 */
	public static LayoutSegment merge(LayoutSegment segment1, LayoutSegment segment2) {
		LayoutSegment newSegment = new LayoutSegment();
		// Each field is chosen independently, so (10, 5) and (0, 20) merge to (10, 20), matching
		// neither input.
		newSegment.position = MathUtil.max(segment1.position, segment2.position);
		newSegment.initialPosition = MathUtil.max(segment1.initialPosition, segment2.initialPosition);
		newSegment.size = MathUtil.max(segment1.size, segment2.size);
		newSegment.initialSize = MathUtil.max(segment1.initialSize, segment2.initialSize);
		return newSegment;
	}

	public LayoutSegment() {

	}

    /**
     * The initial values start equal to the current ones, and trimSegment and merge carry them
     * along.
     */
    public LayoutSegment(float position, float size) {
        this.position = position;
        this.initialPosition = position;
        this.size = size;
        this.initialSize = size;
    }

	private boolean equalsFields(LayoutSegment other) {
		return other.position == position && other.size == size && other.initialPosition == initialPosition
				&& other.initialSize == initialSize;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public void copyTo(LayoutSegment dest) {
		dest.position = position;
		dest.size = size;
		dest.initialPosition = initialPosition;
		dest.initialSize = initialSize;
	}

	public LayoutSegment copy() {
		LayoutSegment tmp = new LayoutSegment();
		copyTo(tmp);
		return tmp;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof LayoutSegment))
			return false;
		return equalsFields((LayoutSegment) obj);
	}

	@Override
	public void CloneTo(Object obj) {
		LayoutSegment target = (LayoutSegment) obj;
		copyTo(target);
	}

	@Override
	public Object Clone() {
		return copy();
	}
}
