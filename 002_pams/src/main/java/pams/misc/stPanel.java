/*
 * Builds a Swing form of labelled text fields on a teal background, laid out with nested
 * BorderLayout and GridLayout panels. Only the no-argument constructor fills the panel: it applies
 * the background and then runs jbInit, which first configures every component and then nests them.
 * The result is one central panel with a 15-row field grid on the west, an 8-row field grid in the
 * centre, a bevelled box on the east and a multi-line text area along the bottom. The other three
 * constructors apply only the layout, buffering and background they are given, and add no
 * children.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every constructor ends by calling setup, so every instance gets the same background colour
 * whichever constructor built it.
 */
public class stPanel extends JPanel {

   /**
    * setup runs before jbInit, and jbInit then sets the background again and replaces the default
    * FlowLayout with borderLayout2. The final colour therefore comes from jbInit's literal, not
    * from panelbg.
    */
   public stPanel()
   {
      super();

      this.setup();

      try {
         jbInit();

      } catch (Exception e) {
         // A failure inside jbInit is only printed. The constructor still returns, and the panel
         // keeps whatever components were configured and added before the exception.
         e.printStackTrace();
      }
   }

   /**
    * Keeps JPanel's default layout and adds no children, so apart from buffering and colour this
    * panel is empty until the caller fills it.
    */
   public stPanel(boolean isDoubleBuffered)
   {
      super();

      this.setDoubleBuffered(isDoubleBuffered);

      this.setup();
   }

   /**
    * The caller's layout is installed before setup. Because no children are added here, the layout
    * only affects components the caller adds later.
    */
   public stPanel(LayoutManager layout)
   {
      super();

      this.setLayout(layout);

      this.setup();
   }

   /**
    * Same as the layout-only form, with the buffering flag applied after the layout.
    */
   public stPanel(LayoutManager layout, boolean isDoubleBuffered)
   {
      super();
      this.setLayout(layout);
      this.setDoubleBuffered(isDoubleBuffered);

      this.setup();
   }


   /**
    * panelbg is declared below this method, but Java runs all field initializers right after
    * super() and before the rest of a constructor body. The colour is therefore already set when
    * any constructor calls this.
    */
   private void setup()
   {
      this.setBackground(panelbg);
   }

   /**
    * Changing this value alone changes the three constructors that skip jbInit. The no-argument
    * panel ends up with jbInit's own 102,153,153 literal, because that call runs later.
    */
   private Color panelbg = new Color(102,153,153);

  /**
   * All of these components and layouts are created with every instance, including instances whose
   * constructor never calls jbInit. Only jbInit configures and nests them. Most labels end in L
   * and the text field beside them ends in T.
   */
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel mainP = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel centerP = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel13 = new JPanel();
  BorderLayout borderLayout18 = new BorderLayout();
  JPanel jPanel16 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JPanel jPanel17 = new JPanel();
  BorderLayout borderLayout19 = new BorderLayout();
  JPanel jPanel20 = new JPanel();
  JPanel jPanel15 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  BorderLayout borderLayout20 = new BorderLayout();
  JLabel dateReferredL = new JLabel();
  JTextField dateReferredT = new JTextField();
  JPanel jPanel22 = new JPanel();
  BorderLayout borderLayout21 = new BorderLayout();
  JPanel jPanel23 = new JPanel();
  BorderLayout borderLayout22 = new BorderLayout();
  JPanel jPanel24 = new JPanel();
  BorderLayout borderLayout23 = new BorderLayout();
  JLabel ssCardL = new JLabel();
  JTextField ssCardT = new JTextField();
  JPanel jPanel21 = new JPanel();
  BorderLayout borderLayout24 = new BorderLayout();
  JLabel iepTypeL = new JLabel();
  JTextField iepTypeT = new JTextField();
  JPanel jPanel25 = new JPanel();
  BorderLayout borderLayout25 = new BorderLayout();
  JLabel speechL = new JLabel();
  JTextField speechT = new JTextField();
  JPanel jPanel26 = new JPanel();
  BorderLayout borderLayout26 = new BorderLayout();
  JTextField dormT = new JTextField();
  JLabel dormL = new JLabel();
  JTextField bcT = new JTextField();
  JLabel bcL = new JLabel();
  JLabel dateAdmittedL = new JLabel();
  JTextField dateAdmittedT = new JTextField();
  JPanel westMainP = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  JTextField busDriverT = new JTextField();
  JLabel busDriverL = new JLabel();
  BorderLayout borderLayout17 = new BorderLayout();
  JTextField frmDateApprovedT = new JTextField();
  BorderLayout borderLayout16 = new BorderLayout();
  BorderLayout borderLayout15 = new BorderLayout();
  BorderLayout borderLayout14 = new BorderLayout();
  JLabel frmComments = new JLabel();
  BorderLayout borderLayout12 = new BorderLayout();
  JTextField departmentT = new JTextField();
  JPanel info1P = new JPanel();
  BorderLayout borderLayout11 = new BorderLayout();
  BorderLayout borderLayout10 = new BorderLayout();
  JLabel frmDateApprovedL = new JLabel();
  JTextField frmCodeT = new JTextField();
  JLabel departmentL = new JLabel();
  JLabel frmCodeL = new JLabel();
  JPanel jPanel27 = new JPanel();
  JTextField dateAppT = new JTextField();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JTextField frmapplicationT = new JTextField();
  JPanel jPanel6 = new JPanel();
  JLabel dateAppL = new JLabel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JTextField dormitoryT = new JTextField();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  JLabel frmapplicationL = new JLabel();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout13 = new BorderLayout();
  JLabel dormitoryL = new JLabel();
  JTextField possdT = new JTextField();
  JTextField frmCommentsT = new JTextField();
  JTextField jurisdictionT = new JTextField();
  JTextField transportT = new JTextField();
  JPanel jPanel12 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JLabel jurisdictionL = new JLabel();
  JPanel jPanel10 = new JPanel();
  JLabel possd1L = new JLabel();
  JLabel transportL = new JLabel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel28 = new JPanel();
  JPanel jPanel14 = new JPanel();
  JPanel jPanel29 = new JPanel();
  JPanel jPanel18 = new JPanel();
  JPanel jPanel30 = new JPanel();
  JPanel jPanel31 = new JPanel();
  JPanel jPanel32 = new JPanel();
  JPanel jPanel33 = new JPanel();
  JPanel jPanel34 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout27 = new BorderLayout();
  BorderLayout borderLayout28 = new BorderLayout();
  BorderLayout borderLayout29 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JPanel jPanel35 = new JPanel();
  JPanel jPanel36 = new JPanel();
  BorderLayout borderLayout30 = new BorderLayout();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField4 = new JTextField();
  BorderLayout borderLayout31 = new BorderLayout();
  JTextField jTextField5 = new JTextField();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel5 = new JLabel();
  BorderLayout borderLayout32 = new BorderLayout();
  JTextArea jTextArea1 = new JTextArea();
  JPanel jPanel19 = new JPanel();
  JPanel jPanel37 = new JPanel();
  JPanel jPanel38 = new JPanel();
  JPanel jPanel39 = new JPanel();
  BorderLayout borderLayout33 = new BorderLayout();
  JLabel makeListL = new JLabel();
  JTextField makeListT = new JTextField();


    /**
     * Works in two phases: first layouts, colours, borders, texts and sizes, then the containment
     * tree from the outside in. Each parent's layout must be set before its children are added.
     * BorderLayout records a child's region only at add time, so a layout installed afterwards
     * would leave the earlier children unplaced.
     */
    private void jbInit() throws Exception {

        // Replaces the default FlowLayout so that mainP, added with the CENTER constraint below,
        // fills the whole panel.
        this.setLayout(borderLayout2);
        this.setBackground(new Color(102,153,153));
        // An explicit preferred size overrides the one the layout would compute. A parent that
        // uses preferred sizes therefore sees 0 by 50, however tall the nested grids are.
        this.setPreferredSize(new Dimension(0,50));
        // mainP and centerP are transparent so the outer teal shows through wherever the nested
        // sections leave gaps.
        mainP.setOpaque(false);
        mainP.setLayout(borderLayout3);
        centerP.setOpaque(false);
        centerP.setLayout(borderLayout5);
        jPanel13.setLayout(borderLayout18);
        // jPanel13 is the opaque layer behind the centre grid. Its lighter teal shows through the
        // transparent jPanel16, and the same colour is also set on the side margins jPanel14 and
        // jPanel29.
        jPanel13.setBackground(new Color(116,171,171));
        jPanel16.setLayout(gridLayout2);
        // Columns stay at GridLayout's default 0, so the column count is (children + rows - 1) /
        // rows. With the 8 rows added below, that is (8 + 14) / 15 = 1: a single column of 15
        // equal slots, the last 7 empty. A sixteenth child would give 2 columns and refill every
        // slot row by row, pairing fields side by side.
        gridLayout2.setRows(15);
        gridLayout2.setVgap(3);
        jPanel17.setOpaque(false);
        // In centerP's EAST region BorderLayout uses only this preferred width of 230 and
        // stretches the height, so the 10 has no effect there.
        jPanel17.setPreferredSize(new Dimension(230, 10));
        jPanel17.setLayout(borderLayout19);
        jPanel15.setLayout(gridLayout3);
        gridLayout3.setRows(17);
        gridLayout3.setVgap(3);
        jPanel15.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel15.setOpaque(false);
        jPanel20.setOpaque(false);
        jPanel20.setLayout(borderLayout20);
        dateReferredL.setForeground(Color.black);
        dateReferredL.setText("Date Referred");
        // In each label-and-field row the label sits WEST and the field CENTER, and the
        // BorderLayout hgap is the space between them. The gaps differ per row, for example 6
        // here, 53 for Dorm and 57 for B / C, so that fields line up beside labels of different
        // widths. Changing a label's text or font shifts its field unless the gap is retuned.
        borderLayout20.setHgap(6);
        jPanel22.setLayout(borderLayout21);
        jPanel22.setOpaque(false);
        borderLayout21.setHgap(5);
        dateReferredT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel23.setLayout(borderLayout22);
        borderLayout22.setHgap(53);
        jPanel23.setOpaque(false);
        jPanel24.setLayout(borderLayout23);
        jPanel24.setOpaque(false);
        ssCardL.setForeground(Color.black);
        ssCardL.setText("SS Card");
        borderLayout23.setHgap(37);
        ssCardT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel21.setLayout(borderLayout24);
        iepTypeL.setForeground(Color.black);
        iepTypeL.setText("IEP Type");
        jPanel21.setOpaque(false);
        borderLayout24.setHgap(35);
        iepTypeT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel25.setLayout(borderLayout25);
        speechL.setForeground(Color.black);
        speechL.setText("Speech");
        jPanel25.setOpaque(false);
        borderLayout25.setHgap(39);
        speechT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel26.setLayout(borderLayout26);
        borderLayout26.setHgap(57);
        dormT.setBorder(BorderFactory.createLoweredBevelBorder());
        dormL.setForeground(Color.black);
        dormL.setText("Dorm");
        bcT.setBorder(BorderFactory.createLoweredBevelBorder());
        bcL.setForeground(Color.black);
        bcL.setText("B / C");
        jPanel26.setOpaque(false);
        dateAdmittedL.setForeground(Color.black);
        dateAdmittedL.setText("Date Admitted");
        dateAdmittedT.setBorder(BorderFactory.createLoweredBevelBorder());
        westMainP.setLayout(borderLayout6);
        busDriverT.setBorder(BorderFactory.createLoweredBevelBorder());
        busDriverL.setText("Bus Driver's Name/#");
        busDriverL.setForeground(Color.black);
        borderLayout17.setHgap(55);
        frmDateApprovedT.setBorder(BorderFactory.createLoweredBevelBorder());
        // The gap for jPanel11, whose label F/R M Date Approved is among the longest, is just 1
        // pixel. Compare 55 for the short F/R M Code row and 3 for the longer Bus Driver's Name/#
        // row.
        borderLayout16.setHgap(1);
        borderLayout15.setHgap(22);
        borderLayout14.setHgap(21);
        frmComments.setText("F/R M Comments");
        frmComments.setForeground(Color.black);
        borderLayout12.setHgap(3);
        departmentT.setBorder(BorderFactory.createLoweredBevelBorder());
        info1P.setLayout(gridLayout1);
        // westMainP sits in centerP's WEST region, so its preferred width sets the west column.
        // That is this 330, plus 10 each for the empty FlowLayout margins jPanel8 and jPanel28,
        // plus 2 on each side for the raised bevel: 354 pixels in total.
        info1P.setPreferredSize(new Dimension(330, 10));
        info1P.setOpaque(false);
        borderLayout11.setHgap(22);
        borderLayout10.setHgap(6);
        frmDateApprovedL.setForeground(Color.black);
        frmDateApprovedL.setText("F/R M Date Approved");
        frmCodeT.setBorder(BorderFactory.createLoweredBevelBorder());
        departmentL.setForeground(Color.black);
        departmentL.setText("Department");
        frmCodeL.setText("F/R M Code");
        frmCodeL.setForeground(Color.black);
        jPanel27.setOpaque(false);
        jPanel27.setLayout(borderLayout14);
        dateAppT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel9.setLayout(borderLayout8);
        jPanel9.setOpaque(false);
        jPanel7.setOpaque(false);
        jPanel7.setLayout(borderLayout12);
        frmapplicationT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel6.setOpaque(false);
        jPanel6.setLayout(borderLayout11);
        dateAppL.setForeground(Color.black);
        dateAppL.setText("Date Applied");
        jPanel5.setOpaque(false);
        jPanel5.setLayout(borderLayout10);
        jPanel4.setOpaque(false);
        jPanel4.setLayout(borderLayout9);
        jPanel3.setLayout(borderLayout7);
        jPanel3.setOpaque(false);
        dormitoryT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel1.setLayout(borderLayout13);
        jPanel1.setOpaque(false);
        borderLayout9.setHgap(34);
        frmapplicationL.setForeground(Color.black);
        frmapplicationL.setText("F/R M Application");
        borderLayout8.setHgap(47);
        borderLayout7.setHgap(24);
        borderLayout13.setHgap(26);
        dormitoryL.setForeground(Color.black);
        dormitoryL.setText("Dormitory");
        possdT.setBorder(BorderFactory.createLoweredBevelBorder());
        frmCommentsT.setBorder(BorderFactory.createLoweredBevelBorder());
        jurisdictionT.setBorder(BorderFactory.createLoweredBevelBorder());
        transportT.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel12.setLayout(borderLayout17);
        jPanel12.setOpaque(false);
        jPanel11.setOpaque(false);
        jPanel11.setLayout(borderLayout16);
        jurisdictionL.setForeground(Color.black);
        jurisdictionL.setText("Jurisdiction");
        jPanel10.setOpaque(false);
        jPanel10.setLayout(borderLayout15);
        possd1L.setForeground(Color.black);
        possd1L.setText("Po / SSD #1");
        transportL.setForeground(Color.black);
        transportL.setText("Transportation");
        // 15 rows for exactly the 15 row panels added to info1P, jPanel1 through jPanel34. (15 +
        // 14) / 15 = 1 column, so every slot is filled. One more row would switch the grid to two
        // columns.
        gridLayout1.setRows(15);
        gridLayout1.setVgap(3);
        jPanel8.setOpaque(false);
        jPanel28.setOpaque(false);
        // With opacity turned off just below, this white background is not filled in. It would
        // only appear if westMainP were made opaque again.
        westMainP.setBackground(Color.white);
        westMainP.setBorder(BorderFactory.createRaisedBevelBorder());
        westMainP.setOpaque(false);
        jPanel16.setBackground(new Color(116,171,171));
        jPanel16.setOpaque(false);
        jPanel14.setBackground(new Color(116,171,171));
        jPanel29.setBackground(new Color(116,171,171));
        // This 30-pixel spacer at westMainP's NORTH matches the 30-pixel jPanel30 at jPanel13's
        // NORTH. The first rows of both grids therefore start at about the same height;
        // westMainP's bevel adds 2 pixels more.
        jPanel18.setMinimumSize(new Dimension(10, 30));
        jPanel18.setOpaque(false);
        jPanel18.setPreferredSize(new Dimension(10, 30));
        jPanel30.setOpaque(false);
        jPanel30.setPreferredSize(new Dimension(10, 30));
        jPanel31.setLayout(borderLayout4);
        jPanel32.setLayout(borderLayout27);
        jPanel33.setLayout(borderLayout28);
        jPanel34.setLayout(borderLayout29);
        jLabel1.setForeground(Color.black);
        jLabel1.setText("Alt Address");
        jLabel2.setForeground(Color.black);
        jLabel2.setText("Alt City");
        jLabel3.setForeground(Color.black);
        jLabel3.setText("Alt State");
        jPanel35.setLayout(borderLayout30);
        jLabel4.setForeground(Color.black);
        jLabel4.setText("Alt Zip");
        jPanel36.setLayout(borderLayout31);
        jTextField4.setBorder(BorderFactory.createLoweredBevelBorder());
        // Both zip fields ask for 63 pixels of width. jPanel35 sits WEST in jPanel34, so its width
        // comes from the Alt Zip label, the 36 gap and this 63. jTextField5 keeps its 63 as the
        // WEST child of jPanel36, and the rest of that row stays empty.
        jTextField4.setPreferredSize(new Dimension(63, 21));
        jTextField5.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField5.setPreferredSize(new Dimension(63, 21));
        borderLayout27.setHgap(32);
        jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextField2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel31.setOpaque(false);
        jPanel32.setOpaque(false);
        jPanel33.setOpaque(false);
        jPanel35.setOpaque(false);
        jPanel34.setOpaque(false);
        jPanel36.setOpaque(false);
        jTextField3.setBorder(BorderFactory.createLoweredBevelBorder());
        borderLayout28.setHgap(23);
        // The 2-pixel gap separates the labelled first zip field from the second one in jPanel36.
        borderLayout29.setHgap(2);
        borderLayout29.setVgap(3);
        borderLayout30.setHgap(36);
        borderLayout4.setHgap(5);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setOpaque(false);
        // As centerP's SOUTH region this strip gets its preferred height of 66 and the full width,
        // spanning all three columns above it. Inside it, the bevel takes 2 pixels at the top and
        // 2 at the bottom and the two 5-pixel spacers take 10 more. That leaves 66 - 4 - 10 = 52
        // pixels for the text area.
        jPanel2.setPreferredSize(new Dimension(10, 66));
        jPanel2.setLayout(borderLayout32);
        jLabel5.setForeground(Color.black);
        jLabel5.setText("Take Off C");
        jTextArea1.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel19.setOpaque(false);
        jPanel19.setPreferredSize(new Dimension(10, 5));
        jPanel37.setOpaque(false);
        jPanel37.setPreferredSize(new Dimension(10, 5));
        borderLayout32.setHgap(3);
        jPanel38.setOpaque(false);
        // This 1-pixel EAST spacer, plus the layout's 3-pixel hgap, keeps the text area 4 pixels
        // in from the right bevel.
        jPanel38.setPreferredSize(new Dimension(1, 1));
        jPanel39.setLayout(borderLayout33);
        makeListL.setForeground(Color.black);
        makeListL.setText("Make List");
        jPanel39.setOpaque(false);
        borderLayout33.setHgap(27);
        makeListT.setBorder(BorderFactory.createLoweredBevelBorder());
        // Assembly starts here. Every parent's layout was set in the first phase, as the
        // BorderLayout regions below require.
        this.add(mainP, BorderLayout.CENTER);
        mainP.add(centerP, BorderLayout.CENTER);
        centerP.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel16, BorderLayout.CENTER);
        // GridLayout ignores the null constraint and places children in insertion order. The order
        // of these add calls is therefore the top-to-bottom order of the rows, from Date Referred
        // down to Make List.
        jPanel16.add(jPanel20, null);
        jPanel20.add(dateReferredL, BorderLayout.WEST);
        jPanel20.add(dateReferredT, BorderLayout.CENTER);
        jPanel16.add(jPanel22, null);
        jPanel22.add(dateAdmittedL, BorderLayout.WEST);
        jPanel22.add(dateAdmittedT, BorderLayout.CENTER);
        jPanel16.add(jPanel23, null);
        // Adding the field before its label is harmless because BorderLayout places each child by
        // its named region, not by add order.
        jPanel23.add(dormT, BorderLayout.CENTER);
        jPanel23.add(dormL, BorderLayout.WEST);
        jPanel16.add(jPanel24, null);
        jPanel24.add(ssCardL, BorderLayout.WEST);
        jPanel24.add(ssCardT, BorderLayout.CENTER);
        jPanel16.add(jPanel21, null);
        jPanel21.add(iepTypeL, BorderLayout.WEST);
        jPanel21.add(iepTypeT, BorderLayout.CENTER);
        jPanel16.add(jPanel25, null);
        jPanel25.add(speechL, BorderLayout.WEST);
        jPanel25.add(speechT, BorderLayout.CENTER);
        jPanel16.add(jPanel26, null);
        jPanel26.add(bcT, BorderLayout.CENTER);
        jPanel26.add(bcL, BorderLayout.WEST);
        // Make List is the eighth and last row of jPanel16, filling slot 8 of 15.
        jPanel16.add(jPanel39, null);
        jPanel39.add(makeListL, BorderLayout.WEST);
        jPanel39.add(makeListT, BorderLayout.CENTER);
        // The two side panels and the 30-pixel top spacer frame jPanel16 inside jPanel13, so the
        // lighter teal shows as a margin around the grid.
        jPanel13.add(jPanel14, BorderLayout.WEST);
        jPanel13.add(jPanel29, BorderLayout.EAST);
        jPanel13.add(jPanel30, BorderLayout.NORTH);
        centerP.add(jPanel17, BorderLayout.EAST);
        jPanel17.add(jPanel15, BorderLayout.CENTER);
        // westMainP takes its preferred width of 354 here. jPanel13, as CENTER, gets whatever
        // width is left after this and jPanel17's 230.
        centerP.add(westMainP, BorderLayout.WEST);
        westMainP.add(info1P, BorderLayout.CENTER);
        // These fifteen rows fill info1P's grid in order, from Po / SSD #1 at the top down to the
        // split zip row at the bottom.
        info1P.add(jPanel1, null);
        jPanel1.add(possd1L, BorderLayout.WEST);
        jPanel1.add(possdT, BorderLayout.CENTER);
        info1P.add(jPanel3, null);
        jPanel3.add(departmentL, BorderLayout.WEST);
        jPanel3.add(departmentT, BorderLayout.CENTER);
        info1P.add(jPanel4, null);
        jPanel4.add(dormitoryL, BorderLayout.WEST);
        jPanel4.add(dormitoryT, BorderLayout.CENTER);
        info1P.add(jPanel5, null);
        jPanel5.add(transportL, BorderLayout.WEST);
        jPanel5.add(transportT, BorderLayout.CENTER);
        info1P.add(jPanel6, null);
        jPanel6.add(jurisdictionL, BorderLayout.WEST);
        jPanel6.add(jurisdictionT, BorderLayout.CENTER);
        info1P.add(jPanel7, null);
        jPanel7.add(busDriverT, BorderLayout.CENTER);
        jPanel7.add(busDriverL, BorderLayout.WEST);
        info1P.add(jPanel9, null);
        jPanel9.add(dateAppL, BorderLayout.WEST);
        jPanel9.add(dateAppT, BorderLayout.CENTER);
        info1P.add(jPanel12, null);
        jPanel12.add(frmCodeL, BorderLayout.WEST);
        jPanel12.add(frmCodeT, BorderLayout.CENTER);
        info1P.add(jPanel27, null);
        jPanel27.add(frmapplicationL, BorderLayout.WEST);
        jPanel27.add(frmapplicationT, BorderLayout.CENTER);
        info1P.add(jPanel11, null);
        jPanel11.add(frmDateApprovedL, BorderLayout.WEST);
        jPanel11.add(frmDateApprovedT, BorderLayout.CENTER);
        info1P.add(jPanel10, null);
        jPanel10.add(frmComments, BorderLayout.WEST);
        jPanel10.add(frmCommentsT, BorderLayout.CENTER);
        info1P.add(jPanel31, null);
        jPanel31.add(jLabel1, BorderLayout.WEST);
        jPanel31.add(jTextField1, BorderLayout.CENTER);
        info1P.add(jPanel32, null);
        jPanel32.add(jLabel2, BorderLayout.WEST);
        jPanel32.add(jTextField2, BorderLayout.CENTER);
        info1P.add(jPanel33, null);
        jPanel33.add(jLabel3, BorderLayout.WEST);
        jPanel33.add(jTextField3, BorderLayout.CENTER);
        info1P.add(jPanel34, null);
        // The zip row nests two BorderLayout panels instead of a label-and-field pair. That lets
        // it hold a label and two fixed-width fields in one grid slot.
        jPanel34.add(jPanel35, BorderLayout.WEST);
        jPanel35.add(jTextField4, BorderLayout.CENTER);
        jPanel35.add(jLabel4, BorderLayout.WEST);
        jPanel34.add(jPanel36, BorderLayout.CENTER);
        jPanel36.add(jTextField5, BorderLayout.WEST);
        westMainP.add(jPanel8, BorderLayout.WEST);
        westMainP.add(jPanel28, BorderLayout.EAST);
        westMainP.add(jPanel18, BorderLayout.NORTH);
        // Added last among centerP's regions. BorderLayout gives SOUTH its full width first and
        // then fits the west, centre and east columns into the height that remains.
        centerP.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jLabel5, BorderLayout.WEST);
        // The text area fills the strip's centre between the Take Off C label on the left and the
        // spacers on the other three sides.
        jPanel2.add(jTextArea1, BorderLayout.CENTER);
        jPanel2.add(jPanel19, BorderLayout.NORTH);
        jPanel2.add(jPanel37, BorderLayout.SOUTH);
        jPanel2.add(jPanel38, BorderLayout.EAST);
    }
}
