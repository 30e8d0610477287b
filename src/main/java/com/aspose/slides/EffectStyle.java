/*
 * Holds the effective values of a line: width, dash style and custom dash pattern, cap, style,
 * alignment, join, miter limit, six arrowhead settings, and nested fill and sketch data, each kept
 * in a tracked value. When a line format is resolved, wrap picks the style to inherit from by the
 * type of the component that owns the format. loadFromFormat then feeds the format's own values
 * into the tracked fields through setIfChanged. matchesLocal lets SmartArt node data override fill
 * and arrowheads. copyFrom, isSameAs and the getters all read the same set of fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.images.NumericUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

class EffectStyle extends AccessibleEffectiveData implements ILineFormatEffectiveData, ILineParamSource {

    /**
     * Shared instances built once at class initialisation. getDefaultStyle and getAlternateStyle
     * return these same objects, not copies, so a change to either would show on every line that
     * falls back to it. Both are built through newEmpty before EMPTY is initialised, which works
     * because neither factory reads EMPTY.
     */
    private static final EffectStyle DEFAULT = createDefault();
    private static final EffectStyle ALTERNATE = createAlternate();

    /**
     * Passes the parent to the base class, then calls initFields. Every field initialiser below
     * runs before this body, so initFields replaces those objects with trackers holding the
     * sentinel values.
     */
    EffectStyle(LineFormat parent)
    {
        super(parent);
        initFields();
    }

    /**
     * Same field setup as the LineFormat constructor, but the base class receives another
     * effective-data object as its source.
     */
    EffectStyle(AccessibleEffectiveData source)
    {
        super(source);
        initFields();
    }

    /**
     * Receiver of getOrCreate in fromLineFormat; like the factory-made instances, it has a null
     * parent.
     */
    private static final EffectStyle EMPTY = new EffectStyle((LineFormat) null);

    LineFillEffectiveData fillFormat;

    SketchEffectiveData sketchFormat;

    /**
     * This initialiser and the tracked ones below are overwritten by initFields in both
     * constructors, so a constructed instance never keeps them.
     */
    private TrackedReference<Double> width = new TrackedReference<Double>();

    private TrackedReference<Byte> dashStyle = new TrackedReference<Byte>();

    TrackedArray<Float> customDashPattern = new TrackedArray<Float>();

    TrackedReference<Byte> capStyle = new TrackedReference<Byte>();

    TrackedReference<Byte> style = new TrackedReference<Byte>();

    TrackedReference<Byte> alignment = new TrackedReference<Byte>();

    TrackedReference<Byte> joinStyle = new TrackedReference<Byte>();

    TrackedReference<Float> miterLimit = new TrackedReference<Float>();

    TrackedReference<Byte> beginArrowheadStyle = new TrackedReference<Byte>();

    TrackedReference<Byte> endArrowheadStyle = new TrackedReference<Byte>();

    TrackedReference<Byte> beginArrowheadWidth = new TrackedReference<Byte>();

    TrackedReference<Byte> endArrowheadWidth = new TrackedReference<Byte>();

    TrackedReference<Byte> beginArrowheadLength = new TrackedReference<Byte>();

    TrackedReference<Byte> endArrowheadLength = new TrackedReference<Byte>();


    @Override
    AccessibleEffectiveData resolveFromParent(Object source)
    {
        // The cast throws ClassCastException when the source is not a LineFormat.
        return wrap((LineFormat) source);
    }

    /**
     * Returns the style a line format inherits, chosen by the type of its owner; lineFormat must
     * be non-null because its owner is read at once. Tables get ALTERNATE. Geometry shapes with a
     * shape style get the theme line style at that style's index. Other shapes defer to their
     * layout placeholder. Cell borders try the cell style, then the table, then DEFAULT or
     * ALTERNATE. FormatScheme, chart elements and any other owner get DEFAULT.
     */
    EffectStyle wrap(LineFormat lineFormat)
    {
        IPresentationComponent defaultSource;
        defaultSource = lineFormat.getParent_IPresentationComponent();
        if (TypeChecker.isInstance(defaultSource, Table.class))
            return getAlternateStyle();
        else if (TypeChecker.isInstance(defaultSource, Shape.class))
        {
            {
                Shape s = (Shape) defaultSource;
                if (TypeChecker.isInstance(s, GeometryShape.class))
                {
                    GeometryShape geometryShape = (GeometryShape) s;
                    if (geometryShape.getShapeStyle() != null)
                    {
                        IShapeStyle shapeStyle = geometryShape.getShapeStyle();
                        // getThemeOwner supplies the theme effective data; a null result is
                        // handled below by falling back to DEFAULT.
                        ThemeEffectiveData themeStyleEffective = (ThemeEffectiveData) getThemeOwner()
                                .createThemeEffective();


                        if (themeStyleEffective != null)
                        {
                            // Masking with 0xFFFF keeps the low 16 bits as a non-negative int, so
                            // a stored value of -1 becomes index 65535 rather than a negative
                            // index. A null style from the theme falls back to DEFAULT.
                            EffectStyle lineStyle = themeStyleEffective.getEffectStyleAt(shapeStyle.getLineStyleIndex() & 0xFFFF);
                            return lineStyle == null ? getDefaultStyle() : lineStyle;
                        }

                        return getDefaultStyle();
                    }
                }

                // Shapes without their own shape style take the line style of their layout placeholder
                Shape placeholder = s.findLayoutPlaceholder();
                if (placeholder != null)
                    return placeholder.getLineFormatFor(placeholder).getDefaultStyle();
                // Reached by shapes with no layout placeholder, including geometry shapes that
                // have no shape style.
                return getDefaultStyle();
            }

        }
        else if (TypeChecker.isInstance(defaultSource, FormatScheme.class))
        {
            return getDefaultStyle();
        }
        else if (TypeChecker.isInstance(defaultSource, Cell.class))
        {
            Cell cell = (Cell) defaultSource;
            EffectStyle style = null;

            // Borders are matched by reference identity against the cell's six border formats. A
            // LineFormat that is none of them leaves style null and falls through to the table
            // rules below.
            if (lineFormat == cell.getCellFormat().getBorderLeft())
                style = cell.getCellStyle().getBorders().getLeft();
            else if (lineFormat == cell.getCellFormat().getBorderTop())
                style = cell.getCellStyle().getBorders().getTop();
            else if (lineFormat == cell.getCellFormat().getBorderRight())
                style = cell.getCellStyle().getBorders().getRight();
            else if (lineFormat == cell.getCellFormat().getBorderBottom())
                style = cell.getCellStyle().getBorders().getBottom();
            else if (lineFormat == cell.getCellFormat().getBorderDiagonalDown())
                style = cell.getCellStyle().getBorders().getDiagonalDown();
            else if (lineFormat == cell.getCellFormat().getBorderDiagonalUp())
                style = cell.getCellStyle().getBorders().getDiagonalUp();

            if (style != null)
                return style;
            // A table whose style id is non-null and differs from DefaultFormats.DEFAULT_STYLE_ID
            // supplies its own line format's style; a null id is treated like the default id.
            // Example: a cell in a default-styled table with no cell-style left border gets
            // ALTERNATE for its left border, but DEFAULT for its diagonal-down border.
            if (cell.getTable().getStyleId() != null && !ObjectComparer.areEqual(DefaultFormats.DEFAULT_STYLE_ID, cell.getTable().getStyleId()))
                return ((LineFormat) cell.getTable().getLineFormat()).getDefaultStyle();
            else if (lineFormat == cell.getCellFormat().getBorderDiagonalDown()
                    || lineFormat == cell.getCellFormat().getBorderDiagonalUp())
                return getDefaultStyle();
            else
                return getAlternateStyle();
        }
        else if (TypeChecker.isInstance(defaultSource, ChartElement.class))
            return getDefaultStyle();
        else
            return getDefaultStyle();
    }


    @Override
    void setEffective(BaseEffectiveData obj)
    {
        // The cast throws ClassCastException for any other BaseEffectiveData subtype.
        copyFrom((EffectStyle) obj);
    }

    /**
     * Takes every value of the border source, as copyFrom does (the name table effective data
     * uses for its borders).
     */
    final void copyBorder(EffectStyle source)
    {
        copyFrom(source);
    }

    /**
     * Each scalar tracker copies its value from a duplicate of the source's tracker, and the dash
     * pattern is restored from a duplicate. Fill and sketch data are copied through their own
     * copyFromEffective. source must be non-null.
     */
    void copyFrom(EffectStyle source)
    {
        Debug.assertTrue(source != null);

		    this.width.copyValueFrom(source.width.duplicate());
			this.dashStyle.copyValueFrom(source.dashStyle.duplicate());
			this.customDashPattern.restoreFrom(source.customDashPattern.duplicate());
			this.capStyle.copyValueFrom(source.capStyle.duplicate());
			this.style.copyValueFrom(source.style.duplicate());
			this.alignment.copyValueFrom(source.alignment.duplicate());
			this.joinStyle.copyValueFrom(source.joinStyle.duplicate());
			this.miterLimit.copyValueFrom(source.miterLimit.duplicate());
			this.beginArrowheadStyle.copyValueFrom(source.beginArrowheadStyle.duplicate());
			this.endArrowheadStyle.copyValueFrom(source.endArrowheadStyle.duplicate());
			this.beginArrowheadWidth.copyValueFrom(source.beginArrowheadWidth.duplicate());
			this.endArrowheadWidth.copyValueFrom(source.endArrowheadWidth.duplicate());
			this.beginArrowheadLength.copyValueFrom(source.beginArrowheadLength.duplicate());
			this.endArrowheadLength.copyValueFrom(source.endArrowheadLength.duplicate());

			// Relies on initFields having created the fill and sketch objects on both this and
			// source.
			this.fillFormat.copyFromEffective(source.fillFormat);
			this.sketchFormat.copyFromEffective(source.sketchFormat);
    }

    /**
     * Puts every field at its sentinel: -1 for the byte properties, NaN for width and miter limit,
     * and a null dash pattern. Fill and sketch data get fresh objects. inheritLocal later resets
     * the same sentinels on the existing trackers instead of replacing them.
     */
    private void initFields()
    {
        this.width = new TrackedReference<Double>(Double.NaN);
        this.dashStyle = new TrackedReference<Byte>((byte) -1);
        this.customDashPattern = new TrackedArray<Float>((Float[]) (null));
        this.capStyle = new TrackedReference<Byte>((byte) -1);
        this.style = new TrackedReference<Byte>((byte) -1);
        this.alignment = new TrackedReference<Byte>((byte) -1);
        this.joinStyle = new TrackedReference<Byte>((byte) -1);
        this.miterLimit = new TrackedReference<Float>(Float.NaN);
        this.beginArrowheadStyle = new TrackedReference<Byte>((byte) -1);
        this.endArrowheadStyle = new TrackedReference<Byte>((byte) -1);
        this.beginArrowheadWidth = new TrackedReference<Byte>((byte) -1);
        this.endArrowheadWidth = new TrackedReference<Byte>((byte) -1);
        this.beginArrowheadLength = new TrackedReference<Byte>((byte) -1);
        this.endArrowheadLength = new TrackedReference<Byte>((byte) -1);
        this.fillFormat = new LineFillEffectiveData();
        this.sketchFormat = new SketchEffectiveData();
    }

    /**
     * Builds the DEFAULT style and sets every field. A new field must be handled here and in
     * createAlternate, initFields, inheritLocal, copyFrom, loadFromFormat, isSameAs and
     * LineFormatData.
     */
    static EffectStyle createDefault()
    {
        EffectStyle style = newEmpty();
        style.fillFormat.fillType = 0;
        style.fillFormat.getSolidFillColorData().bindResult(ArgbColor.getDefaultColor().toArgb());
        style.fillFormat.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getDefaultColor().toArgb());
        style.fillFormat.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getFallbackColor().toArgb());

        style.sketchFormat.sourceIndex = -1;
        style.sketchFormat.type = SketchFormat.DEFAULT;


        style.width.setValue(0.75);
        style.dashStyle.setValue((byte) 0);
        style.customDashPattern.setValue(null);
        style.capStyle.setValue((byte) 2);
        style.style.setValue((byte) 0);
        style.alignment.setValue((byte) 0);
        style.joinStyle.setValue((byte) 0);
        style.miterLimit.setValue(10.0f);
        style.beginArrowheadStyle.setValue((byte) 0);
        style.endArrowheadStyle.setValue((byte) 0);
        style.beginArrowheadWidth.setValue(LineArrowheadWidth.Medium);
        style.endArrowheadWidth.setValue(LineArrowheadWidth.Medium);
        style.beginArrowheadLength.setValue(LineArrowheadLength.Medium);
        style.endArrowheadLength.setValue(LineArrowheadLength.Medium);
        return style;
    }

    /**
     * Matches createDefault except that the fill type is FillType.Solid instead of 0 and the join
     * style is 2 instead of 0. wrap hands this out for tables and for the non-diagonal borders of
     * cells in tables without a non-default style.
     */
    static EffectStyle createAlternate()
    {
        EffectStyle style = newEmpty();
        style.fillFormat.fillType = FillType.Solid;
        style.fillFormat.getSolidFillColorData().bindResult(ArgbColor.getDefaultColor().toArgb());
        style.fillFormat.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getDefaultColor().toArgb());

        style.fillFormat.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getFallbackColor().toArgb());

        style.sketchFormat.sourceIndex = -1;
        style.sketchFormat.type = SketchFormat.DEFAULT;


        style.width.setValue(0.75);
        style.dashStyle.setValue((byte) 0);
        style.customDashPattern.setValue(null);
        style.capStyle.setValue((byte) 2);
        style.style.setValue((byte) 0);
        style.alignment.setValue((byte) 0);
        style.joinStyle.setValue((byte) 2);
        style.miterLimit.setValue(10.0f);
        style.beginArrowheadStyle.setValue((byte) 0);
        style.endArrowheadStyle.setValue((byte) 0);
        style.beginArrowheadWidth.setValue(LineArrowheadWidth.Medium);
        style.endArrowheadWidth.setValue(LineArrowheadWidth.Medium);
        style.beginArrowheadLength.setValue(LineArrowheadLength.Medium);
        style.endArrowheadLength.setValue(LineArrowheadLength.Medium);
        return style;
    }

    /**
     * Returns the shared DEFAULT object itself; callers must not change it.
     */
    EffectStyle getDefaultStyle()
    {
        return DEFAULT;
    }

    final EffectStyle getAlternateStyle()
    {
        return ALTERNATE;
    }

    /**
     * Looks up the effective style of lf through EMPTY's getOrCreate, passing a factory whose
     * invoke and createEmpty both return a fresh newEmpty instance. The delegate id string and the
     * final argument go to getOrCreate unchanged.
     */
    static EffectStyle fromLineFormat(final LineFormat lf)
    {
        return (EffectStyle) EMPTY.getOrCreate(lf, new EffectiveDataCache.CreateEmptyEffective()
        {
            public EffectStyle createEmpty() {
                return EffectStyle.newEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.LineFormatEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return createEmpty();
            }

        }, 2);
    }

    /**
     * Each call returns a new instance with a null parent. DEFAULT, ALTERNATE and the factory in
     * fromLineFormat all start from this.
     */
    private static EffectStyle newEmpty()
    {
        return new EffectStyle((LineFormat)null);
    }

	void loadFromFormat(LineFormat fmt)
	{
		// Calls the base implementation directly. This class's onLocalDataSet forwards back to
		// loadFromFormat, so calling it here would recurse without end.
		super.onLocalDataSet(fmt);
		// Each tracker is given fmt as the source along with its value. The dash pattern is boxed
		// first because its tracker holds Float objects.
		this.width.setIfChanged(fmt, fmt.getWidth());
		this.dashStyle.setIfChanged(fmt, fmt.getDashStyle());
		this.customDashPattern.setFromArray(fmt, NumericUtils.toBoxedArray(fmt.getCustomDashPattern()));
		this.capStyle.setIfChanged(fmt, fmt.getCapStyle());
		this.style.setIfChanged(fmt, fmt.getStyle());
		this.alignment.setIfChanged(fmt, fmt.getAlignment());
		this.joinStyle.setIfChanged(fmt, fmt.getJoinStyle());
		this.miterLimit.setIfChanged(fmt, fmt.getMiterLimit());
		this.beginArrowheadStyle.setIfChanged(fmt, fmt.getBeginArrowheadStyle());
		this.endArrowheadStyle.setIfChanged(fmt, fmt.getEndArrowheadStyle());
		this.beginArrowheadWidth.setIfChanged(fmt, fmt.getBeginArrowheadWidth());
		this.endArrowheadWidth.setIfChanged(fmt, fmt.getEndArrowheadWidth());
		this.beginArrowheadLength.setIfChanged(fmt, fmt.getBeginArrowheadLength());
		this.endArrowheadLength.setIfChanged(fmt, fmt.getEndArrowheadLength());

		// Assumes the format's fill and sketch objects are LineFillFormat and SketchFormat; any
		// other implementation throws ClassCastException.
		this.fillFormat.loadFromFormat((LineFillFormat) fmt.getFillFormat());
		this.sketchFormat.loadFromFormat((SketchFormat) fmt.getSketchFormat());
	}

	/**
	 * The same as loadFromFormat; portion effective data loads its lines through this name.
	 */
	void loadFormat(LineFormat fmt)
	{
		loadFromFormat(fmt);
	}

	@Override
	void onLocalDataSet(Object lf)
	{
		// Every local-data update reloads all line values from the format; a non-LineFormat
		// argument throws ClassCastException.
		loadFromFormat((LineFormat) lf);
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData obj)
	{
		return isSameAs((EffectStyle) obj);
	}

	/**
	 * Only SmartArt owners change anything. Local data is cleared first, then node data overrides
	 * apply: no-fill sets fillType to 0, and an arrowhead index other than -1 becomes the begin or
	 * end arrowhead style. The result is true when at least one override applied, and local data
	 * is then cleared again. For any other owner, nothing changes and the result is false.
	 */
	boolean matchesLocal(LineFormat fmt, boolean returnObsoleteState)
	{
		boolean isObsolete = false;
		IPresentationComponent defaultSource = fmt.getParent_IPresentationComponent();
		if (TypeChecker.isInstance(defaultSource, SmartArtShape.class))
		{
			super.clearLocalData(fmt);

			SmartArtShape shape = TypeChecker.cast(defaultSource, SmartArtShape.class);
			if (shape.getSmartArtData().getNodeData().isNoFill())
			{
				this.fillFormat.fillType = 0;
				isObsolete = true;
			}

			if (shape.getSmartArtData().getNodeData().getBeginArrowheadIndex() != -1)
			{
				this.beginArrowheadStyle.setIfChanged(shape, shape.getSmartArtData().getNodeData().getBeginArrowheadIndex());
				isObsolete = true;
			}

			if (shape.getSmartArtData().getNodeData().getEndArrowheadIndex() != -1)
			{
				this.endArrowheadStyle.setIfChanged(shape, shape.getSmartArtData().getNodeData().getEndArrowheadIndex());
				isObsolete = true;
			}
		}

		if (isObsolete)
		{
			clearLocalData(fmt);
		}

		return isObsolete;
	}

	@Override
	boolean matchesLocal(Object source, boolean returnObsoleteState)
	{
		return matchesLocal((LineFormat) source, returnObsoleteState);
	}

	/**
	 * Compares by value. null is never equal, and ObjectComparer.areEqual on the two instances
	 * short-circuits to true. Otherwise fill, sketch and the tracked scalars go through their own
	 * equality helpers, while the six arrowhead properties are compared by their getter values.
	 */
	boolean isSameAs(EffectStyle obj)
	{
		if (obj == null)
			return false;

		if (ObjectComparer.areEqual(this, obj))
			return true;

		return this.fillFormat.equals(obj.fillFormat)
				&& this.sketchFormat.equals(obj.sketchFormat)
				&& TrackedReference.areEqual(this.width, obj.width)
				&& TrackedReference.areEqual(this.dashStyle, obj.dashStyle)
				&& TrackedArray.areEqual(this.customDashPattern, obj.customDashPattern)
				&& TrackedReference.areEqual(this.capStyle, obj.capStyle)
				&& TrackedReference.areEqual(this.style, obj.style)
				&& TrackedReference.areEqual(this.alignment, obj.alignment)
				&& TrackedReference.areEqual(this.joinStyle, obj.joinStyle)
				&& TrackedReference.areEqual(this.miterLimit,  obj.miterLimit)
				&& this.getBeginArrowheadStyle() == obj.getBeginArrowheadStyle()
				&& this.getBeginArrowheadLength() == obj.getBeginArrowheadLength()
				&& this.getBeginArrowheadWidth() == obj.getBeginArrowheadWidth()
				&& this.getEndArrowheadStyle() == obj.getEndArrowheadStyle()
				&& this.getEndArrowheadLength() == obj.getEndArrowheadLength()
				&& this.getEndArrowheadWidth() == obj.getEndArrowheadWidth();
	}

	@Override
	public final boolean equals(ILineFormatEffectiveData other)
	{
		// Any argument the cast maps to null gives false, so only EffectStyle instances can
		// compare equal.
		EffectStyle castedOther = TypeChecker.cast(other, EffectStyle.class);
		if (castedOther == null)
			return false;

		return isSameAs(castedOther);
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		// Hands out the shared DEFAULT instance rather than a fresh empty one.
		return getDefaultStyle();
	}

	@Override
	void resolveFontDatas(IBaseSlide parentSlide)
	{
		// Only the fill is resolved here; sketch data and the scalar fields are left untouched.
		fillFormat.resolveFontDatas(parentSlide);
	}

	@Override
	void resolveStyledColors(IBaseSlide rootSlide, ColorKey ctx)
	{
		fillFormat.resolveStyledColors(rootSlide, ctx);
	}

	@Override
	void inheritLocal()
	{
		// Resets each tracker's initial value to the sentinel that initFields uses, keeping the
		// tracker objects, then lets fill and sketch data reset themselves.
		this.width.setInitial(Double.NaN);
		this.dashStyle.setInitial((byte) -1);
		this.customDashPattern.setInitial((Float[]) (null));
		this.capStyle.setInitial((byte) -1);
		this.style.setInitial((byte) -1);
		this.alignment.setInitial((byte) -1);
		this.joinStyle.setInitial((byte) -1);
		this.miterLimit.setInitial(Float.NaN);
		this.beginArrowheadStyle.setInitial((byte) -1);
		this.endArrowheadStyle.setInitial((byte) -1);
		this.beginArrowheadWidth.setInitial((byte) -1);
		this.endArrowheadWidth.setInitial((byte) -1);
		this.beginArrowheadLength.setInitial((byte) -1);
		this.endArrowheadLength.setInitial((byte) -1);
		this.fillFormat.inheritLocal();
		this.sketchFormat.inheritLocal();
	}

	@Override
	public final float[] getCustomDashPattern()
	{
		// Converts the boxed Float array held by the tracker into the primitive array the
		// interface returns.
		return NumericUtils.toFloatArray(customDashPattern.getValue());
	}

	@Override
	public final double getWidth()
	{
		return width.getValue();
	}

	@Override
	public final byte getDashStyle()
	{
		// Byte codes are returned as stored; initFields starts every byte property at -1.
		return dashStyle.getValue();
	}

	@Override
	public final byte getCapStyle()
	{
		return capStyle.getValue();
	}

	@Override
	public final byte getStyle()
	{
		return style.getValue();
	}

	@Override
	public final byte getAlignment()
	{
		return alignment.getValue();
	}

	@Override
	public final byte getJoinStyle()
	{
		return joinStyle.getValue();
	}

	@Override
	public final float getMiterLimit()
	{
		return miterLimit.getValue();
	}

	@Override
	public final byte getBeginArrowheadLength()
	{
		return beginArrowheadLength.getValue();
	}

	@Override
	public final byte getBeginArrowheadStyle()
	{
		return beginArrowheadStyle.getValue();
	}

	@Override
	public final byte getBeginArrowheadWidth()
	{
		return beginArrowheadWidth.getValue();
	}

	@Override
	public final byte getEndArrowheadLength()
	{
		return endArrowheadLength.getValue();
	}

	@Override
	public final byte getEndArrowheadStyle()
	{
		return endArrowheadStyle.getValue();
	}

	@Override
	public final byte getEndArrowheadWidth()
	{
		return endArrowheadWidth.getValue();
	}

	@Override
	public final ILineFillFormatEffectiveData getFillFormat()
	{
		// Returns the live nested object, not a copy, so changes made through it affect this
		// style.
		return fillFormat;
	}

	@Override
	public final ISketchFormatEffectiveData getSketchFormat()
	{
		return sketchFormat;
	}
}
