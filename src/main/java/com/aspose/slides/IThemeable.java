package com.aspose.slides;

/**
 * An object a theme can be applied to: a master, layout, slide or notes slide. The kinds are told
 * apart by IMasterThemeable and IOverrideThemeable, which give its theme manager.
 */
public interface IThemeable {
    /** The effective theme data of the object: its own theme where it has one, else the inherited one. */
    IThemeEffectiveData createThemeEffective();
}
