package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects to run over a rendered shape, in the order they are applied. A copy holds the same
 * effects in a list of its own.
 */
public class EffectList {
    private final List<Object> effects = new ArrayList<Object>();

    public void add(Object effect) {
        if (effect == null) {
            throw new ArgumentNullException("effect");
        }
        effects.add(effect);
    }

    public Object get_Item(int index) {
        return effects.get(index);
    }

    public int getCount() {
        return effects.size();
    }

    public boolean isEmpty() {
        return effects.isEmpty();
    }

    public void clear() {
        effects.clear();
    }

    public EffectList copy() {
        EffectList copy = new EffectList();
        copy.effects.addAll(effects);
        return copy;
    }
}
