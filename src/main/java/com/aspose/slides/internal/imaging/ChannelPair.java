package com.aspose.slides.internal.imaging;

/** Draw attributes set from a pair of colours: the low and high ends of the transparent key. */
public class ChannelPair extends DrawAttributes {
    public void setValues(int low, int high) {
        setColorKey(low, high);
    }
}
