/*
 * Holds the resolved line fill: a type code, a rotate-with-shape flag and, for solid, gradient and
 * pattern fills, one lazily created sub-object each. copyFromEffective takes values from another
 * effective object. loadFromFormat then lays a local LineFillFormat over them and changes only
 * what that format defines. inheritLocal clears everything back to undefined. The typed getters
 * throw InvalidOperationException unless the fill type matches, and the resolve methods work only
 * on the sub-object of the active type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.EnumHelper;

// Fill type codes: -1 not defined, 0 no fill, 1 solid, 2 gradient, 3 pattern, 4 picture, 5 group.
class LineFillEffectiveData extends BaseEffectiveData
	implements
		com.aspose.slides.ILineFillFormatEffectiveData {

	/**
	 * Type code as listed above; it stays -1 until a source defines it.
	 */
	byte fillType;
	/**
	 * This and the next two sub-objects are created on first use by their getters; inheritLocal
	 * reinitializes them instead of dropping them.
	 */
	private ColorResolver solidFillColorData;
	boolean rotateWithShape;
	private GradientFillEffectiveData gradientFormatData;
	private PatternFillEffectiveData patternFormatData;


	LineFillEffectiveData() {
		reset();
	}


	private void reset() {
		fillType = -1;
		rotateWithShape = false;
	}


	ArgbColor getSolidFillColorValue() {
		if (getFillType() != 1)
			throw new InvalidOperationException(
				"SolidFillColor is unavailable for FillType="
					+ EnumHelper.nameOf(FillType.class, getFillType()));

		return solidFillColorData.getResolvedResult();
	}


	/**
	 * A format with type -1 changes nothing, so earlier copied or inherited values remain. For a
	 * defined type, the sub-object is loaded only when the format's tracker reports a change, so
	 * an untouched solid color keeps the inherited one. Picture and group fills, and codes outside
	 * the table, throw ArgumentException.
	 */
	void loadFromFormat(LineFillFormat fillFormat) {
		super.onLocalDataSet(fillFormat);

		if (fillFormat.getFillType() != -1) {
			this.fillType = fillFormat.getFillType();

			switch (getFillType()) {
				case -1:
					throw new ArgumentException();

				case 1:
					if (((ColorFormat)fillFormat.getSolidFillColor()).getTracker().isModified())
						getSolidFillColorData().setDirectColor(
							((ColorFormat)fillFormat.getSolidFillColor()));
					break;

				case 2:
					if (((GradientFormat)fillFormat.getGradientFormat()).getTracker().isModified())
						getGradientFormatData().loadFormat(
							((GradientFormat)fillFormat.getGradientFormat()));
					break;

				case 3:
					if (((PatternFormat)fillFormat.getPatternFormat()).getTracker().isModified())
						getPatternFormatData().loadFormat(
							((PatternFormat)fillFormat.getPatternFormat()));
					break;

				case 0:
					break;

				case 4:
				case 5:
					throw new ArgumentException();

				default:
					throw new ArgumentException();
			}

			// -1 leaves the flag as it was; 1 sets it true, and any other value, such as 0, sets
			// it false.
			if (fillFormat.getRotateWithShape() != -1)
				this.rotateWithShape = fillFormat.getRotateWithShape() == 1;
		}
	}


	/**
	 * Copies the type and the flag, then only the sub-object of the active type; the other
	 * sub-objects keep their content. The solid color is inherited, while gradient and pattern
	 * data are copied.
	 */
	void copyFromEffective(LineFillEffectiveData effectiveData) {
		Debug.assertTrue(effectiveData != null);

		this.fillType = effectiveData.fillType;
		this.rotateWithShape = effectiveData.rotateWithShape;

		switch (getFillType()) {
			case 1:
				getSolidFillColorData().inheritFrom(effectiveData.getSolidFillColorData());
				break;

			case 2:
				getGradientFormatData().copyFrom(effectiveData.getGradientFormatData());
				break;

			case 3:
				getPatternFormatData().copyFrom(effectiveData.getPatternFormatData());
				break;

			default:
				break;
		}
	}


	@Override boolean isEffectiveEqual(BaseEffectiveData other) {
		return this.isEqualTo((LineFillEffectiveData)other);
	}


	/**
	 * No resolver is allocated unless a solid fill is used; the resolver is bound to this owner.
	 */
	final ColorResolver getSolidFillColorData() {
		if (solidFillColorData == null) {
			solidFillColorData = new ColorResolver(this);
		}

		return solidFillColorData;
	}


	final GradientFillEffectiveData getGradientFormatData() {
		if (gradientFormatData == null) {
			gradientFormatData = new GradientFillEffectiveData();
		}

		return gradientFormatData;
	}


	final PatternFillEffectiveData getPatternFormatData() {
		if (patternFormatData == null) {
			patternFormatData = new PatternFillEffectiveData();
		}

		return patternFormatData;
	}


	@Override public final byte getFillType() {
		return fillType;
	}


	@Override public final IGradientFormatEffectiveData getGradientFormat() {
		if (getFillType() != 2)
			throw new InvalidOperationException(
				"GradientFormat is unavailable for FillType="
					+ EnumHelper.nameOf(FillType.class, getFillType()));
		else
			return gradientFormatData;
	}


	@Override public final IPatternFormatEffectiveData getPatternFormat() {
		if (getFillType() != 3)
			throw new InvalidOperationException(
				"PatternFormat is unavailable for FillType="
					+ EnumHelper.nameOf(FillType.class, getFillType()));
		else
			return patternFormatData;
	}


	@Override public final boolean getRotateWithShape() {
		return rotateWithShape;
	}


	@Override public final Integer getSolidFillColor() {
		return ArgbColor.toArgb(getSolidFillColorValue());
	}


	@Override void setEffective(BaseEffectiveData other) {
		this.copyFromEffective((LineFillEffectiveData)other);
	}


	/**
	 * Null or a different type code is unequal. Solid fills compare the color; gradient and
	 * pattern fills also compare rotateWithShape. For no fill, undefined and the other codes,
	 * matching type codes alone make the objects equal: two objects with code 0 are equal whatever
	 * their sub-objects hold.
	 */
	boolean isEqualTo(LineFillEffectiveData other) {
		if (other == null) return false;

		if (fillType != other.fillType) return false;

		switch (fillType) {
			case 1:
				return (getSolidFillColorData().equals(other.getSolidFillColorData()));

			case 2:
				return (getGradientFormatData().equals(other.getGradientFormatData()))
					&& (rotateWithShape == other.rotateWithShape);

			case 3:
				return (getPatternFormatData().equals(other.getPatternFormatData()))
					&& (rotateWithShape == other.rotateWithShape);

			default:
				return true;
		}
	}


	/**
	 * Only gradient and pattern data take part; the other types have nothing to resolve here.
	 */
	@Override void resolveFontDatas(IBaseSlide slide) {
		switch (getFillType()) {
			case 2:
				getGradientFormatData().resolveFontDatas(slide);
				break;

			case 3:
				getPatternFormatData().resolveFontDatas(slide);
				break;

			default:
				break;
		}
	}


	@Override void resolveStyledColors(IBaseSlide slide, ColorKey context) {
		switch (getFillType()) {
			case 1:
				getSolidFillColorData().resolve(slide, context);
				break;

			case 2:
				getGradientFormatData().resolveStyledColors(slide, context);
				break;

			case 3:
				getPatternFormatData().resolveStyledColors(slide, context);
				break;

			default:
				break;
		}
	}


	/**
	 * Returns to the constructor's undefined state; existing sub-objects are reinitialized in
	 * place, and absent ones stay absent.
	 */
	@Override void inheritLocal() {
		this.fillType = -1;
		this.rotateWithShape = false;

		if (this.solidFillColorData != null)
			this.solidFillColorData.reinitialize(this);
		if (this.gradientFormatData != null)
			this.gradientFormatData.inheritLocal();
		if (this.patternFormatData != null)
			this.patternFormatData.inheritLocal();
	}


	/**
	 * The cast throws ClassCastException for anything other than a LineFillFormat.
	 */
	@Override void onLocalDataSet(Object obj) {
		this.loadFromFormat((LineFillFormat)obj);
	}
}
