/*
 * Renders table cells much like grAttributiveCellRenderer, coloring them from per-cell
 * grCellAttribute data when the model provides it, but also lets the cell value choose the
 * component or border. Icon, JButton and JLabel values are returned as their own components. Other
 * values are shown as text, with a border taken first from a grCellBorder value, then from a
 * per-column border set through setColumnBorder, and otherwise from the empty default.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class grBorderCellRenderer extends DefaultTableCellRenderer{
    /**
     * Instance field, unlike the static one in grAttributiveCellRenderer; used when neither a cell
     * border nor a column border applies.
     */
    protected Border noFocusBorder = new EmptyBorder(1, 2, 1, 2);
    protected Border columnBorder;

    public grBorderCellRenderer() {
        super();
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        Color focusedForeground;
        Color focusedBackground;

        column = table.getColumnModel().getColumn(column).getModelIndex();
        TableModel model = table.getModel();
        if(model instanceof grCellAttributeModel){
            grCellAttribute cellAtt = ((grCellAttributeModel) model).getAttributes(row, column);
            if(isSelected) {
                setForeground(cellAtt.getSelectionForeground());
                setBackground(cellAtt.getSelectionBackground());
            }
            else{
                setForeground(cellAtt.getForeground());
                setBackground(cellAtt.getBackground());
            }
            // The tooltip is cleared for every other cell because one renderer instance paints
            // many cells and would otherwise carry the last tooltip forward.
            if (cellAtt.getName().equals("LEP Student Cell")) setToolTipText("<html><em><b>Limited English Proficient</em></b><P><FONT SIZE='+2'>S</FONT>tudent is designated as being<BR>Limited English Proficient.</html>");
            else setToolTipText(null);
            setFont(cellAtt.getFont());
            focusedForeground = cellAtt.getSelectionForeground();
            focusedBackground = cellAtt.getSelectionBackground();
            setHorizontalAlignment(cellAtt.getHorizontalAlignment());
        }
        else{
            if(isSelected) {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
            }
            else{
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }
            setFont(table.getFont());
            setHorizontalAlignment(JLabel.LEADING);
            focusedForeground = UIManager.getColor("Table.focusCellForeground");
            focusedBackground = UIManager.getColor("Table.focusCellBackground");
        }

        if(hasFocus) {
            setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
            if(table.isCellEditable(row, column)) {
                setForeground( focusedForeground );
                setBackground( focusedBackground );
            }
        }
        else {
            setBorder(noFocusBorder);
        }

        // Component values skip the text and border steps below and keep none of the colors set
        // above on this renderer; icons get a new borderless button on each paint.
        if(value instanceof Icon){
            JButton button = new JButton((ImageIcon)value);
            button.setBorderPainted(false);
            return button;
        }
        else if(value instanceof JButton){
            JButton button = (JButton)value;
            button.setBorderPainted(false);
            return button;
        }
        else if(value instanceof JLabel){
            JLabel label = (JLabel)value;
            return label;
        }

        // Runs after the focus step, so the border chosen here is the one shown for text cells,
        // whether focused or not.
        if(value instanceof grCellBorder){
            Border border = ((grCellBorder)value).getBorder();
            setBorder(border);
        }
        else{
            if(columnBorder != null){
                setBorder(columnBorder);
            }
            else{
                setBorder(noFocusBorder);
            }
        }

        // A grCellBorder value also supplies the text, through its toString.
        setText(value == null? "" : value.toString());
        return this;
    }

    /**
     * Applies to every text cell this instance paints that does not carry a grCellBorder; null
     * falls back to the empty border.
     */
    public void setColumnBorder(Border border){
        columnBorder = border;
    }

    public Border getColumnBorder(){
        return columnBorder;
    }
}
