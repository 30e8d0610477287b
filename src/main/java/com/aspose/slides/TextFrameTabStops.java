/*
 * Holds a tab stop array and a nullable tab stop version for a text frame format. Each set
 * notifies the owner's tracker when the owner is a PVIObject, but no change counter is kept.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.TabStopData;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

class TextFrameTabStops extends ManagedObject
{
    private TabStopData[] tabStopList;
    private Nullable<Integer> tabStopVersion = new Nullable<Integer>();
    private ITextFrameFormat owner;
    
    TextFrameTabStops(final ITextFrameFormat owner) {
        this.owner = owner;
    }
    
    private void onChanged() {
        if (TypeChecker.isInstanceOf(this.owner, PVIObject.class)) {
            ((PVIObject)this.owner).getTracker().notifyOwner();
        }
    }
    
    public final void setTabStopVersion(final Nullable<Integer> nullable) {
        // Copies the value into the held Nullable rather than replacing it, so the object returned
        // by getTabStopVersion stays the same one.
        nullable.copyTo(this.tabStopVersion);
        this.onChanged();
    }
    
    public final void setTabStopList(final TabStopData[] tabStopList) {
        this.tabStopList = tabStopList;
        this.onChanged();
    }
    
    public final TabStopData[] getTabStopList() {
        // Returns the stored array itself, and TextFrameFormatImpl.equals compares it by
        // reference.
        return this.tabStopList;
    }
    
    public final Nullable<Integer> getTabStopVersion() {
        return this.tabStopVersion;
    }
}
