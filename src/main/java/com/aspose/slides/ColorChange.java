/*
 * Recolors an image by replacing each pixel whose channels lie near a source color with a target
 * color, as an image transform operation. The source and target are ColorFormat objects made in
 * initColorFormats, whose listeners route color edits into onImageTransformOperationChanged. The
 * constructors and setMatchAlpha call that same hook directly. applyTransform resolves both colors
 * against the slide and color context, then edits the pixel buffer in place. getVersion folds both
 * colors' versions into the base version, and getEffective returns derived data built from this
 * object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.StringExtensions;

public class ColorChange extends ImageTransformOperation implements IColorChange, IEffectSource, IChartElement
{
	private ColorFormat fromColor;

	private ColorFormat toColor;

	private boolean matchAlpha = true;

	private ColorChangeEffectiveData effectiveData;

	ColorChange(ColorFormat fromColor, ColorFormat toColor, boolean matchAlpha, IParentComponent parent)
	{
		// initColorFormats must run before the copy calls, because it creates the fields they
		// write into.
		super(parent);
		initColorFormats();
		this.fromColor.copyFromFormat(fromColor);
		this.toColor.copyFromFormat(toColor);
		this.matchAlpha = matchAlpha;

		// Assigning matchAlpha fires no listener, so the change is announced here once both colors
		// and the flag are set.
		onImageTransformOperationChanged();
	}

	ColorChange(ArgbColor fromColor, int toColor, boolean matchAlpha, IParentComponent parent)
	{
		super(parent);
		initColorFormats();
		this.fromColor.setColorFromValue(fromColor.copy());
		this.toColor.setSchemeColor(toColor);
		this.matchAlpha = matchAlpha;

		onImageTransformOperationChanged();
	}

	ColorChange(ArgbColor fromColor, ArgbColor toColor, boolean matchAlpha, IParentComponent parent)
	{
		super(parent);
		initColorFormats();
		this.fromColor.setColorFromValue(fromColor.copy());
		this.toColor.setColorFromValue(toColor.copy());
		this.matchAlpha = matchAlpha;

		onImageTransformOperationChanged();
	}

	/**
	 * The presentation component above this effect, looked up from its parent; null when there
	 * is none.
	 */
	final IPresentationComponent getParent_IPresentationComponent()
	{
		// A one-element array acts as the out slot for resolve; its element starts null, so null
		// comes back when nothing is found.
		IPresentationComponent[] found = new IPresentationComponent[1];
		ComponentResolver.resolve(IPresentationComponent.class, getParent_Immediate(), found);
		return found[0];
	}

	/**
	 * Leaves matchAlpha at its default of true and, unlike the other constructors, raises no
	 * change notification.
	 */
	ColorChange(IParentComponent parent)
	{
		super(parent);
		initColorFormats();
	}

	private void initColorFormats()
	{
		fromColor = new ColorFormat(this);
		toColor = new ColorFormat(this);

		// Each listener forwards later edits of its color to the change hook, so callers that
		// change either color need no extra call.
		fromColor.listenerHolder.add(new ChangeCallback() {

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
			}

			@Override
			public void onChanged()
			{
				onImageTransformOperationChanged();
			}

		});
		toColor.listenerHolder.add(new ChangeCallback() {

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
			}

			@Override
			public void onChanged()
			{
				onImageTransformOperationChanged();
			}

		});
	}

	@Override
	ImageData applyTransform(ImageData imgData, IBaseSlide parent, ColorFormatContext colorContext)
	{
		int i = 0;
		ArgbColor color1Arg = fromColor.getColorFor(parent, colorContext).copy();
		ArgbColor color2Arg = toColor.getColorFor(parent, colorContext).copy();
		// A channel matches only when it lies strictly within 17 of the source value: for a source
		// red of 200 the bounds are 183 and 217, so reds 184 to 216 match. The bounds can pass 0
		// or 255.
		int redMinVal = (color1Arg.getR() & 0xff) - 17;
		int redMaxVal = (color1Arg.getR() & 0xff) + 17;
		int greenMinVal = (color1Arg.getG() & 0xff) - 17;
		int greenMaxVal = (color1Arg.getG() & 0xff) + 17;
		int blueMinVal = (color1Arg.getB() & 0xff) - 17;
		int blueMaxVal = (color1Arg.getB() & 0xff) + 17;

		// pixels are stored as B, G, R, A
		if (matchAlpha)
		{
			// Alpha gets the same 17 tolerance and, on a match, is overwritten along with the
			// color channels.
			int alphaMinVal = (color1Arg.getA() & 0xff) - 17;
			int alphaMaxVal = (color1Arg.getA() & 0xff) + 17;

			for (; i < imgData.getData().length; i += 4)
			{
				if (alphaMinVal < (imgData.getData()[(i + 3)] & 0xff)
					&& (imgData.getData()[(i + 3)] & 0xff) < alphaMaxVal
					&& redMinVal < (imgData.getData()[(i + 2)] & 0xff)
					&& (imgData.getData()[(i + 2)] & 0xff) < redMaxVal
					&& greenMinVal < (imgData.getData()[(i + 1)] & 0xff)
					&& (imgData.getData()[(i + 1)] & 0xff) < greenMaxVal
					&& blueMinVal < (imgData.getData()[i] & 0xff)
					&& (imgData.getData()[i] & 0xff) < blueMaxVal)
				{
					imgData.getData()[(i + 3)] = color2Arg.getA();
					imgData.getData()[(i + 2)] = color2Arg.getR();
					imgData.getData()[(i + 1)] = color2Arg.getG();
					imgData.getData()[i] = color2Arg.getB();
				}
			}
		}
		else
		{
			// Without matchAlpha the alpha byte is neither tested nor written, so matched pixels
			// keep their own transparency.
			for (; i < imgData.getData().length; i += 4)
			{
				if (redMinVal < (imgData.getData()[(i + 2)] & 0xff)
					&& (imgData.getData()[(i + 2)] & 0xff) < redMaxVal
					&& greenMinVal < (imgData.getData()[(i + 1)] & 0xff)
					&& (imgData.getData()[(i + 1)] & 0xff) < greenMaxVal
					&& blueMinVal < (imgData.getData()[i] & 0xff)
					&& (imgData.getData()[i] & 0xff) < blueMaxVal)
				{
					imgData.getData()[(i + 2)] = color2Arg.getR();
					imgData.getData()[(i + 1)] = color2Arg.getG();
					imgData.getData()[i] = color2Arg.getB();
				}
			}
		}

		// The ImageData passed in is returned as the same object, now modified.
		return imgData;
	}

	@Override
	String describe(IBaseSlide parent, ColorFormatContext colorContext)
	{
		return StringExtensions.concatObjects(super.describe(parent, colorContext),
			fromColor.getColorFor(parent, colorContext),
			" ",
			toColor.getColorFor(parent, colorContext),
			' ',
			matchAlpha);
	}

	/**
	 * Assigning the flag fires no listener, so the change hook is called directly.
	 */
	final void setMatchAlpha(boolean value)
	{
		matchAlpha = value;
		onImageTransformOperationChanged();
	}

	final boolean isMatchAlpha()
	{
		return matchAlpha;
	}

	@Override
	public boolean equals(Object o)
	{
		// Returns false for null or for a non-ColorChange before the identity check; otherwise
		// equality rests on both colors and the flag.
		ColorChange co = com.aspose.slides.internal.types.TypeChecker.asType(o, ColorChange.class);
		if (co == null)
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, o))
			return true;

		return
			com.aspose.slides.internal.equality.EqualityHelper.equalsObject(fromColor, co.fromColor)
				&& com.aspose.slides.internal.equality.EqualityHelper.equalsObject(toColor, co.toColor)
				&& matchAlpha == co.matchAlpha;
	}

	@Override
	public final IColorChangeEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	@Override
	public final IColorFormat getFromColor()
	{
		return fromColor;
	}

	@Override
	public final IColorFormat getToColor()
	{
		return toColor;
	}

	@Override
	public long getVersion()
	{
		// versions are summed as unsigned 32-bit values
		long version = super.getVersion() & 0xffffffffL;
		// Example: a base version of 0xFFFFFFFF plus a fromColor version of 1 wraps to 0 before
		// toColor's version is added.
		version = (version + (fromColor.getVersion() & 0xffffffffL)) & 0xffffffffL;
		version = (version + (toColor.getVersion() & 0xffffffffL)) & 0xffffffffL;
		return version;
	}

	final ColorChangeEffectiveData getEffectiveData()
	{
		// When create returns an object, it is handed back at once, neither cached nor refreshed.
		// Only the fallback instance is stored, and it is refreshed on every call.
		if (effectiveData == null)
		{
			ColorChangeEffectiveData data = ColorChangeEffectiveData.create(this);
			if (data != null)
			{
				return data;
			}
			effectiveData = new ColorChangeEffectiveData(this);
		}
		effectiveData.refresh();
		return effectiveData;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
