package com.aspose.slides.internal.textmaster;

/**
 * Common part of the atoms at the head of a slide or notes container: the 16-bit flags telling
 * which parts follow the master (bit 1 objects, bit 2 colour scheme, bit 4 background).
 */
public abstract class Style extends Record {
    private int flags;

    protected Style(int type) {
        super(type);
        getHeader().setVersion((byte) (type == 1007 ? 2 : 1));
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value & 0xFFFF;
    }

    public final boolean isMasterObjects() {
        return (flags & 1) != 0;
    }

    public final void setMasterObjects(boolean value) {
        flags = value ? flags | 1 : flags & ~1;
    }

    public final boolean isMasterScheme() {
        return (flags & 2) != 0;
    }

    public final void setMasterScheme(boolean value) {
        flags = value ? flags | 2 : flags & ~2;
    }

    public final boolean isMasterBackground() {
        return (flags & 4) != 0;
    }

    public final void setMasterBackground(boolean value) {
        flags = value ? flags | 4 : flags & ~4;
    }

    /**
     * Whether the frame this atom heads stands on no parent frame: only a slide atom (type 1007)
     * names a master; a notes atom does not.
     */
    public boolean isRoot() {
        return getHeader().getType() != 1007;
    }

    /** The id (unsigned) of the frame linked to this one: a slide's notes, or the notes' slide. */
    public abstract long getOffset();
}
