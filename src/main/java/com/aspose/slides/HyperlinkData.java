/*
 * Holds hyperlink display settings (target frame, tooltip, history, highlight, sound stop, color
 * source, action) beside an owning Hyperlink, and compares equal to a Hyperlink whose matching
 * fields agree. Every instance starts from the reset defaults. The setters only store values and
 * never touch the dirty flag, which changes only through markDirty. The parent component is
 * resolved lazily from the owning hyperlink and cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class HyperlinkData implements IEffectOwner {
    /**
     * Shared instance holding the reset defaults and no owning hyperlink.
     */
    static final HyperlinkData EMPTY = new HyperlinkData();

    private Hyperlink hyperlink;

    private boolean dirty;
    private int colorSource;
    private String action;
    private boolean history;
    private IPresentationComponent parentComponent;
    private String targetFrame;
    private String tooltip;
    private boolean highlightClick;
    private boolean stopSoundOnClick;

    private HyperlinkData() {
        reset();
    }

    public HyperlinkData(Hyperlink link) {
        reset();
        hyperlink = link;
    }

    private void reset() {
        targetFrame = null;
        tooltip = null;
        // History defaults to true; every other flag starts false, the strings null and the color
        // source 0.
        history = true;
        highlightClick = false;
        stopSoundOnClick = false;
        action = null;
        colorSource = 0;
        dirty = false;
    }

    /**
     * Action and the dirty flag take no part in the comparison.
     */
    private boolean matchesHyperlink(Hyperlink link) {
        return StringUtil.equals(getTargetFrame(), link.getTargetFrame()) &&
                StringUtil.equals(getTooltip(), link.getTooltip()) &&
                getHistory() == link.getHistory() &&
                getHighlightClick() == link.getHighlightClick() &&
                getStopSoundOnClick() == link.getStopSoundOnClick() &&
                getColorSource() == link.getColorSource();
    }


    public final boolean isDirty() {
        return dirty;
    }

    public final String getAction() {
        return action;
    }

    public final String getTargetFrame() {
        return targetFrame;
    }

    public final void setColorSource(int value) {
        colorSource = value;
    }

    public final void setTargetFrame(String value) {
        targetFrame = value;
    }



    public final void setHistory(boolean value) {
        history = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only a Hyperlink argument can match, so another HyperlinkData or null gives false.
        Hyperlink to = TypeChecker.castOrNull(obj, Hyperlink.class);
        return to != null && matchesHyperlink(to);
    }

    public final void setAction(String value) {
        action = value;
    }




    public final void setStopSoundOnClick(boolean value) {
        stopSoundOnClick = value;
    }

    public final boolean getHistory() {
        return history;
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        // The field is also null after a resolve that found nothing, so the lookup is retried on
        // the next call.
        if (parentComponent == null) {
            IPresentationComponent[] parent = {parentComponent};
            // The resolver writes its result into the one-slot array, which serves as an out
            // parameter.
            ComponentResolver.resolveParent(IPresentationComponent.class, hyperlink, parent);
            parentComponent = parent[0];
        }
        return parentComponent;
    }

    public final IParentComponent getParent_Immediate() {
        return hyperlink.getParent_Immediate();
    }



    @Override
    public final long getVersion() {
        // The version is the constant 1, whatever has been changed through the setters.
        return 1L;
    }

    @Override
    public int hashCode() {
        // Identity hash from Object, unaffected by the fields that equals compares.
        return super.hashCode();
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final void setHighlightClick(boolean value) {
        highlightClick = value;
    }



    public final void markDirty(boolean mark) {
        dirty = mark;
    }

    public final boolean getHighlightClick() {
        return highlightClick;
    }

    public final boolean getStopSoundOnClick() {
        return stopSoundOnClick;
    }

    public final int getColorSource() {
        return colorSource;
    }
}
