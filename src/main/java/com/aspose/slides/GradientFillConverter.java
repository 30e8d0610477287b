package com.aspose.slides;

import com.aspose.slides.internal.textmaster.ComplexInstruction;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.InstructionLookup;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;
import com.aspose.slides.internal.textmaster.ShapeOptions;

/**
 * Reads and writes a gradient fill as the fill properties of a PPT shape: the kind of shade in
 * the fill type (384: 4, 7 and 8 linear, 7 scaling its angle with the shape's sides, 5 from a
 * focus rectangle, 6 following the shape; the conventions PptHelper reads them with), its two
 * colours (fill colour 385 with opacity 386 at the start, back colour 387 with opacity 388 at the
 * end) or its colour list (407: a count, the allocated count and the entry size, 16 bits each,
 * then per entry a colour and a 16.16 fixed point position), the angle of a linear shade (395,
 * 16.16 fixed point degrees, 0 from bottom to top, which the format's 90 runs along), the focus
 * (396, percent) that places the back colour between the two, and the focus rectangle (397 to 400, 16.16
 * fixed point fractions of the shape: left, top, right, bottom).
 */
class GradientFillConverter
{
	private static final int FILL_TYPE = 384;
	private static final int FILL_COLOR = 385;
	private static final int FILL_OPACITY = 386;
	private static final int FILL_BACK_COLOR = 387;
	private static final int FILL_BACK_OPACITY = 388;
	private static final int FILL_ANGLE = 395;
	private static final int FILL_FOCUS = 396;
	private static final int FILL_TO_LEFT = 397;
	private static final int FILL_TO_TOP = 398;
	private static final int FILL_TO_RIGHT = 399;
	private static final int FILL_TO_BOTTOM = 400;
	private static final int FILL_SHADE_COLORS = 407;
	/**
	 * Fill types: a linear shade, one whose angle scales with the shape's sides, a shade from the
	 * focus rectangle, one following the shape.
	 */
	private static final long SHADE = 4L;
	private static final long SHADE_SCALE = 7L;
	private static final long SHADE_CENTER = 5L;
	private static final long SHADE_SHAPE = 6L;
	private static final long WHITE = 0xFFFFFFL;
	private static final long OPAQUE = 0x10000L;
	private static final int ENTRY_SIZE = 8;

	/**
	 * Reads the gradient of the shape into the format: its shape, angle or focus rectangle, and
	 * stops; a property the shape does not give is taken from the fallback shape (the master's,
	 * may be null).
	 */
	static void loadGradient(GradientFormat gradientFormat, ElementNode node, ElementNode fallbackNode)
	{
		long fillType = InstructionLookup.getLongValue(node, fallbackNode, FILL_TYPE, 0L);
		if (fillType == SHADE_CENTER || fillType == SHADE_SHAPE)
		{
			gradientFormat.setGradientShape(fillType == SHADE_CENTER ? (byte)1 : (byte)3);
			double left = FillColorConverter.readFixed(node, fallbackNode, FILL_TO_LEFT, 0.0);
			double top = FillColorConverter.readFixed(node, fallbackNode, FILL_TO_TOP, 0.0);
			double width = FillColorConverter.readFixed(node, fallbackNode, FILL_TO_RIGHT, 0.0) - left;
			double height = FillColorConverter.readFixed(node, fallbackNode, FILL_TO_BOTTOM, 0.0) - top;
			// the format's path rectangle: x, y, width and height as fractions of the shape
			gradientFormat.setFocusRect((float)left, (float)top, (float)width, (float)height);
		}
		else
		{
			gradientFormat.setGradientShape((byte)0);
			double angle = 90.0 - FillColorConverter.readFixed(node, fallbackNode, FILL_ANGLE, 0.0);
			gradientFormat.setLinearGradientAngle((float)(((angle % 360.0) + 360.0) % 360.0));
			// type 7 scales the angle with the shape's sides
			gradientFormat.setLinearGradientScaled(fillType == SHADE_SCALE ? NullableBool.True : NullableBool.False);
		}

		IGradientStopCollection stops = gradientFormat.getGradientStops();
		stops.clear();
		Instruction shadeColorList = InstructionLookup.findInstruction(node, FILL_SHADE_COLORS);
		if (shadeColorList == null)
			shadeColorList = InstructionLookup.findInstruction(fallbackNode, FILL_SHADE_COLORS);

		ComplexInstruction shadeColors = com.aspose.slides.internal.runtime.TypeChecker.asType(shadeColorList,
				ComplexInstruction.class);
		if (shadeColors != null && readShadeColors(shadeColors.getComplexData(), stops))
			return;

		Integer first = FillColorConverter.toArgb(InstructionLookup.getLongValue(node, fallbackNode, FILL_COLOR, WHITE),
				InstructionLookup.getLongValue(node, fallbackNode, FILL_OPACITY, OPAQUE));
		Integer last = FillColorConverter.toArgb(InstructionLookup.getLongValue(node, fallbackNode, FILL_BACK_COLOR, WHITE),
				InstructionLookup.getLongValue(node, fallbackNode, FILL_BACK_OPACITY, OPAQUE));
		if (first == null || last == null)
			return;

		addFocusStops(first, last, (int)InstructionLookup.getLongValue(node, fallbackNode, FILL_FOCUS, 0L),
				(position, color) -> stops.add(position, color));
	}

	/**
	 * The stops of a two-colour shade, handed to add as position and colour in order: the back
	 * colour (last) stands at the focus (percent) along the run from bottom to top, so at
	 * 1 - focus from the format's start, the fill colour (first) at the ends it leaves; a negative
	 * focus swaps the two colours. PptHelper reads binary gradients through it too.
	 */
	static void addFocusStops(int first, int last, int focus, java.util.function.BiConsumer<Float, Integer> add)
	{
		if (focus < 0)
		{
			int swap = first;
			first = last;
			last = swap;
			focus = -focus;
		}

		float at = 1 - Math.min(focus, 100) / 100f;
		if (at > 0)
			add.accept(0f, first);

		add.accept(at, last);
		if (at < 1)
			add.accept(1f, first);
	}

	/**
	 * Adds the stops of a colour list; false when the list holds no plain RGB colour (or is
	 * malformed), so the two colours are read instead.
	 */
	private static boolean readShadeColors(byte[] data, IGradientStopCollection stops)
	{
		if (data.length < 6)
			return false;

		int count = (data[0] & 0xFF) | (data[1] & 0xFF) << 8;
		int entrySize = (data[4] & 0xFF) | (data[5] & 0xFF) << 8;
		if (entrySize != ENTRY_SIZE || data.length < 6 + count * ENTRY_SIZE)
			return false;

		boolean added = false;
		for (int i = 0; i < count; i++)
		{
			int at = 6 + i * ENTRY_SIZE;
			Integer color = FillColorConverter.toArgb(uint32(data, at), OPAQUE);
			if (color == null)
				continue;

			stops.add((float)((int)uint32(data, at + 4) / 65536.0), color);
			added = true;
		}

		return added;
	}

	/**
	 * Writes the gradient of the format: the kind of shade, its angle or focus rectangle, the
	 * first and last stop as the two colours and, for more than two stops, the colour list.
	 */
	static void saveGradient(GradientFormat gradientFormat, ShapeOptions tree, ExportLog log)
	{
		PropertyTable properties = tree.getProperties();
		byte shape = gradientFormat.getGradientShape();
		if (shape == 1 || shape == 2 || shape == 3)
		{
			// A radial gradient has no shade of its own here: it is written from the focus rectangle.
			properties.add(new LongInstruction(FILL_TYPE, shape == 3 ? SHADE_SHAPE : SHADE_CENTER));
			float left = gradientFormat.getPathRectLeft();
			float top = gradientFormat.getPathRectTop();
			properties.add(new LongInstruction(FILL_TO_LEFT, FillColorConverter.toFixed(left)));
			properties.add(new LongInstruction(FILL_TO_TOP, FillColorConverter.toFixed(top)));
			properties.add(new LongInstruction(FILL_TO_RIGHT, FillColorConverter.toFixed(left + gradientFormat.getPathRectRight())));
			properties.add(new LongInstruction(FILL_TO_BOTTOM, FillColorConverter.toFixed(top + gradientFormat.getPathRectBottom())));
		}
		else
		{
			properties.add(new LongInstruction(FILL_TYPE,
					gradientFormat.getLinearGradientScaled() == NullableBool.True ? SHADE_SCALE : SHADE));
			float angle = gradientFormat.getLinearGradientAngle();
			properties.add(new LongInstruction(FILL_ANGLE, FillColorConverter.toFixed(90.0 - (Float.isNaN(angle) ? 0f : angle))));
		}

		IGradientStop[] stops = sortedStops(gradientFormat.getGradientStops());
		properties.remove(FILL_FOCUS);
		properties.remove(FILL_SHADE_COLORS);
		if (stops.length == 0)
			return;

		FillColorConverter.saveColor(stops[0].getColor(), properties, FILL_COLOR, FILL_OPACITY, log);
		FillColorConverter.saveColor(stops[stops.length - 1].getColor(), properties, FILL_BACK_COLOR, FILL_BACK_OPACITY, log);
		if (stops.length > 2)
			properties.add(new ComplexInstruction(FILL_SHADE_COLORS, false, shadeColors(stops)));
	}

	/** The colour list of the stops, in the layout readShadeColors reads. */
	private static byte[] shadeColors(IGradientStop[] stops)
	{
		byte[] data = new byte[6 + stops.length * ENTRY_SIZE];
		putUInt16(data, 0, stops.length);
		putUInt16(data, 2, stops.length);
		putUInt16(data, 4, ENTRY_SIZE);
		for (int i = 0; i < stops.length; i++)
		{
			int at = 6 + i * ENTRY_SIZE;
			putUInt32(data, at, FillColorConverter.toColorValue(((ColorFormat)stops[i].getColor()).getColorValue().toArgb()));
			putUInt32(data, at + 4, FillColorConverter.toFixed(stops[i].getPosition()));
		}

		return data;
	}

	/** The stops in order of position (stable for equal positions). */
	private static IGradientStop[] sortedStops(IGradientStopCollection collection)
	{
		IGradientStop[] stops = new IGradientStop[collection.size()];
		for (int i = 0; i < stops.length; i++)
			stops[i] = collection.get_Item(i);

		java.util.Arrays.sort(stops, new java.util.Comparator<IGradientStop>()
		{
			public int compare(IGradientStop a, IGradientStop b)
			{
				return Float.compare(a.getPosition(), b.getPosition());
			}
		});
		return stops;
	}

	private static long uint32(byte[] data, int at)
	{
		return (data[at] & 0xFFL) | (data[at + 1] & 0xFFL) << 8 | (data[at + 2] & 0xFFL) << 16 | (data[at + 3] & 0xFFL) << 24;
	}

	private static void putUInt16(byte[] data, int at, int value)
	{
		data[at] = (byte)value;
		data[at + 1] = (byte)(value >>> 8);
	}

	private static void putUInt32(byte[] data, int at, long value)
	{
		putUInt16(data, at, (int)value);
		putUInt16(data, at + 2, (int)(value >>> 16));
	}
}
