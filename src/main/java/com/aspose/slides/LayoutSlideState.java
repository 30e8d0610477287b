package com.aspose.slides;

import com.aspose.slides.internal.odf.BuildListElement;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TimeNodeListElement;

/**
 * A new state is visible, not locked, not printable, and has no background.
 */
class LayoutSlideState extends ThemeStyleHolder {
    private boolean visible = true;
    private String label = "";
    private boolean locked;
    private boolean printable;
    /**
     * Created up front, so getDefaults never returns null unless a subclass changes it.
     */
    private FormatDefaults defaults = new FormatDefaults();
    private ExtensionListData background;
    // The layout's id among the presentation's master and layout ids, and the id of the
    // relationship from its master's part, as read; the extension list of its entry in the
    // master's layout list.
    private long sequenceId;
    private String relationId;
    private ExtensionListData lockSettings;
    // The layout's timing element as read, with its time node and build lists, so that a save can
    // write them back.
    private SlideTiming timing;
    private TimeNodeListElement timeNodes;
    private BuildListElement buildList;

    public final boolean isVisible() {
        return visible;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setPrintable(boolean value) {
        printable = value;
    }

    public final FormatDefaults getDefaults() {
        return defaults;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    public final void setBackground(ExtensionListData value) {
        background = value;
    }

    public final boolean isPrintable() {
        return printable;
    }

    public final ExtensionListData getBackground() {
        return background;
    }

    public final long getSequence() {
        return sequenceId;
    }

    public final void setSequenceId(long value) {
        sequenceId = value;
    }

    public final String getRelationId() {
        return relationId;
    }

    public final void setRelationId(String value) {
        relationId = value;
    }

    public final ExtensionListData getLockSettings() {
        return lockSettings;
    }

    public final void setLockSettings(ExtensionListData value) {
        lockSettings = value;
    }

    public final SlideTiming getTiming() {
        return timing;
    }

    public final void setTiming(SlideTiming value) {
        timing = value;
    }

    /**
     * The time node list read with the timing.
     */
    public final TimeNodeListElement getTimeNodes() {
        return timeNodes;
    }

    public final void setStartValue(TimeNodeListElement value) {
        timeNodes = value;
    }

    /**
     * The build list read with the timing.
     */
    public final BuildListElement getBuildList() {
        return buildList;
    }

    public final void setEndValue(BuildListElement value) {
        buildList = value;
    }
}
