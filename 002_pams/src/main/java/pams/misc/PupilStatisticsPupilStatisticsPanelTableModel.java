/*
 * Table model for a PupilStatistics panel's table, built from row and column vectors; getValueAt
 * returns each stored cell unchanged, and editability is left to DefaultTableModel.
 */
package pams.misc;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class PupilStatisticsPupilStatisticsPanelTableModel extends DefaultTableModel
{
    final PupilStatistics.PupilStatisticsPanel owner;     // enclosing panel

    PupilStatisticsPupilStatisticsPanelTableModel(PupilStatistics.PupilStatisticsPanel panel, Vector rowData, Vector columnNames)
    {
        super(rowData, columnNames);
        owner = panel;
    }

    public Object getValueAt(int row, int col)
    {
        Object o = super.getValueAt(row, col);
        return o;
    }
}
