/*
 * Holds a basic pen record (style bits, color and a width point) with equality, hashing and a text
 * dump. toPen converts it to a drawing Pen by reading the width-type, dash, end-cap and join bit
 * fields of the style in turn, then attaching the world transform. It returns null for the null
 * style.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.common.EmfColor;
import com.aspose.slides.internal.common.EmfPoint;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emfenums.EmfPenStyle;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.rendering.DeviceContext;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class LogPen extends PenBase implements Cloneable {

	private long penStyle;

	public long getPenStyle() {
		return penStyle;
	}

	public void setPenStyle(long value) {
		penStyle = value;
	}

	private EmfColor colorRef;

	public EmfColor getColorRef() {
		return colorRef;
	}

	public void setColorRef(EmfColor value) {
		colorRef = value;
	}

	private EmfPoint width;

	public final EmfPoint getWidth() {
		return width;
	}

	public final void setWidth(EmfPoint value) {
		width = value;
	}

	protected final boolean equalsFields(LogPen other) {
		return this.penStyle == other.penStyle && ObjectComparer.areEqual(this.width, other.width)
				&& ObjectComparer.areEqual(this.colorRef, other.colorRef);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (ObjectComparer.getType(obj) != ObjectComparer.getType(this))
			return false;
		return equalsFields((LogPen) obj);
	}

	@Override
	public int hashCode() {
		int hashCode = (int) this.penStyle;
		hashCode = hashCode * 397 ^ (width != null ? width.hashCode() : 0);
		hashCode = hashCode * 397 ^ (colorRef != null ? colorRef.hashCode() : 0);
		return hashCode;
	}

	/**
	 * Only the X coordinate of the width point counts as the width, and the width must be set or
	 * this throws.
	 */
	public int getActualWidth() {
		return width.getX();
	}

	public Pen toPen(DeviceContext context) {
		// PS_NULL
		if (getPenStyle() == 5L)
			return null;
		Pen pen = new Pen(getColorRef().toColor().toArgb());
		long penStyleWidthType = getPenStyle() & 0xF0000;
		switch ((int) (penStyleWidthType & 0xFFFFFFFFL)) {
		case 0x10000: // PS_GEOMETRIC
			pen.setWidth(getWidth().getX());
			break;
		case 0: // PS_COSMETIC
			// A cosmetic pen with any width other than 1 uses that width directly. Width 1 is
			// replaced by a pen of the inverse average diagonal scale, for example 2 / (1 + 1) = 1
			// under an identity transform.
			if (getWidth().getX() != 1) {
				pen.setWidth(getWidth().getX());
				break;
			}
			Matrix transform = context.getTransform();
			float scl = (2.0f / (MathUtil.abs(transform.getElements()[0]) + MathUtil
					.abs(transform.getElements()[3])));
			// The new Pen replaces the one made above, which is why this runs before any dash, cap
			// or join setting.
			pen = new Pen(getColorRef().toColor().toArgb(), scl);
			break;
		default:
			break;
		}

		long penStyleLineStyle = getPenStyle() & 0xF;
		switch ((int) (penStyleLineStyle & 0xFFFFFFFFL)) {
		// This record has no dash entries, so the user style logs a warning and falls through to
		// the solid case.
		case 7: // PS_USERSTYLE, drawn as solid
			Debug.writeLine("Warning: EmfPenStyle.PS_USERSTYLE for EmfLogPen");
		case 0: // PS_SOLID
		case 6: // PS_INSIDEFRAME
			pen.setDashStyle(0);
			break;
		case 1: // PS_DASH
			pen.setDashStyle(1);
			break;
		case 2: // PS_DOT
			pen.setDashStyle(2);
			break;
		case 3: // PS_DASHDOT
			pen.setDashStyle(3);
			break;
		case 4: // PS_DASHDOTDOT
			pen.setDashStyle(4);
			break;
		case 8: // PS_ALTERNATE
			// The alternate style becomes dotted only for cosmetic pens, and geometric pens keep
			// the Pen's default dash style.
			if ((getPenStyle() & 0xF0000 & 0xFFFFFFFFL) == 0)
				pen.setDashStyle(2);
			break;
		default:
			break;
		}

		// Bits 8 to 11 pick the caps and bits 12 to 15 pick the line join, and unlisted values
		// leave the Pen's defaults.
		long penStyleEndCapStyle = getPenStyle() & 0xF00;
		switch ((int) (penStyleEndCapStyle & 0xFFFFFFFFL)) {
		case 0: // PS_ENDCAP_ROUND
			pen.setStartCap(2);
			pen.setEndCap(2);
			break;
		case 0x100: // PS_ENDCAP_SQUARE
			pen.setStartCap(1);
			pen.setEndCap(1);
			break;
		case 0x200: // PS_ENDCAP_FLAT
			pen.setStartCap(0);
			pen.setEndCap(0);
			break;
		default:
			break;
		}

		long penStyleJoinStyle = getPenStyle() & 0xF000;
		switch ((int) (penStyleJoinStyle & 0xFFFFFFFFL)) {
		case 0: // PS_JOIN_ROUND
			pen.setLineJoin(2);
			break;
		case 0x1000: // PS_JOIN_BEVEL
			pen.setLineJoin(1);
			break;
		case 0x2000: // PS_JOIN_MITER
			pen.setLineJoin(0);
			break;
		default:
			break;
		}

		pen.setTransform(context.getWorldTransform());
		return pen;
	}

	@Override
	public String toString() {
		return StringUtil.format("PenStyle: {0}, Width: {1}, ActualWidth: {2}, ColorRef: {3}",
				EnumUtil.getName(EmfPenStyle.class, this.getPenStyle()), this.getWidth(), this.getActualWidth(),
				this.getColorRef());
	}
}
