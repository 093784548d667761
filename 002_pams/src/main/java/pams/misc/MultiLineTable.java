package pams.misc;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * JTable whose text cells wrap over several lines, the rows growing to fit them.
 */
public class MultiLineTable extends JTable {

    public MultiLineTable() {
        super();
        // Columns whose class has its own default renderer, such as Number or Boolean, keep that
        // renderer.
        setDefaultRenderer(Object.class, new MultiLineCellRenderer());
    }

    public MultiLineTable(TableModel model) {
        super(model);
        setDefaultRenderer(Object.class, new MultiLineCellRenderer());
    }
}
