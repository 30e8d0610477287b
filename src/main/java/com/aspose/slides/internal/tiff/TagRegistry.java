/*
 * Holds two static lookup tables keyed by integer tag number, both filled once in the static
 * initializer when the class is loaded. tagInfo gives each listed tag a TagInfo pair of a type
 * code and a count, and tagGroups puts tags into groups 0, 1 and 2, the same numbers IfdDirectory
 * passes as slot indexes for its primary, secondary and tertiary entries. Both maps are public and
 * static, so every caller shares the same instances and can change them. TagInfo is a small value
 * type whose equality, hash and copies all depend on exactly those two fields.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Has only static members in the code here; all its state lives in the two shared maps.
 */
class TagRegistry {
    /**
     * The final modifier fixes only the reference, so entries can still be added or replaced
     * through the Dictionary after class initialization.
     */
    public static final Dictionary<Integer, TagInfo> tagInfo = new Dictionary<Integer, TagInfo>();
    /**
     * Unlike tagInfo it is not final, so the reference itself can be reassigned. It is assigned
     * only in the static initializer, after tagInfo has been filled.
     */
    public static Dictionary<Integer, Integer> tagGroups;

    static {
        // Each entry maps a tag number to TagInfo(type, count); this one records type 5 with count
        // 1. Insertion order has no effect on lookup by key.
        tagInfo.addItem((Integer)42240, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41996, new TagInfo(3, 1));
        tagInfo.addItem((Integer)256, new TagInfo(4, 1));
        tagInfo.addItem((Integer)257, new TagInfo(4, 1));
        tagInfo.addItem((Integer)258, new TagInfo(3, 3));
        tagInfo.addItem((Integer)259, new TagInfo(3, 1));
        tagInfo.addItem((Integer)262, new TagInfo(3, 1));
        tagInfo.addItem((Integer)274, new TagInfo(3, 1));
        tagInfo.addItem((Integer)277, new TagInfo(3, 1));
        tagInfo.addItem((Integer)284, new TagInfo(3, 1));
        tagInfo.addItem((Integer)530, new TagInfo(3, 2));
        tagInfo.addItem((Integer)531, new TagInfo(3, 1));
        tagInfo.addItem((Integer)282, new TagInfo(5, 1));
        tagInfo.addItem((Integer)283, new TagInfo(5, 1));
        tagInfo.addItem((Integer)296, new TagInfo(3, 1));
        // 768 is the largest fixed count in the table. It is an ordinary number, unlike the
        // Integer.MAX_VALUE counts further down.
        tagInfo.addItem((Integer)301, new TagInfo(3, 768));
        tagInfo.addItem((Integer)318, new TagInfo(5, 2));
        tagInfo.addItem((Integer)319, new TagInfo(5, 6));
        tagInfo.addItem((Integer)529, new TagInfo(5, 3));
        tagInfo.addItem((Integer)532, new TagInfo(5, 6));
        tagInfo.addItem((Integer)306, new TagInfo(2, 20));
        // The count here is Integer.MAX_VALUE rather than a small number like the 20 just above.
        // hashCode still works for such entries, because count * 31 wraps around instead of
        // failing.
        tagInfo.addItem((Integer)270, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)271, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)272, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)305, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)315, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)33432, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)36864, new TagInfo(7, 4));
        tagInfo.addItem((Integer)40960, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)40961, new TagInfo(3, 1));
        tagInfo.addItem((Integer)37121, new TagInfo(7, 4));
        tagInfo.addItem((Integer)37122, new TagInfo(5, 1));
        tagInfo.addItem((Integer)37500, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)37510, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)40964, new TagInfo(2, 13));
        tagInfo.addItem((Integer)36867, new TagInfo(2, 20));
        tagInfo.addItem((Integer)36868, new TagInfo(2, 20));
        tagInfo.addItem((Integer)37520, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)37521, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)37522, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)37377, new TagInfo(10, 1));
        tagInfo.addItem((Integer)37378, new TagInfo(5, 1));
        tagInfo.addItem((Integer)37379, new TagInfo(10, 1));
        tagInfo.addItem((Integer)37380, new TagInfo(10, 1));
        tagInfo.addItem((Integer)37381, new TagInfo(5, 1));
        tagInfo.addItem((Integer)33434, new TagInfo(5, 1));
        tagInfo.addItem((Integer)33437, new TagInfo(5, 1));
        tagInfo.addItem((Integer)34850, new TagInfo(3, 1));
        tagInfo.addItem((Integer)34852, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)34855, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34856, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)37382, new TagInfo(5, 1));
        tagInfo.addItem((Integer)37383, new TagInfo(3, 1));
        tagInfo.addItem((Integer)37384, new TagInfo(3, 1));
        tagInfo.addItem((Integer)37385, new TagInfo(3, 1));
        tagInfo.addItem((Integer)37386, new TagInfo(5, 1));
        tagInfo.addItem((Integer)37396, new TagInfo(3, 4));
        tagInfo.addItem((Integer)41483, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41484, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)41486, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41487, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41488, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41492, new TagInfo(3, 2));
        tagInfo.addItem((Integer)41493, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41495, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41728, new TagInfo(7, 1));
        tagInfo.addItem((Integer)41729, new TagInfo(7, 1));
        tagInfo.addItem((Integer)41730, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)41985, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41986, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41987, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41988, new TagInfo(5, 1));
        tagInfo.addItem((Integer)41989, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41990, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41991, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41992, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41993, new TagInfo(3, 1));
        tagInfo.addItem((Integer)41994, new TagInfo(3, 1));
        tagInfo.addItem((Integer)42016, new TagInfo(2, 33));
        // From here the keys are the small tag numbers 0 through 30, and every one of them is put
        // in group 2 below.
        tagInfo.addItem((Integer)0, new TagInfo(1, 4));
        tagInfo.addItem((Integer)1, new TagInfo(2, 2));
        tagInfo.addItem((Integer)2, new TagInfo(5, 3));
        tagInfo.addItem((Integer)3, new TagInfo(2, 2));
        tagInfo.addItem((Integer)4, new TagInfo(5, 3));
        tagInfo.addItem((Integer)5, new TagInfo(1, 1));
        tagInfo.addItem((Integer)6, new TagInfo(5, 1));
        tagInfo.addItem((Integer)7, new TagInfo(5, 3));
        tagInfo.addItem((Integer)8, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)9, new TagInfo(2, 2));
        tagInfo.addItem((Integer)10, new TagInfo(2, 2));
        tagInfo.addItem((Integer)11, new TagInfo(5, 1));
        tagInfo.addItem((Integer)12, new TagInfo(2, 2));
        tagInfo.addItem((Integer)13, new TagInfo(5, 1));
        tagInfo.addItem((Integer)14, new TagInfo(2, 2));
        tagInfo.addItem((Integer)15, new TagInfo(5, 1));
        tagInfo.addItem((Integer)16, new TagInfo(2, 2));
        tagInfo.addItem((Integer)17, new TagInfo(5, 1));
        tagInfo.addItem((Integer)18, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)19, new TagInfo(2, 2));
        tagInfo.addItem((Integer)20, new TagInfo(5, 3));
        tagInfo.addItem((Integer)21, new TagInfo(2, 2));
        tagInfo.addItem((Integer)22, new TagInfo(5, 3));
        // Key 24 is added before 23, and likewise 26 before 25 and 30 before 29. The order has no
        // effect because each key is looked up on its own.
        tagInfo.addItem((Integer)24, new TagInfo(5, 1));
        tagInfo.addItem((Integer)23, new TagInfo(2, 2));
        tagInfo.addItem((Integer)26, new TagInfo(5, 1));
        tagInfo.addItem((Integer)25, new TagInfo(2, 2));
        tagInfo.addItem((Integer)27, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)28, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)30, new TagInfo(3, 1));
        tagInfo.addItem((Integer)29, new TagInfo(2, 11));
        // Tags 273, 278, 279, 513, 514, 34665 and 34853, together with 41483 above, have a TagInfo
        // but are absent from tagGroups, so a group lookup for them finds no key.
        tagInfo.addItem((Integer)273, new TagInfo(4, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)513, new TagInfo(4, 1));
        tagInfo.addItem((Integer)514, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34665, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34853, new TagInfo(4, 1));
        tagInfo.addItem((Integer)278, new TagInfo(4, 1));
        tagInfo.addItem((Integer)279, new TagInfo(4, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)40962, new TagInfo(4, 1));
        tagInfo.addItem((Integer)40963, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34864, new TagInfo(3, 1));
        tagInfo.addItem((Integer)34865, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34866, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34867, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34868, new TagInfo(4, 1));
        tagInfo.addItem((Integer)34869, new TagInfo(4, 1));
        tagInfo.addItem((Integer)41995, new TagInfo(7, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42032, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42033, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42035, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42036, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42037, new TagInfo(2, Integer.MAX_VALUE));
        tagInfo.addItem((Integer)42034, new TagInfo(5, 4));

        // Created only after tagInfo is complete. Every key added to tagGroups also has a tagInfo
        // entry, but the reverse does not hold.
        tagGroups = new Dictionary<Integer, Integer>();
        // Group 0 takes 25 tags, all in the range 256 to 33432.
        tagGroups.addItem((Integer)256, (Integer)0);
        tagGroups.addItem((Integer)257, (Integer)0);
        tagGroups.addItem((Integer)258, (Integer)0);
        tagGroups.addItem((Integer)259, (Integer)0);
        tagGroups.addItem((Integer)262, (Integer)0);
        tagGroups.addItem((Integer)274, (Integer)0);
        tagGroups.addItem((Integer)277, (Integer)0);
        tagGroups.addItem((Integer)284, (Integer)0);
        tagGroups.addItem((Integer)530, (Integer)0);
        tagGroups.addItem((Integer)531, (Integer)0);
        tagGroups.addItem((Integer)282, (Integer)0);
        tagGroups.addItem((Integer)283, (Integer)0);
        tagGroups.addItem((Integer)296, (Integer)0);
        tagGroups.addItem((Integer)301, (Integer)0);
        tagGroups.addItem((Integer)318, (Integer)0);
        tagGroups.addItem((Integer)319, (Integer)0);
        tagGroups.addItem((Integer)529, (Integer)0);
        tagGroups.addItem((Integer)532, (Integer)0);
        tagGroups.addItem((Integer)306, (Integer)0);
        tagGroups.addItem((Integer)270, (Integer)0);
        tagGroups.addItem((Integer)271, (Integer)0);
        tagGroups.addItem((Integer)272, (Integer)0);
        tagGroups.addItem((Integer)305, (Integer)0);
        tagGroups.addItem((Integer)315, (Integer)0);
        tagGroups.addItem((Integer)33432, (Integer)0);

        // Group 1 covers tags from 33434 to 42240. 34665, 34853 and 41483 fall in that range but
        // are left out of every group.
        tagGroups.addItem((Integer)34864, (Integer)1);
        tagGroups.addItem((Integer)34865, (Integer)1);
        tagGroups.addItem((Integer)42240, (Integer)1);
        tagGroups.addItem((Integer)34866, (Integer)1);
        tagGroups.addItem((Integer)34867, (Integer)1);
        tagGroups.addItem((Integer)34868, (Integer)1);
        tagGroups.addItem((Integer)34869, (Integer)1);
        tagGroups.addItem((Integer)42032, (Integer)1);
        tagGroups.addItem((Integer)42033, (Integer)1);
        tagGroups.addItem((Integer)42035, (Integer)1);
        tagGroups.addItem((Integer)42036, (Integer)1);
        tagGroups.addItem((Integer)42037, (Integer)1);
        tagGroups.addItem((Integer)42034, (Integer)1);
        tagGroups.addItem((Integer)36864, (Integer)1);
        tagGroups.addItem((Integer)40960, (Integer)1);
        tagGroups.addItem((Integer)40961, (Integer)1);
        tagGroups.addItem((Integer)40962, (Integer)1);
        tagGroups.addItem((Integer)40963, (Integer)1);
        tagGroups.addItem((Integer)37121, (Integer)1);
        tagGroups.addItem((Integer)37122, (Integer)1);
        tagGroups.addItem((Integer)37500, (Integer)1);
        tagGroups.addItem((Integer)37510, (Integer)1);
        tagGroups.addItem((Integer)40964, (Integer)1);
        tagGroups.addItem((Integer)36867, (Integer)1);
        tagGroups.addItem((Integer)36868, (Integer)1);
        tagGroups.addItem((Integer)37520, (Integer)1);
        tagGroups.addItem((Integer)37521, (Integer)1);
        tagGroups.addItem((Integer)37522, (Integer)1);
        tagGroups.addItem((Integer)33434, (Integer)1);
        tagGroups.addItem((Integer)33437, (Integer)1);
        tagGroups.addItem((Integer)34850, (Integer)1);
        tagGroups.addItem((Integer)34852, (Integer)1);
        tagGroups.addItem((Integer)34855, (Integer)1);
        tagGroups.addItem((Integer)34856, (Integer)1);
        tagGroups.addItem((Integer)37377, (Integer)1);
        tagGroups.addItem((Integer)37378, (Integer)1);
        tagGroups.addItem((Integer)37379, (Integer)1);
        tagGroups.addItem((Integer)37380, (Integer)1);
        tagGroups.addItem((Integer)37381, (Integer)1);
        tagGroups.addItem((Integer)37382, (Integer)1);
        tagGroups.addItem((Integer)37383, (Integer)1);
        tagGroups.addItem((Integer)37384, (Integer)1);
        tagGroups.addItem((Integer)37385, (Integer)1);
        tagGroups.addItem((Integer)37386, (Integer)1);
        tagGroups.addItem((Integer)37396, (Integer)1);
        tagGroups.addItem((Integer)41484, (Integer)1);
        tagGroups.addItem((Integer)41486, (Integer)1);
        tagGroups.addItem((Integer)41487, (Integer)1);
        tagGroups.addItem((Integer)41488, (Integer)1);
        tagGroups.addItem((Integer)41492, (Integer)1);
        tagGroups.addItem((Integer)41493, (Integer)1);
        tagGroups.addItem((Integer)41495, (Integer)1);
        tagGroups.addItem((Integer)41728, (Integer)1);
        tagGroups.addItem((Integer)41729, (Integer)1);
        tagGroups.addItem((Integer)41730, (Integer)1);
        tagGroups.addItem((Integer)41985, (Integer)1);
        tagGroups.addItem((Integer)41986, (Integer)1);
        tagGroups.addItem((Integer)41987, (Integer)1);
        tagGroups.addItem((Integer)41988, (Integer)1);
        tagGroups.addItem((Integer)41989, (Integer)1);
        tagGroups.addItem((Integer)41990, (Integer)1);
        tagGroups.addItem((Integer)41991, (Integer)1);
        tagGroups.addItem((Integer)41992, (Integer)1);
        tagGroups.addItem((Integer)41993, (Integer)1);
        tagGroups.addItem((Integer)41994, (Integer)1);
        tagGroups.addItem((Integer)41995, (Integer)1);
        tagGroups.addItem((Integer)41996, (Integer)1);
        tagGroups.addItem((Integer)42016, (Integer)1);

        // Group 2 covers all 31 small tags, 0 through 30. They are listed out of numeric order,
        // which lookup by key ignores.
        tagGroups.addItem((Integer)6, (Integer)2);
        tagGroups.addItem((Integer)5, (Integer)2);
        tagGroups.addItem((Integer)28, (Integer)2);
        tagGroups.addItem((Integer)11, (Integer)2);
        tagGroups.addItem((Integer)29, (Integer)2);
        tagGroups.addItem((Integer)24, (Integer)2);
        tagGroups.addItem((Integer)23, (Integer)2);
        tagGroups.addItem((Integer)26, (Integer)2);
        tagGroups.addItem((Integer)25, (Integer)2);
        tagGroups.addItem((Integer)20, (Integer)2);
        tagGroups.addItem((Integer)19, (Integer)2);
        tagGroups.addItem((Integer)22, (Integer)2);
        tagGroups.addItem((Integer)21, (Integer)2);
        tagGroups.addItem((Integer)30, (Integer)2);
        tagGroups.addItem((Integer)17, (Integer)2);
        tagGroups.addItem((Integer)16, (Integer)2);
        tagGroups.addItem((Integer)2, (Integer)2);
        tagGroups.addItem((Integer)1, (Integer)2);
        tagGroups.addItem((Integer)4, (Integer)2);
        tagGroups.addItem((Integer)3, (Integer)2);
        tagGroups.addItem((Integer)18, (Integer)2);
        tagGroups.addItem((Integer)10, (Integer)2);
        tagGroups.addItem((Integer)27, (Integer)2);
        tagGroups.addItem((Integer)8, (Integer)2);
        tagGroups.addItem((Integer)13, (Integer)2);
        tagGroups.addItem((Integer)12, (Integer)2);
        tagGroups.addItem((Integer)9, (Integer)2);
        tagGroups.addItem((Integer)7, (Integer)2);
        tagGroups.addItem((Integer)15, (Integer)2);
        tagGroups.addItem((Integer)14, (Integer)2);
        tagGroups.addItem((Integer)0, (Integer)2);
    }

    /**
     * Value pair of a type code and a count. Clone, CloneTo and clone all make field-by-field
     * copies through copy and copyTo, so a copy can be changed without touching the instance held
     * in tagInfo.
     */
    static class TagInfo extends Struct {
        /**
         * Public and mutable: changing it on an instance stored in tagInfo changes the shared
         * table entry and also its hashCode.
         */
        public int type;
        /**
         * Second half of equality and the multiplied part of hashCode. Some table entries store
         * Integer.MAX_VALUE here.
         */
        public int count;

        /**
         * Leaves type and count at 0. copy relies on this and then fills both fields through
         * copyTo.
         */
        public TagInfo() {
        }

        public TagInfo(int type, int count) {
            this.type = type;
            this.count = count;
        }

        /**
         * Field-wise comparison used only by equals, after equals has already ruled out null and
         * non-TagInfo arguments.
         */
        private boolean matches(TagInfo info) {
            return (info.count == count) && (info.type == type);
        }

        @Override
        public Object Clone() {
            // Returns a fresh TagInfo through copy, so Clone and clone give the same result.
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            // The cast throws ClassCastException if target is not a TagInfo. A null target passes
            // the cast, and copyTo then throws NullPointerException when it writes the first
            // field.
            copyTo((TagInfo) target);
        }

        @Override
        public Object clone() {
            // Java-side clone, which returns the same kind of copy as Clone through copy and never
            // calls Object.clone.
            return copy();
        }

        /**
         * Builds the copy in two steps, default construction and then copyTo, so the list of
         * copied fields is kept in one place.
         */
        public TagInfo copy() {
            TagInfo info = new TagInfo();
            copyTo(info);
            return info;
        }

        /**
         * Overwrites both fields of info. info must not be null.
         */
        public void copyTo(TagInfo info) {
            info.count = count;
            info.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            // The assert only fires when assertions are enabled. Otherwise a null argument reaches
            // the next check, and equals returns false for it, as the equals contract requires.
            assert obj != null;
            if (ObjectComparer.referenceEquals(null, obj)) {
                return false;
            }
            // Shortcut for comparing an instance with itself, which skips the field comparison.
            if (ObjectComparer.referenceEquals(this, obj)) {
                return true;
            }
            // instanceof also accepts subclasses of TagInfo, whose equality then rests only on
            // type and count.
            if (!(obj instanceof TagInfo)) {
                return false;
            }
            // Two separately built TagInfo(3, 1) values, such as two table entries, compare equal
            // here.
            return matches((TagInfo) obj);
        }

        @Override
        public int hashCode() {
            // Uses both equality fields, so equal objects always hash alike: TagInfo(3, 1) gives
            // 1*31+3 = 34. Overflow wraps silently: for TagInfo(2, Integer.MAX_VALUE), count*31
            // wraps to 2147483617 and adding 2 gives 2147483619.
            return (count * 0x1f) + type;
        }

    }
}
