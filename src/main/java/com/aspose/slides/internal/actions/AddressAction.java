package com.aspose.slides.internal.actions;

/** Opens an address (URI); equal addresses with equal options are one action. */
public class AddressAction extends Action {
    private final String target;
    private final boolean option;

    public AddressAction(String target, boolean newWindow) {
        this.target = target;
        this.option = newWindow;
    }

    public final String getTarget() { return target; }
    /** True when the address opens in a new window. */
    public final boolean getOption() { return option; }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AddressAction)) {
            return false;
        }
        AddressAction o = (AddressAction) obj;
        return option == o.option && (target == null ? o.target == null : target.equals(o.target));
    }

    @Override
    public int hashCode() {
        return (target == null ? 0 : target.hashCode()) * 31 + (option ? 1 : 0);
    }
}
