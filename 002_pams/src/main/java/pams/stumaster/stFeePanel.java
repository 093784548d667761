/*
 * Shows a student's fees as twenty text fields in a grid of five rows of four. Fields are filled
 * from the parallel arrays of an stFeeLogic built on the given connection. setStudent stores the
 * record number in recnum, asks stFeeLogic for that student and formats each slot with loadFee.
 * clearStudent blanks the fields and the logic object. Clicking any field, or pressing Enter in
 * fields 13 to 20, constructs an stFeeDetailPanel for that one-based slot number and then calls
 * setStudent again to re-read every slot.
 */
package pams.stumaster;

import PamsCoreLib.stumaster.stFeeLogic;

import java.sql.Connection;

import javax.swing.JPanel;

import pams.misc.PamsColors;

public class stFeePanel extends JPanel {
	
    /**
     * Database connection received by the constructor; this class only passes it to stFeeLogic and
     * never queries it directly.
     */
    Connection con = null;
    /**
     * Source of the per-slot arrays feeType, feeAmount, feeTotalPayment and feeCloseDate, read at
     * indexes 0 to 19; it stays null until the constructor's last statement runs.
     */
    stFeeLogic stfl = null;
    
    /**
     * Record number of the student on show, or empty before any setStudent and after clearStudent;
     * every click handler passes it to stFeeDetailPanel and then back into setStudent.
     */
    String recnum = "";
    /** Creates new form stFeePanel */
    public stFeePanel(Connection rcon) {
        // The connection is stored first so that the stFeeLogic created after initComponents
        // receives it; stfl must be set before setStudent or clearStudent is called, otherwise
        // both would fail on a null reference.
        con = rcon;
	initComponents();
        stfl = new stFeeLogic(con);
    }
    
    public void setStudent(String rrecnum){
        // Stored before loading so that later click handlers reopen and refresh the same student.
        recnum = rrecnum;
        // The logic object is told the student first, and all reads of its arrays come after this
        // call; each array therefore needs at least 20 entries, or the later lines throw
        // ArrayIndexOutOfBoundsException.
        stfl.setStudent(recnum);
        // Array index i feeds field fee(i+1)T, so index 0 becomes Fee1 and index 19 becomes Fee20.
        // If loadFee throws here or on a later line, the fields already set keep their new text
        // and the rest keep whatever they showed before.
        fee1T.setText(loadFee(stfl.feeType[0],stfl.feeAmount[0],stfl.feeTotalPayment[0],stfl.feeCloseDate[0]));
        fee2T.setText(loadFee(stfl.feeType[1],stfl.feeAmount[1],stfl.feeTotalPayment[1],stfl.feeCloseDate[1]));
        fee3T.setText(loadFee(stfl.feeType[2],stfl.feeAmount[2],stfl.feeTotalPayment[2],stfl.feeCloseDate[2]));
        fee4T.setText(loadFee(stfl.feeType[3],stfl.feeAmount[3],stfl.feeTotalPayment[3],stfl.feeCloseDate[3]));
        fee5T.setText(loadFee(stfl.feeType[4],stfl.feeAmount[4],stfl.feeTotalPayment[4],stfl.feeCloseDate[4]));
        fee6T.setText(loadFee(stfl.feeType[5],stfl.feeAmount[5],stfl.feeTotalPayment[5],stfl.feeCloseDate[5]));
        fee7T.setText(loadFee(stfl.feeType[6],stfl.feeAmount[6],stfl.feeTotalPayment[6],stfl.feeCloseDate[6]));
        fee8T.setText(loadFee(stfl.feeType[7],stfl.feeAmount[7],stfl.feeTotalPayment[7],stfl.feeCloseDate[7]));
        fee9T.setText(loadFee(stfl.feeType[8],stfl.feeAmount[8],stfl.feeTotalPayment[8],stfl.feeCloseDate[8]));
        fee10T.setText(loadFee(stfl.feeType[9],stfl.feeAmount[9],stfl.feeTotalPayment[9],stfl.feeCloseDate[9]));
        fee11T.setText(loadFee(stfl.feeType[10],stfl.feeAmount[10],stfl.feeTotalPayment[10],stfl.feeCloseDate[10]));
        fee12T.setText(loadFee(stfl.feeType[11],stfl.feeAmount[11],stfl.feeTotalPayment[11],stfl.feeCloseDate[11]));
        fee13T.setText(loadFee(stfl.feeType[12],stfl.feeAmount[12],stfl.feeTotalPayment[12],stfl.feeCloseDate[12]));
        fee14T.setText(loadFee(stfl.feeType[13],stfl.feeAmount[13],stfl.feeTotalPayment[13],stfl.feeCloseDate[13]));
        fee15T.setText(loadFee(stfl.feeType[14],stfl.feeAmount[14],stfl.feeTotalPayment[14],stfl.feeCloseDate[14]));
        fee16T.setText(loadFee(stfl.feeType[15],stfl.feeAmount[15],stfl.feeTotalPayment[15],stfl.feeCloseDate[15]));
        fee17T.setText(loadFee(stfl.feeType[16],stfl.feeAmount[16],stfl.feeTotalPayment[16],stfl.feeCloseDate[16]));
        fee18T.setText(loadFee(stfl.feeType[17],stfl.feeAmount[17],stfl.feeTotalPayment[17],stfl.feeCloseDate[17]));
        fee19T.setText(loadFee(stfl.feeType[18],stfl.feeAmount[18],stfl.feeTotalPayment[18],stfl.feeCloseDate[18]));
        // The last slot, index 19, goes into fee20T; the grid has no field for any index above 19.
        fee20T.setText(loadFee(stfl.feeType[19],stfl.feeAmount[19],stfl.feeTotalPayment[19],stfl.feeCloseDate[19]));
    }

    /**
     * Builds the text for one slot. An empty fee type gives an empty string whatever the other
     * values are. Otherwise the text is an optional "Closed: " prefix, the type, " - ", the unpaid
     * balance if it is above zero, and a trailing space. Example: type "Tuition", amount "500",
     * payments "200" and an empty close date give "Tuition - 300.0 ". A null feeType or closeDate
     * throws NullPointerException, because equals is called on them.
     */
    public String loadFee(String feeType, String feeAmount, String totalPayment, String closeDate){
        String data = "";
        if (!feeType.equals("")){
            // Any non-empty close date marks the slot closed; the text of the date itself is never
            // shown.
            if (!closeDate.equals("")){
                data = "Closed: ";
            }
            double totalfee = 0;
            // The balance is amount minus total paid, and getFee turns a null or empty value into
            // 0. Example: amount "500" with empty payments gives 500.0, and empty amount with
            // payments "50" gives -50.0.
            totalfee = (getFee(feeAmount)-getFee(totalPayment));
            String totalFeeS = "";
            // Only a positive balance is printed. Zero or overpayment leaves the number blank, so
            // amount "300" with payments "300" yields "Tuition -  " with two spaces after the
            // dash. Double.toString always shows a decimal part, for example 300.0.
            if (totalfee > 0){
                totalFeeS = Double.toString(totalfee);
            }
            data = data + feeType + " - " + totalFeeS + " " ;
        }
        return data;
    }
    /**
     * Parses a money string to a double, returning 0 for null or an empty string. Any other text
     * goes to Double.parseDouble, which throws NumberFormatException for input such as "abc"; that
     * exception passes up through loadFee and setStudent.
     */
    private double getFee(String feestr){
        double fee = 0;
        if (feestr != null && !feestr.equals("")){
            fee = Double.parseDouble(feestr);
            return fee;
        }
        return 0;
    }
    /**
     * Resets the panel to show no student. recnum is emptied first, so a click afterwards passes
     * an empty record number to stFeeDetailPanel. All twenty fields are blanked, and only then is
     * stFeeLogic told to clear.
     */
    public void clearStudent(){
        recnum = "";
        fee1T.setText("");
        fee2T.setText("");
        fee3T.setText("");
        fee4T.setText("");
        fee5T.setText("");
        fee6T.setText("");
        fee7T.setText("");
        fee8T.setText("");
        fee9T.setText("");
        fee10T.setText("");
        fee11T.setText("");
        fee12T.setText("");
        fee13T.setText("");
        fee14T.setText("");
        fee15T.setText("");
        fee16T.setText("");
        fee17T.setText("");
        fee18T.setText("");
        fee19T.setText("");
        fee20T.setText("");
        // Runs after the fields are blanked, so the panel is empty even if this call throws.
        stfl.clearStudent();

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds the whole grid. Each slot is a BorderLayout cell with its label in CENTER and its
        // text field on the right edge. Four cells make one row panel, and five row panels stack
        // in mainP. Slot n lands in row (n-1)/4 and column (n-1)%4, counted from zero, so Fee10 is
        // in row 2, column 1.
        mainP = new javax.swing.JPanel();
        feePanel1 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        fee1T = new javax.swing.JTextField();
        jPanel5 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        fee2T = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        fee3T = new javax.swing.JTextField();
        jPanel7 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        fee4T = new javax.swing.JTextField();
        feePanel2 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        fee5T = new javax.swing.JTextField();
        jPanel9 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        fee6T = new javax.swing.JTextField();
        jPanel10 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        fee7T = new javax.swing.JTextField();
        jPanel11 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        fee8T = new javax.swing.JTextField();
        feePanel3 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        fee9T = new javax.swing.JTextField();
        jPanel16 = new javax.swing.JPanel();
        fee10L = new javax.swing.JLabel();
        fee10T = new javax.swing.JTextField();
        jPanel15 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        fee11T = new javax.swing.JTextField();
        jPanel14 = new javax.swing.JPanel();
        fee12L = new javax.swing.JLabel();
        fee12T = new javax.swing.JTextField();
        feePanel4 = new javax.swing.JPanel();
        fee13BoxL = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        fee13T = new javax.swing.JTextField();
        fee14L = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        fee14T = new javax.swing.JTextField();
        fee15L = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        fee15T = new javax.swing.JTextField();
        fee16L = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        fee16T = new javax.swing.JTextField();
        feePanel5 = new javax.swing.JPanel();
        fee17L = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        fee17T = new javax.swing.JTextField();
        fee18L = new javax.swing.JPanel();
        jLabel16 = new javax.swing.JLabel();
        fee18T = new javax.swing.JTextField();
        fee19L = new javax.swing.JPanel();
        jLabel17 = new javax.swing.JLabel();
        fee19T = new javax.swing.JTextField();
        fee20L = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        fee20T = new javax.swing.JTextField();

        // setOpaque(false) stops the panel painting its own background, so the container behind it
        // shows through around the cells.
        setBackground(PamsColors.panelbg);
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        mainP.setBackground(PamsColors.panelbg);
        mainP.setOpaque(false);
        // GridLayout with 5 rows and 0 columns takes its column count from the number of children;
        // with the five row panels added below, that gives one column with a 4-pixel horizontal
        // gap and no vertical gap.
        mainP.setLayout(new java.awt.GridLayout(5, 0, 4, 0));

        feePanel1.setOpaque(false);
        // One row of four equal-width cells with 5 pixels between them; the other four row panels
        // use the same settings.
        feePanel1.setLayout(new java.awt.GridLayout(1, 4, 5, 0));

        // Only the four first-row cells get explicit minimum and preferred sizes. GridLayout still
        // gives every cell an equal share of the row, so these values mainly feed the row's
        // preferred height of 50.
        jPanel4.setMinimumSize(new java.awt.Dimension(50, 50));
        jPanel4.setOpaque(false);
        jPanel4.setPreferredSize(new java.awt.Dimension(5, 50));
        jPanel4.setLayout(new java.awt.BorderLayout());

        jLabel1.setText("Fee1");
        jPanel4.add(jLabel1, java.awt.BorderLayout.CENTER);

        fee1T.setBackground(PamsColors.butter);
        // BorderLayout keeps the preferred width of 140 for the EAST field and stretches its
        // height to fill the cell; the label in CENTER takes the remaining width.
        fee1T.setPreferredSize(new java.awt.Dimension(140, 18));
        // mouseClicked fires once for each completed click, so a double click runs the slot-1
        // handler twice.
        fee1T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee1TMouseClicked(evt);
            }
        });

        jPanel4.add(fee1T, java.awt.BorderLayout.EAST);

        feePanel1.add(jPanel4);

        jPanel5.setMinimumSize(new java.awt.Dimension(50, 50));
        jPanel5.setOpaque(false);
        jPanel5.setPreferredSize(new java.awt.Dimension(5, 50));
        jPanel5.setLayout(new java.awt.BorderLayout());

        jLabel2.setText("Fee2");
        jPanel5.add(jLabel2, java.awt.BorderLayout.CENTER);

        fee2T.setBackground(PamsColors.butter);
        fee2T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee2T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee2TMouseClicked(evt);
            }
        });

        jPanel5.add(fee2T, java.awt.BorderLayout.EAST);

        feePanel1.add(jPanel5);

        jPanel6.setMinimumSize(new java.awt.Dimension(50, 50));
        jPanel6.setOpaque(false);
        jPanel6.setPreferredSize(new java.awt.Dimension(5, 50));
        jPanel6.setLayout(new java.awt.BorderLayout());

        jLabel3.setText("Fee3");
        jPanel6.add(jLabel3, java.awt.BorderLayout.CENTER);

        fee3T.setBackground(PamsColors.butter);
        fee3T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee3T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee3TMouseClicked(evt);
            }
        });
        // An ActionListener on a JTextField fires when Enter is pressed in the field.
        fee3T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee3TActionPerformed(evt);
            }
        });

        jPanel6.add(fee3T, java.awt.BorderLayout.EAST);

        feePanel1.add(jPanel6);

        jPanel7.setMinimumSize(new java.awt.Dimension(50, 50));
        jPanel7.setOpaque(false);
        jPanel7.setPreferredSize(new java.awt.Dimension(5, 50));
        jPanel7.setLayout(new java.awt.BorderLayout());

        jLabel4.setText("Fee4");
        jPanel7.add(jLabel4, java.awt.BorderLayout.CENTER);

        fee4T.setBackground(PamsColors.butter);
        fee4T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee4T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee4TMouseClicked(evt);
            }
        });
        fee4T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee4TActionPerformed(evt);
            }
        });

        jPanel7.add(fee4T, java.awt.BorderLayout.EAST);

        feePanel1.add(jPanel7);

        mainP.add(feePanel1);

        feePanel2.setOpaque(false);
        feePanel2.setLayout(new java.awt.GridLayout(1, 4, 5, 0));

        jPanel8.setOpaque(false);
        jPanel8.setLayout(new java.awt.BorderLayout());

        jLabel5.setText("Fee5");
        jPanel8.add(jLabel5, java.awt.BorderLayout.CENTER);

        fee5T.setBackground(PamsColors.butter);
        fee5T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee5T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee5TMouseClicked(evt);
            }
        });

        jPanel8.add(fee5T, java.awt.BorderLayout.EAST);

        feePanel2.add(jPanel8);

        jPanel9.setOpaque(false);
        jPanel9.setLayout(new java.awt.BorderLayout());

        jLabel6.setText("Fee6");
        jPanel9.add(jLabel6, java.awt.BorderLayout.CENTER);

        fee6T.setBackground(PamsColors.butter);
        fee6T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee6T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee6TMouseClicked(evt);
            }
        });

        jPanel9.add(fee6T, java.awt.BorderLayout.EAST);

        feePanel2.add(jPanel9);

        jPanel10.setOpaque(false);
        jPanel10.setLayout(new java.awt.BorderLayout());

        jLabel7.setText("Fee7");
        jPanel10.add(jLabel7, java.awt.BorderLayout.CENTER);

        fee7T.setBackground(PamsColors.butter);
        fee7T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee7T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee7TMouseClicked(evt);
            }
        });
        fee7T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee7TActionPerformed(evt);
            }
        });

        // LINE_END is the right edge under left-to-right orientation, the same place as EAST, but
        // it moves to the left edge under right-to-left orientation; BorderLayout gives LINE_END
        // precedence if EAST is also used.
        jPanel10.add(fee7T, java.awt.BorderLayout.LINE_END);

        feePanel2.add(jPanel10);

        jPanel11.setOpaque(false);
        jPanel11.setLayout(new java.awt.BorderLayout());

        jLabel8.setText("Fee8");
        jPanel11.add(jLabel8, java.awt.BorderLayout.CENTER);

        fee8T.setBackground(PamsColors.butter);
        fee8T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee8T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee8TMouseClicked(evt);
            }
        });
        fee8T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee8TActionPerformed(evt);
            }
        });

        jPanel11.add(fee8T, java.awt.BorderLayout.EAST);

        feePanel2.add(jPanel11);

        mainP.add(feePanel2);

        feePanel3.setOpaque(false);
        feePanel3.setLayout(new java.awt.GridLayout(1, 4, 5, 0));

        jPanel13.setOpaque(false);
        jPanel13.setLayout(new java.awt.BorderLayout());

        jLabel9.setText("Fee9");
        jPanel13.add(jLabel9, java.awt.BorderLayout.CENTER);

        fee9T.setBackground(PamsColors.butter);
        fee9T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee9T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee9TMouseClicked(evt);
            }
        });

        jPanel13.add(fee9T, java.awt.BorderLayout.EAST);

        feePanel3.add(jPanel13);

        jPanel16.setOpaque(false);
        jPanel16.setLayout(new java.awt.BorderLayout());

        fee10L.setText("Fee10");
        jPanel16.add(fee10L, java.awt.BorderLayout.CENTER);

        fee10T.setBackground(PamsColors.butter);
        fee10T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee10T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee10TMouseClicked(evt);
            }
        });
        fee10T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee10TActionPerformed(evt);
            }
        });

        jPanel16.add(fee10T, java.awt.BorderLayout.EAST);

        feePanel3.add(jPanel16);

        jPanel15.setOpaque(false);
        jPanel15.setLayout(new java.awt.BorderLayout());

        jLabel11.setText("Fee11");
        jPanel15.add(jLabel11, java.awt.BorderLayout.CENTER);

        fee11T.setBackground(PamsColors.butter);
        fee11T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee11T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee11TMouseClicked(evt);
            }
        });
        fee11T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee11TActionPerformed(evt);
            }
        });

        jPanel15.add(fee11T, java.awt.BorderLayout.EAST);

        feePanel3.add(jPanel15);

        jPanel14.setOpaque(false);
        jPanel14.setLayout(new java.awt.BorderLayout());

        fee12L.setText("Fee12");
        jPanel14.add(fee12L, java.awt.BorderLayout.CENTER);

        fee12T.setBackground(PamsColors.butter);
        fee12T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee12T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee12TMouseClicked(evt);
            }
        });
        fee12T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee12TActionPerformed(evt);
            }
        });

        jPanel14.add(fee12T, java.awt.BorderLayout.EAST);

        feePanel3.add(jPanel14);

        mainP.add(feePanel3);

        feePanel4.setOpaque(false);
        feePanel4.setLayout(new java.awt.GridLayout(1, 4, 5, 0));

        fee13BoxL.setOpaque(false);
        // This cell panel also gets a preferred size, equal to its field's, which only affects the
        // preferred size of row 4, since GridLayout still sizes the cells equally.
        fee13BoxL.setPreferredSize(new java.awt.Dimension(140, 18));
        fee13BoxL.setLayout(new java.awt.BorderLayout());

        jLabel10.setText("Fee13");
        fee13BoxL.add(jLabel10, java.awt.BorderLayout.CENTER);

        fee13T.setBackground(PamsColors.butter);
        fee13T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee13T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee13TMouseClicked(evt);
            }
        });
        fee13T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee13TActionPerformed(evt);
            }
        });

        fee13BoxL.add(fee13T, java.awt.BorderLayout.EAST);

        feePanel4.add(fee13BoxL);

        fee14L.setOpaque(false);
        fee14L.setLayout(new java.awt.BorderLayout());

        jLabel12.setText("Fee14");
        fee14L.add(jLabel12, java.awt.BorderLayout.CENTER);

        fee14T.setBackground(PamsColors.butter);
        fee14T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee14T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee14TMouseClicked(evt);
            }
        });
        fee14T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee14TActionPerformed(evt);
            }
        });

        fee14L.add(fee14T, java.awt.BorderLayout.EAST);

        feePanel4.add(fee14L);

        fee15L.setOpaque(false);
        fee15L.setLayout(new java.awt.BorderLayout());

        jLabel13.setText("Fee15");
        fee15L.add(jLabel13, java.awt.BorderLayout.CENTER);

        fee15T.setBackground(PamsColors.butter);
        fee15T.setPreferredSize(new java.awt.Dimension(140, 18));
        fee15T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee15TMouseClicked(evt);
            }
        });
        fee15T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee15TActionPerformed(evt);
            }
        });

        fee15L.add(fee15T, java.awt.BorderLayout.EAST);

        feePanel4.add(fee15L);

        fee16L.setOpaque(false);
        fee16L.setLayout(new java.awt.BorderLayout());

        jLabel14.setText("Fee16");
        fee16L.add(jLabel14, java.awt.BorderLayout.CENTER);

        fee16T.setBackground(PamsColors.butter);
        // Fields 16 to 20 ask for a height of 26 rather than 18; inside a BorderLayout EAST slot
        // the height is stretched to the cell anyway, so this only raises the preferred height of
        // rows 4 and 5.
        fee16T.setPreferredSize(new java.awt.Dimension(140, 26));
        fee16T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee16TMouseClicked(evt);
            }
        });
        fee16T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee16TActionPerformed(evt);
            }
        });

        fee16L.add(fee16T, java.awt.BorderLayout.EAST);

        feePanel4.add(fee16L);

        mainP.add(feePanel4);

        feePanel5.setOpaque(false);
        feePanel5.setLayout(new java.awt.GridLayout(1, 4, 5, 0));

        fee17L.setOpaque(false);
        fee17L.setLayout(new java.awt.BorderLayout());

        jLabel15.setText("Fee17");
        fee17L.add(jLabel15, java.awt.BorderLayout.CENTER);

        fee17T.setBackground(PamsColors.butter);
        fee17T.setPreferredSize(new java.awt.Dimension(140, 26));
        fee17T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee17TMouseClicked(evt);
            }
        });
        fee17T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee17TActionPerformed(evt);
            }
        });

        fee17L.add(fee17T, java.awt.BorderLayout.EAST);

        feePanel5.add(fee17L);

        fee18L.setOpaque(false);
        fee18L.setLayout(new java.awt.BorderLayout());

        jLabel16.setText("Fee18");
        fee18L.add(jLabel16, java.awt.BorderLayout.CENTER);

        fee18T.setBackground(PamsColors.butter);
        fee18T.setPreferredSize(new java.awt.Dimension(140, 26));
        fee18T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee18TMouseClicked(evt);
            }
        });
        fee18T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee18TActionPerformed(evt);
            }
        });

        fee18L.add(fee18T, java.awt.BorderLayout.EAST);

        feePanel5.add(fee18L);

        fee19L.setOpaque(false);
        fee19L.setLayout(new java.awt.BorderLayout());

        jLabel17.setText("Fee19");
        fee19L.add(jLabel17, java.awt.BorderLayout.CENTER);

        fee19T.setBackground(PamsColors.butter);
        fee19T.setPreferredSize(new java.awt.Dimension(140, 26));
        fee19T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee19TMouseClicked(evt);
            }
        });
        fee19T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee19TActionPerformed(evt);
            }
        });

        fee19L.add(fee19T, java.awt.BorderLayout.EAST);

        feePanel5.add(fee19L);

        fee20L.setOpaque(false);
        fee20L.setLayout(new java.awt.BorderLayout());

        jLabel18.setText("Fee20");
        fee20L.add(jLabel18, java.awt.BorderLayout.CENTER);

        fee20T.setBackground(PamsColors.butter);
        fee20T.setPreferredSize(new java.awt.Dimension(140, 26));
        fee20T.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fee20TMouseClicked(evt);
            }
        });
        fee20T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fee20TActionPerformed(evt);
            }
        });

        fee20L.add(fee20T, java.awt.BorderLayout.EAST);

        feePanel5.add(fee20L);

        mainP.add(feePanel5);

        // mainP fills the outer BorderLayout's centre, so the grid takes all the space this panel
        // is given.
        add(mainP, java.awt.BorderLayout.CENTER);

    }

    private void fee7TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee8TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee12TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee11TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee10TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee3TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void fee4TActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The slot number is passed as a one-based string, so "1" refers to array index 0 read in
     * setStudent. After the constructor returns, setStudent re-reads all twenty slots for the same
     * record number, even when that number is empty.
     */
    private void fee1TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "1");
        setStudent(recnum);
    }

    private void fee5TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "5");
        setStudent(recnum);
    }

    /**
     * Same pattern for slot 9, the first cell of row 3; the string passed is the number in the
     * field's name, not its array index 8.
     */
    private void fee9TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "9");
        setStudent(recnum);
    }

    private void fee2TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "2");
        setStudent(recnum);
    }

    private void fee6TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "6");
        setStudent(recnum);
    }

    /**
     * Passes "10" as text, so stFeeDetailPanel receives the slot number as a string, never as an
     * int.
     */
    private void fee10TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "10");
        setStudent(recnum);
    }

    private void fee3TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "3");
        setStudent(recnum);
    }

    private void fee7TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "7");
        setStudent(recnum);
    }

    private void fee11TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "11");
        setStudent(recnum);
    }

    private void fee4TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "4");
        setStudent(recnum);
    }

    private void fee8TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "8");
        setStudent(recnum);
    }

    private void fee12TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "12");
        setStudent(recnum);
    }

    /**
     * Pressing Enter in field 15 does the same as clicking it, which is handled further down.
     */
    private void fee15TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "15");
        setStudent(recnum);
    }

    /**
     * For slots 13 to 20 both Enter and a click open the detail panel and refresh the grid, so
     * each of these slots has two handlers with the same body.
     */
    private void fee13TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "13");
        setStudent(recnum);
    }

    private void fee14TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "14");
        setStudent(recnum);
    }

    private void fee16TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "16");
        setStudent(recnum);
    }

    private void fee17TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "17");
        setStudent(recnum);
    }

    private void fee18TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "18");
        setStudent(recnum);
    }

    private void fee19TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "19");
        setStudent(recnum);
    }

    private void fee20TActionPerformed(java.awt.event.ActionEvent evt) {
        new stFeeDetailPanel(recnum, "20");
        setStudent(recnum);
    }

    /**
     * The click handler for slot 13 matches the Enter handler above.
     */
    private void fee13TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "13");
        setStudent(recnum);
    }

    private void fee14TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "14");
        setStudent(recnum);
    }

    private void fee15TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "15");
        setStudent(recnum);
    }

    private void fee16TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "16");
        setStudent(recnum);
    }

    private void fee17TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "17");
        setStudent(recnum);
    }

    private void fee18TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "18");
        setStudent(recnum);
    }

    private void fee19TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "19");
        setStudent(recnum);
    }

    /**
     * The last slot: "20" maps to array index 19, and the refresh again reloads all twenty fields,
     * not just this one.
     */
    private void fee20TMouseClicked(java.awt.event.MouseEvent evt) {
        new stFeeDetailPanel(recnum, "20");
        setStudent(recnum);
    }

    // Variables declaration
    private javax.swing.JLabel fee10L;
    /**
     * Each fee(n)T text field shows slot n, formatted by loadFee from array index n-1.
     */
    private javax.swing.JTextField fee10T;
    private javax.swing.JTextField fee11T;
    private javax.swing.JLabel fee12L;
    private javax.swing.JTextField fee12T;
    /**
     * fee13BoxL and fee14L to fee20L are JPanel cells, each holding a label and a field, while
     * fee10L and fee12L are the JLabels of slots 10 and 12.
     */
    private javax.swing.JPanel fee13BoxL;
    private javax.swing.JTextField fee13T;
    private javax.swing.JPanel fee14L;
    private javax.swing.JTextField fee14T;
    private javax.swing.JPanel fee15L;
    private javax.swing.JTextField fee15T;
    private javax.swing.JPanel fee16L;
    private javax.swing.JTextField fee16T;
    private javax.swing.JPanel fee17L;
    private javax.swing.JTextField fee17T;
    private javax.swing.JPanel fee18L;
    private javax.swing.JTextField fee18T;
    private javax.swing.JPanel fee19L;
    private javax.swing.JTextField fee19T;
    private javax.swing.JTextField fee1T;
    private javax.swing.JPanel fee20L;
    private javax.swing.JTextField fee20T;
    private javax.swing.JTextField fee2T;
    private javax.swing.JTextField fee3T;
    private javax.swing.JTextField fee4T;
    private javax.swing.JTextField fee5T;
    private javax.swing.JTextField fee6T;
    private javax.swing.JTextField fee7T;
    private javax.swing.JTextField fee8T;
    private javax.swing.JTextField fee9T;
    /**
     * The five row panels of mainP, top to bottom; each holds four slot cells.
     */
    private javax.swing.JPanel feePanel1;
    private javax.swing.JPanel feePanel2;
    private javax.swing.JPanel feePanel3;
    private javax.swing.JPanel feePanel4;
    private javax.swing.JPanel feePanel5;
    /**
     * The number in a label's name does not always match its slot: jLabel10 to jLabel18 show
     * "Fee13" to "Fee20", and jLabel11 shows "Fee11".
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Cell panels for slots 1 to 12; their numbers do not run in slot order, for example jPanel16
     * holds slot 10 and jPanel14 holds slot 12.
     */
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    /**
     * Container with one column that stacks the five row panels and sits in the centre of this
     * panel.
     */
    private javax.swing.JPanel mainP;
    
}
