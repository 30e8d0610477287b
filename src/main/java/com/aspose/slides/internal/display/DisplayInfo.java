package com.aspose.slides.internal.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.aspose.slides.internal.graphics.FrameSize;

/** The properties of the device's display that image handling needs. */
public final class DisplayInfo {
    /**
     * Images that carry no resolution are measured at 96 dots per inch, the logical resolution
     * that slide sizes in points and pixels are converted with, whatever the screen's density.
     */
    private static final float DEFAULT_DPI = 96f;

    private DisplayInfo() {
    }

    public static float getDefaultDpi() {
        return DEFAULT_DPI;
    }

    /** The display's size in pixels, as the system reports it. */
    public static FrameSize getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new FrameSize(metrics.widthPixels, metrics.heightPixels);
    }
}
