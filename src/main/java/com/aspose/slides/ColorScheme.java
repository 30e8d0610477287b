/*
 * Keeps a theme's color slots, plus a name and font-scheme data, and tells subscribers when any of
 * them changes. Each ColorFormat in colors is created with a callback into notifyChanged, while
 * setName and copyFrom go through markChanged, which also raises version. Both paths clear
 * checksum, so getChecksum recomputes it on its next call. Subscribers are held in guard and
 * reached through changeListener. The named getters map fixed slots: 0 dark1, 1 light1, 2 dark2, 3
 * light2, 4 to 9 accents one to six, 10 hyperlink, 11 followed hyperlink.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.MulticastDelegate;
import com.aspose.slides.internal.runtime.TypeChecker;

public class ColorScheme implements IColorScheme, IParentComponent, IChartElement {
    /**
     * Assigned by the instance initializer of guard's anonymous class; because this field has no
     * initializer of its own, that assignment is not overwritten later during field
     * initialization.
     */
    private DelegateHandler changeListener;

    final MulticastDelegate<DelegateHandler> guard = new MulticastDelegate<DelegateHandler>() {
        {
            changeListener = new DelegateHandler() {
                @Override
                public void invoke() {
                    // Forwards the notification to each registered handler, skipping null entries.
                    for (DelegateHandler handler : handlers) {
                        if (handler != null) {
                            handler.invoke();
                        }
                    }
                }
            };
        }
    };
    private IParentComponent parent;
    ColorFormat[] colors = new ColorFormat[12];
    private String name = "";
    private FontSchemeEffectiveData changeEvents = new FontSchemeEffectiveData();

    /**
     * Own change counter, raised only by markChanged; color edits are counted in each
     * ColorFormat's own version instead.
     */
    private long version = 1;
    /**
     * Zero means not yet computed; notifyChanged resets it to zero and getChecksum fills it
     * lazily.
     */
    private long checksum = 0;

    private IPresentationComponent presentationComponent;

    ColorScheme(IParentComponent parent) {
        this.parent = parent;

        for (int i = 0; i < colors.length; i++) {
            colors[i] = new ColorFormat(this);
            colors[i].listenerHolder.add(new ChangeCallback() {
                @Override
                public void onChanged() {
                    notifyChanged();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.Theme.ColorScheme.OnColorSchemeChanged()";

                }
            });
        }
    }

    private void markChanged() {
        version++;
        notifyChanged();
    }

    private void notifyChanged() {
        checksum = 0;

        if (changeListener != null) {
            if (!guard.isEmpty()) {
                changeListener.invoke();
            }
        }
    }

    final String getName() {
        return this.name;
    }

    final void copyFrom(ColorScheme colorSc) {
        // Copies each of the source's colors into the matching slot; the scheme is marked changed
        // once, after the name and font data have been copied as well.
        for (int i = 0; i < colorSc.colors.length; i++) {
            colors[i].copyFromFormat(colorSc.colors[i]);
        }

        name = colorSc.name;

        getChangeEvents().assignFrom(colorSc.getChangeEvents());
        markChanged();
    }

    final void loadFrom(IColorSchemeEffectiveData colorScheme) {
        for (int i = 0; i < colors.length; i++) {
            // Copies each resolved color by index into its slot; unlike copyFrom, this method does
            // not call markChanged, so version is left as it was.
            colors[i].assignColorValue(((ColorSchemeEffectiveData) colorScheme).colorByIndex((byte) i).cloneStruct());
        }
        if (!TypeChecker.isType(colorScheme, ColorSchemeEffectiveData.class)) {
            throw new NotImplementedException();
        }
        ColorSchemeEffectiveData schemeEffectiveData = (ColorSchemeEffectiveData) colorScheme;
        name = schemeEffectiveData.getSchemeName();
        getChangeEvents().assignFrom(schemeEffectiveData.fontScheme);
    }

    final void setName(String value) {
        name = value;
        markChanged();
    }

    final IPresentationComponent getPresentationComponent() {
        if (presentationComponent == null) {
            // findParent reports its result through a one-element array; when no parent is found
            // the field stays null and the search runs again on the next call.
            IPresentationComponent[] tempPresentationComponent = new IPresentationComponent[]{presentationComponent};
            ComponentResolver.findParent(IPresentationComponent.class, parent, tempPresentationComponent);
            presentationComponent = tempPresentationComponent[0];
        }
        return presentationComponent;
    }

    @Override
    public final IColorFormat getAccent1() {
        return getByColorSchemeIndex((byte) 4);
    }

    @Override
    public final IColorFormat getAccent2() {
        return getByColorSchemeIndex((byte) 5);
    }

    @Override
    public final IColorFormat getAccent3() {
        return getByColorSchemeIndex((byte) 6);
    }

    @Override
    public final IColorFormat getAccent4() {
        return getByColorSchemeIndex((byte) 7);
    }

    @Override
    public final IColorFormat getAccent5() {
        return getByColorSchemeIndex((byte) 8);
    }

    @Override
    public final IColorFormat getAccent6() {
        return getByColorSchemeIndex((byte) 9);
    }

    @Override
    public final IColorFormat getByColorSchemeIndex(byte colorSchemeIndex) {
        // Addition binds tighter than &, so this is 255 & colorSchemeIndex, which turns the signed
        // byte into 0 to 255: (byte) 4 gives 4 (accent 1), while (byte) -1 gives 255, which is out
        // of range and yields null.
        int index = 0 + 255 & colorSchemeIndex;
        return index >= 0 && index < colors.length
                ? colors[index] : null;
    }

    @Override
    public final IColorFormat getDark1() {
        return getByColorSchemeIndex((byte) 0);
    }

    @Override
    public final IColorFormat getDark2() {
        return getByColorSchemeIndex((byte) 2);
    }

    @Override
    public final IColorFormat getFollowedHyperlink() {
        return getByColorSchemeIndex((byte) 11);
    }

    @Override
    public final IColorFormat getHyperlink() {
        return getByColorSchemeIndex((byte) 10);
    }

    @Override
    public final IColorFormat getLight1() {
        return getByColorSchemeIndex((byte) 1);
    }

    @Override
    public final IColorFormat getLight2() {
        return getByColorSchemeIndex((byte) 3);
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentation getPresentation() {
        return getPresentationComponent().getPresentation();
    }

    @Override
    public final IBaseSlide getSlide() {
        return null;
    }

    final FontSchemeEffectiveData getChangeEvents() {
        return changeEvents;
    }

    final long getChecksum() {
        // Values are kept as unsigned 32-bit numbers.
        if ((checksum & 0xffffffffL) == 0L) {
            checksum = version;

            for (ColorFormat colorFormat : colors) {
                checksum = ((checksum & 0xffffffffL) + (colorFormat.getVersion() & 0xffffffffL)) & 0xffffffffL;
            }
        }

        return checksum;
    }
}
