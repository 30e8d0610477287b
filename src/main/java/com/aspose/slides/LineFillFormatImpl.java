/*
 * Mutable line fill settings: a type code, a rotate-with-shape code and three sub-formats for
 * solid, gradient and pattern fill. The setters, assign and applyEffective bump a private counter.
 * getVersion adds that counter to the sub-formats' own versions, so a change in any part changes
 * the result. applyEffective writes back a resolved effective object, and copyFrom copies another
 * format. A cached transparency answer is cleared when the type changes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

// Fill type codes: -1 not defined, 0 no fill, 1 solid, 2 gradient, 3 pattern, 4 picture, 5 group.
class LineFillFormatImpl implements ILineFillFormat, IEffectOwner, IParentComponent {

	/**
	 * Default template; its private constructor sets both codes to -1, and the public constructor
	 * copies them from it.
	 */
	final static LineFillFormatImpl INSTANCE = new LineFillFormatImpl();
	private IPresentationComponent parentComponent;


	private long version;

	/**
	 * Holds no value until hasTransparency computes one; setFillType and applyEffective empty it
	 * again.
	 */
	private Nullable<Boolean> transparentCache = new Nullable<Boolean>();



	private byte fillType;

	/**
	 * -1 means undefined; applyEffective stores only 1 or 0.
	 */
	private byte rotateWithShape;
	private final ColorFormat solidFillColor;
	private final GradientFormat gradientFormat;
	private final PatternFormat patternFormat;
	private IParentComponent parent;


	private LineFillFormatImpl() {
		fillType = -1;
		rotateWithShape = -1;
		this.transparentCache = new Nullable<Boolean>(false);

		solidFillColor = new ColorFormat(this, 7);
		gradientFormat = new GradientFormat(this);
		patternFormat = new PatternFormat(this);
	}


	LineFillFormatImpl(IParentComponent parent, ColorFormat solidFillColor, GradientFormat gradientFormat, PatternFormat patternFormat) {
		this.parent = parent;
		fillType = INSTANCE.getFillType();
		rotateWithShape = INSTANCE.getRotateWithShape();

		this.solidFillColor = solidFillColor;
		this.gradientFormat = gradientFormat;
		this.patternFormat = patternFormat;

	}


    private void touch() {
        ++version;
    }


	/**
	 * Unlike copyFrom alone, this also bumps the version, so getVersion changes.
	 */
	final void assign(ILineFillFormat lineFillFormat) {
		this.copyFrom(lineFillFormat);
		touch();
	}


	/**
	 * Compares only the parts of the active type, so two solid fills with different gradients are
	 * equal. rotateWithShape counts only for gradient and pattern fills.
	 */
	@Override public boolean equals(Object obj) {
		ILineFillFormat lineFillFormat = TypeChecker.asType(obj, ILineFillFormat.class);

		if (lineFillFormat == null) return false;

		if (fillType != lineFillFormat.getFillType()) return false;

		switch (fillType) {
			case 1:
				return (solidFillColor.equals(lineFillFormat.getSolidFillColor()));

			case 2:
				return (gradientFormat.equals(lineFillFormat.getGradientFormat())) && (rotateWithShape == lineFillFormat.getRotateWithShape());

			case 3:
				return (patternFormat.equals(lineFillFormat.getPatternFormat())) && (rotateWithShape == lineFillFormat.getRotateWithShape());

			default:
				return true;
		}
	}


	/**
	 * The fill type alone is enough, because equals never holds across different types.
	 */
	@Override public int hashCode() {
		return fillType;
	}


	/**
	 * The type is set first, then the active sub-format takes the effective values; the solid
	 * color is taken as a copy of the resolved ArgbColor. Undefined, picture and group throw
	 * ArgumentException. For the other types the flag is written as 1 or 0, so a -1 code becomes
	 * defined.
	 */
	final void applyEffective(ILineFillFormatEffectiveData fillFormatEffectiveData) {
		this.fillType = fillFormatEffectiveData.getFillType();
		this.transparentCache = new Nullable<Boolean>();

		switch (fillFormatEffectiveData.getFillType()) {
			case -1:
				throw new ArgumentException();

			case 1:
				solidFillColor.assignColorValue(((LineFillEffectiveData)fillFormatEffectiveData).getSolidFillColorValue().copy());
				break;

			case 2:
				gradientFormat.applyEffective(fillFormatEffectiveData.getGradientFormat());
				break;

			case 3:
				patternFormat.applyEffective(fillFormatEffectiveData.getPatternFormat());
				break;

			case 0:
				break;

			case 4:
			case 5:
				throw new ArgumentException();

			default:
				throw new ArgumentException();
		}

		rotateWithShape = (fillFormatEffectiveData.getRotateWithShape() ? (byte)1 : (byte)0);
		touch();
	}


	/**
	 * Resolved once and cached; a null result is resolved again on the next call.
	 */
	public final IPresentationComponent getParent_IPresentationComponent() {
		if (parentComponent == null) {
			IPresentationComponent[] tmpOut_parentComponent = new IPresentationComponent[1];
			ComponentResolver.resolve(IPresentationComponent.class, parent, tmpOut_parentComponent);
			parentComponent = tmpOut_parentComponent[0];
		}

		return parentComponent;
	}


	@Override public final void setFillType(byte value) {
		fillType = value;
		touch();
		this.transparentCache = new Nullable<Boolean>();
	}
	@Override public final byte getFillType() {
		return fillType;
	}


	/**
	 * Does not clear the transparency cache, which does not depend on this flag.
	 */
	@Override public final void setRotateWithShape(byte value) {
		rotateWithShape = value;
		touch();
	}
	@Override public final byte getRotateWithShape() {
		return rotateWithShape;
	}


	@Override public final IColorFormat getSolidFillColor() {
		return solidFillColor;
	}


	@Override public final IGradientFormat getGradientFormat() {
		return gradientFormat;
	}


	@Override public final IPatternFormat getPatternFormat() {
		return patternFormat;
	}


	/**
	 * The result is cached. It is true for every type code above 1, and for solid only when alpha
	 * is not 255. It is false for no fill and for undefined. Only setFillType and applyEffective
	 * clear the cache.
	 */
	boolean hasTransparency() {
		if (!transparentCache.hasValue()) {
			transparentCache = new Nullable<Boolean>(false);
			(transparentCache.hasValue()
					? new Nullable<Boolean>(transparentCache.getValueOrDefault(false) || (getFillType() > 1) || ((getFillType() == 1) && ((((solidFillColor.getColorValue().getAlpha() & 0xFF) != 255)))))
					: new Nullable<Boolean>())
					.copyTo(transparentCache);
		}
		return transparentCache.getValue();
	}


	@Override public final long getVersion() {
		// Each addition is masked to 32 bits, so the sum wraps: an own version of 0xFFFFFFFF plus
		// sub-versions 1, 0 and 0 gives 0.
		return (((version & 0xFFFFFFFFL) + (solidFillColor.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (gradientFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (patternFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	}


	/**
	 * Neither bumps the version nor clears the transparency cache; assign adds the version bump.
	 */
	final void copyFrom(ILineFillFormat lineFillFormat) {
		fillType = lineFillFormat.getFillType();
		solidFillColor.assignFormat(lineFillFormat.getSolidFillColor());
		gradientFormat.copyFrom(lineFillFormat.getGradientFormat());
		patternFormat.copyFrom(lineFillFormat.getPatternFormat());
		rotateWithShape = lineFillFormat.getRotateWithShape();
	}


	@Override public final IParentComponent getParent_Immediate() {
		return parent;
	}


	/**
	 * Solid fills append the color's own text; codes outside -1 to 5 throw
	 * ArgumentOutOfRangeException.
	 */
	@Override public String toString() {
		switch (fillType) {
			case 0:
				return "FillFormat: NoFill";
			case 2:
				return "FillFormat: Gradient";
			case 3:
				return "FillFormat: Pattern";
			case 5:
				return "FillFormat: Group";
			case -1:
				return "FillFormat: NotDefined";
			case 4:
				return "FillFormat: Picture";
			case 1:
				return "FillFormat: " + solidFillColor.toString();
			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}
