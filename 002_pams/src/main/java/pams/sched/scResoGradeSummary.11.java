package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

public class scResoGradeSummary extends JFrame implements Runnable {

    Vector tmpV;
    Color panelbg;
    showDialog myDialog;

    /**
     * Modeless dialog listing the codes used as column headings in the grade summary counts, with
     * OK to close and PRINT to send the list to a report.
     */
    class legendDialog extends JDialog {
        JTable legendTable = new JTable();
        JPanel legendPanel = new JPanel(new GridLayout(1,1));
        JScrollPane legendTblScroll = new JScrollPane();

        public legendDialog() {
            showLegendScreen();
        }

        /**
         * Lays out the panels, wires the buttons, fills the table and shows the dialog at 550 by
         * 500; any failure is logged and shown in a message box instead of being thrown to the
         * caller.
         */
        void showLegendScreen() {
            try {

                setTitle("Master Schedule Grade Summary Legend  scResoGradeSummary  "+getVersion());
                JPanel lmainP = new JPanel(new BorderLayout());
                JPanel ltopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
                JPanel lmidP = new JPanel(new GridLayout(1,1));
                JPanel lbottomP = new JPanel(new GridLayout(1,1));
                JPanel lbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

                legendPanel.setBackground(panelbg);
                lmainP.setBackground(panelbg);
                ltopP.setBackground(panelbg);
                lmidP.setBackground(panelbg);
                lbottomP.setBackground(panelbg);
                lbuttonP.setBackground(panelbg);

                getContentPane().add(lmainP);
                lmainP.add(ltopP, BorderLayout.NORTH);
                lmainP.add(lmidP, BorderLayout.CENTER);
                lmainP.add(lbottomP, BorderLayout.SOUTH);

                legendPanel.add(legendTblScroll, null);
                legendTblScroll.getViewport().add(legendTable, null);
                lmidP.add(legendPanel);
                lbottomP.add(lbuttonP);

                miscButton lokB = new miscButton("OK");
                miscButton lprintB = new miscButton("PRINT");
                lbuttonP.add(lokB);
                lbuttonP.add(lprintB);

                lokB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            // Hiding before dispose closes the dialog on screen even if dispose
                            // throws; the catch only logs.
                            legendDialog.this.setVisible(false);
                            legendDialog.this.dispose();
                        }
                        catch (Exception closedial) {
                            closedial.printStackTrace();
                        }
                    }
                });

                lprintB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            String headerS      = "SUMMARY COUNTS LEGEND";
                            String subheaderS   = "";
                            String left1S       = "";
                            String left2S       = "";
                            String left3S       = "";
                            String right1S      = "";
                            String right2S      = "";
                            String footleft1S   = "";
                            String footleft2S   = "";
                            String footright1S  = "scResoGradeSummary  "+getVersion();

                            // The report is built from legendTable as it stands when PRINT is
                            // pressed, so the rebuilt table is the one printed.
                            new miscPrintJasperReport(legendTable, 2, headerS, subheaderS,
                                                        left1S, left2S, left3S, right1S, right2S,
                                                        footleft1S, footleft2S, footright1S,
                                                        8, 8);

                        } catch (Exception printlegend) {
                            printlegend.printStackTrace();
                        }
                    }
                });
                // The table is built after the buttons are wired and before the dialog is sized
                // and shown, so it is in place at the first paint.
                createLegendTable();
                setLocation(50,50);
                setSize(550,500);
                setVisible(true);
            }
            catch (Exception showlegendscn){
                showlegendscn.printStackTrace();
                JOptionPane.showMessageDialog( null,
                    "Problem displaying the legend.\n\n"
                    + "ERROR:\n\n" + showlegendscn.toString(),
                    "LEGEND DISPLAY ERROR",
                    JOptionPane.INFORMATION_MESSAGE);
            }
        }


        /**
         * Builds the two-column legend table from fixed rows and puts it in a new scroll pane
         * inside legendPanel, replacing whatever was there.
         */
        void createLegendTable() {
            try {

                /* ----------------------------------------------------------
                 * remove the old scroll and table (on table remove),
                 * now create a new scroll and table...
                 * ---------------------------------------------------------- */

                try {
                    // The first call finds the scroll pane added in showLegendScreen; removing it
                    // here keeps the panel from holding two scroll panes once the rebuilt one is
                    // added below.
                    legendPanel.remove(legendTblScroll);
                }
                catch(Exception scrollRmEx) {}
                legendTable.removeAll();
                legendPanel.revalidate();
                legendPanel.repaint();

                Vector legendHeadersV = new Vector(1,1);
                legendHeadersV.addElement("CODE");
                legendHeadersV.addElement("DESCRIPTION");

                Vector legendV = new Vector(1,1);
                // This local hides the outer class field of the same name; the field is never
                // touched by the legend code.
                Vector tmpV = new Vector(1,1);

                // Each row is its own two-element Vector of code then description, matching the
                // two headers; reusing one Vector for every row would make all rows show the last
                // entry.
                tmpV.addElement("F");
                tmpV.addElement("FEMALE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M");
                tmpV.addElement("MALE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("OG");
                tmpV.addElement("OTHER GRADE");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("S");
                tmpV.addElement("SEMESTER");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M0");
                tmpV.addElement("WHITE MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F0");
                tmpV.addElement("WHITE FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M1");
                tmpV.addElement("BLACK MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F1");
                tmpV.addElement("BLACK FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M2");
                tmpV.addElement("HISPANIC MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F2");
                tmpV.addElement("HISPANIC FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M3");
                tmpV.addElement("ASIAN MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F3");
                tmpV.addElement("ASIAN FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M4");
                tmpV.addElement("NATIVE AMERICAN/ALASKAN MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F4");
                tmpV.addElement("NATIVE AMERICAN/ALASKAN FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("M9");
                tmpV.addElement("UNKNOWN ETHNIC MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("F9");
                tmpV.addElement("UNKNOWN ETHNIC FEMALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("TM");
                tmpV.addElement("TOTAL MALES");
                legendV.addElement(tmpV);

                tmpV = new Vector(1,1);
                tmpV.addElement("TF");
                tmpV.addElement("TOTAL FEMALES");
                legendV.addElement(tmpV);
                // Dropping the reference after the last row makes sure no later line can add to
                // the final row by mistake.
                tmpV = null;

                DefaultTableModel ldm = new DefaultTableModel(legendV, legendHeadersV);
                // Rows are wrapped in TableSorter so clicking a header sorts them; with the sorter
                // in place, view row order can differ from the order the rows were added in.
                TableSorter ltableSorter = new TableSorter(ldm);
                // A new JTable replaces the field, so anything holding the old table no longer
                // sees this one; the print button reads the field when clicked and so prints this
                // table.
                legendTable = new JTable(ltableSorter);
                ltableSorter.addMouseListenerToHeaderInTable(legendTable);
                legendTable.getTableHeader().setReorderingAllowed(false);
                legendTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                // With auto-resize off, the fixed widths set below hold; 40 + 510 = 550 matches
                // the viewport width, so no horizontal bar appears until a column is widened.
                legendTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                legendTblScroll = new JScrollPane( legendTable,
                                                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
                legendTable.setPreferredScrollableViewportSize(new Dimension(550,300));

                // Column sizing has its own try so a failure here still lets the table be added to
                // the panel below.
                try {
                    TableColumn c0 = legendTable.getColumnModel().getColumn(0);
                    // setWidth is set along with setPreferredWidth so the width applies at once
                    // rather than only after the next layout.
                    c0.setMinWidth(0); c0.setMaxWidth(600); c0.setPreferredWidth(40); c0.setWidth(40);

                    TableColumn c1 = legendTable.getColumnModel().getColumn(1);
                    c1.setMinWidth(0); c1.setMaxWidth(600); c1.setPreferredWidth(510); c1.setWidth(510);

                } catch (Exception setcsize) { setcsize.printStackTrace(); }

                // The rebuilt scroll pane is added only after the table is set up, then revalidate
                // and repaint make the panel lay out and show it.
                legendPanel.add(legendTblScroll);
                legendPanel.revalidate();
                legendPanel.repaint();

            }
            catch(Exception allEx) {
                allEx.printStackTrace();
                System.out.println("in 'createLegendTable', exception allEx is: "+allEx);
                myDialog = new showDialog(getContentPane(), "Unable to show the legend table", true);
            }
        }

    }//end of class legendDialog

    /**
     * The version string appears in the dialog title and the printed report footer.
     */
    String getVersion() {
        return("v08.03.11.1 MLM");
    }

}
