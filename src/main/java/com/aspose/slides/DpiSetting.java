/*
 * Holds a unit code and an enabled flag; getResolution maps unit codes 0 to 5 to 330, 220, 150,
 * 96, 72 and 0, and throws ArgumentOutOfRangeException for any other code, negative ones included.
 * createDefault uses code 4, so a default setting resolves to 72 and is enabled.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

class DpiSetting {
    private int unit;
    private boolean enabled;

    public  DpiSetting(int unit, boolean enabled) {
        this.unit = unit;
        this.enabled = enabled;
    }

    public final int getUnit() {
        return this.unit;
    }

    public final void setUnit(int value) {
        this.unit = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final int getResolution() {
        // The code is read through getUnit on each call, so a setUnit call changes the next
        // result.
        int unit = this.getUnit();
        if (unit == 0) return 330;
        else if (unit == 1) return 220;
        else if (unit == 2) return 150;
        else if (unit == 3) return 96;
        else if (unit == 4) return 72;
        else if (unit == 5) return 0;
            throw new ArgumentOutOfRangeException();
    }

    public static DpiSetting createDefault() {
        return new com.aspose.slides.DpiSetting(4, true);
    }
}
