package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.ChildRecord;
import com.aspose.slides.internal.textmaster.TagRecord;

/**
 * A named tag (container type 5001) as a name and value pair: the name atom has instance 0, the
 * value atom instance 1. A missing atom reads as the empty string.
 */
public class TagEntry extends TagRecord {
    public TagEntry() {
    }

    /** The name of the tag. */
    public final Tag getTag() {
        return new Tag(getNameRecord());
    }

    /** The value atom; an empty one, not added, when the tag has none. */
    public final ChildRecord getValue() {
        ChildRecord value = getValueRecord();
        return value != null ? value : new ChildRecord("", (short) 1);
    }

    /** The name side of a tag. */
    public static final class Tag {
        private final ChildRecord atom;

        Tag(ChildRecord atom) {
            this.atom = atom;
        }

        public String getName() {
            return atom == null ? "" : atom.getText();
        }
    }
}
