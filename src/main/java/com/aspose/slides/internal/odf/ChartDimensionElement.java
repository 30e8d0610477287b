package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A dimension of chart data (cx:numDim, cx:strDim): what it gives (type), the formula of its cells
 * (cx:f), the formula of its number format (cx:nf), its levels (cx:lvl) in order and an optional
 * extension list, written in that order. Other children are skipped. Subclasses read the levels.
 *
 * @param <L> the type of the levels
 */
public abstract class ChartDimensionElement<L extends ElementBase> extends ElementBase {
    /** Positions 0 to 3 are the child names and 4 the type attribute. */
    private static final FormatNameTable names = new FormatNameTable("f", "nf", "lvl", "extLst", "type");

    private String type;
    private FormulaElement formula;
    private FormulaElement numberFormatFormula;
    private List<L> levels;
    private ExtensionListElementData extLst;
    private FormulaElement.Factory formulaBuilder;

    /** Reads the level the reader stands on. */
    protected abstract L readLevel(XmlReader reader);

    /** Allows one formula only: a second call throws. */
    private FormulaElement createFormula() {
        if (formula != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        }
        formula = new FormulaElement();
        return formula;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            if (names.indexOf(reader.getName()) == 4 || names.indexOf(getQualifiedName(reader)) == 4) {
                type = reader.getValue();
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        type = null;
        levels = new List<L>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            moved = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (names.indexOf(reader.getLocalName())) {
                case 0:
                    formula = new FormulaElement(reader);
                    break;
                case 1:
                    numberFormatFormula = new FormulaElement(reader);
                    break;
                case 2:
                    levels.addItem(readLevel(reader));
                    break;
                case 3:
                    extLst = new ExtensionListElementData(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (type != null) {
            writer.writeAttributeString("type", type);
        }
        if (formula != null) {
            formula.writeContent(prefix, writer, "f");
        }
        if (numberFormatFormula != null) {
            numberFormatFormula.writeContent(prefix, writer, "nf");
        }
        for (int i = 0; i < levels.size(); i++) {
            levels.get_Item(i).writeContent(prefix, writer, "lvl");
        }
        if (extLst != null) {
            extLst.writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        formulaBuilder = new FormulaElement.Factory() {
            @Override
            public FormulaElement create() {
                return createFormula();
            }

            @Override
            public String getDelegateId() {
                return "ChartDimensionElement.createFormula()";
            }
        };
    }

    /** What the dimension gives ("val", "x", "y", "size", "colorVal"; "cat", "colorStr", "entityId"); null when absent. */
    public final String getType() {
        return type;
    }

    /** The formula of the dimension's cells (cx:f), null when absent. */
    public final FormulaElement getFormula() {
        return formula;
    }

    /** Creates the formula; only one may be created. */
    public final FormulaElement.Factory getFormulaBuilder() {
        return formulaBuilder;
    }

    /** The levels in order, in an array of the given type. */
    protected final L[] getLevels(L[] array) {
        return levels.toArray(array);
    }

    /** Sets what the dimension gives (type); null leaves the attribute out. */
    public final void setType(String value) {
        type = value;
    }

    /** Adds a level after the others. */
    public final void addLevel(L level) {
        levels.addItem(level);
    }
}
