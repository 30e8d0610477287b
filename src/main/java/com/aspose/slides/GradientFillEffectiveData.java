/*
 * Holds a gradient fill's resolved settings: color stops, fill and path rectangles, tile flip,
 * linear angle and scaling, shape and direction. It also turns the stops into a sorted
 * position-to-color table for drawing. loadFormat, reached through onLocalDataSet, copies only the
 * fields a GradientFormat marks as set (-1 or NaN meaning unset) over the current values.
 * inheritLocal resets those values to defaults in place. copyFrom, used by setEffective, copies
 * another instance into the existing objects, and isSameAs backs isEffectiveEqual. getColorStops
 * adds gamma-corrected in-between stops for plain two-color gradients and for mirrored three-color
 * gradients.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class GradientFillEffectiveData extends BaseEffectiveData implements IGradientFormatEffectiveData, IFillParamSource
{
	GradientFillEffectiveData()
	{
		initialize();
	}

	/// <summary>
	/// Gamma correction. Input and output 0..1 from linear to 2.2 gamma
	/// </summary>
	/// <param name="common2">the gradient value in linear gamma</param>
	private static float gammaEncode(float common2)
	{
		return (float) com.aspose.slides.ms.System.MathUtils.pow(common2, 1 / 2.2f);
	}
	
	/**
	 * Plain power function; with exponent 1/2.2 it matches gammaEncode, and with 1 it returns the
	 * value unchanged, which the three-stop alpha path relies on.
	 */
	private static float powOf(float value2, float exponent)
	{
		return (float) com.aspose.slides.ms.System.MathUtils.pow(value2, exponent);
	}

	/// <summary>
	/// Gamma correction. Input and output 0..1 from 2.2 gamma to linear
	/// </summary>
	/// <param name="common2">the gradient value in 2.2 gamma</param>
	private static float gammaDecode(float common2)
	{
		return (float) com.aspose.slides.ms.System.MathUtils.pow(common2, 2.2f);
	}
	
	/**
	 * Same power function, used to linearize channels in the three-stop case, where the exponent
	 * is 2.2 or, for translucent middle colors, 1.
	 */
	private static float powOfExponent(float value2, float exponent)
	{
		return (float) com.aspose.slides.ms.System.MathUtils.pow(value2, exponent);
	}
	
	/**
	 * Starts with no stops, new rectangles and direction -1; the other fields keep the Java
	 * defaults of 0, 0f and false.
	 */
	private void initialize()
	{
		gradientStops = new GradientStopCollectionEffectiveData();
		gradientStops.clear();
		fillRect = new Matrix2D();
		pathRect = new Matrix2D();
		
		gradientDirection = -1;
	}
	
	/**
	 * Returns the live instance, which is only ever assigned into and never replaced.
	 */
	final Matrix2D getFillRect()
	{
		return fillRect;
	}
	
	private Matrix2D fillRect;
	
	private Matrix2D pathRect;
	
	int tileFlip;
	
	float linearGradientAngle;
	
	int gradientDirection;
	
	boolean linearGradientScaled;
	
	byte gradientShape;
	
	private GradientStopCollectionEffectiveData gradientStops;
		
	void loadFormat(GradientFormat format)
	{
		super.onLocalDataSet(format);
		
		if (format == null)
		{
			return;
		}

		// Each property is taken only when the format marks it as set (-1 for ints and bytes, NaN
		// for the angle), so unset properties keep the values already held.
		if (format.getGradientShape() != -1)
		{
			gradientShape = format.getGradientShape();
		}
		if (format.getGradientDirection() != -1)
		{
			gradientDirection = format.getGradientDirection();
			pathRect.assign(new Matrix2D(format.getPathRectLeft(), format.getPathRectTop(), format.getPathRectRight(), format.getPathRectBottom()));
		}
		else if (format.getGradientShape() != 2)
		{
			// Without an explicit direction, shape 2 gets direction 4 and still takes the path
			// rectangle; any other shape, including an unset one, gets direction 0 and keeps the
			// old rectangle.
			gradientDirection = 0;
		}
		else
		{
			gradientDirection = 4;
			pathRect.assign(new Matrix2D(format.getPathRectLeft(), format.getPathRectTop(), format.getPathRectRight(), format.getPathRectBottom()));
		}
		if (!com.aspose.slides.ms.System.FloatUtils.isNaN(format.getLinearGradientAngle()))
		{
			linearGradientAngle = format.getLinearGradientAngle();
		}
		if (format.getLinearGradientScaled() != -1)
		{
			// A value of 1 means true; any other set value, such as 0, means false.
			linearGradientScaled = format.getLinearGradientScaled() == 1 ? true : false;
		}
		if (format.getTileFlip() != -1)
		{
			tileFlip = format.getTileFlip();
		}
		
		if (format.getFillRect() != null)
		{
			fillRect.assign(format.getFillRect());
		}

		// A null or empty stop list keeps the current stops rather than clearing them.
		if (format.getGradientStops() != null && format.getGradientStops().size() > 0)
		{
			gradientStops.clear();
			Iterator iterator = format.getGradientStops().iterator();
			try
			{
				while (iterator.hasNext())
				{
					GradientStop stop = (GradientStop) iterator.next();
					gradientStops.add(stop.getPosition(), (com.aspose.slides.ColorFormat) stop.getColor());
				}
			}
			finally
			{
				// Disposes the iterator only if it implements IDisposable; the same guard closes
				// every stop loop in this class.
				if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
	}
	
	/**
	 * A null source leaves this object unchanged. The rectangles are assigned into the existing
	 * instances, so references from getFillRect and getTileRect stay valid.
	 */
	void copyFrom(GradientFillEffectiveData other)
	{
		if (other == null)
			return;

		tileFlip = other.tileFlip;
		gradientDirection = other.getGradientDirection();
		linearGradientAngle = other.linearGradientAngle;
		linearGradientScaled = other.linearGradientScaled;
		gradientShape = other.gradientShape;

		fillRect.assign(other.fillRect);
		pathRect.assign(other.pathRect);

		// Stops are re-added into this object's own collection, so a reference obtained from
		// getGradientStops keeps seeing the current stops.
		gradientStops.clear();
		Iterator iterator = other.gradientStops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GradientStopEffectiveData stop = (GradientStopEffectiveData) iterator.next();
				gradientStops.add(stop);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
	
	@Override
	boolean isEffectiveEqual(BaseEffectiveData other)
	{
		// Throws ClassCastException if other is a different kind of effective data.
		return isSameAs((GradientFillEffectiveData)other);
	}
	/**
		Builds the sorted color stops; two-stop gradients and symmetric
		three-stop gradients get extra gamma-corrected intermediate stops.
	*/
	final SortedList<Float, ArgbColor> getColorStops() 
	{
		Class floatArrayType = float[].class;
		// Fewer than two stops yields null rather than a table.
		if (gradientStops.size() < 2) 
		{
			return null;
		}
		
		// Starts below every position in 0..1, so the first stop always sets lastColor.
		float lastPosition = -1;
		
		SortedList<Float, ArgbColor> colorStops = new SortedList<Float, ArgbColor>();
		
		ArgbColor lastColor = ArgbColor.EMPTY.copy();
		
		Iterator iterator = gradientStops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				GradientStopEffectiveData stop = (GradientStopEffectiveData) iterator.next();
				// At positions of 1e-6 or less, a later stop replaces an earlier one at the same
				// position. Inside (0,1), a duplicate with a different color is added 1e-7 further
				// on, giving a hard edge: red and blue both at 0.5 become red at 0.5 and blue at
				// 0.5000001. A duplicate at 1, or one with the same color, is dropped.
				if (!colorStops.containsKey(stop.getPosition())) 
				{
					colorStops.addItem(Float.valueOf(stop.getPosition()), stop.getArgbColor().copy());
				} 
				else if (stop.getPosition() <= (float)1e-6) 
				{
					colorStops.set_Item(Float.valueOf(stop.getPosition()), stop.getArgbColor().copy());
				} 
				else 
				{
					if (stop.getPosition() != 0 && stop.getPosition() != 1 
						&& ArgbColor.notEquals(colorStops.get_Item(stop.getPosition()), stop.getArgbColor())) 
					{
						colorStops.addItem(stop.getPosition() + (float) 1e-7, stop.getArgbColor().copy());
					}
				}
				
				// Tracks the color of the highest-positioned stop, with the later stop winning on
				// ties, to supply a missing end color.
				if (stop.getPosition() >= lastPosition)
				{
					lastPosition = stop.getPosition();
					stop.getArgbColor().copyTo(lastColor); 
				} 
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		//add missing color at position 1.0
		if (colorStops.getKeys().get_Item(colorStops.size() - 1) < 1.0) 
		{
			colorStops.addItem(1.0f, lastColor.copy()); 
		}
		
		// A single entry remains when every stop sat at 1, since duplicates there are dropped;
		// copying it to 0 gives a solid two-entry table.
		if (colorStops.size() == 1)
			colorStops.addItem(0.0f, colorStops.getValues().get_Item(0).copy());
		
		// Blending applies only to exactly two input stops at exactly 0 and 1; the 0.2/0.8 example
		// above ends with three entries and is left unblended.
		if (gradientStops.size() == 2 && colorStops.size() == 2 && colorStops.getKeys().get_Item(0).floatValue() == 0.0f && colorStops.getKeys().get_Item(1).floatValue() == 1.0f) 
		{
			// endColor is the color at 0 and startColor the one at 1; the start* values below come
			// from the color at 0.
			ArgbColor endColor = colorStops.getValues().get_Item(0).copy();
			ArgbColor startColor = colorStops.getValues().get_Item(1).copy();
			
			if (!startColor.equals(endColor.copy())) 
			{
				// RGB is decoded to linear light before mixing and re-encoded afterwards, while
				// alpha is mixed linearly by position rather than by weight.
				float startA = (float) (endColor.getA() & 0xFF) / 255f;
				float startR = gammaDecode((float) (endColor.getR() & 0xFF) / 255f);
				float startG = gammaDecode((float) (endColor.getG() & 0xFF) / 255f);
				float startB = gammaDecode((float) (endColor.getB() & 0xFF) / 255f);

				float endA = (float) (startColor.getA() & 0xFF) / 255f;
				float endR = gammaDecode((float) (startColor.getR() & 0xFF) / 255f);
				float endG = gammaDecode((float) (startColor.getG() & 0xFF) / 255f);
				float endB = gammaDecode((float) (startColor.getB() & 0xFF) / 255f);

				colorStops.setCapacity(blendWeights.length * 2 + 2);
				{
					for (int i = 0; i < blendWeights.length; i++) 
					{
						// Each table entry adds a mirrored pair. At 0.05 the RGB sits 1.4% of the
						// way, in linear light, toward the color at 1, and at 0.95 it sits 98.6%
						// of the way. That gives 12 entries in all.
						colorStops.addItem(blendPositions[i], 
							new ColorFormatContext(startA + blendPositions[i] * (endA - startA), 
							gammaEncode(startR + blendWeights[i] * (endR - startR)), 
							gammaEncode(startG + blendWeights[i] * (endG - startG)),
							gammaEncode(startB + blendWeights[i] * (endB - startB))).toArgbColor().copy());

						colorStops.addItem(1f - blendPositions[i], 
							new ColorFormatContext(startA + (endA - startA) * (1.0f - blendPositions[i]), 
							gammaEncode(startR + (endR - startR) * (1 - blendWeights[i])),
							gammaEncode(startG + (endG - startG) * (1 - blendWeights[i])),
							gammaEncode(startB + (endB - startB) * (1 - blendWeights[i]))).toArgbColor().copy());
					}
				}
			}
		} 
		else if (gradientStops.size() == 3 && colorStops.size() == 3
			&& colorStops.getValues().get_Item(0).equals(colorStops.getValues().get_Item(2).copy())
			&& colorStops.getKeys().get_Item(0).floatValue() == 0.0f && colorStops.getKeys().get_Item(2).floatValue() == 1.0f) 
		{
			// Reached only for exactly three stops at 0, m and 1 whose outer colors match;
			// endColor is the outer color and startColor the middle one.
			ArgbColor endColor = colorStops.getValues().get_Item(0).copy();
			ArgbColor startColor = colorStops.getValues().get_Item(1).copy();
			
			if (!startColor.equals(endColor.copy())) 
			{
				colorStops.setCapacity(blendWeights.length * 2 + 2);
				
				// m scales each blend entry into both halves; with m = 0.5 and p = 0.05, the four
				// new stops sit at 0.025, 0.475, 0.525 and 0.975.
				float middle = colorStops.getKeys().get_Item(1);

				// Working copies of the static tables, so the alpha branch can swap them without
				// affecting the shared arrays.
				float[] localBlendWeights = (float[]) com.aspose.slides.internal.runtime.Operators.castTo(com.aspose.slides.ms.System.ArrayUtils.wrap(blendWeights).deepClone(), floatArrayType);
				float[] localBlendPositions = (float[]) com.aspose.slides.internal.runtime.Operators.castTo(com.aspose.slides.ms.System.ArrayUtils.wrap(blendPositions).deepClone(), floatArrayType);

				//gamma is not used for alpha filling
				float gamma = 2.2f;
				// gamma is 2.2 at this point, so invgamma is 1/2.2 unless the alpha branch sets
				// both to 1.
				float invgamma = gamma > 1 ? 1.0f / 2.2f : 2.2f;
				//in case it is non opaque
				//not opaque colors are given just as separate linear blend of each color channel (in float)
				//without gamma correction of any sort

				boolean hasAlpha = (startColor.getA() & 0xFF) < 0xFF ? true : false;
				// Only the middle color's alpha is checked; below 255, the weights become the
				// positions and gamma becomes 1, so each channel blends linearly.
				if (hasAlpha) 
				{

					//always use same blend weights
					localBlendWeights = (float[]) com.aspose.slides.internal.runtime.Operators.castTo(com.aspose.slides.ms.System.ArrayUtils.wrap(blendPositions).deepClone(), floatArrayType);
					localBlendPositions = (float[]) com.aspose.slides.internal.runtime.Operators.castTo(com.aspose.slides.ms.System.ArrayUtils.wrap(blendPositions).deepClone(), floatArrayType);

					gamma = 1;
					invgamma = 1;
				}

				float startA = (float) (endColor.getA() & 0xFF) / 255f;
				float startR = powOfExponent((float) (endColor.getR() & 0xFF) / 255f, gamma);
				float startG = powOfExponent((float) (endColor.getG() & 0xFF) / 255f, gamma);
				float startB = powOfExponent((float) (endColor.getB() & 0xFF) / 255f, gamma);

				float endA = (float) (startColor.getA() & 0xFF) / 255f;
				float endR = powOfExponent((float) (startColor.getR() & 0xFF) / 255f, gamma);
				float endG = powOfExponent((float) (startColor.getG() & 0xFF) / 255f, gamma);
				float endB = powOfExponent((float) (startColor.getB() & 0xFF) / 255f, gamma);

				// For each entry, the stop near 0 leans slightly toward the middle color and the
				// stops just before and after m are almost fully the middle color. The stop near 1
				// leans mostly toward the outer color, so the transition is symmetric around m.
				for (int i = 0; i < localBlendPositions.length; ++i)
				{
					colorStops.addItem(localBlendPositions[i] * middle, 
						new ColorFormatContext(startA + localBlendPositions[i] * (endA - startA), 
						powOf(startR + localBlendWeights[i] * (endR - startR), invgamma),
						powOf(startG + localBlendWeights[i] * (endG - startG), invgamma),
						powOf(startB + localBlendWeights[i] * (endB - startB), invgamma)).toArgbColor().copy());

					colorStops.addItem(middle * (1.0f - localBlendPositions[i]), 
						new ColorFormatContext(startA + (1 - localBlendPositions[i]) * (endA - startA),
						powOf(startR + (1 - localBlendWeights[i]) * (endR - startR), invgamma),
						powOf(startG + (1 - localBlendWeights[i]) * (endG - startG), invgamma),
						powOf(startB + (1 - localBlendWeights[i]) * (endB - startB), invgamma)).toArgbColor().copy());

					colorStops.addItem((1 - middle) * localBlendPositions[i] + middle,
						new ColorFormatContext(startA + (1 - localBlendPositions[i]) * (endA - startA), 
						powOf(startR + (1 - localBlendWeights[i]) * (endR - startR), invgamma),
						powOf(startG + (1 - localBlendWeights[i]) * (endG - startG), invgamma),
						powOf(startB + (1 - localBlendWeights[i]) * (endB - startB), invgamma)).toArgbColor().copy());

					colorStops.addItem(1f - (1 - middle) * localBlendPositions[i],
						new ColorFormatContext(startA + localBlendPositions[i] * (endA - startA),
						powOf(startR + localBlendWeights[i] * (endR - startR), invgamma),
						powOf(startG + localBlendWeights[i] * (endG - startG), invgamma),
						powOf(startB + localBlendWeights[i] * (endB - startB), invgamma)).toArgbColor().copy());
				}
			}
		}
		
		return colorStops;
	}

	@Override
	public final int getGradientDirection()
	{
		return gradientDirection;
	}
	
	@Override
	public final byte getGradientShape()
	{
		return gradientShape;
	}
	
	@Override
	public final IGradientStopCollectionEffectiveData getGradientStops()
	{
		return gradientStops;
	}
	
	@Override
	public final float getLinearGradientAngle()
	{
		return linearGradientAngle;
	}
	
	@Override
	public final boolean getLinearGradientScaled()
	{
		return linearGradientScaled;
	}
	
	@Override
	public final int getTileFlip()
	{
		return tileFlip;
	}

	/**
	 * Returns the path rectangle, which loadFormat fills when a direction is set or the shape is
	 * 2.
	 */
	final Matrix2D getTileRect()
	{
		return pathRect;
	}

	/**
	 * Paired by index with blendWeights: the stop at position p takes weight w of the change, e.g.
	 * 0.4 takes 0.333. The color therefore shifts slowly near the ends and fastest mid-span, and
	 * mirrored entries cover 0.6 to 0.95.
	 */
	private static final float[] blendPositions = new float[]{ 0.05f, 0.1f, 0.2f, 0.3f, 0.4f };
	private static final float[] blendWeights = new float[]{ 0.014f, 0.033f, 0.096f, 0.2f, 0.333f };

	@Override
	void setEffective(BaseEffectiveData other)
	{
		// Throws ClassCastException if other is a different kind of effective data.
		copyFrom((GradientFillEffectiveData)other);
	}

	boolean isSameAs(GradientFillEffectiveData to)
	{
		if (to == null)
		{
			return false;
		}

		if (gradientDirection != to.getGradientDirection())
		{
			return false;
		}
		if (gradientShape != to.getGradientShape())
		{
			return false;
		}
		// Shape 0 also needs a matching angle, compared with tolerance, and matching scaling, and
		// shapes 1 to 3 need only the direction already checked. Any other shape counts as equal
		// here without tile flip or stops being compared.
		switch (gradientShape)
		{
			case 0:
				if (!com.aspose.slides.internal.images.NumberUtil.areEqual(linearGradientAngle, to.linearGradientAngle) || linearGradientScaled != to.linearGradientScaled)
				{
					return false;
				}
				break;
			case 1:
			case 2:
			case 3:
				if (gradientDirection != to.getGradientDirection())
				{
					return false;
				}
				break;
			default:
				return true;
		}

		if (tileFlip != to.getTileFlip() || gradientStops.size() != to.getGradientStops().size())
		{
			return false;
		}

		// Stops are compared pairwise in order, so the same stops in a different order are
		// unequal.
		for (int i = 0; i < gradientStops.size(); ++i)
		{
			if (!gradientStops.get_Item(i).equals(to.getGradientStops().get_Item(i)))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	void resolveFontDatas(IBaseSlide context) { }

	@Override
	void resolveStyledColors(IBaseSlide stylingSlide, ColorKey styleContext)
	{
		// Resolves each stop's color in place against the styling slide and color key.
		Iterator iterator = gradientStops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((GradientStopEffectiveData) iterator.next()).resolveColor(stylingSlide, styleContext);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	void inheritLocal()
	{
		// Resets in place to defaults, with direction -1 and shape 0, so any field a later
		// loadFormat leaves unset keeps these values.
		gradientStops.clear();

		fillRect.reset();
		pathRect.reset();

		gradientDirection = -1;
		gradientShape = 0;
		tileFlip = 0;
		linearGradientAngle = 0;
		linearGradientScaled = false;
	}

	@Override
	void onLocalDataSet(Object dataObj)
	{
		// Casts to GradientFormat; a null passes through to loadFormat, which then keeps the
		// current values.
		loadFormat((GradientFormat)dataObj);
	}
}
