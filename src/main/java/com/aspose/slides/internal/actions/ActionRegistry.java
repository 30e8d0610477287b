package com.aspose.slides.internal.actions;

import java.util.HashMap;
import java.util.Map;

/** Keeps one action per distinct address so repeated links share it. */
public class ActionRegistry {
    private final Map<AddressAction, Action> actions = new HashMap<AddressAction, Action>();

    public final Action getOrCreate(AddressAction key) {
        Action a = actions.get(key);
        if (a == null) {
            a = key;
            actions.put(key, a);
        }
        return a;
    }

    public final int getCount() {
        return actions.size();
    }
}
