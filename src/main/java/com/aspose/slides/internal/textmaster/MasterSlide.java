package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;

/**
 * Container of type 4080: a list of slides, masters or notes. Each {@link SlideEntry} is followed
 * by the text blocks ({@link Paragraph2} and the records after it) of its slide. Instance 0 lists
 * slides, 1 masters and 2 notes.
 */
public class MasterSlide extends BaseRecord {
    private final Entries entries = new Entries();

    public MasterSlide() {
        super(4080);
    }

    public final Entries getEntries() {
        return entries;
    }

    /** The view of a list's entries and their text. */
    public final class Entries {
        private Entries() {
        }

        public List<SlideEntry> getAll() {
            List<SlideEntry> result = new List<SlideEntry>();
            for (int i = 0; i < getChildren().size(); i++) {
                if (getChildren().get_Item(i) instanceof SlideEntry) {
                    result.addItem((SlideEntry) getChildren().get_Item(i));
                }
            }
            return result;
        }

        /** The entry with the given slide id, or null. */
        public SlideEntry findEntry(long id) {
            for (int i = 0; i < getChildren().size(); i++) {
                Record r = getChildren().get_Item(i);
                if (r instanceof SlideEntry && ((SlideEntry) r).getId() == id) {
                    return (SlideEntry) r;
                }
            }
            return null;
        }

        /**
         * The text blocks that follow the entry of the given slide id up to the next entry, or
         * null when the list has no entry of that id.
         */
        public List<Paragraph2> getParagraphs(long pageId) {
            List<Paragraph2> result = null;
            for (int i = 0; i < getChildren().size(); i++) {
                Record r = getChildren().get_Item(i);
                if (r instanceof SlideEntry) {
                    if (result != null) {
                        break;
                    }
                    if (((SlideEntry) r).getId() == pageId) {
                        result = new List<Paragraph2>();
                    }
                } else if (result != null && r instanceof Paragraph2) {
                    result.addItem((Paragraph2) r);
                }
            }
            return result;
        }

        /**
         * Appends an entry. An entry without a persist id gets one more than the largest id used
         * by any list of the same document (persist id 1 belongs to the document itself).
         */
        public void addEntry(SlideEntry entry) {
            if (entry.getPersistId() == 0) {
                long max = 1;
                BaseRecord owner = getParent();
                if (owner != null) {
                    for (int i = 0; i < owner.getChildren().size(); i++) {
                        if (owner.getChildren().get_Item(i) instanceof MasterSlide) {
                            max = Math.max(max, ((MasterSlide) owner.getChildren().get_Item(i)).maxPersistId());
                        }
                    }
                }
                max = Math.max(max, maxPersistId());
                entry.setPersistId(max + 1);
            }
            getChildren().addItem(entry);
            entry.setParent(MasterSlide.this);
        }
    }

    final long maxPersistId() {
        long max = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof SlideEntry) {
                max = Math.max(max, ((SlideEntry) getChildren().get_Item(i)).getPersistId());
            }
        }
        return max;
    }
}
