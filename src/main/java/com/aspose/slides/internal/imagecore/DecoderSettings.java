package com.aspose.slides.internal.imagecore;

/**
 * How a decoder treats damaged data. Recovery mode 0 throws on the first corrupt block; any other
 * mode goes on and fills the pixels it could not decode with the fill colour (ARGB).
 */
public class DecoderSettings {
    private int recoveryMode;
    private int fillColor;

    public DecoderSettings() {
    }

    public DecoderSettings(int recoveryMode, int fillColor) {
        this.recoveryMode = recoveryMode;
        this.fillColor = fillColor;
    }

    public int getRecoveryMode() {
        return recoveryMode;
    }

    public void setRecoveryMode(int value) {
        recoveryMode = value;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int value) {
        fillColor = value;
    }
}
