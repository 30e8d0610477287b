/*
 * Holds a line's stroke settings (width, compound style, dash, cap, join, arrowheads and fill) and
 * turns them into a Pen or a StrokeBuilder for drawing. Values come from a color and width, from
 * one effective-data object, or from an ordered list of parameter sources merged so that later set
 * values win. Most byte fields use -1 for "not set", and the public getters replace it with a
 * default, so the builders always get a usable value. The static helpers build arrowhead geometry
 * from a style and two size indices. The builders scale the line width by dpi over 72.
 */
package com.aspose.slides;

import com.aspose.slides.internal.collections.ByteIntegerMap;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.geometry.ArrowheadPair;
import com.aspose.slides.internal.geometry.GeometryBounds;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatUtils;
import com.aspose.slides.ms.System.MathUtils;

final class LineFormatState implements Cloneable, IGenericCloneable
{
	/**
	 * Unit arrowhead outlines: the triangle and open shapes have their tip at the origin and reach
	 * toward negative y, and the square is a diamond centred there. buildArrowPath sizes x and y
	 * separately afterwards.
	 */
	private static PointF2[] triangleArrowPoints = new PointF2[] { new PointF2(0.0F, 0.0F), new PointF2(-5.0F, -10.0F), new PointF2(5.0F, -10.0F), new PointF2(0.0F, 0.0F) };
	private static PointF2[] openArrowPoints = new PointF2[] { new PointF2(0.0F, -6.0F), new PointF2(5.0F, -10.0F), new PointF2(0.0F, 0.0F), new PointF2(-5.0F, -10.0F), new PointF2(0.0F, -6.0F) };
	private static PointF2[] squareArrowPoints = new PointF2[] { new PointF2(-5.0F, 0.0F), new PointF2(0.0F, -5.0F), new PointF2(5.0F, 0.0F), new PointF2(0.0F, 5.0F), new PointF2(-5.0F, 0.0F) };
	/**
	 * Factors for the open-line arrowhead (style 5), read in buildArrowPath by lengthIndex (this
	 * array) and widthIndex (the next one). Each holds entries for indices 0 to 2 only.
	 */
	private static float[] arrowLengthScales = new float[] { 1.25F, 1.75F, 2.5F };
	private static float[] arrowWidthScales = new float[] { 2.0F, 3.0F, 4.5F };
	/**
	 * Offsets of the compound-line bands across the stroke width, picked by getStyle in both
	 * builders; each array runs from 0 to 1.
	 */
	static final float[] sixStopOffsets = new float[] { 0.0F, 0.16666667F, 0.33333334F, 0.6666667F, 0.8333333F, 1.0F };
	static final float[] sharpStopOffsets = new float[] { 0.0F, 0.6F, 0.8F, 1.0F };
	static final float[] softStopOffsets = new float[] { 0.0F, 0.2F, 0.4F, 1.0F };
	static final float[] thirdStopOffsets = new float[] { 0.0F, 0.33333334F, 0.6666667F, 1.0F };
	/**
	 * Despite its use in both builders, this only translates the join style byte into the value
	 * given to setLineJoin: join 0 gives 2, 1 gives 1 and 2 gives 0. No other key is put.
	 */
	static final ByteIntegerMap<Byte , Integer> arrowSizeIndexMap = new ByteIntegerMap<Byte, Integer> ();
	/**
	 * The color-and-width constructor leaves this at 576; the other two set 72. createPen,
	 * createLineShape and the arrowhead makers all read it.
	 */
	float dpi = 576.0F;
	/**
	 * Swaps the sharp and soft band offsets for compound styles 2 and 3. setExplicitFill does not
	 * touch it; that method sets fillState.
	 */
	boolean explicitFill = false;
	/**
	 * The arrowhead sizes stay -1 until set, and their getters then report 1.
	 */
	private byte endArrowheadLength = -1;
	private byte beginArrowheadLength = -1;
	private byte endArrowheadWidth = -1;
	private byte beginArrowheadWidth = -1;
	/**
	 * A negative value means unset, and getWidth then reports 1.
	 */
	private double width;
	ShapeRenderable fillFormat;
	private byte style;
	/**
	 * isFillVisible reads this: a negative value defers to the fill type, 0 hides the line and any
	 * other value shows it.
	 */
	private short fillState;
	private byte dashStyle;
	private byte endArrowheadStyle;
	private byte beginArrowheadStyle;
	private byte capStyle;
	private byte joinStyle;
	/**
	 * Read only when the dash style is 11. A later source that sets another dash style leaves the
	 * old pattern here.
	 */
	private float[] customDashPattern;

	static
	{
		arrowSizeIndexMap.put((byte) 1, 1);
		arrowSizeIndexMap.put((byte) 2, 0);
		arrowSizeIndexMap.put((byte) 0, 2);
	}

	/**
	 * Builds a solid single line with a copy of the color. fillState 1 makes isFillVisible true
	 * whatever the fill type. Cap style is 2 and dpi stays 576.
	 */
	public LineFormatState(ArgbColor color, float width)
	{
		this.width = (double)width;
		this.fillFormat = new ShapeRenderable(color.copy());
		this.style = 0;
		this.fillState = 1;
		this.dashStyle = 0;
		this.endArrowheadStyle = 0;
		this.beginArrowheadStyle = 0;
		this.capStyle = 2;
		this.joinStyle = 0;
	}

	/**
	 * Copies every value from the resolved data, with no -1 check as in mergeSources. fillState -1
	 * leaves visibility to the fill type.
	 */
	public LineFormatState(RenderContext context, ILineFormatEffectiveData data)
	{
		fillState = -1;
		dpi = 72.0F;
		style = data.getStyle();
		beginArrowheadStyle = data.getBeginArrowheadStyle();
		endArrowheadStyle = data.getEndArrowheadStyle();
		beginArrowheadLength = data.getBeginArrowheadLength();
		endArrowheadLength = data.getEndArrowheadLength();
		beginArrowheadWidth = data.getBeginArrowheadWidth();
		endArrowheadWidth = data.getEndArrowheadWidth();
		capStyle = data.getCapStyle();
		joinStyle = data.getJoinStyle();
		dashStyle = data.getDashStyle();
		if (data.getDashStyle() == 11)
		{
			customDashPattern = data.getCustomDashPattern();
		}
		fillFormat = new ShapeRenderable(context, (LineFillEffectiveData) data.getFillFormat(), 0);
		width = data.getWidth();
	}
	
	public LineFormatState(RenderContext context, ILineParamSource... srcs)
	{
		mergeSources(context, srcs);
	}

	/**
	 * Returns the arrowhead outline scaled evenly by scale, or null when buildArrowPath gives
	 * none. For style 5, applyStroke widens the two open strokes with a pen of width scale.
	 * Example: a 2-point line at dpi 576 gives scale 16.
	 */
	static LineGeometry createArrowGeometry(byte style, byte widthIndex, byte lengthIndex, float scale)
	{
		float[] lengthScale = new float[]{0.0F};
		LineGeometry path = buildArrowPath(style, widthIndex, lengthIndex, lengthScale);
		if (path == null)
		{
			return null;
		}
		else
		{
			GeometryBounds transform = new GeometryBounds();
			transform.setSize(scale, scale);
			path.transform(transform);
			if (style == 5)
			{
				StrokeBuilder pen = new StrokeBuilder(ArgbColor.getDefault().getNative(), scale);
				pen.setAlignment(2);
				pen.setEndCap(2);
				path.applyStroke(pen);
			}

			return path;
		}
	}

	// lengthScale[0] receives the length by which the arrowhead reaches back along the line.
	static LineGeometry buildArrowPath(byte style, byte widthIndex, byte lengthIndex, float[] lengthScale)
	{
		// Reset first, so a null return still leaves 0 for the caller.
		lengthScale[0] = 0.0F;
		// Style 0 means no arrowhead.
		if (style == 0)
		{
			return null;
		}
		else
		{
			LineGeometry path = new LineGeometry(1);
			// Indices 0, 1 and 2 give 2, 3 and 5: one plus a power of two.
			float w = (float)((1 << widthIndex) + 1);
			float h = (float)((1 << lengthIndex) + 1);
			// The fraction of w that lengthScale reports. The square and the ellipse keep 0.3.
			float offsetScale = 0.3F;
			switch(style)
			{
			case 1:
				path.addPolygon(triangleArrowPoints);
				path.close();
				offsetScale = 0.9F;
				break;
			case 2:
				path.addPolygon(openArrowPoints);
				path.close();
				offsetScale = 0.55F;
				break;
			case 3:
				path.addPolygon(squareArrowPoints);
				path.close();
				break;
			case 4:
				path.addEllipse(-5.0F, -5.0F, 10.0F, 10.0F);
				path.close();
				break;
			case 5:
				float weightY = arrowWidthScales[widthIndex];
				float weightX = arrowLengthScales[lengthIndex];
				// offsetScale is half the diagonal of a weightX by weightY box, divided by
				// weightX. Example with both indices 1: weightY is 3.0 and weightX is 1.75,
				// sqrt(12.0625) is 3.473, so offsetScale is about 0.992.
				offsetScale = (float)(MathUtils.sqrt((double)(weightX * weightX + weightY * weightY)) / 2.0D / (double)weightX);
				// radiusX and radiusY equal offsetX and offsetY, so the two strokes share the
				// point (0, offsetX). With w = 3 that point is (0, -3.31), and the outer ends are
				// at (-5.83, -13.31) and (5.83, -13.31).
				float offsetY = (-offsetScale - weightY) * 10.0F / w;
				float offsetX = (-offsetScale * 10.0F) / w;
				float radiusX = (-offsetScale * 10.0F) / w;
				float radiusY = (-offsetScale - weightY) * 10.0F / w;
				// Two straight strokes (x1, y1, x2, y2 each) meeting at the tip.
				path.addLine(-weightX * 10.0F / h, offsetY, 0.0F, offsetX);
				path.addLine(0.0F, radiusX, weightX * 10.0F / h, radiusY);
				// Dividing by w here makes lengthScale come out as the undivided offsetScale,
				// 0.992 in the example.
				offsetScale = offsetScale / w;
				break;
			// Unknown styles give no arrowhead, and lengthScale stays 0.
			default:
				return null;
			}

			// Example: widthIndex 1 and lengthIndex 1 give w = h = 3, so a triangle reports 3 *
			// 0.9 = 2.7. The transform then receives h/10 for x and w/10 for y.
			lengthScale[0] = w * offsetScale;
			GeometryBounds transform = new GeometryBounds();
			transform.setSize(h / 10.0F, w / 10.0F);
			path.transform(transform);
			return path;
		}
	}

	/**
	 * The same as buildArrowPath, taking the width first: buildArrowPath's callers pass the
	 * length index first (its first index sizes the head along the line, the second across it).
	 */
	static LineGeometry createArrowhead(byte style, byte widthIndex, byte lengthIndex, float[] lengthScale)
	{
		return buildArrowPath(style, lengthIndex, widthIndex, lengthScale);
	}

	/**
	 * Pairs the path with its length ratio for the builders. Style 5's open strokes go in the
	 * second slot with 2 and spacing 2, 2. The closed shapes go in the first slot with 3. Returns
	 * null when buildArrowPath returns null.
	 */
	static ArrowheadPair buildArrowShape(byte style, byte widthIndex, byte lengthIndex)
	{
		float[] lengthRatio = new float[]{0.0F};
		LineGeometry path = buildArrowPath(style, widthIndex, lengthIndex, lengthRatio);
		float lenRatio = lengthRatio[0];
		if (path == null)
		{
			return null;
		}
		else
		{
			ArrowheadPair shape;
			if (style == 5)
			{
				shape = new ArrowheadPair(null, path, 2, lenRatio);
				shape.setSpacing(2, 2);
			}
			else
			{
				shape = new ArrowheadPair(path, null, 3, lenRatio);
			}

			return shape;
		}
	}

	/**
	 * Clears every value to -1, or to an empty fill, and sets dpi to 72. It then folds the sources
	 * in array order, so a value set by a later source replaces one from an earlier source.
	 */
	private void mergeSources(RenderContext context, ILineParamSource[] sources)
	{
		width = -1.0D;
		style = -1;
		capStyle = -1;
		joinStyle = -1;
		fillState = -1;
		fillFormat = new ShapeRenderable(context);
		endArrowheadStyle = -1;
		beginArrowheadStyle = -1;
		endArrowheadLength = -1;
		beginArrowheadLength = -1;
		endArrowheadWidth = -1;
		beginArrowheadWidth = -1;
		dashStyle = -1;
		dpi = 72f;
		// The color context set by one source carries over to the following ones.
		ColorFormatContext[] settings = new ColorFormatContext[]{null};
		ILineParamSource[] items = sources;
		int cnt = sources.length;

		for(int i = 0; i < cnt; ++i)
		{
			ILineParamSource sz = items[i];
			mergeSource(context, settings, sz);
		}

	}
    /**
     * Null sources are skipped. An ILineFormat overrides only the fields it holds (not -1, and
     * width not NaN). An EffectStyle overwrites every field, -1 included. A wrapper makes its
     * settings current, then its inner source is merged recursively.
     */
    private void mergeSource(RenderContext context, ColorFormatContext[] settings, ILineParamSource src)
    {
        if (src == null) return;
        if (TypeChecker.isInstance(src, ILineFormat.class))
        {
            ILineFormat lf = (ILineFormat) src;
            if (lf.getStyle() != -1)
                this.style = lf.getStyle();
            if (lf.getBeginArrowheadStyle() != -1)
                this.beginArrowheadStyle = lf.getBeginArrowheadStyle();
            if (lf.getEndArrowheadStyle() != -1)
                this.endArrowheadStyle = lf.getEndArrowheadStyle();
            if (lf.getBeginArrowheadLength() != -1)
                this.beginArrowheadLength = lf.getBeginArrowheadLength();
            if (lf.getEndArrowheadLength() != -1)
                this.endArrowheadLength = lf.getEndArrowheadLength();
            if (lf.getBeginArrowheadWidth() != -1)
                this.beginArrowheadWidth = lf.getBeginArrowheadWidth();
            if (lf.getEndArrowheadWidth() != -1)
                this.endArrowheadWidth = lf.getEndArrowheadWidth();
            if (lf.getCapStyle() != -1)
                this.capStyle = lf.getCapStyle();
            if (lf.getJoinStyle() != -1)
                this.joinStyle = lf.getJoinStyle();
            if (lf.getDashStyle() != -1)
            {
                this.dashStyle = lf.getDashStyle();
                if (lf.getDashStyle() == 11)
                    this.customDashPattern = lf.getCustomDashPattern();
            }
            // The fill is merged for every ILineFormat with the current color context, whatever
            // its other fields hold.
            this.fillFormat.applyFillSource(context, settings, lf.getFillFormat());
            if (!FloatUtils.isNaN(lf.getWidth()))
                this.width = lf.getWidth();
        }
        else if (TypeChecker.isInstance(src, EffectStyle.class))
        {
            // The resolved line format is the line's effective data.
            EffectStyle le = (EffectStyle) src;
            this.width = le.getWidth();
            this.style = le.getStyle();
            this.beginArrowheadStyle = le.getBeginArrowheadStyle();
            this.endArrowheadStyle = le.getEndArrowheadStyle();
            this.beginArrowheadLength = le.getBeginArrowheadLength();
            this.endArrowheadLength = le.getEndArrowheadLength();
            this.beginArrowheadWidth = le.getBeginArrowheadWidth();
            this.endArrowheadWidth = le.getEndArrowheadWidth();
            this.capStyle = le.getCapStyle();
            this.joinStyle = le.getJoinStyle();
            this.dashStyle = le.getDashStyle();
            if (le.getDashStyle() == 11)
                this.customDashPattern = le.getCustomDashPattern();
            this.fillFormat.applyFillSource(context, settings, le.getFillFormat());
        }
        else if (TypeChecker.isInstance(src, ParamSourceWrapper.class))
        {
            ParamSourceWrapper ew = (ParamSourceWrapper) src;
            if (ew.settings != null)
                settings[0] = ew.settings;
            this.mergeSource(context, settings, ew.inner);
        }
    }

	final Pen createPen()
	{
		return this.buildStrokeStyle(this.dpi);
	}

	public final ArgbColor getFillSource()
	{
		return this.fillFormat.getPatternForeColor();
	}

	public final ShapeRenderable getFillFormatSource()
	{
		return this.fillFormat;
	}

	final StrokeBuilder createLineShape()
	{
		return this.buildLineShape(this.dpi);
	}

	public final byte getBeginArrowheadStyle()
	{
		return this.beginArrowheadStyle != -1 ? this.beginArrowheadStyle : 0;
	}

	/**
	 * Returns the held instance itself, as getFillFormatSource does, so changes made through it
	 * reach this state.
	 */
	final ShapeRenderable getFillFormatSourceCopy()
	{
		return this.fillFormat;
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}

	/**
	 * The scale is width times dpi over 72. The length index is passed before the width index, the
	 * same order the builders use.
	 */
	final LineGeometry createBeginArrowhead()
	{
		float scale = (float)this.getWidth() * this.dpi / 72.0F;
		return createArrowGeometry(this.getBeginArrowheadStyle(), this.getBeginArrowheadLength(), this.getBeginArrowheadWidth(), scale);
	}

	/**
	 * Any negative width counts as 1 point, including the -1 left by mergeSources.
	 */
	public final double getWidth()
	{
		double width = this.width;
		return width < 0.0D ? 1.0D : width;
	}

	/**
	 * Builds a Pen from the fill's brush, with its width scaled to dpi. Dash style 5 is set first
	 * and kept for styles 1 to 6 and 11; other dash values switch to getDashPatternIndex. The
	 * arrowhead shapes are built only to test whether they exist and are not attached to the Pen.
	 */
	final Pen buildStrokeStyle(float dpi)
	{
		ShapeBuilder instance = new ShapeBuilder(this.fillFormat);
		Brush strokeShape = instance.createDefaultShape();
		float lineWidth = (float)this.getWidth();
		// Example: width 2 gives 2 at dpi 72 and 16 at dpi 576.
		float scale = lineWidth * dpi / 72.0F;
		Pen lineStyle = new Pen(strokeShape, scale);
		byte capStyle = this.getCapStyle();
		// Cap style 0 maps to 2; every other cap style maps to 0.
		lineStyle.setStartCap((capStyle == 0 ?  2 : 0));
		lineStyle.setLineJoin(arrowSizeIndexMap.get(Byte.valueOf(this.getJoinStyle())));
		lineStyle.setDashStyle(5);
		byte style = this.getStyle();
		// Style 0 and unknown styles set no compound array.
		switch(style)
		{
		case 1:
			lineStyle.setCompoundArray(thirdStopOffsets);
			break;
		case 2:
			lineStyle.setCompoundArray(this.explicitFill ? softStopOffsets : sharpStopOffsets);
			break;
		case 3:
			lineStyle.setCompoundArray(this.explicitFill ? sharpStopOffsets : softStopOffsets);
			break;
		case 4:
			lineStyle.setCompoundArray(sixStopOffsets);
		}

		byte dashStyle = this.getDashStyle();
		switch(dashStyle)
		{
		case 1:
			lineStyle.setDashArray(new float[]{1.0F, 3.0F});
			break;
		case 2:
			lineStyle.setDashArray(new float[]{4.0F, 3.0F});
			break;
		case 3:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F});
			break;
		case 4:
			lineStyle.setDashArray(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
			break;
		case 5:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
			break;
		case 6:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
			break;
		default:
			// Style 11 uses the stored pattern only when it has entries; otherwise no dash array
			// is set.
			if (dashStyle == 11)
			{
				if (this.customDashPattern.length > 0)
				{
					lineStyle.setDashArray(this.customDashPattern);
				}
			}
			else
			{
				lineStyle.setDashStyle(this.getDashPatternIndex());
			}
		}

		ArrowheadPair beginArrow = this.createBeginArrowheadShape();
		ArrowheadPair endArrow = this.createEndArrowheadShape();
		// An end with an arrowhead gets 255. Otherwise cap style 0 gives 2 and other cap styles
		// give 16.
		if (beginArrow != null)
		{
			lineStyle.setAlignment(255);
		}
		else
		{
			lineStyle.setAlignment(this.getCapStyle() == 0 ? 2 : 16);
		}

		// The same rule for the end, with the cap test written the other way round.
		if (endArrow != null)
		{
			lineStyle.setEndCap(255);
		}
		else
		{
			lineStyle.setEndCap(this.getCapStyle() != 0 ?  16 : 2);
		}

		return lineStyle;
	}

	public final void setStyle(byte value)
	{
		this.style = value;
	}

	public final void setWidth(double value)
	{
		this.width = value;
	}

	/**
	 * Replaces the whole fill with a new one built from a copy of the color.
	 */
	public final void setFillFormatSource(ArgbColor value)
	{
		this.fillFormat = new ShapeRenderable(value.copy());
	}

	/**
	 * Sets fillState, the switch that isFillVisible reads, not the explicitFill field.
	 */
	public final void setExplicitFill(boolean value)
	{
		this.fillState = (short)(value ? 1 : 0);
	}

	public final byte getEndArrowheadStyle()
	{
		return this.endArrowheadStyle != -1 ? this.endArrowheadStyle : 0;
	}

	final LineGeometry createEndArrowhead()
	{
		float scale = (float)this.getWidth() * this.dpi / 72.0F;
		return createArrowGeometry(this.getEndArrowheadStyle(), this.getEndArrowheadLength(), this.getEndArrowheadWidth(), scale);
	}

	final ArrowheadPair createBeginArrowheadShape()
	{
		return buildArrowShape(this.getBeginArrowheadStyle(), this.getBeginArrowheadLength(), this.getBeginArrowheadWidth());
	}

	public final byte getDashStyle()
	{
		byte dashStyle = this.dashStyle;
		return (dashStyle == -1 ? 0 : dashStyle);
	}

	public final void setCapStyle(byte value)
	{
		this.capStyle = value;
	}

	public final byte getBeginArrowheadLength()
	{
		return this.beginArrowheadLength != -1 ? this.beginArrowheadLength : 1;
	}

	public final byte getStyle()
	{
		byte style = this.style;
		return (style == -1 ? 0 : style);
	}

	/**
	 * Applies the same settings as buildStrokeStyle, but to a StrokeBuilder over the fill's scaled
	 * canvas, with the arrowheads attached. Dash style 5 is set here only for a non-empty custom
	 * pattern. An end without an arrowhead always gets 16, whatever the cap style.
	 */
	final StrokeBuilder buildLineShape(float dpi)
	{
		ShapeBuilder instance = new ShapeBuilder(this.fillFormat);
		Canvas2 strokeShape = instance.createScaledShape();
		float lineWidth = (float)this.getWidth();
		float scale = lineWidth * dpi / 72.0F;
		StrokeBuilder lineStyle = new StrokeBuilder(strokeShape, scale);
		byte capStyle = this.getCapStyle();
		lineStyle.setStartCap((capStyle == 0 ?  2 : 0));
		lineStyle.setLineJoin(arrowSizeIndexMap.get(Byte.valueOf(this.getJoinStyle())));
		byte style = this.getStyle();
		switch(style)
		{
		case 1:
			lineStyle.setCompoundArray(thirdStopOffsets);
			break;
		case 2:
			lineStyle.setCompoundArray(this.explicitFill ? softStopOffsets : sharpStopOffsets);
			break;
		case 3:
			lineStyle.setCompoundArray(this.explicitFill ? sharpStopOffsets : softStopOffsets);
			break;
		case 4:
			lineStyle.setCompoundArray(sixStopOffsets);
		}

		byte dashStyle = this.getDashStyle();
		switch(dashStyle)
		{
		case 1:
			lineStyle.setDashArray(new float[]{1.0F, 3.0F});
			break;
		case 2:
			lineStyle.setDashArray(new float[]{4.0F, 3.0F});
			break;
		case 3:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F});
			break;
		case 4:
			lineStyle.setDashArray(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
			break;
		case 5:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
			break;
		case 6:
			lineStyle.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
			break;
		default:
			if (dashStyle == 11)
			{
				if (this.customDashPattern.length > 0)
				{
					lineStyle.setDashArray(this.customDashPattern);
					lineStyle.setDashStyle(5);
				}
			}
			else
			{
				lineStyle.setDashStyle(this.getDashPatternIndex());
			}
		}

		ArrowheadPair beginArrow = this.createBeginArrowheadShape();
		ArrowheadPair endArrow = this.createEndArrowheadShape();
		if (beginArrow != null)
		{
			lineStyle.setAlignment(255);
			lineStyle.setBeginArrowhead(beginArrow);
		}
		else
		{
			lineStyle.setAlignment(16);
		}

		if (endArrow != null)
		{
			lineStyle.setEndCap(255);
			lineStyle.setEndArrowhead(endArrow);
		}
		else
		{
			lineStyle.setEndCap(16);
		}

		return lineStyle;
	}

	public final void setDashStyle(byte value)
	{
		this.dashStyle = value;
	}

	/**
	 * An unset cap style reads as 2, the value the color-and-width constructor sets.
	 */
	public final byte getCapStyle()
	{
		return this.capStyle != -1 ? this.capStyle : 2;
	}

	public final void setBeginArrowheadStyle(byte value)
	{
		this.beginArrowheadStyle = value;
	}

	public final byte getEndArrowheadLength()
	{
		return this.endArrowheadLength != -1 ? this.endArrowheadLength : 1;
	}

	public final byte getJoinStyle()
	{
		return this.joinStyle != -1 ? this.joinStyle : 0;
	}

	public final void setEndArrowheadStyle(byte value)
	{
		this.endArrowheadStyle = value;
	}

	final ArrowheadPair createEndArrowheadShape()
	{
		return buildArrowShape(this.getEndArrowheadStyle(), this.getEndArrowheadLength(), this.getEndArrowheadWidth());
	}

	/**
	 * Maps dash values to indices: 1 and 8 give 2; 2, 3 and 7 give 1; 4, 5 and 9 give 3; 6 and 10
	 * give 4; anything else gives 0. The builders call it only for values outside 1 to 6 and 11.
	 * Example: dash style 9 yields 3.
	 */
	final int getDashPatternIndex()
	{
		switch(this.getDashStyle())
		{
		case 1:
		case 8:
			return 2;
		case 2:
		case 3:
		case 7:
			return 1;
		case 4:
		case 5:
		case 9:
			return 3;
		case 6:
		case 10:
			return 4;
		default:
			return 0;
		}
	}

	public final byte getBeginArrowheadWidth()
	{
		return this.beginArrowheadWidth != -1 ? this.beginArrowheadWidth : 1;
	}

	/**
	 * The result gets its own fill data, so changing the copy's fill leaves this one alone.
	 */
	public final LineFormatState copy()
	{
		LineFormatState state = (LineFormatState)this.cloneCore();
		state.fillFormat = this.fillFormat.copyFillData();
		return state;
	}

	/**
	 * The same as isFillVisible: whether the line is drawn at all.
	 */
	public final boolean isVisible()
	{
		return isFillVisible();
	}

	/**
	 * The style of the arrowhead at the line's start, as getBeginArrowheadStyle.
	 */
	public final byte getStartArrow()
	{
		return getBeginArrowheadStyle();
	}

	/**
	 * The style of the arrowhead at the line's end, as getEndArrowheadStyle.
	 */
	public final byte getEndArrow()
	{
		return getEndArrowheadStyle();
	}

	/**
	 * The compound line style (0 single, then double and triple lines), as getStyle.
	 */
	public final byte getCompoundStyle()
	{
		return getStyle();
	}

	/**
	 * Example: after mergeSources fillState is -1, so a fill type of 0 hides the line.
	 * setExplicitFill(true) shows it regardless.
	 */
	public final boolean isFillVisible()
	{
		return this.fillState < 0 ? this.fillFormat.getFillType() != 0 : this.fillState != 0;
	}

	public final byte getEndArrowheadWidth()
	{
		return this.endArrowheadWidth != -1 ? this.endArrowheadWidth : 1;
	}

	/**
	 * super.clone copies fields as they are, so the clone shares customDashPattern. Only
	 * fillFormat gets its own copy, and only when present. The checked exception is wrapped in an
	 * IllegalStateException.
	 */
	protected Object cloneCore()
	{
		try
		{
			LineFormatState clone = (LineFormatState)super.clone();
			if (this.fillFormat != null)
			{
				clone.fillFormat = this.fillFormat.copyFillData();
			}

			return (Object)clone;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
