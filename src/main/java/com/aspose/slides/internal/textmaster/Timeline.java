package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Container of type 2020 holding the document's sounds: an id seed atom (type 2021) followed by
 * one record per sound.
 */
public class Timeline extends BaseRecord {
    public static final int ID_SEED_TYPE = 2021;

    public Timeline() {
        super(2020);
    }

    /**
     * The atom holding the last sound id handed out. A missing one is created, as the first
     * child, when the record may be edited; otherwise null.
     */
    public final Leaf getIdSeed() {
        Leaf seed = TypeChecker.asType(getChild(ID_SEED_TYPE), Leaf.class);
        if (seed == null && isWritable()) {
            seed = new Leaf(ID_SEED_TYPE);
            getChildren().insertItem(0, seed);
        }
        return seed;
    }

    /** The live list of children, where the sound records go after the id seed. */
    public final List<Record> getItems() {
        return getChildren();
    }
}
