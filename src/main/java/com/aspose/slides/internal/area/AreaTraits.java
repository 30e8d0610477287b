package com.aspose.slides.internal.area;

/** Keys of the traits an area may carry. */
public final class AreaTraits {
    public static final int COLOR = 1;
    public static final int DECORATION = 2;
    public static final int PAGE_REFERENCE = 3;
    public static final int ADDRESS_REFERENCE = 4;
    public static final int TARGET_OPTIONS = 5;
    public static final int STRUCTURE_KEY = 6;

    private AreaTraits() {
    }

    /** An internal link: the page it goes to and the id of the target there. */
    public static final class PageReference {
        private final String pageKey;
        private final String targetId;

        public PageReference(String pageKey, String targetId) {
            this.pageKey = pageKey;
            this.targetId = targetId;
        }

        public String getPageKey() { return pageKey; }
        public String getTargetId() { return targetId; }
    }

    /** An external link: its address and whether it opens in a new window. */
    public static final class AddressReference {
        private final String address;
        private final boolean option;

        public AddressReference(String address, boolean newWindow) {
            this.address = address;
            this.option = newWindow;
        }

        public String getAddress() { return address; }
        public boolean getOption() { return option; }
    }
}
