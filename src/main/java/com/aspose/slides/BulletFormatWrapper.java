package com.aspose.slides;

class BulletFormatWrapper extends AxisFormatBase {
    private IBasePortionFormat basePortionFormat;
    // 0xFFFFFFFF marks an unset value
    private long bulletIndex = 0xFFFFFFFFL;

    public BulletFormatWrapper(IBasePortionFormat basePortionFormat) {
        this.basePortionFormat = basePortionFormat;
    }

    private void notifyOwner() {
        if(com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(basePortionFormat, PVIObject.class))
        {
            ((PVIObject)basePortionFormat).getTracker().notifyChanged();
        }
    }

    public final long getBulletIndex() {
        return bulletIndex;
    }
    public final void setBulletIndex(long value) {
        // Equal decimal texts mean equal values, so the values are compared directly.
        if (bulletIndex != value)
        {
            bulletIndex = value;
            notifyOwner();
        }
    }
}
