/*
 * Holds data attached to a master slide: a FormatDefaults container, two extension lists, the
 * timing element, and a delegate that creates an empty layout slide from a byte type code. The
 * accessors only store and return references. FormatDefaults is created with the object, and the
 * other fields stay null until they are set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.async.AsyncInvocation;
import com.aspose.slides.internal.async.AsyncInvoker;

class MasterSlidePPTXUnsupportedProps extends ThemeStyleHolder
{
    private FormatDefaults __propsContainer = new FormatDefaults();
    private com.aspose.slides.internal.odf.ExtensionListData __secondaryProps;
    private com.aspose.slides.internal.odf.ExtensionListData __primaryProps;
    /**
     * Produces an empty layout slide for a given type code, and stays null until assigned.
     */
    AddEmptyLayoutDelegate factory;
    // The master's timing element as read, kept for the next save.
    private com.aspose.slides.internal.odf.SlideTiming timelineData;

    public final com.aspose.slides.internal.odf.SlideTiming getTimelineData()
    {
        return timelineData;
    }

    public final void setTimelineData(com.aspose.slides.internal.odf.SlideTiming value)
    {
        timelineData = value;
    }

    public final FormatDefaults getPropsContainer()
    {
        return __propsContainer;
    }

    public final com.aspose.slides.internal.odf.ExtensionListData getSecondaryProps()
    {
        return __secondaryProps;
    }

    public final com.aspose.slides.internal.odf.ExtensionListData getPrimaryProps()
    {
        return __primaryProps;
    }

    public final void setSecondaryProps(com.aspose.slides.internal.odf.ExtensionListData value)
    {
        __secondaryProps = value;
    }

    public final void setPrimaryProps(com.aspose.slides.internal.odf.ExtensionListData value)
    {
        __primaryProps = value;
    }

    /**
     * invoke runs synchronously. beginInvoke runs invoke through AsyncInvoker, and endInvoke
     * completes that call and returns its result.
     */
    public static abstract class AddEmptyLayoutDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ILayoutSlide invoke(byte type);

        public final com.aspose.slides.ms.System.AsyncResult beginInvoke(final byte type,
                                                                         final com.aspose.slides.ms.System.AsyncCallback callback,
                                                                         final Object object)
        {
            return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback,
                object)
            {
                @Override
                public void beginInvoke()
                {
                    // The result is pushed onto the delegate so that endInvoke can read it back
                    // with peekResult.
                    AddEmptyLayoutDelegate.this.pushResult(AddEmptyLayoutDelegate.this.invoke(type));
                }
            });
        }

        public final ILayoutSlide endInvoke(com.aspose.slides.ms.System.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ILayoutSlide) peekResult();
        }
    }
}
