/*
 * Portion (text run) formatting for chart text. The constructor finds the enclosing chart
 * component from the parent. getVersion combines the fill format version with the versions of the
 * first paragraph's default portion format and first portion format, taken from the text frame of
 * a chart title, trendline or data label. getOrCreateFormat supplies the effective formatting
 * data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
* Description for all portion object formatting.
* <seealso cref="PortionFormat"/>

*/
public  class ChartPortionFormat extends BasePortionFormat implements IChartPortionFormat
{
   
    private ChartPortionEffectiveData cachedFormat;
    private IChartComponent chartComponent;

    ChartPortionFormat(IParentComponent p)
    {
        super(p);

        // The one-slot array serves as an out-parameter: ComponentResolver.resolve fills it from
        // p, and the result is read back.
        IChartComponent[] components = new IChartComponent[] { this.chartComponent };
        ComponentResolver.resolve(IChartComponent.class, p, components);
        this.chartComponent = components[0];
    }
  
     /**
      * When ChartPortionEffectiveData.ofFormat returns an object, that object is returned without
      * being cached. Otherwise a cached object is created once and refreshed on every call.
      */
     final ChartPortionEffectiveData getOrCreateFormat()
     
    {
        if (cachedFormat == null)
        {
            ChartPortionEffectiveData portionData = ChartPortionEffectiveData.ofFormat(this);
            if (portionData != null){
            	return portionData;
            }
            cachedFormat = new ChartPortionEffectiveData(this);
        }
        cachedFormat.refresh();
        return cachedFormat;
    }
    
   
    public long getVersion()
    {
        // The fill version counts only when the fill holder has a value; otherwise 1 is used.
        long fillFormatVersion = (this.getFillFormatHolder().hasValue()) 
            ? ((IEffectOwner) this.getFillFormatHolder().getValue()).getVersion() 
            : 1;

        // portionVersion stays 0 when no text frame applies. The final sum also wraps: a fill
        // version of 1 with a portion version of 0xFFFFFFFF gives 0x100000000, which masks to 0.
        long portionVersion = 0;
        TextFrame tf = null;
        ITextFrame itf;
        // The text frame depends on the component type, and a DataLabelFormat counts only when its
        // parent is a DataLabel; any other component leaves tf null.
        if (TypeChecker.isInstanceOf(getChartComponent(), ChartTitle.class))
        {
             itf = (((ChartTitle) getChartComponent()).getTextFrameForOverriding());
           
                tf = (TextFrame) itf;
        }
        else if (TypeChecker.isInstanceOf(getChartComponent(), Trendline.class))
        {
        	itf =(((Trendline) getChartComponent()).getTextFrameForOverriding());
            tf = (TextFrame) itf;
        }
        else if (TypeChecker.isInstanceOf(getChartComponent(), DataLabelFormat.class)
            && (TypeChecker.isInstanceOf((((DataLabelFormat)this.getChartComponent())).getParent_Immediate(),DataLabel.class)))
        {
        	itf =(TypeChecker.cast((((DataLabelFormat)this.getChartComponent())).getParent_Immediate(), DataLabel.class).getTextFrameForOverriding());
        

        tf = (TextFrame) itf;
        
        }

        // A frame with no paragraphs adds nothing.
        if (tf != null && tf.getParagraphs().getCount() > 0)
        {
            
            portionVersion =
                (((PortionFormat)tf.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat()).getVersion());

            if (tf.getParagraphs().get_Item(0).getPortions().getCount() > 0)
            {
            
              // The first portion's version is added and the result is kept to 32 bits. For
              // example, a default version of 0xFFFFFFFF plus a portion version of 2 gives
              // 0x100000001, which masks to 1.
              portionVersion +=
                    ((((PortionFormat)tf.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()).getVersion()) & 0xFFFFFFFFL);

              portionVersion &= 0xFFFFFFFFL;
            }
        }

        // sum of both versions as unsigned 32-bit values
        return ((fillFormatVersion) & 0xFFFFFFFFL) + ((portionVersion) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

   
    Object deepClone()
    {
        // The clone is built from the parent and the format's parts (line, fill, underline line
        // and fill, effects, highlight colour, bullet); the cached effective format is not passed on.
        return new DefaultChartPortionFormat(this.getParent_Immediate(), (LineFormat) this.getLineFormat(), (FillFormat) this.getFillFormat(),
            (LineFormat) this.getUnderlineLineFormat(), (FillFormat) this.getUnderlineFillFormat(), (EffectFormat) this.getEffectFormat(),
            (ColorFormat) this.getHighlightColor(), this.getBulletFormatWrapper());
    }

    final IChartComponent getChartComponent()
    {
        return this.chartComponent;
    }
}
