/*
 * Builds a paragraph from a formatting object created with the builder and a list of text runs
 * kept in addRun order; getText joins their texts in that same order.
 */
package com.aspose.slides.internal.model;

import java.util.ArrayList;
import java.util.List;

/** Collects a paragraph: its formatting and its runs in order. */
public class ParagraphBuilder {
    /**
     * Created once per builder and reached only as IParagraphProperties through getProperties.
     */
    private final Properties properties = new Properties();
    private final List<TextRun> runs = new ArrayList<TextRun>();

    public IParagraphProperties getProperties() {
        return properties;
    }

    public void addRun(TextRun run) {
        runs.add(run);
    }

    public List<TextRun> getRuns() {
        // Returns the builder's own list, so changes made through it change what getText returns.
        return runs;
    }

    /** The text of all runs, in order. */
    public String getText() {
        // No runs give the empty string; runs "Hel" and "lo" give "Hello".
        StringBuilder sb = new StringBuilder();
        for (TextRun r : runs) {
            sb.append(r.getText());
        }
        return sb.toString();
    }

    private static final class Properties implements IParagraphProperties {
        private int alignment;
        private double defaultTabSize;
        private int fontAlignment;
        /**
         * Margins and indent start as IndentValue(0), while bulletText stays null until set.
         */
        private IndentValue marginLeft = new IndentValue(0);
        private IndentValue marginRight = new IndentValue(0);
        private IndentValue indent = new IndentValue(0);
        private BulletText bulletText;

        public void setAlignment(int value) {
            alignment = value;
        }

        public void setDefaultTabSize(double value) {
            defaultTabSize = value;
        }

        public void setFontAlignment(int value) {
            fontAlignment = value;
        }

        public void setMarginLeft(IndentValue value) {
            marginLeft = value;
        }

        public void setMarginRight(IndentValue value) {
            marginRight = value;
        }

        public IndentValue getIndent() {
            return indent;
        }

        public void setIndent(IndentValue value) {
            indent = value;
        }

        public void setBulletText(BulletText value) {
            bulletText = value;
        }
    }
}
