/*
 * Models the fo:page-sequence element. bind reads its properties, and startOfNode resolves
 * master-reference to a simple page master or, failing that, a page-sequence master before
 * notifying the handler. While children load, validateChildNode enforces the order title, static
 * content, flow. addChildNode stores each child and checks its flow name against the layout master
 * set. endOfNode requires a flow and notifies the handler again. Afterwards, collectLayoutItems
 * gathers the static-content and flow items, and resolveThrow picks the page master for each page.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.areatree.AreaNode;
import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.FoObject;
import com.aspose.slides.internal.fotree.PropertyList;
import com.aspose.slides.internal.parser.ParseContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.values.NumberValue;
import com.aspose.slides.internal.writingmode.Direction;
import com.aspose.slides.internal.writingmode.IWritingModeContext;
import com.aspose.slides.internal.writingmode.Progression;
import com.aspose.slides.internal.writingmode.WritingMode;
import com.aspose.slides.internal.writingmode.WritingModeContext;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class PageSequence extends FoElement implements IWritingModeContext
{
    /**
     * Holds the simple page master named by masterReference. It is null when the reference names a
     * page-sequence master or names nothing.
     */
    private SimplePageMaster defaultThrow;

    /**
     * Looked up only when no simple page master matched; it is null otherwise, and also when
     * neither kind of master exists.
     */
    private PageSequenceMaster contentMode;

    private String masterName;

    private Title titleElement;

    private String pageName;

    private String masterReference;

    private NumberValue lengthValue;

    private WritingModeContext pageLayout;

    /**
     * Maps static-content children by flow name. The map is created in startOfNode, so every
     * method that reads it needs that call to have run first.
     */
    private Dictionary<String, FoObject> regions;

    /**
     * Holds the single flow child. It stays null until a flow is added, and endOfNode reports an
     * error if it is still null.
     */
    private Flow flowContainer;

    /**
     * Initializes a new instance of the PageSequence class.
     */
    public PageSequence(FoNode parent)
    {
        super(parent);
        flowContainer = null;
    }

    private void emitRegion(Flow flow)
    {
        String flowName = flow.getFlowName();
        // A duplicate is reported, but the name is still checked against the master set below. For
        // a flow, the comparison only covers static-content names, because the flow itself is
        // never put into regions.
        if (containsRegion(flowName))
        {
            getEventProducer().reportDuplicateFlowName(this, flow.getElementName(), flowName, flow.getLocator());
        }

        // Names defined in the layout master set and the two reserved separator names are
        // accepted; any other name is reported as unmapped.
        if (getRoot().getLayoutMasterSet().hasRegionName(flowName) ||
			StringUtil.equals(flowName, "xsl-before-float-separator") ||
			StringUtil.equals(flowName, "xsl-footnote-separator"))
        {
            return;
        }

        getEventProducer().reportUnmappedFlowName(this, flow.getElementName(), flowName, flow.getLocator());
    }

    /**
     * Clears the flow and the static-content map but keeps the title and the resolved masters.
     */
    public final void reset()
    {
        flowContainer = null;
        regions.clear();
    }

    /**
     * Called when this element finishes loading.
     */
    @Override
    public void endOfNode()
    {
        if (flowContainer == null)
        {
            reportMissingChildElement("(title?,static-content*,flow)");
        }

        // The handler is notified even when the flow is missing.
        getHandler().endPageSequence(this);
    }

    /**
     * Gets the localName.
     */
    @Override
    public String getLocalName()
    {
        return "page-sequence";
    }

    /**
     * Gets the initial page number.
     */
    @Override
    public int getInitialPageNumber()
    {
        // Returns zero when the property supplied no number.
        return lengthValue != null ? lengthValue.intValue() : 0;
    }

    /**
     * Gets the block progression.
     */
    @Override
    public final Progression getBlockProgression()
    {
        // Falls back to the default when bind has not yet created pageLayout.
        return pageLayout != null ? pageLayout.getBlockProgression() : Progression.DEFAULT;
    }

    @Override
    protected Stack<AreaNode> collectLayoutItems(Stack<AreaNode> queue, AreaNode column)
    {
        Dictionary<String, FoObject> regions = getRegions();
        if (regions != null)
        {
            // Only StaticContent values contribute. Each call may return a different stack, so
            // queue is reassigned, and the flow's items are added after all static content.
            Iterator iterator = regions.getValues().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    FoNode region = (FoNode) iterator.next();
                    if (TypeChecker.isInstanceOf(region, StaticContent.class))
                    {
                        queue = ((StaticContent) region).addLayoutItems(queue);
                    }
                }
            }
            finally
            {
                // Disposes the iterator if it supports IDisposable, even when adding items throws.
                if (TypeChecker.canCastTo(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        Flow flowContainer = getFlowContainer();
        return flowContainer != null ? flowContainer.addLayoutItems(queue) : queue;
    }

    public final SimplePageMaster resolveThrow(int globalIndex, boolean integralPages, boolean navigableDocument, boolean singlePage)
    {
        // With a simple page master, every page uses it whatever the flags say.
        if (contentMode == null)
        {
            return defaultThrow;
        }

        boolean odd;
        // Java's remainder keeps the sign, so only positive odd indexes reach case 1. For example,
        // 3 gives odd, 4 gives even, and -3 (remainder -1) is also treated as even.
        switch (globalIndex % 2)
        {
        case 1:
            odd = true;
            break;

        default:
            odd = false;
            break;
        }

        // This dereferences the flow container, so a flow child must already have been added.
        return contentMode.selectPageMaster(odd, integralPages, navigableDocument, singlePage, getFlowContainer().getFlowName());
    }

    /**
     * Validates a child element.
     */
    @Override
    public void validateChildNode(ParseContext ctx, String namespaceUri, String localName)
    {
        // Children outside the XSL-FO namespace are not checked here.
        if (StringUtil.equals("http://www.w3.org/1999/XSL/Format", namespaceUri))
        {
            if (StringUtil.equals(localName, "title"))
            {
                // Enforces the content model (title?, static-content*, flow): at most one title,
                // placed before any static content or flow.
                if (titleElement != null)
                {
                    reportTooManyNodes(ctx, "fo:title");
                }
                else
                {
                    if (regions.size() != 0)
                    {
                        reportNodesOutOfOrder(ctx, "fo:title", "fo:static-content");
                    }
                    else
                    {
                        if (flowContainer != null)
                        {
                            reportNodesOutOfOrder(ctx, "fo:title", "fo:flow");
                        }
                    }
                }
            }
            else
            {
                if (StringUtil.equals(localName, "static-content"))
                {
                    // Static content may repeat but must come before the flow.
                    if (flowContainer != null)
                    {
                        reportNodesOutOfOrder(ctx, "fo:static-content", "fo:flow");
                    }
                }
                else
                {
                    if (StringUtil.equals(localName, "flow"))
                    {
                        if (flowContainer != null)
                        {
                            reportTooManyNodes(ctx, "fo:flow");
                        }
                    }
                    else
                    {
                        // Any other XSL-FO element is rejected as an invalid child.
                        reportInvalidChild(ctx, namespaceUri, localName);
                    }
                }
            }
        }
    }

    /**
     * Add a child.
     */
    @Override
    public void addChildNode(FoNode child)
    {
        // Dispatches on the element id: flow, title and static content are kept by this class, and
        // all other children go to the base class.
        switch (child.getNameId())
        {
        case 16:
        {
            flowContainer = (Flow) child;
            emitRegion(flowContainer);
            return;
        }
        case 80:
            titleElement = (Title) child;
            return;

        case 70:
            // The name check runs before the entry is added, so the element is not flagged as a
            // duplicate of itself. addItem then stores it under its flow name.
            emitRegion((StaticContent) child);
            regions.addItem(((Flow) child).getFlowName(), (Flow) child);
            return;

        default:
            super.addChildNode(child);
            return;
        }
    }

    /**
     * Initializes the attributes.
     */
    @Override
    public void bind(PropertyList context)
    {
        super.bind(context);
        // Property values are read by numeric id. The writing mode and direction are combined into
        // the context used by the progression and direction getters.
        masterName = context.getProperty(81).getString();
        pageName = context.getProperty(134).getString();
        masterReference = context.getProperty(154).getString();
        lengthValue = context.getProperty(197).getNumber();
        pageLayout = new WritingModeContext(WritingMode.fromValue(context.getProperty(267).getEnum()),
			Direction.fromValue(context.getProperty(255).getEnum()));
        // A null or empty master-reference is reported, but binding still continues.
        if (StringUtil.isNullOrEmpty(masterReference))
        {
            reportMissingProperty("master-reference");
        }
    }

    /**
     * Gets the direction.
     */
    @Override
    public final Direction getDirection()
    {
        return pageLayout.getDirection();
    }

    /**
     * Gets the inline progression.
     */
    @Override
    public final Progression getInlineProgression()
    {
        return pageLayout != null ? pageLayout.getInlineProgression() : Progression.DEFAULT;
    }

    /**
     * Gets the element id.
     */
    @Override
    public int getNameId()
    {
        return 53;
    }

    /**
     * Gets the reference to the page master defined in the layout master set.
     */
    public final String getMasterReference()
    {
        return masterReference;
    }

    /**
     * Gets the master name.
     */
    public final String getMasterName()
    {
        return masterName;
    }

    /**
     * Gets the defined regions.
     */
    public final Dictionary<String, FoObject> getRegions()
    {
        return regions;
    }

    /**
     * Gets the region with the specified name, if any.
     */
    public final StaticContent getRegion(String regionName)
    {
        // Returns null when no static content has that name.
        return regions.containsKey(regionName) ? (StaticContent) regions.get_Item(regionName) : null;
    }

    /**
     * Checks whether the default content is used.
     */
    public final boolean isDefaultContent()
    {
        PageSequenceMaster contentMode = this.contentMode;
        // True when the sequence uses a simple page master, when no master was found at all, or
        // when the page-sequence master reports default content.
        return contentMode == null || contentMode.hasDefaultContent();
    }

    /**
     * Gets the element containing the title.
     */
    public final Title getTitleElement()
    {
        return titleElement;
    }

    /**
     * Gets the page name.
     */
    public final String getPageName()
    {
        return pageName;
    }

    /**
     * Checks whether the abstract content is used.
     */
    public final boolean isAbstractContent()
    {
        PageSequenceMaster contentMode = this.contentMode;
        // False whenever there is no page-sequence master.
        return contentMode != null && contentMode.hasAbstractContent();
    }

    /**
     * Called when this element starts.
     */
    @Override
    public void startOfNode()
    {
        super.startOfNode();
        // A fresh map is created each time the node starts.
        regions = new Dictionary<String, FoObject>();
        // Uses masterReference as read in bind. A simple page master takes priority; page-sequence
        // masters are searched only when no simple master has this name, and a miss in both is
        // reported.
        defaultThrow = getRoot().getLayoutMasterSet().getSimplePageMaster(masterReference);
        if (defaultThrow == null)
        {
            contentMode = getRoot().getLayoutMasterSet().getPageSequenceMaster(masterReference);
            if (contentMode == null)
            {
                getEventProducer().reportMasterNotFound(this, getElementName(), masterReference, getLocator());
            }
        }

        getHandler().startPageSequence(this);
    }

    /**
     * Checks if the given region is defined.
     */
    public final boolean containsRegion(String name)
    {
        return regions.containsKey(name);
    }

    public final Flow getFlowContainer()
    {
        return flowContainer;
    }
}
