package com.aspose.slides;

/**
 * The style state of a handout master: the theme styles (background, text, shape, line and effect
 * styles and the effects) that every slide kind keeps in its ThemeStyleHolder. A handout master
 * keeps nothing beyond them.
 */
class MasterHandoutStyleHolder extends ThemeStyleHolder
{
    MasterHandoutStyleHolder()
    {
    }
}
