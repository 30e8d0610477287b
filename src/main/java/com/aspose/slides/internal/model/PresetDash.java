package com.aspose.slides.internal.model;

/** One of the preset dash patterns, by its code. */
public class PresetDash extends LineDash {
    private final int preset;

    public PresetDash(int preset) {
        this.preset = preset;
    }

    public int getPreset() {
        return preset;
    }
}
