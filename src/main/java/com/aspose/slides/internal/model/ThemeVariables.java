package com.aspose.slides.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named values of a theme's font scheme (by scheme index) that override its defaults. */
public class ThemeVariables {
    private final int schemeIndex;
    private final Variables variables = new Variables();

    private ThemeVariables(int schemeIndex) {
        this.schemeIndex = schemeIndex;
    }

    public static ThemeVariables ofIndex(int schemeIndex) {
        return new ThemeVariables(schemeIndex);
    }

    public int getSchemeIndex() {
        return schemeIndex;
    }

    public Variables getVariables() {
        return variables;
    }

    /** Values by name; setting a name again replaces its value. */
    public static final class Variables {
        private final Map<String, Double> values = new LinkedHashMap<String, Double>();

        public void set(String name, double value) {
            values.put(name, value);
        }

        public boolean contains(String name) {
            return values.containsKey(name);
        }

        public double get(String name) {
            Double v = values.get(name);
            return v == null ? 0 : v;
        }
    }
}
