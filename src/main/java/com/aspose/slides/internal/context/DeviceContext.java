package com.aspose.slides.internal.context;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.ms.System.Nullable;

/**
 * The device a metafile is played onto, as the raster operations see it: the quality modes the
 * playback was asked for (a mode left unset, null, keeps the target's default; see
 * RenderSettings) and the logical brush last selected into it.
 */
public class DeviceContext {
    private final RenderSettings settings;
    private LogBrush logBrush = new LogBrush();

    /** A device with no mode set and the white solid brush selected. */
    public DeviceContext() {
        this(new RenderSettings(ArgbColor.EMPTY.copy()));
    }

    public DeviceContext(RenderSettings settings) {
        this.settings = settings;
    }

    public RenderSettings getSettings() {
        return settings;
    }

    public Nullable<Integer> getSmoothingMode() {
        return settings.getSmoothingMode();
    }

    public Nullable<Integer> getTextRenderingHint() {
        return settings.getTextRenderingHint();
    }

    public Nullable<Integer> getPixelOffsetMode() {
        return settings.getPixelOffsetMode();
    }

    public Nullable<Integer> getCompositingQuality() {
        return settings.getCompositingQuality();
    }

    /** The logical brush selected last, the white solid brush before any. */
    public LogBrush getLogBrush() {
        return logBrush;
    }

    public void setLogBrush(LogBrush value) {
        logBrush = value;
    }
}
