package com.aspose.slides.internal.records;

/**
 * Restores a saved device context: the save it names (a negative index counts back from the most
 * recent save).
 */
public class StateRecord extends MetafileRecord {
    private final int stateIndex;
    private final RecordTarget target;

    public StateRecord(int recordType, int stateIndex) {
        this(recordType, stateIndex, null);
    }

    /** A record whose target is released after the state is restored (null for none). */
    public StateRecord(int recordType, int stateIndex, RecordTarget target) {
        super(recordType);
        this.stateIndex = stateIndex;
        this.target = target;
    }

    /** The target to release; a record made without one gives a target that holds nothing. */
    public RecordTarget getTarget() {
        return target != null ? target : NOTHING;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    private static final RecordTarget NOTHING = new RecordTarget() {
        @Override
        public void release() {
            // nothing is held, so nothing is released
        }
    };
}
