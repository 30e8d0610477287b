package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TimeNodeListElement;

/**
 * The behaviours of an effect over its time node: those of its child time node list (see
 * Behavior.create; nodes that are no behaviour are passed over), read when the collection is made.
 * A behaviour added is put at the end of the list and of the node's child time node list.
 */
final class BehaviorCollection implements IBehaviorCollection
{
    private final List<IBehavior> behaviors = new List<IBehavior>();
    private final CommonTimeNode timeNode;

    BehaviorCollection(CommonTimeNode timeNode)
    {
        this.timeNode = timeNode;
        TimeNodeListElement list = timeNode.getChildTimeNodeList();
        if (list == null)
            return;

        for (NamedValue item : list.getItems())
        {
            Behavior behavior = Behavior.create(item);
            if (behavior != null)
                behaviors.addItem(behavior);
        }
    }

    public final void add(IBehavior item)
    {
        TimeNodeListElement list = timeNode.getChildTimeNodeList();
        if (list == null)
            list = timeNode.getChildTimeNodeListCreator().create();
        list.addChild(((Behavior) item).toNamedValue());
        behaviors.addItem(item);
    }

    public final IGenericEnumerator<IBehavior> iterator()
    {
        return behaviors.iterator();
    }
}
