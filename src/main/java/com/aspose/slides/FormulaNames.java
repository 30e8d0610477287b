package com.aspose.slides;

/**
 * Names of geometry formulas (guides, adjust values, built-ins) as they are looked up: the same name
 * written with surrounding white space finds the same value.
 */
final class FormulaNames {
    private FormulaNames() {
    }

    static String normalize(String name) {
        return name == null ? null : name.trim();
    }
}
