package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.io.FileUtil;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemType;

/**
 * All platform flags are computed once, when the class loads.
 */
public class PlatformInfo
{
	/// <summary>
	/// Gets value indicating that current platform is Windows.
	/// </summary>
	public static final boolean isWindows = PlatformDetector.getPlatformId() == 0;

	/// <summary>
	/// Gets value indicating that current platform is MacOs.
	/// </summary>
	public static final boolean isMacOs = PlatformDetector.getPlatformId() == 1;

	/// <summary>
	/// Gets value indicating that current platform is not Windows.
	/// </summary>
	public static final boolean isNotWindows = !isWindows;

	/// <summary>
	/// Gets value indicating that current platform is Mono;
	/// </summary>
	public static final boolean isMono = SystemType.getType("Mono.Runtime") != null;

	public static String resolveFontPath(String path)
	{
		if (PlatformInfo.isMacOs)
		{
			// On macOS backslashes become forward slashes before any candidate is probed.
			path = StringUtil.replace(path, '\\', '/');
		}

		// The first candidate that exists wins. If none exists, the path is returned as converted
		// but not found.
		for (String variant : getCandidatePaths(path))
		{
			if (FileUtil.exists(variant))
			{
				return variant;
			}
		}

		return path;
	}

	private static String[] getCandidatePaths(String fontFileName)
	{
		// k stays empty off macOS, so only the original name is tried there.
		String k = StringUtil.EMPTY;

		if (PlatformInfo.isMacOs)
		{
			k = StringUtil.concat(k, ".ubuntu");
		}

		List<String> paths = new List<String>();

		String extension = PathUtil.getExtension(fontFileName);
		while (k.length() > 0)
		{
			// The suffix goes before the extension, e.g. "a.ttf" with ".ubuntu" gives
			// "a.ubuntu.ttf".
			paths.addItem(PathUtil.changeExtension(fontFileName, StringUtil.append(k, extension)));
			k = PathUtil.getFileNameWithoutExtension(k);
		}

		paths.addItem(fontFileName);

		return paths.toArray(new String[0]);
	}

	public static float getDpiX(ImageSource image)
	{
		float dpiX = image.getHorizontalResolution();

		// A resolution under 0.01, such as an unset zero, falls back to 96 dpi.
		return dpiX < 0.01 ? 96 : dpiX;
	}

	public static float getDpiY(ImageSource image)
	{
		float dpiY = image.getVerticalResolution();

		return dpiY < 0.01 ? 96 : dpiY;
	}

	/** The operating system: 0 Windows, 1 macOS, 2 anything else. */
	public static int getPlatform()
	{
		return PlatformDetector.getPlatformId();
	}
}
