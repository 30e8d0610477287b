/*
 * Computes the combined vertical extent of a fraction and how far its numerator and denominator
 * are shifted away from the fraction axis. computeOffsets derives the two shifts from margins, the
 * half-thickness halfM and the arguments' initial extents; computeRect then uses these shifts to
 * take per-edge maxima for both the current and the initial values.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

class FractionGeometry {
	private static float computeX(float numX, float denX, float halfM, FractionOffset offset, Margins margins) {
		// The largest of the raised numerator edge, the lowered denominator edge and the axis
		// clearance margins.left + halfM.
		return MathFloatUtils.maxOfThree(numX + offset.x, denX - offset.y, margins.left + halfM);
	}

	public static LayoutSegment computeRect(LayoutSegment numArg, LayoutSegment denArg, float halfM, Margins margins, FractionOffset offset) {
		LayoutSegment row = new LayoutSegment();
		// Each call gets its own copies of offset and margins, so the helper cannot change the
		// caller's values.
		row.position = computeX(numArg.position, denArg.position, halfM, offset.copy(), margins.copy());
		row.initialPosition = computeX(numArg.initialPosition, denArg.initialPosition, halfM, offset.copy(), margins.copy());

		row.size = computeY(numArg.size, denArg.size, halfM, offset.copy(), margins.copy());
		row.initialSize = computeY(numArg.initialSize, denArg.initialSize, halfM, offset.copy(), margins.copy());
		return row;
	}

	public static FractionOffset computeOffsets(LayoutSegment numArg, LayoutSegment denArg, float halfM, Margins margins) {
		FractionOffset offset = new FractionOffset();
		// Example: left 2, halfM 1, right 0, numerator initialSize 3 and bottom 4 give max(6, 4) =
		// 6; bottom acts as a lower bound for the shift.
		offset.x = MathUtil.max(margins.left + halfM + margins.right + numArg.initialSize, margins.bottom);
		// gap is the lower bound for the denominator shift.
		offset.y = MathUtil.max(halfM + margins.top + denArg.initialPosition - margins.left, margins.gap);
		return offset;
	}

	private static float computeY(float numY, float denY, float halfM, FractionOffset offset, Margins margins) {
		return MathFloatUtils.maxOfThree(numY - offset.x, denY + offset.y, margins.left + halfM);
	}
}
