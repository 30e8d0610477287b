package com.aspose.slides.internal.measure;

/** Space added to a layout target: an amount and, when known, the position it goes at (-1 unset). */
public class Spacing {
    private int amount;
    private int position = -1;

    public final int getAmount() { return amount; }
    public final void setAmount(int value) { amount = value; }
    public final int getPosition() { return position; }
    public final void setPosition(int value) { position = value; }
    public final boolean hasPosition() { return position >= 0; }
}
