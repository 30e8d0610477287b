/*
 * Holds an extended pen record (style bits, width, brush style and color, hatch, style-entry count
 * and an array of style entries) with equality, hashing and a text dump, and turns it into a
 * drawing Pen through toPen. toPen first picks a brush from the brush style and hatch. It then
 * reads separate bit fields of the pen style for width type, dash style, end caps and line join,
 * and finally attaches the device context's world transform. A null result means nothing should be
 * stroked.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.collections.ArrayUtil;
import com.aspose.slides.internal.common.DibHeader;
import com.aspose.slides.internal.common.EmfColor;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.drawing2d.FillBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emfenums.EmfPenStyle;
import com.aspose.slides.internal.gdi.EmfBrushStyle;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.graphics.SolidBrush;
import com.aspose.slides.internal.rendering.DeviceContext;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.Int64;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class ExtLogPen extends PenBase implements Cloneable {
	private long penStyle;

	public long getPenStyle() {
		return penStyle;
	}

	public void setPenStyle(long value) {
		penStyle = value;
	}

	private long width;

	public final long getWidth() {
		return width;
	}

	public final void setWidth(long value) {
		width = value;
	}

	private int brushStyle;

	public final int getBrushStyle() {
		return brushStyle;
	}

	public final void setBrushStyle(int value) {
		brushStyle = value;
	}

	private EmfColor colorRef;

	public EmfColor getColorRef() {
		return colorRef;
	}

	public void setColorRef(EmfColor value) {
		colorRef = value;
	}

	private long brushHatch;

	public final long getBrushHatch() {
		return brushHatch;
	}

	public final void setBrushHatch(long value) {
		brushHatch = value;
	}

	private long numStyleEntities;

	public final long getNumStyleEntities() {
		return numStyleEntities;
	}

	public final void setNumStyleEntities(long value) {
		numStyleEntities = value;
	}

	private long[] dibPattern;

	public final long[] getDibPattern() {
		return dibPattern;
	}

	public final void setDibPattern(long[] value) {
		dibPattern = value;
	}

	private DibHeader dibHeader;

	public final DibHeader getDibHeader() {
		return dibHeader;
	}

	protected final boolean equalsFields(ExtLogPen other) {
		return this.penStyle == other.penStyle && this.width == other.width && this.brushStyle == other.brushStyle
				&& ObjectComparer.areEqual(this.colorRef, other.colorRef) && this.brushHatch == other.brushHatch
				&& this.numStyleEntities == other.numStyleEntities
				&& ArrayUtil.areEqual(this.dibPattern, other.dibPattern)
				&& ObjectComparer.areEqual(getDibHeader(), other.getDibHeader());
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (ObjectComparer.getType(obj) != ObjectComparer.getType(this))
			return false;
		return equalsFields((ExtLogPen) obj);
	}

	@Override
	public int hashCode() {
		int hashCode = (int) this.penStyle;
		hashCode = hashCode * 397 ^ (int) this.width;
		hashCode = hashCode * 397 ^ (this.brushStyle & 0xffff);
		hashCode = hashCode * 397 ^ (colorRef != null ? colorRef.hashCode() : 0);
		hashCode = hashCode * 397 ^ (int) this.brushHatch;
		hashCode = hashCode * 397 ^ (int) this.numStyleEntities;
		hashCode = hashCode * 397 ^ (dibPattern != null ? Int64.boxArray(this.dibPattern).hashCode()
				: 0);
		hashCode = hashCode * 397 ^ (getDibHeader() != null ? getDibHeader().hashCode() : 0);
		return hashCode;
	}

	/**
	 * Truncates the unsigned width to int, so widths above Integer.MAX_VALUE come back negative.
	 */
	public int getActualWidth() {
		return (int) getWidth();
	}

	@Override
	public String toString() {
		return StringUtil
				.format(
						"PenStyle: {0}, Width: {1}, ActualWidth: {2}, BrushStyle: {3}, ColorRef: {4}, BrushHatch: {5}, NumStyleEntities: {6}, BrushDibPattern: {7}",
						EnumUtil.getName(EmfPenStyle.class, this.getPenStyle()), this.getWidth(), this.getActualWidth(),
						EnumUtil.getName(EmfBrushStyle.class, this.getBrushStyle()),
						this.getColorRef(), this.getBrushHatch(), this.getNumStyleEntities(),
						this.getDibHeader());
	}

	/**
	 * Builds a hatch brush whose foreground is the pen color and whose background is the device
	 * context's current background color.
	 */
	private FillBrush createBrushObject(int hatchStyle, DeviceContext dc) {
		return new FillBrush(hatchStyle, getColorRef().toColor().toArgb(), dc.getBackgroundColor().toArgb());
	}

	public Pen toPen(DeviceContext context) {
		// PS_NULL
		if (getPenStyle() == 5L)
			return null;
		// The brush starts as a solid fill of the pen color, which the solid style and any
		// unlisted brush style keep. This means the color must be set before toPen is called.
		Brush brush;
		brush = new SolidBrush(getColorRef().toColor().toArgb());
		switch (getBrushStyle()) {
		case 0: // BS_SOLID
			break;
		case 1: // BS_NULL
			return null;
		case 2: // BS_HATCHED
			// Hatch values 1 to 5 pass straight through as the hatch style, and 6 to 11 choose a
			// solid brush from the pen, text or background color. Any other value falls back to
			// hatch style 0.
			switch ((int) getBrushHatch()) {
			case 1:
				brush = createBrushObject(1, context);
				break;
			case 2:
				brush = createBrushObject(2, context);
				break;
			case 3:
				brush = createBrushObject(3, context);
				break;
			case 4:
				brush = createBrushObject(4, context);
				break;
			case 5:
				brush = createBrushObject(5, context);
				break;
			case 6: // HS_SOLIDCLR
				brush = new SolidBrush(getColorRef().toColor().toArgb());
				break;
			case 7: // HS_DITHEREDCLR
				Debug.writeLine("EmfHatchStyle.HS_DITHEREDCLR");
				brush = new SolidBrush(getColorRef().toColor().toArgb());
				break;
			case 8: // HS_SOLIDTEXTCLR
				brush = new SolidBrush(context.getTextColor().toArgb());
				break;
			case 9: // HS_DITHEREDTEXTCLR
				Debug.writeLine("EmfHatchStyle.HS_DITHEREDTEXTCLR");
				brush = new SolidBrush(context.getTextColor().toArgb());
				break;
			case 10: // HS_SOLIDBKCLR
				brush = new SolidBrush(context.getBackgroundColor().toArgb());
				break;
			case 11: // HS_DITHEREDBKCLR
				Debug.writeLine("EmfHatchStyle.HS_DITHEREDTEXTCLR");
				brush = new SolidBrush(context.getBackgroundColor().toArgb());
				break;
			default:
				brush = createBrushObject(0, context);
				break;
			}
			break;
		case 3: // BS_PATTERN
		case 5: // BS_DIBPATTERN
		case 6: // BS_DIBPATTERNPT
			// Pattern and bitmap-pattern brushes are not supported and abort the whole conversion
			// with an exception.
			throw new NotImplementedException();
		default:
			break;
		}

		Pen pen;
		// Bits 16 to 19 decide how the width is read, and any value other than the two handled
		// ones leaves the Pen's default width.
		long penStyleWidthType = getPenStyle() & 0xF0000;
		switch ((int) (penStyleWidthType & 0xFFFFFFFFL)) {
		case 0x10000: // PS_GEOMETRIC
			pen = new Pen(brush, getWidth() & 0xFFFFFFFFL);
			break;
		case 0: // PS_COSMETIC
			Matrix transform = context.getTransform();
			// A cosmetic pen's width is the inverse of the average of the transform's two diagonal
			// scale factors, so it draws about one device unit wide. With both factors at 2, the
			// width is 2 / 4 = 0.5.
			float scl = (2.0F / (MathUtil.abs(transform.getElements()[0]) + MathUtil
					.abs(transform.getElements()[3])));
			pen = new Pen(brush, scl);
			break;
		default:
			pen = new Pen(brush);
			break;
		}

		// The low four bits pick the dash style.
		long penStyleLineStyle = getPenStyle() & 0xF;
		switch ((int) (penStyleLineStyle & 0xFFFFFFFFL)) {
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
		case 7: // PS_USERSTYLE
			pen.setDashStyle(5);
			long[] dashEntries = getDibPattern();
			// The dash entries come from the dibPattern array. The count is capped at both
			// numStyleEntities and the array length, so a larger declared count cannot index past
			// the array, and a null array yields an empty pattern.
			int styleCount = dashEntries == null ? 0
					: (int) Math.min(getNumStyleEntities() & 0xFFFFFFFFL, (long) dashEntries.length);
			float[] pattern = new float[styleCount];
			float scl = 1;
			// Geometric pens scale each entry by half the average diagonal scale: with both
			// diagonal elements at 4, scl is 8 / 2 / 2 = 2, so an entry of 3 becomes 6. Cosmetic
			// pens keep the raw entries.
			if ((getPenStyle() & 0xF0000 & 0xFFFFFFFFL) == 0x10000L) {
				Matrix transform = context.getTransform();
				scl = ((MathUtil.abs(transform.getElements()[0]) + MathUtil
						.abs(transform.getElements()[3])) / 2.0F / 2.0F);
			}

			for (int i = 0; i < styleCount; i++) {
				pattern[i] = ((dashEntries[i] & 0xFFFFFFFFL) * scl);
			}
			pen.setDashPattern(pattern);
			break;
		default:
			break;
		}

		// Bits 8 to 11 choose the caps, and the round case also rounds the ends of each dash.
		long penStyleEndCapStyle = getPenStyle() & 0xF00;
		switch ((int) (penStyleEndCapStyle & 0xFFFFFFFFL)) {
		case 0: // PS_ENDCAP_ROUND
			pen.setEndCap(2);
			pen.setStartCap(2);
			pen.setDashCap(2);
			break;

		case 0x100: // PS_ENDCAP_SQUARE
			pen.setEndCap(1);
			pen.setStartCap(1);
			break;

		case 0x200: // PS_ENDCAP_FLAT
			pen.setEndCap(0);
			pen.setStartCap(0);
			break;

		default:
			break;
		}

		// Bits 12 to 15 choose the line join, and unlisted values leave the Pen's default join.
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
}
