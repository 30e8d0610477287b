/*
 * Holds one reference to effect extension data and counts changes to it in versionCounter. Each
 * change also notifies the owner's tracker when the owner is a PVIObject. copyFrom deep-clones the
 * source data, setEffects stores the given reference as is, and isSameEffects compares references
 * only.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.runtime.TypeChecker;

class EffectList extends AxisFormatBase
{
    private ExtensionListData effects;
    private long versionCounter;
    private ITextFrameFormat owner;
    
    EffectList(final ITextFrameFormat owner) {
        this.owner = owner;
    }
    
    private void onChanged() {
        ++this.versionCounter;
        if (TypeChecker.isInstanceOf(this.owner, PVIObject.class)) {
            ((PVIObject)this.owner).getTracker().notifyOwner();
        }
    }
    
    final ExtensionListData getEffects() {
        return this.effects;
    }
    
    final void copyFrom(final EffectList effectList) {
        final ExtensionListData sourceEffects = effectList.effects;
        // If the source holds null, the current data stays in place, but the call still counts as
        // a change and still notifies the owner.
        if (null != sourceEffects) {
            this.effects = sourceEffects.deepClone();
        }
        this.onChanged();
    }
    
    final void setEffects(final ExtensionListData effects) {
        this.effects = effects;
        this.onChanged();
    }
    
    final long getVersionCounter() {
        return this.versionCounter;
    }
    
    final boolean isSameEffects(final EffectList effectList) {
        return this.effects == effectList.effects;
    }
}
