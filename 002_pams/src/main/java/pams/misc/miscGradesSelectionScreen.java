/*
 * Shows a window listing the course grade levels read from the "coursegrades" entry through
 * manReader, each with a check column. On OK it writes the checked grade codes, joined by the
 * caller's separator, into the caller's text field. The constructor parses each non-blank line
 * into a code and a description, wraps the rows in the inner defTableModel, builds the widgets in
 * initComponents, and then wires a mouse listener that toggles the check of the pressed row. The
 * model marks every cell non-editable, so the check column changes only through that listener and
 * the Select All and De-Select All buttons, all of which write through the model's setValueAt.
 */
package pams.misc;

import PamsCoreLib.misc.manReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.ui.UIButton;

public class miscGradesSelectionScreen extends javax.swing.JFrame {
    /**
     * Built in the constructor before initComponents, which hands it to the table, so it must be
     * non-null by then.
     */
    defTableModel defModel;
    /**
     * Target of the OK button; its text is replaced, not appended to.
     */
    JTextField fieldTF;
    /**
     * Placed between codes in the OK result; the constructor overwrites this default with the
     * caller's value.
     */
    String separatorS = ",";
    
    public miscGradesSelectionScreen(JTextField infieldTF, String inseparatorS) {
        // initialized with the reference to the field TF to be set
        //  when the "OK" button is pressed
        setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
        try {
            
            fieldTF = infieldTF;
            separatorS = inseparatorS;
            
            // set up the model for the table
            Vector headV = new Vector(1, 1);
            Vector dataV = new Vector(1, 1);
            
            // set up the headers
            headV.addElement("SEL");
            headV.addElement("GD");
            headV.addElement("DESC");
            
            // get from coursegrades
            manReader mr = new manReader();
            // A null result is replaced by an empty vector below, giving a table with no rows
            // rather than an exception.
            Vector gdsV = mr.getVector("coursegrades");
            mr = null;
            if (gdsV == null) {
                gdsV = new Vector(1, 1);
            }
            // parse out into fields and put into dataV
            for (int gI = 0; gI < gdsV.size(); gI++) {
                // get the line
                String lineS = gdsV.elementAt(gI).toString();
                if (lineS == null) {
                    lineS = "";
                }
                lineS = lineS.trim();
                // if line is valid then process it
                if (!lineS.equals("")) {
                    // break by spaces
                    String gdS = lineS;
                    String descS = "";
                    // Splits at the first space only: "09 Ninth grade" gives code "09" and
                    // description "Ninth grade". A line with no space, such as "K", becomes the
                    // code with an empty description. The line is already trimmed, so the code is
                    // never empty.
                    if (lineS.indexOf(" ", 0) > -1) {
                        gdS = lineS.substring(0, lineS.indexOf(" ", 0));
                        descS = lineS.substring(lineS.indexOf(" ", 0) + 1);
                    }
                    // put it into the tmpV and add tmpV to dataV
                    Vector tmpV = new Vector(1, 1);
                    // Every row starts unchecked; column 0 holds a Boolean, which getColumnClass
                    // reports so the table draws it as a check box.
                    tmpV.addElement(new Boolean(false));
                    tmpV.addElement(gdS);
                    tmpV.addElement(descS);
                    // Adds a shallow copy of the row vector; setValueAt later replaces elements of
                    // that copy in place.
                    dataV.add((Vector)tmpV.clone());
                    tmpV = null;
                }
            }
            
            // initialize the model
            defModel = new defTableModel(dataV, headV, dataV.size(), headV.size());
            // Must follow the model creation, since initComponents passes defModel to the table.
            // It must also precede the listener and column setup below, which need gradesSelTable
            // to exist.
            initComponents();
            
            // add MouseListener to peel off the mouse presses
            gradesSelTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI = gradesSelTable.getSelectedRow();
                        if (selectedRowI > -1) {
                            // bring along the selection from the row
                            try {
                                gradesSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            } catch (Exception selrowEx) {}
                            // get the value from col 0
                            String tmpS = gradesSelTable.getValueAt(selectedRowI, 0).toString();
                            if (tmpS == null) {
                                tmpS = "";
                            }
                            tmpS = tmpS.trim();
                            // if the col 0 value is 'false' set to 'true', otherwise set 'false'
                            if (tmpS.trim().equals("false")) {
                                gradesSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                            } else {
                                gradesSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                            }
                            // clear the selection
                            gradesSelTable.getSelectionModel().clearSelection();
                        }
                        
                    } catch (Exception schselvalueChanged) {
                        schselvalueChanged.printStackTrace();
                        System.out.println("in 'mousePressed' for gradesSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }
                }
            });
            
            // set table column sizes
            TableColumn column = null;
            // set the 'SEL' column
            column = gradesSelTable.getColumnModel().getColumn(0);
            // The SEL column gets no renderer here, so it keeps the one the table picks for the
            // Boolean class from getColumnClass.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(35);
            column.setPreferredWidth(35);
            column.setWidth(35);
            // set the 'GD' column
            column = gradesSelTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(30);
            column.setPreferredWidth(30);
            column.setWidth(30);
            // set the 'DESC' column
            column = gradesSelTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Grade level description");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(225);
            column.setPreferredWidth(225);
            column.setWidth(225);
            
            // set size of window
            this.setSize(new Dimension(350, 350));
            // show the window
            this.setVisible(true);
        } catch (Exception init) {
            init.printStackTrace();
        }
    }
    
    private void initComponents() {
        gradesselMainPanel = new JPanel();
        gradesTopPanel = new JPanel();
        gradesInfoLabel = new JLabel();
        gradesTablePanel = new JPanel();
        gradesSelScrollPane = new JScrollPane();
        gradesSelTable = new JTable();
        gradesBottomPanel = new JPanel();
        selallB = new UIButton();
        unselallB = new UIButton();
        gradesOkButton = new UIButton();
        gradesCancelButton = new UIButton();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("GRADES SELECTION    " + getVersion());
        setAlwaysOnTop(true);
        setBackground(new Color(102, 153, 153));
        getContentPane().setLayout(new GridLayout());
        
        gradesselMainPanel.setBackground(new Color(102, 153, 153));
        gradesselMainPanel.setLayout(new BorderLayout());
        
        gradesTopPanel.setBackground(new Color(102, 153, 153));
        
        gradesInfoLabel.setText("SELECT COURSE GRADES TO PROCESS");
        gradesTopPanel.add(gradesInfoLabel);
        gradesselMainPanel.add(gradesTopPanel, BorderLayout.NORTH);
        
        gradesTablePanel.setBackground(new Color(102, 153, 153));
        gradesTablePanel.setLayout(new GridLayout());
        
        // Every cell read and write of the table goes through the inner model's vectors.
        gradesSelTable.setModel(defModel);
        gradesSelTable.setColumnSelectionAllowed(true);
        gradesSelTable.getTableHeader().setReorderingAllowed(false);
        gradesSelScrollPane.setViewportView(gradesSelTable);
        
        // Column selection allows a single column; row selection is handled by the press listener,
        // which clears it after each toggle.
        gradesSelTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        gradesTablePanel.add(gradesSelScrollPane);
        
        gradesselMainPanel.add(gradesTablePanel, BorderLayout.CENTER);
        
        gradesBottomPanel.setBackground(new Color(102, 153, 153));
        selallB.setBackground(new Color(102, 153, 153));
        selallB.setText("Select All");
        selallB.setToolTipText("Select all grades");
        selallB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selallBActionPerformed(evt);
            }
        });
        
        gradesBottomPanel.add(selallB);
        
        unselallB.setBackground(new Color(102, 153, 153));
        unselallB.setText("De-Select All");
        unselallB.setToolTipText("Unselect all grades");
        unselallB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unselallBActionPerformed(evt);
            }
        });
        
        gradesBottomPanel.add(unselallB);
        
        gradesOkButton.setBackground(new Color(102, 153, 153));
        gradesOkButton.setText("OK");
        gradesOkButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gradesOkButtonActionPerformed(evt);
            }
        });
        
        gradesBottomPanel.add(gradesOkButton);
        
        gradesCancelButton.setBackground(new Color(102, 153, 153));
        gradesCancelButton.setText("CANCEL");
        gradesCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gradesCancelButtonActionPerformed(evt);
            }
        });
        
        gradesBottomPanel.add(gradesCancelButton);
        
        gradesselMainPanel.add(gradesBottomPanel, BorderLayout.SOUTH);
        
        getContentPane().add(gradesselMainPanel);
        
    }
    
    /**
     * Walks every row in display order and appends the code of each checked row. For example, with
     * rows 09 and 10 checked and separator ",", the field gets "09,10". If nothing is checked, the
     * field is set to an empty string.
     */
    private void gradesOkButtonActionPerformed(ActionEvent evt) {
        try {
            String gradeslistS = "";
            for (int rI = 0; rI < gradesSelTable.getRowCount(); rI++) {
                String selS = gradesSelTable.getValueAt(rI, 0).toString();
                if (selS == null) {
                    selS = "";
                }
                selS = selS.trim();
                if (selS.equals("true")) {
                    String gradeS = gradesSelTable.getValueAt(rI, 1).toString();
                    if (gradeS == null) {
                        gradeS = "";
                    }
                    gradeS = gradeS.trim();
                    if (!gradeS.equals("")) {
                        if (!gradeslistS.equals("")) {
                            // The separator goes only between codes, never before the first one.
                            gradeslistS += separatorS + gradeS;
                        } else {
                            gradeslistS = gradeS;
                        }
                    }
                }
            }
            // set the gradeslistS into the 'fieldTF'
            fieldTF.setText(gradeslistS);
            fieldTF.repaint();
            
            try {
                // The window is hidden, not disposed, after OK or CANCEL; the title-bar close
                // button instead disposes it through DISPOSE_ON_CLOSE.
                this.setVisible(false);
            } catch (Exception remodial) {
                remodial.printStackTrace();
            }
        } catch (Exception importok) {
            importok.printStackTrace();
        }
        
    }
    
    /**
     * Leaves fieldTF untouched and only hides the window.
     */
    private void gradesCancelButtonActionPerformed(ActionEvent evt) {
        try {
            this.setVisible(false);
        } catch (Exception remoschdial) {
            remoschdial.printStackTrace();
        }
    }
    
    /**
     * Writes through the model, whose setValueAt fires a cell update for each row before the
     * repaint.
     */
    private void selallBActionPerformed(ActionEvent evt) {
        try {
            for (int tI = 0; tI < gradesSelTable.getModel().getRowCount(); tI++) {
                gradesSelTable.getModel().setValueAt(new Boolean(true), tI, 0);
            }
            gradesSelTable.repaint();
        } catch (Exception selallsch) {
            selallsch.printStackTrace();
        }
    }
    
    /**
     * Same walk as Select All, writing false to every row.
     */
    private void unselallBActionPerformed(ActionEvent evt) {
        try {
            for (int tI = 0; tI < gradesSelTable.getModel().getRowCount(); tI++) {
                gradesSelTable.getModel().setValueAt(new Boolean(false), tI, 0);
            }
            gradesSelTable.repaint();
        } catch (Exception selallsch) {
            selallsch.printStackTrace();
        }
    }
    
    // class for defTableModel
    class defTableModel
            extends AbstractTableModel {
        
        /**
         * Keeps the caller's vectors as they are, so writes through this model change the row
         * vectors the constructor built.
         */
        public defTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        
        /**
         * No cell accepts editing from the table, so values change only through setValueAt calls
         * made by the outer class.
         */
        public boolean isCellEditable(int row, int col) {
            boolean isItEditable = false;
            return isItEditable;
        }
        
        public int getRowCount() {
            return numRowsI;
        }
        
        public int getColumnCount() {
            return numColsI;
        }
        
        /**
         * Reads the row vectors directly; a row or column past their bounds throws
         * ArrayIndexOutOfBoundsException.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
            
        }
        
        /**
         * Coerces input by column. In column 0, only a value whose trimmed string is "true"
         * becomes Boolean true, and anything else, including null, becomes false. In other columns
         * the value is stored as its trimmed string, with null becoming empty.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                // convert to String
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null) {
                    tmpS = "";
                }
                tmpS = tmpS.trim();
                
                // check for 'Boolean' data type
                if (myColI == 0) {
                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }
                
                Vector tmpV = new Vector(1, 1);
                // The row vector is fetched and changed in place, so putting it back at the same
                // index leaves the vector as it already is.
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    // Notifies the table so the changed cell is redrawn.
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt'.  Unable to change table");
                }
                
            } catch (Exception setValueEx) {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the selection table, exception setValueEx is:  " + setValueEx.toString());
            }
        }
        
        public Class getColumnClass(int col) {
            // set 'boolean' data type for col 0 so that anything entered therein shows as a check mark
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }
        
        /**
         * Header names come from headV: SEL, GD and DESC.
         */
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        /**
         * Set once by the constructor from the sizes of the data and header vectors.
         */
        int numRowsI, numColsI;
    }
    // end class for defTableModel
    
    // variables declaration
    private JTable gradesSelTable;
    private JPanel gradesBottomPanel, gradesTablePanel, gradesTopPanel, gradesselMainPanel;
    private UIButton gradesOkButton;
    private JScrollPane gradesSelScrollPane;
    private UIButton gradesCancelButton;
    private JLabel gradesInfoLabel;
    private UIButton selallB;
    private UIButton unselallB;
    // end of variables declaration
    String getVersion() {
        return new String("v03.23.10.1 MLM");
    }
}
