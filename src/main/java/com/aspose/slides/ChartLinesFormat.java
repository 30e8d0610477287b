/*
 * Holds the line and effect formatting of a chart element, both created with this object as their
 * parent, together with a ChartObjectState and the parent component it was given.
 */
package com.aspose.slides;

/**
* Line formatting of a chart element.
*/
public  class ChartLinesFormat implements IChartLinesFormat,IParentComponent
{
    private IParentComponent parent;
    private ChartObjectState formatData;
    private LineFormat line;
    private EffectFormat effect;

    /**
     * The format state, line and effect objects are created once here and returned as they are by
     * the getters.
     */
    ChartLinesFormat(IParentComponent p)
    {
        this.parent = p;
       
        formatData = new ChartObjectState();
        this.line = new LineFormat(this);
        this.effect = new EffectFormat(this);
        
      
    }

    ChartObjectState getFormatData()
    {
        return formatData;
    }
    
   
    public IEffectFormat getEffect()
    {
        return effect;
    }
    
    
    public ILineFormat getLine()
    {
        return line;
    }
    
    
   public IParentComponent getParent_Immediate()
    {
        return parent;
    }
    
}
