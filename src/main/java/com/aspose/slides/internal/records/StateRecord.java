package com.aspose.slides.internal.records;

/**
 * Restores a saved device context: the save it names (a negative index counts back from the most
 * recent save).
 */
public class StateRecord extends MetafileRecord {
    private final int stateIndex;

    public StateRecord(int recordType, int stateIndex) {
        super(recordType);
        this.stateIndex = stateIndex;
    }

    public int getStateIndex() {
        return stateIndex;
    }
}
