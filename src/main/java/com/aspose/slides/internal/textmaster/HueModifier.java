package com.aspose.slides.internal.textmaster;

/**
 * The client data record of a shape (type 0xF011). Its body is kept as read. A record created
 * because none was read is flagged as default.
 */
public class HueModifier extends Record {
    private boolean isDefault;

    public HueModifier() {
        super(0xF011, (byte) 15);
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean value) {
        isDefault = value;
    }
}
