/*
 * Carries timing data for one shape: the shape itself, its timing node, a duration, a node type
 * and a hidden flag, each kept by plain accessors with no validation.
 */
package com.aspose.slides;

class ShapeTimingState extends AxisFormatBase {

    private com.aspose.slides.internal.odf.ExtensionListData timingNode;
    private IShape shape;
    private long duration;
    /**
     * Starts at 9 until setNodeType replaces it; hidden likewise starts false until set.
     */
    private byte nodeType = 9;
    private boolean hidden = false;

    public byte getNodeType() {
        return nodeType;
    }

    public void setNodeType(byte value) {
        nodeType = value;
    }

    public void setDuration(long value) {
        duration = value;
    }

    public void setShape(IShape value) {
        shape = value;
    }

    public void setTimingNode(com.aspose.slides.internal.odf.ExtensionListData value) {
        timingNode = value;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public com.aspose.slides.internal.odf.ExtensionListData getTimingNode() {
        return timingNode;
    }

    public IShape getShape() {
        return shape;
    }

    public long getDuration() {
        return duration;
    }
}
