/*
 * Holds a table cell's effective fill and eight borders (left, top, right, bottom, the two
 * diagonals, inside vertical and inside horizontal) and runs every effective-data operation over
 * all nine. The constructor creates these parts owned by this object. applyFill and applyStyle
 * overlay values resolved from a style source, and setEffective copies another instance in. The
 * resolve and inherit passes fan out to each part in the same order, and equality compares all
 * nine parts.
 */
package com.aspose.slides;

abstract class TableCellEffectiveData<TLocalData, TEffectiveData extends TableCellEffectiveData<TLocalData, TEffectiveData> & IBaseTableFormatEffectiveData> extends AccessibleEffectiveData implements IBaseTableFormatEffectiveData
{
	TableCellEffectiveData(Object localData)
	{
		super(localData);

		// The parts must exist before any other method runs, since the methods below use them
		// without null checks.
		this.initBorders();
	}

	AccessibleFillFormatEffectiveData fillFormat;
	EffectStyle borderLeft;
	EffectStyle borderTop;
	EffectStyle borderRight;
	EffectStyle borderBottom;
	EffectStyle borderDiagonalDown;
	EffectStyle borderDiagonalUp;
	EffectStyle borderInsideVertical;
	EffectStyle borderInsideHorizontal;

	private void initBorders()
	{
		this.fillFormat = new AccessibleFillFormatEffectiveData(this);
		this.borderLeft = new EffectStyle(this);
		this.borderTop = new EffectStyle(this);
		this.borderRight = new EffectStyle(this);
		this.borderBottom = new EffectStyle(this);
		this.borderDiagonalDown = new EffectStyle(this);
		this.borderDiagonalUp = new EffectStyle(this);
		this.borderInsideVertical = new EffectStyle(this);
		this.borderInsideHorizontal = new EffectStyle(this);
	}

	/**
	 * Unlike assignBorders, this replaces the fields with new objects taken from getEmpty and
	 * getDefaultStyle of instances made without a format. It does not copy into the existing
	 * objects, so references obtained earlier no longer point at these fields.
	 */
	static <TEffectiveData extends TableCellEffectiveData> void resetBorders(TEffectiveData effectiveData)
	{
		effectiveData.fillFormat = new AccessibleFillFormatEffectiveData((FillFormat)null).getEmpty();
		effectiveData.borderLeft = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderTop = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderRight = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderBottom = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderDiagonalDown = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderDiagonalUp = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderInsideVertical = new EffectStyle((LineFormat)null).getDefaultStyle();
		effectiveData.borderInsideHorizontal = new EffectStyle((LineFormat)null).getDefaultStyle();
	}

	/**
	 * The inside horizontal border; the same as getBorderInsideHorizontalData.
	 */
	final EffectStyle getBorderInsideHorizontal()
	{
		return this.borderInsideHorizontal;
	}

	final EffectStyle getBorderInsideHorizontalData()
	{
		return this.borderInsideHorizontal;
	}

	final AccessibleFillFormatEffectiveData getFillData()
	{
		return this.fillFormat;
	}

	final EffectStyle getBorderLeftData()
	{
		return this.borderLeft;
	}

	final EffectStyle getBorderTopData()
	{
		return this.borderTop;
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData other)
	{
		// The cast is unchecked; at run time other must be a TableCellEffectiveData, or a
		// ClassCastException is thrown.
		return this.matchesBorders((TEffectiveData)other);
	}

	/**
	 * Only the fill is set here; the borders come from applyStyle, so a caller that wants both
	 * calls each.
	 */
	final boolean applyFill(FormatStyleSource source)
	{
		boolean result = false;

		result |= this.applyFillFormat(this.fillFormat, source.getFillStyle());

		return result;
	}

	final boolean applyFillFormat(AccessibleFillFormatEffectiveData target, FillStyleSource source)
	{
		boolean result = false;

		// A null source returns false and leaves the target unchanged.
		if (source != null)
		{
			AccessibleFillFormatEffectiveData sourceFill = source.resolveFill(this.getThemeOwner());

			// A NoFill source is ignored, so an earlier fill survives: applying a solid style and
			// then a NoFill one leaves the solid fill.
			if (sourceFill != null && sourceFill.getFillType() != FillType.NoFill)
			{
				target.copyFrom(sourceFill);

				// For source kind 2, a solid fill takes the source's own color in place of the
				// resolved one.
				if (source.getSourceKind() == 2 && target.getFillType() == FillType.Solid)
				{
					target.getSolidColorData().setDirectColor((ColorFormat)source.getColorFormat());
				}

				result = true;
			}

		}

		return result;
	}

	final boolean applyBorder(EffectStyle target, BorderStyleSource source)
	{
		boolean result = false;

		if (source != null)
		{
			EffectStyle borderStyle = source.resolveBorder(this.getThemeOwner());

			// Unlike fills, any resolved border replaces the target, whatever its fill type.
			if (borderStyle != null)
			{
				target.copyFrom(borderStyle);

				// The same kind-2 rule as for fills, applied to the line's solid fill.
				if (source.getSourceKind() == 2 && target.getFillFormat().getFillType() == FillType.Solid)
				{
					((LineFillEffectiveData)target.getFillFormat()).getSolidFillColorData().setDirectColor((ColorFormat)source.getColorFormat());
				}

				result = true;
			}

		}

		return result;
	}

	final EffectStyle getBorderRightData()
	{
		return this.borderRight;
	}
	boolean matchesBorders(TEffectiveData other)
	{
		// A null other compares unequal, and the checks stop at the first part that differs.
		if (other == null) return false;

		return this.fillFormat.equalsEffective(other.fillFormat) && this.borderLeft.isSameAs(other.borderLeft) && this.borderTop.isSameAs(other.borderTop) && this.borderRight.isSameAs(other.borderRight) && this.borderBottom.isSameAs(other.borderBottom) && this.borderDiagonalDown.isSameAs(other.borderDiagonalDown) && this.borderDiagonalUp.isSameAs(other.borderDiagonalUp) && this.borderInsideVertical.isSameAs(other.borderInsideVertical) && this.borderInsideHorizontal.isSameAs(other.borderInsideHorizontal);
	}

	/**
	 * The public getters expose the fill and six of the borders through interface types; the
	 * inside vertical and inside horizontal borders have only the package-level accessors.
	 */
	@Override
	public final ILineFormatEffectiveData getBorderBottom()
	{
		return borderBottom;
	}

	@Override
	public final ILineFormatEffectiveData getBorderDiagonalDown()
	{
		return borderDiagonalDown;
	}

	@Override
	public final ILineFormatEffectiveData getBorderDiagonalUp()
	{
		return borderDiagonalUp;
	}

	@Override
	public final ILineFormatEffectiveData getBorderLeft()
	{
		return borderLeft;
	}

	@Override
	public final ILineFormatEffectiveData getBorderRight()
	{
		return borderRight;
	}

	@Override
	public final ILineFormatEffectiveData getBorderTop()
	{
		return borderTop;
	}

	@Override
	public final IFillFormatEffectiveData getFillFormat()
	{
		return fillFormat;
	}

	final EffectStyle getBorderBottomData()
	{
		return this.borderBottom;
	}

	@Override
	void setEffective(BaseEffectiveData source)
	{
		this.assignBorders((TEffectiveData)source);
	}

	/**
	 * Copies into the existing objects rather than replacing them, so references handed out by the
	 * getters keep pointing at this object's parts.
	 */
	void assignBorders(TEffectiveData otherEffectiveData)
	{
		this.fillFormat.copyFrom(otherEffectiveData.fillFormat);
		this.borderLeft.copyFrom(otherEffectiveData.borderLeft);
		this.borderTop.copyFrom(otherEffectiveData.borderTop);
		this.borderRight.copyFrom(otherEffectiveData.borderRight);
		this.borderBottom.copyFrom(otherEffectiveData.borderBottom);
		this.borderDiagonalDown.copyFrom(otherEffectiveData.borderDiagonalDown);
		this.borderDiagonalUp.copyFrom(otherEffectiveData.borderDiagonalUp);
		this.borderInsideVertical.copyFrom(otherEffectiveData.borderInsideVertical);
		this.borderInsideHorizontal.copyFrom(otherEffectiveData.borderInsideHorizontal);
	}

	final boolean applyStyle(FormatStyleSource source)
	{
		boolean result = false;

		// The |= operator evaluates every call, so all eight borders are applied even after one
		// has succeeded. The result is true if any border was applied: only left resolving, with
		// all others null, gives true.
		result |= this.applyBorder(this.borderLeft, source.getLeftBorderStyle());
		result |= this.applyBorder(this.borderTop, source.getTopBorderStyle());
		result |= this.applyBorder(this.borderRight, source.getRightBorderStyle());
		result |= this.applyBorder(this.borderBottom, source.getBottomBorderStyle());
		result |= this.applyBorder(this.borderDiagonalDown, source.getDiagonalDownStyle());
		result |= this.applyBorder(this.borderDiagonalUp, source.getDiagonalUpStyle());
		result |= this.applyBorder(this.borderInsideVertical, source.getInsideVerticalStyle());
		result |= this.applyBorder(this.borderInsideHorizontal, source.getInsideHorizontalStyle());

		return result;
	}

	final EffectStyle getBorderDiagonalDownData()
	{
		return this.borderDiagonalDown;
	}

	final EffectStyle getBorderDiagonalUpData()
	{
		return this.borderDiagonalUp;
	}

	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		// All three passes visit the parts in the same order, fill first.
		this.fillFormat.resolveFontDatas(slide);
		this.borderLeft.resolveFontDatas(slide);
		this.borderTop.resolveFontDatas(slide);
		this.borderRight.resolveFontDatas(slide);
		this.borderBottom.resolveFontDatas(slide);
		this.borderDiagonalDown.resolveFontDatas(slide);
		this.borderDiagonalUp.resolveFontDatas(slide);
		this.borderInsideVertical.resolveFontDatas(slide);
		this.borderInsideHorizontal.resolveFontDatas(slide);
	}

	@Override
	void resolveStyledColors(IBaseSlide slide, ColorKey state)
	{
		this.fillFormat.resolveStyledColors(slide, state);
		this.borderLeft.resolveStyledColors(slide, state);
		this.borderTop.resolveStyledColors(slide, state);
		this.borderRight.resolveStyledColors(slide, state);
		this.borderBottom.resolveStyledColors(slide, state);
		this.borderDiagonalDown.resolveStyledColors(slide, state);
		this.borderDiagonalUp.resolveStyledColors(slide, state);
		this.borderInsideVertical.resolveStyledColors(slide, state);
		this.borderInsideHorizontal.resolveStyledColors(slide, state);
	}

	@Override
	void inheritLocal()
	{
		this.fillFormat.inheritLocal();
		this.borderLeft.inheritLocal();
		this.borderTop.inheritLocal();
		this.borderRight.inheritLocal();
		this.borderBottom.inheritLocal();
		this.borderDiagonalDown.inheritLocal();
		this.borderDiagonalUp.inheritLocal();
		this.borderInsideVertical.inheritLocal();
		this.borderInsideHorizontal.inheritLocal();
	}

	final EffectStyle getBorderInsideVerticalData()
	{
		return this.borderInsideVertical;
	}
}
