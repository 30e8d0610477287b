package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.ChildRecord;
import com.aspose.slides.internal.textmaster.Record;

/**
 * Container of type 2022 holding one embedded sound: string atoms with its name (instance 0),
 * its file extension (instance 1) and its id as decimal text (instance 2), then the data atom
 * (type 2023).
 */
public class AudioRecord extends BaseRecord {
    public static final int RECORD_TYPE = 2022;
    public static final int DATA_TYPE = 2023;
    private static final int STRING_TYPE = 0x0FBA;

    public AudioRecord() {
        super(RECORD_TYPE);
    }

    @Override
    protected int[] getChildTypes() {
        return new int[] {STRING_TYPE, 0, STRING_TYPE, 1, STRING_TYPE, 2, DATA_TYPE, Integer.MAX_VALUE};
    }

    /** The name atom; a missing one is created when the record may be edited, otherwise null. */
    public final StringAtom getNameAtom() {
        return stringAtom((short) 0);
    }

    /** The file extension atom (e.g. ".wav"); missing, it is created like the name atom. */
    public final StringAtom getExtensionAtom() {
        return stringAtom((short) 1);
    }

    /** The data atom; missing, it is created like the name atom. */
    public final BinaryAtom getDataAtom() {
        BinaryAtom atom = getSoundData();
        if (atom == null && isWritable()) {
            atom = new BinaryAtom(DATA_TYPE);
            addChild(atom);
        }
        return atom;
    }

    /** The data atom, or null when the sound has no data. */
    public final BinaryAtom getSoundData() {
        Record found = getChild(DATA_TYPE);
        if (found == null || found instanceof BinaryAtom) {
            return (BinaryAtom) found;
        }
        BinaryAtom atom = new BinaryAtom(DATA_TYPE);
        atom.getHeader().copyFrom(found.getHeader());
        atom.setValue(found.getRawData());
        replace(found, atom);
        return atom;
    }

    /** The sound id, or 0 when the id atom is missing or holds no number. */
    public final int getId() {
        Record found = getChildInstance(STRING_TYPE, (short) 2);
        if (!(found instanceof ChildRecord)) {
            return 0;
        }
        try {
            return Integer.parseInt(((ChildRecord) found).getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Stores the id; the record must be editable when it has no id atom yet. */
    public final void setId(int value) {
        stringAtom((short) 2).setValue(Integer.toString(value));
    }

    /**
     * The string atom of the given instance. One read from a stream is swapped for a {@link
     * StringAtom} with the same text at the same place; a missing one is added when the record
     * may be edited, otherwise null is returned.
     */
    private StringAtom stringAtom(short instance) {
        Record found = getChildInstance(STRING_TYPE, instance);
        if (found instanceof StringAtom) {
            return (StringAtom) found;
        }
        if (found == null && !isWritable()) {
            return null;
        }
        StringAtom atom = new StringAtom(found instanceof ChildRecord ? ((ChildRecord) found).getText() : "", instance);
        if (found != null) {
            replace(found, atom);
        } else {
            addChild(atom);
        }
        return atom;
    }

    private void replace(Record old, Record atom) {
        int index = getChildren().indexOfItem(old);
        removeChild(old);
        addChild(atom);
        getChildren().removeItem(atom);
        getChildren().insertItem(index, atom);
    }
}
