package com.aspose.slides.internal.commands;

/** Draws an image; the image and its placement come with the record being played. */
public class ImageCommand extends Command {
    public ImageCommand(int type) {
        super(type);
    }
}
