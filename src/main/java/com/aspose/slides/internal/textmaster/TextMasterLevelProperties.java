package com.aspose.slides.internal.textmaster;

import com.aspose.slides.ms.System.Nullable;

/**
 * What a master keeps for one outline level beyond its text style: the bullet character and the
 * bullet font (an index into the font list), each possibly unset, and the extended bullet style.
 */
public class TextMasterLevelProperties {
    private final Nullable<Character> bulletChars;
    private final Nullable<Integer> bulletFont;
    private final TextMasterBulletStyle bulletStyle;

    /** A level with nothing set. */
    public TextMasterLevelProperties() {
        this(new Nullable<Character>(), new Nullable<Integer>(), null);
    }

    public TextMasterLevelProperties(Nullable<Character> bulletChars, Nullable<Integer> bulletFont,
                                     TextMasterBulletStyle bulletStyle) {
        this.bulletChars = bulletChars == null ? new Nullable<Character>() : bulletChars;
        this.bulletFont = bulletFont == null ? new Nullable<Integer>() : bulletFont;
        this.bulletStyle = bulletStyle;
    }

    public final Nullable<Character> getBulletChars() {
        return bulletChars;
    }

    public final Nullable<Integer> getBulletFont() {
        return bulletFont;
    }

    /** The extended bullet of the level, or null when the master gives none. */
    public final TextMasterBulletStyle getBulletStyle() {
        return bulletStyle;
    }
}
