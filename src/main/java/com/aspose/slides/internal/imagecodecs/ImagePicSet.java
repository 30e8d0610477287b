package com.aspose.slides.internal.imagecodecs;

import java.util.ArrayList;

/** The frames of one image, in order, as a codec writes them. */
public class ImagePicSet {
    private final ArrayList<ImagePic> items = new ArrayList<ImagePic>();

    public int getCount() {
        return items.size();
    }

    public ImagePic getItem(int index) {
        return items.get(index);
    }

    public void add(ImagePic pic) {
        items.add(pic);
    }
}
