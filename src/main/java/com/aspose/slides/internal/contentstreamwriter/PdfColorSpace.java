/*
 * Provides the fixed set of PDF color spaces as shared instances, each with its name and component
 * count. The constructor is private, so callers such as GraphicsStateWriter can compare color
 * spaces by reference.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringUtil;

public class PdfColorSpace
{
	/**
	 * Component counts are 1 for gray, 3 for RGB, 4 for CMYK, 1 for Indexed (one palette index)
	 * and 0 for Pattern.
	 */
	private static final PdfColorSpace deviceGray = new PdfColorSpace("DeviceGray", "G", 1);
	private static final PdfColorSpace deviceRgb = new PdfColorSpace("DeviceRGB", "RGB", 3);
	private static final PdfColorSpace deviceCmyk = new PdfColorSpace("DeviceCMYK", "CMYK", 4);
	private static final PdfColorSpace indexed = new PdfColorSpace("Indexed", "I", 1);
	private static final PdfColorSpace pattern = new PdfColorSpace("Pattern", StringUtil.EMPTY, 0);

	private final String name;
	private final String abbreviation;
	private final int componentCount;

	private  PdfColorSpace(String name, String abbreviation, int componentCount)
	{
		this.name = name;
		this.abbreviation = abbreviation;
		this.componentCount = componentCount;
	}

	public static PdfColorSpace getDeviceGray()
	{
		return deviceGray;
	}

	public static PdfColorSpace fromBitmapColorType(int colorType)
	{
		// Bitmap color types 0, 1 and 2 map to DeviceRGB, Indexed and DeviceGray; any other value
		// throws InvalidOperationException.
		switch (colorType)
		{
			case 0:
				return getDeviceRgb();
			case 1:
				return getIndexed();
			case 2:
				return getDeviceGray();
			default:
				throw new InvalidOperationException("Unknown bitmap color space.");
		}
	}

	public static PdfColorSpace getIndexed()
	{
		return indexed;
	}

	public static PdfColorSpace getDeviceRgb()
	{
		return deviceRgb;
	}

	public static PdfColorSpace getPattern()
	{
		return pattern;
	}

	public final String getName()
	{
		return name;
	}

	public final int getComponentCount()
	{
		return componentCount;
	}
}
