package com.aspose.slides.internal.util;

import com.aspose.slides.internal.display.DisplayInfo;
import com.aspose.slides.internal.graphics.FrameSize;

public class ScreenInfo {
	public static FrameSize getScreenSize() {
		// 1024x768 is kept only when the query throws SecurityException; other exceptions
		// propagate.
		FrameSize size = new FrameSize(1024, 768);
		try {
			size = DisplayInfo.getScreenSize();
		} catch (SecurityException ex) {
			// keep the default size when the screen cannot be queried
		}

		return size;
	}

	private static final ScreenInfo CURRENT = new ScreenInfo();

	/** The screen this process draws on. */
	public static ScreenInfo getCurrent() {
		return CURRENT;
	}
}
