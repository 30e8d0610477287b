package com.aspose.slides.internal.records;

/**
 * Restores a saved device context: the save it names (a negative index counts back from the most
 * recent save).
 */
public class StateResetRecord extends MetafileRecord {
    private final int stateIndex;

    public StateResetRecord(int recordType, int stateIndex) {
        super(recordType);
        this.stateIndex = stateIndex;
    }

    public int getStateIndex() {
        return stateIndex;
    }
}
