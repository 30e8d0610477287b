package com.aspose.slides.internal.commands;

/** A drawing command of a metafile: what to draw, read from one record. */
public abstract class Command {
    private final int type;

    protected Command(int type) {
        this.type = type;
    }

    /** The record type the command was read from. */
    public int getType() {
        return type;
    }
}
