/*
 * Keeps name/value tables for enumeration classes in one shared static map, and locks on that map
 * for each read or write. Lookups by name or value, listings and name parsing all go through
 * table(), which forces the class to initialize on a miss so its static initializer can call
 * register. The four ConstantTable subclasses add nothing to the base table. Parsing takes either
 * a signed number, with no lookup, or comma-separated names whose values are OR-ed together.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Names of the engine's enumerations. An enumeration class (int constants) registers a table of
 * name/value pairs in its static initializer; {@link #getName(Class, long)} and
 * {@link #parse(Class, String)} then work like .NET Enum.GetName and Enum.Parse. Looking a class
 * up initializes it, so its table is registered before use.
 */
public class EnumNames {
    /**
     * Keyed by enumeration class; a later register for the same class replaces the earlier table.
     */
    private static final Map<Class<?>, ConstantTable> TABLES = new HashMap<Class<?>, ConstantTable>();

    protected EnumNames() {
    }

    /** The name/value pairs of one enumeration, in declaration order. */
    public abstract static class ConstantTable {
        private final Class<?> enumType;
        private final Class<?> underlyingType;
        /**
         * Kept in insertion order, so getName returns the first name registered for a value and
         * getNames lists names in that order; re-adding a name overwrites its value but keeps its
         * position.
         */
        private final LinkedHashMap<String, Long> constants = new LinkedHashMap<String, Long>();

        protected ConstantTable(Class<?> enumType, Class<?> underlyingType) {
            this.enumType = enumType;
            this.underlyingType = underlyingType;
        }

        public void addConstant(String name, long value) {
            constants.put(name, value);
        }

        public Class<?> getEnumType() {
            return enumType;
        }

        public Class<?> getUnderlyingType() {
            return underlyingType;
        }

        /** The first name declared for the value, or null. */
        public String getName(long value) {
            // Linear scan in order, so with aliases A=1 and B=1, getName(1) gives A.
            for (Map.Entry<String, Long> e : constants.entrySet()) {
                if (e.getValue() == value) {
                    return e.getKey();
                }
            }
            return null;
        }

        public Long getValue(String name, boolean ignoreCase) {
            // Exact match first; the case-insensitive scan runs only on a miss and returns the
            // first name in order that matches.
            Long v = constants.get(name);
            if (v == null && ignoreCase) {
                for (Map.Entry<String, Long> e : constants.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            return v;
        }
    }

    /**
     * These subclasses differ from ConstantTable only in name.
     */
    public static class ValueTable extends ConstantTable {
        public ValueTable(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }
    }

    public static class Registration extends ConstantTable {
        public Registration(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }
    }

    public static class Definition extends ConstantTable {
        public Definition(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }
    }

    public static class SimpleEnum extends ConstantTable {
        public SimpleEnum(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }
    }

    public static void register(ConstantTable table) {
        synchronized (TABLES) {
            TABLES.put(table.getEnumType(), table);
        }
    }

    private static ConstantTable table(Class<?> enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        // A table that is already registered is returned without touching the class loader.
        synchronized (TABLES) {
            ConstantTable t = TABLES.get(enumType);
            if (t != null) {
                return t;
            }
        }
        try {
            // With initialize set to true, this runs the static initializer if it has not run yet,
            // giving it the chance to register a table.
            Class.forName(enumType.getName(), true, enumType.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }
        // A class that still has no table after initialization is rejected.
        synchronized (TABLES) {
            ConstantTable t = TABLES.get(enumType);
            if (t == null) {
                throw new ArgumentException("Type provided must be an Enum.", "enumType");
            }
            return t;
        }
    }

    /** The name of a value, or null when the enumeration has no such value. */
    public static String getName(Class<?> enumType, long value) {
        return table(enumType).getName(value);
    }

    public static String getName(Type enumType, long value) {
        return getName(enumType.getJavaClass(), value);
    }

    public static long parse(Type enumType, String value) {
        return parse(enumType.getJavaClass(), value, false);
    }

    public static List<Long> getValues(Type enumType) {
        return getValues(enumType.getJavaClass());
    }

    public static String getEnumName(Class<?> enumType, long value) {
        return getName(enumType, value);
    }

    public static String nameOf(Class<?> enumType, long value) {
        return getName(enumType, value);
    }

    /** The name of a value, or its number when it has no name (Enum.ToString). */
    public static String toString(Class<?> enumType, long value) {
        // A value with no name, such as 7, gives "7".
        String name = getName(enumType, value);
        return name != null ? name : Long.toString(value);
    }

    public static boolean isDefined(Class<?> enumType, long value) {
        // Only an exact named value counts, so 3 made from flags 1 and 2 is not defined unless a
        // name has value 3.
        return getName(enumType, value) != null;
    }

    public static String[] getNames(Class<?> enumType) {
        return table(enumType).constants.keySet().toArray(new String[0]);
    }

    public static List<Long> getValues(Class<?> enumType) {
        // Values in registration order, with a repeat for each alias that shares a value.
        return new List<Long>(table(enumType).constants.values());
    }

    public static long parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    /** The value of a name, a number, or comma-separated names combined as flags. */
    public static long parse(Class<?> enumType, String value, boolean ignoreCase) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        String text = value.trim();
        if (text.length() == 0) {
            throw new ArgumentException("Must specify valid information for parsing in the string.");
        }
        char first = text.charAt(0);
        // A leading digit or sign takes the numeric path, and the number is returned without
        // checking the enumeration, so "+5" gives 5 even if no name has 5; overflow or text like
        // "12abc" gives a not-found error.
        if (Character.isDigit(first) || first == '-' || first == '+') {
            try {
                return Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
            } catch (NumberFormatException e) {
                throw new ArgumentException("Requested value '" + value + "' was not found.");
            }
        }
        ConstantTable t = table(enumType);
        long result = 0;
        // Each part is trimmed and looked up, and the values are OR-ed, so "Bold, Italic" with
        // values 1 and 2 gives 3.
        for (String part : text.split(",")) {
            Long v = t.getValue(part.trim(), ignoreCase);
            if (v == null) {
                throw new ArgumentException("Requested value '" + part.trim() + "' was not found.");
            }
            result |= v;
        }
        return result;
    }

    /** Whether all bits of the flag are set in the value. */
    public static boolean hasFlag(long value, long flag) {
        // Value 6 with flag 2 gives true; flag 0 always gives true.
        return (value & flag) == flag;
    }

    /** An enumeration value's hash code (that of its number). */
    public static int getHashCode(long value) {
        // XORs the low and high 32 bits; only the low 32 bits of the shifted value survive the
        // cast, so this equals Long.hashCode, and -1 hashes to 0.
        return (int) value ^ (int) (value >> 32);
    }

    public static int hashOf(long value) {
        return getHashCode(value);
    }

    public static int hash(long value) {
        return getHashCode(value);
    }
}
