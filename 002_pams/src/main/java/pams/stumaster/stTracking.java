/*
 * Builds a student tracking form as a Swing panel of labelled text fields in three side-by-side
 * columns, with no data loading, saving or event handling of its own. The constructor calls jbInit
 * once. jbInit first styles every component and layout, then nests them: this panel holds mainP,
 * which places westP, centerP and tracking3P at west, center and east. Each of those three wraps a
 * 19-row grid of label-and-field rows between two empty margin panels. The text fields are
 * package-private with no accessors here, so code in pams.stumaster reaches them directly by field
 * name.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every component and layout manager is created by a field initializer, and those run before the
 * constructor body, so all of them exist when jbInit starts configuring them.
 */
public class stTracking extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel mainP = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel westP = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel tracking1P = new JPanel();
  /**
   * The no-argument constructor starts this grid at one row and zero columns. jbInit sets 19 rows
   * and leaves columns at 0, which makes GridLayout derive the column count from how many children
   * are added.
   */
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel4 = new JPanel();
  JTextField coT = new JTextField();
  JPanel coP = new JPanel();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JLabel pnsdL = new JLabel();
  JTextField pnsdT = new JTextField();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel centerP = new JPanel();
  JPanel tracking3P = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel tracking2P = new JPanel();
  /**
   * Gets the same 19-row, derived-column setup as gridLayout1, for the center column; gridLayout3
   * does the same for the east column.
   */
  GridLayout gridLayout2 = new GridLayout();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  JLabel tdateL = new JLabel();
  JTextField tdateT = new JTextField();
  JPanel jPanel13 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  JLabel ldateL = new JLabel();
  JTextField ldateT = new JTextField();
  JPanel jPanel14 = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  JLabel ndateL = new JLabel();
  JTextField ndateT = new JTextField();
  JLabel parishL = new JLabel();
  JTextField parishT = new JTextField();
  JPanel jPanel3 = new JPanel();
  JLabel typeL = new JLabel();
  JTextField typeT = new JTextField();
  BorderLayout borderLayout11 = new BorderLayout();
  BorderLayout borderLayout12 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel15 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  JPanel jPanel16 = new JPanel();
  JPanel jPanel17 = new JPanel();
  JLabel prefPackL = new JLabel();
  JTextField perfPackT = new JTextField();
  BorderLayout borderLayout13 = new BorderLayout();
  JPanel jPanel18 = new JPanel();
  BorderLayout borderLayout14 = new BorderLayout();
  JLabel cochImL = new JLabel();
  JTextField cochImT = new JTextField();
  JPanel jPanel19 = new JPanel();
  BorderLayout borderLayout15 = new BorderLayout();
  JLabel extL = new JLabel();
  JTextField extT = new JTextField();
  JPanel jPanel20 = new JPanel();
  BorderLayout borderLayout16 = new BorderLayout();
  JLabel tinterpL = new JLabel();
  JTextField jTextField1 = new JTextField();
  JPanel jPanel21 = new JPanel();
  JLabel excepL = new JLabel();
  JTextField jTextField2 = new JTextField();
  BorderLayout borderLayout17 = new BorderLayout();
  JPanel jPanel22 = new JPanel();
  BorderLayout borderLayout18 = new BorderLayout();
  JLabel visrecL = new JLabel();
  JTextField visRecT = new JTextField();
  JPanel jPanel23 = new JPanel();
  JPanel jPanel24 = new JPanel();
  JPanel jPanel25 = new JPanel();
  BorderLayout borderLayout19 = new BorderLayout();
  BorderLayout borderLayout20 = new BorderLayout();
  JLabel relservL = new JLabel();
  JTextField jTextField3 = new JTextField();
  JLabel impmentL = new JLabel();
  JTextField impmentT = new JTextField();
  BorderLayout borderLayout21 = new BorderLayout();
  JLabel partialL = new JLabel();
  JTextField partialT = new JTextField();
  JPanel jPanel26 = new JPanel();
  BorderLayout borderLayout22 = new BorderLayout();
  JLabel glassesL = new JLabel();
  JTextField glassesT = new JTextField();
  JPanel jPanel30 = new JPanel();
  JPanel jPanel31 = new JPanel();
  JPanel jPanel32 = new JPanel();
  JPanel jPanel33 = new JPanel();
  BorderLayout borderLayout23 = new BorderLayout();
  JPanel jPanel27 = new JPanel();
  JTextField viddateT = new JTextField();
  JLabel visdateL = new JLabel();
  BorderLayout borderLayout25 = new BorderLayout();
  JPanel jPanel29 = new JPanel();
  JLabel cdateL = new JLabel();
  JTextField cdateT = new JTextField();
  JTextField visComT = new JTextField();
  BorderLayout borderLayout24 = new BorderLayout();
  JPanel jPanel28 = new JPanel();
  JLabel visComL = new JLabel();
  BorderLayout borderLayout26 = new BorderLayout();
  BorderLayout borderLayout27 = new BorderLayout();
  BorderLayout borderLayout28 = new BorderLayout();
  BorderLayout borderLayout29 = new BorderLayout();
  JLabel socialFormL = new JLabel();
  JTextField socialFormT = new JTextField();
  JLabel parinterL = new JLabel();
  JTextField parinterT = new JTextField();
  JLabel timeL = new JLabel();
  JTextField timeT = new JTextField();
  JLabel placeL = new JLabel();
  JTextField placeT = new JTextField();
  JPanel jPanel34 = new JPanel();
  JTextField superT = new JTextField();
  JPanel jPanel37 = new JPanel();
  BorderLayout borderLayout30 = new BorderLayout();
  JLabel superL = new JLabel();
  JTextField examT = new JTextField();
  JPanel jPanel35 = new JPanel();
  BorderLayout borderLayout31 = new BorderLayout();
  JLabel examL = new JLabel();
  JTextField jTextField6 = new JTextField();
  JLabel parentL = new JLabel();
  JPanel jPanel36 = new JPanel();
  BorderLayout borderLayout32 = new BorderLayout();

  /**
   * Any exception from jbInit is printed and swallowed, so construction still returns normally.
   * The caller may then get a partly built panel with no signal that anything failed.
   */
  public stTracking() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Styling comes first and every add call comes after it. Each container's BorderLayout must be
   * installed before children are added with WEST or CENTER constraints, because the default
   * FlowLayout would ignore those constraints and just line the children up. Keep new setLayout
   * calls above the add section.
   */
  void jbInit() throws Exception {
    // Most panels below are set non-opaque, so this colour shows through them. centerP and
    // tracking3P stay opaque and paint their own lighter shades.
    setBackground(new Color(102, 153, 153));
    this.setLayout(borderLayout1);
    mainP.setLayout(borderLayout2);
    mainP.setOpaque(false);
    westP.setBorder(BorderFactory.createRaisedBevelBorder());
    // As the WEST child of mainP's BorderLayout, only the preferred width of 354 decides this
    // column's width. Its height is stretched to mainP's height, so the 10 is not used. The 310
    // minimum only feeds into the minimum size mainP reports.
    westP.setMinimumSize(new Dimension(310, 10));
    westP.setOpaque(false);
    westP.setPreferredSize(new Dimension(354, 10));
    westP.setLayout(borderLayout3);
    jPanel1.setOpaque(false);
    jPanel2.setOpaque(false);
    tracking1P.setOpaque(false);
    tracking1P.setLayout(gridLayout1);
    // With 19 rows and 0 columns, GridLayout computes columns as (children + 18) / 19. tracking1P
    // receives 11 children, so (11 + 18) / 19 = 1 column; each row gets one nineteenth of the
    // inner height and rows 12 to 19 stay blank. A 20th child would give (20 + 18) / 19 = 2
    // columns and split the form sideways.
    gridLayout1.setRows(19);
    gridLayout1.setVgap(3);
    coP.setOpaque(false);
    coP.setLayout(borderLayout4);
    jLabel1.setForeground(Color.black);
    jLabel1.setText("CO");
    // hgap is the horizontal space BorderLayout leaves between a row's WEST label and its CENTER
    // field. Each row has its own value, and a shorter label paired with a larger gap pushes its
    // field further right: "CO" gets 50 while "Pn / Sd" gets 28. Changing a label's text without
    // retuning its gap shifts where that row's field starts.
    borderLayout4.setHgap(50);
    jPanel4.setOpaque(false);
    coT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel5.setLayout(borderLayout5);
    jPanel5.setOpaque(false);
    pnsdL.setForeground(Color.black);
    pnsdL.setText("Pn / Sd");
    borderLayout5.setHgap(28);
    pnsdT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel6.setOpaque(false);
    jPanel6.setLayout(borderLayout6);
    // tracking3P keeps JPanel's default opacity, so this background is painted. Its preferred
    // width of 230 becomes the east column's width.
    tracking3P.setBackground(new Color(118, 184, 184));
    tracking3P.setBorder(BorderFactory.createLoweredBevelBorder());
    tracking3P.setPreferredSize(new Dimension(230, 10));
    tracking3P.setLayout(borderLayout12);
    // centerP is opaque too, and as mainP's CENTER child it takes whatever width the side columns
    // leave. For a mainP 1000 pixels wide, that is 1000 − 354 − 230 = 416 pixels.
    centerP.setBackground(new Color(116, 171, 171));
    centerP.setLayout(borderLayout7);
    jPanel9.setOpaque(false);
    jPanel8.setOpaque(false);
    tracking2P.setOpaque(false);
    tracking2P.setLayout(gridLayout2);
    gridLayout2.setRows(19);
    gridLayout2.setVgap(3);
    jPanel11.setOpaque(false);
    jPanel12.setLayout(borderLayout8);
    tdateL.setForeground(Color.black);
    tdateL.setText("T Date");
    jPanel12.setOpaque(false);
    borderLayout8.setHgap(54);
    jPanel13.setOpaque(false);
    jPanel13.setLayout(borderLayout9);
    ldateL.setForeground(Color.black);
    ldateL.setText("L Date");
    borderLayout9.setHgap(54);
    jPanel14.setLayout(borderLayout10);
    jPanel14.setOpaque(false);
    ndateL.setForeground(Color.black);
    ndateL.setText("N Date");
    borderLayout10.setHgap(53);
    parishL.setForeground(Color.black);
    parishL.setText("Parish");
    borderLayout6.setHgap(30);
    parishT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel3.setOpaque(false);
    jPanel3.setLayout(borderLayout11);
    typeL.setForeground(Color.black);
    typeL.setText("Type");
    borderLayout11.setHgap(62);
    typeT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel7.setOpaque(false);
    jPanel10.setOpaque(false);
    jPanel15.setOpaque(false);
    jPanel15.setLayout(gridLayout3);
    // jPanel15 is the east column's grid, equivalent to tracking1P and tracking2P in the other
    // columns.
    gridLayout3.setRows(19);
    gridLayout3.setVgap(3);
    jPanel16.setOpaque(false);
    jPanel17.setOpaque(false);
    jPanel17.setLayout(borderLayout13);
    prefPackL.setForeground(Color.black);
    prefPackL.setText("Pref Pack");
    borderLayout13.setHgap(43);
    jPanel18.setOpaque(false);
    jPanel18.setLayout(borderLayout14);
    cochImL.setForeground(Color.black);
    cochImL.setText("Coch Im");
    borderLayout14.setHgap(53);
    perfPackT.setBorder(BorderFactory.createLoweredBevelBorder());
    cochImT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel19.setLayout(borderLayout15);
    extL.setForeground(Color.black);
    extL.setText("Ext");
    jPanel19.setOpaque(false);
    borderLayout15.setHgap(81);
    extT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel20.setOpaque(false);
    jPanel20.setLayout(borderLayout16);
    tinterpL.setForeground(Color.black);
    tinterpL.setText("Tinterp");
    borderLayout16.setHgap(59);
    jTextField1.setBorder(BorderFactory.createLoweredBevelBorder());
    excepL.setForeground(Color.black);
    excepL.setText("Excep");
    jPanel21.setLayout(borderLayout17);
    borderLayout17.setHgap(54);
    jTextField2.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel21.setOpaque(false);
    jPanel22.setLayout(borderLayout18);
    visrecL.setForeground(Color.black);
    visrecL.setText("Vis Rec");
    jPanel22.setOpaque(false);
    borderLayout18.setHgap(24);
    visRecT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel23.setLayout(borderLayout19);
    jPanel24.setLayout(borderLayout20);
    jPanel23.setOpaque(false);
    jPanel24.setOpaque(false);
    relservL.setForeground(Color.black);
    relservL.setText("Relserv");
    borderLayout19.setHgap(24);
    jTextField3.setBorder(BorderFactory.createLoweredBevelBorder());
    impmentL.setForeground(Color.black);
    impmentL.setText("Imp'ment");
    borderLayout20.setHgap(14);
    impmentT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel25.setLayout(borderLayout21);
    partialL.setForeground(Color.black);
    partialL.setText("Partial");
    jPanel25.setOpaque(false);
    borderLayout21.setHgap(62);
    partialT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel26.setLayout(borderLayout22);
    jPanel26.setOpaque(false);
    glassesL.setForeground(Color.black);
    glassesL.setText("Glasses");
    borderLayout22.setHgap(42);
    glassesT.setBorder(BorderFactory.createLoweredBevelBorder());
    ndateT.setBorder(BorderFactory.createLoweredBevelBorder());
    ldateT.setBorder(BorderFactory.createLoweredBevelBorder());
    tdateT.setBorder(BorderFactory.createLoweredBevelBorder());
    borderLayout23.setHgap(41);
    jPanel27.setLayout(borderLayout23);
    jPanel27.setOpaque(false);
    viddateT.setBorder(BorderFactory.createLoweredBevelBorder());
    visdateL.setForeground(Color.black);
    visdateL.setText("Vis Date");
    borderLayout25.setHgap(51);
    jPanel29.setLayout(borderLayout25);
    jPanel29.setOpaque(false);
    cdateL.setForeground(Color.black);
    cdateL.setText("C Date");
    cdateT.setBorder(BorderFactory.createLoweredBevelBorder());
    visComT.setBorder(BorderFactory.createLoweredBevelBorder());
    // The smallest gaps, 5 here and for "Parent Interview" and "Supervising Teacher", go with the
    // longest labels. Those labels already push their fields far to the right.
    borderLayout24.setHgap(5);
    jPanel28.setLayout(borderLayout24);
    jPanel28.setOpaque(false);
    visComL.setForeground(Color.black);
    visComL.setToolTipText("");
    visComL.setText("Vis Comments");
    jPanel30.setLayout(borderLayout26);
    jPanel31.setLayout(borderLayout27);
    jPanel32.setLayout(borderLayout28);
    jPanel33.setLayout(borderLayout29);
    socialFormL.setForeground(Color.black);
    socialFormL.setText("Social Form");
    socialFormT.setBorder(BorderFactory.createLoweredBevelBorder());
    parinterL.setForeground(Color.black);
    parinterL.setText("Parent Interview");
    parinterT.setBorder(BorderFactory.createLoweredBevelBorder());
    timeL.setForeground(Color.black);
    timeL.setText("Time");
    timeT.setBorder(BorderFactory.createLoweredBevelBorder());
    placeL.setForeground(Color.black);
    placeL.setText("Place");
    placeT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel30.setOpaque(false);
    jPanel31.setOpaque(false);
    jPanel32.setOpaque(false);
    jPanel33.setOpaque(false);
    // These four gaps belong to the Social Form, Parent Interview, Time and Place rows, whose
    // panels jPanel30 to jPanel33 are laid out in that order.
    borderLayout26.setHgap(32);
    borderLayout27.setHgap(5);
    borderLayout28.setHgap(70);
    borderLayout29.setHgap(65);
    superT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel37.setLayout(borderLayout30);
    jPanel37.setOpaque(false);
    borderLayout30.setHgap(5);
    superL.setForeground(Color.black);
    superL.setText("Supervising Teacher");
    examT.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel35.setLayout(borderLayout31);
    jPanel35.setOpaque(false);
    borderLayout31.setHgap(61);
    examL.setForeground(Color.black);
    examL.setText("Exam Date");
    jTextField6.setBorder(BorderFactory.createLoweredBevelBorder());
    parentL.setText("Parent Notification");
    parentL.setForeground(Color.black);
    jPanel36.setOpaque(false);
    jPanel36.setLayout(borderLayout32);
    borderLayout32.setHgap(17);
    jPanel34.setOpaque(false);
    // From here on, components are only assembled. GridLayout fills its rows in the order children
    // are added, so moving an add line moves that row up or down on screen.
    this.add(mainP, BorderLayout.CENTER);
    mainP.add(westP, BorderLayout.WEST);
    // jPanel1 and jPanel2 are empty panels with the default FlowLayout. An empty FlowLayout panel
    // prefers a width of its two horizontal gaps, 5 + 5 = 10 pixels, giving a 10-pixel margin on
    // each side of the grid. jPanel8/jPanel9 and jPanel7/jPanel10 do the same for the other
    // columns.
    westP.add(jPanel1, BorderLayout.WEST);
    westP.add(jPanel2, BorderLayout.EAST);
    westP.add(tracking1P, BorderLayout.CENTER);
    // jPanel4 has no content and fills the first grid row, leaving a blank row above "CO".
    // jPanel11 and jPanel16 do the same at the top of the other two columns.
    tracking1P.add(jPanel4, null);
    tracking1P.add(coP, null);
    coP.add(jLabel1, BorderLayout.WEST);
    coP.add(coT, BorderLayout.CENTER);
    tracking1P.add(jPanel5, null);
    jPanel5.add(pnsdL, BorderLayout.WEST);
    jPanel5.add(pnsdT, BorderLayout.CENTER);
    tracking1P.add(jPanel6, null);
    jPanel6.add(parishL, java.awt.BorderLayout.WEST);
    jPanel6.add(parishT, java.awt.BorderLayout.CENTER);
    // Each row panel holds a label at WEST, which keeps its preferred width, and a text field at
    // CENTER, which stretches over the rest of the row.
    tracking1P.add(jPanel22, null);
    jPanel22.add(visrecL, java.awt.BorderLayout.WEST);
    jPanel22.add(visRecT, java.awt.BorderLayout.CENTER);
    tracking1P.add(jPanel23, null);
    jPanel23.add(relservL, BorderLayout.WEST);
    // jTextField3 is the field for the "Relserv" row.
    jPanel23.add(jTextField3, BorderLayout.CENTER);
    tracking1P.add(jPanel24, null);
    jPanel24.add(impmentL, java.awt.BorderLayout.WEST);
    jPanel24.add(impmentT, java.awt.BorderLayout.CENTER);
    // jPanel34 is added with no content, so it leaves an empty grid row between "Imp'ment" and
    // "Supervising Teacher".
    tracking1P.add(jPanel34, null);
    tracking1P.add(jPanel37, null);
    jPanel37.add(superL, BorderLayout.WEST);
    jPanel37.add(superT, BorderLayout.CENTER);
    tracking1P.add(jPanel35, null);
    jPanel35.add(examL, BorderLayout.WEST);
    jPanel35.add(examT, BorderLayout.CENTER);
    tracking1P.add(jPanel36, null);
    jPanel36.add(parentL, BorderLayout.WEST);
    // jTextField6 is the field for the "Parent Notification" row; it is the eleventh and last
    // child of tracking1P.
    jPanel36.add(jTextField6, BorderLayout.CENTER);
    mainP.add(centerP, BorderLayout.CENTER);
    centerP.add(jPanel8, BorderLayout.WEST);
    centerP.add(jPanel9, BorderLayout.EAST);
    centerP.add(tracking2P, BorderLayout.CENTER);
    // tracking2P receives 10 children, a blank spacer plus nine label rows: (10 + 18) / 19 = 1
    // column, with rows 11 to 19 left blank.
    tracking2P.add(jPanel11, null);
    tracking2P.add(jPanel12, null);
    jPanel12.add(tdateL, java.awt.BorderLayout.WEST);
    jPanel12.add(tdateT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel13, null);
    jPanel13.add(ldateL, java.awt.BorderLayout.WEST);
    jPanel13.add(ldateT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel14, null);
    jPanel14.add(ndateL, java.awt.BorderLayout.WEST);
    jPanel14.add(ndateT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel3, null);
    jPanel3.add(typeL, java.awt.BorderLayout.WEST);
    jPanel3.add(typeT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel21, null);
    jPanel21.add(excepL, BorderLayout.WEST);
    // jTextField2 is the field for the "Excep" row.
    jPanel21.add(jTextField2, BorderLayout.CENTER);
    tracking2P.add(jPanel26, null);
    jPanel26.add(glassesL, BorderLayout.WEST);
    jPanel26.add(glassesT, BorderLayout.CENTER);
    tracking2P.add(jPanel27, null);
    jPanel27.add(visdateL, java.awt.BorderLayout.WEST);
    // viddateT is the field shown beside the "Vis Date" label.
    jPanel27.add(viddateT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel29, null);
    jPanel29.add(cdateL, java.awt.BorderLayout.WEST);
    jPanel29.add(cdateT, java.awt.BorderLayout.CENTER);
    tracking2P.add(jPanel28, null);
    jPanel28.add(visComL, BorderLayout.WEST);
    // "Vis Comments" is the last of the nine labelled rows in the center column.
    jPanel28.add(visComT, BorderLayout.CENTER);
    // tracking3P goes to mainP's EAST side, so its preferred width of 230 is kept and centerP
    // absorbs any resizing.
    mainP.add(tracking3P, BorderLayout.EAST);
    tracking3P.add(jPanel7, BorderLayout.WEST);
    tracking3P.add(jPanel10, BorderLayout.EAST);
    tracking3P.add(jPanel15, BorderLayout.CENTER);
    // jPanel15 also receives 10 children, a spacer and nine label rows, giving one column with
    // rows 11 to 19 blank.
    jPanel15.add(jPanel16, null);
    jPanel15.add(jPanel17, null);
    jPanel17.add(prefPackL, BorderLayout.WEST);
    // perfPackT is the field shown beside the "Pref Pack" label.
    jPanel17.add(perfPackT, BorderLayout.CENTER);
    jPanel15.add(jPanel18, null);
    jPanel18.add(cochImL, BorderLayout.WEST);
    jPanel18.add(cochImT, BorderLayout.CENTER);
    jPanel15.add(jPanel19, null);
    jPanel19.add(extL, BorderLayout.WEST);
    jPanel19.add(extT, BorderLayout.CENTER);
    jPanel15.add(jPanel20, null);
    jPanel20.add(tinterpL, BorderLayout.WEST);
    // jTextField1 is the field for the "Tinterp" row.
    jPanel20.add(jTextField1, BorderLayout.CENTER);
    jPanel15.add(jPanel25, null);
    jPanel25.add(partialL, BorderLayout.WEST);
    jPanel25.add(partialT, BorderLayout.CENTER);
    // The last four rows of the east column, Social Form, Parent Interview, Time and Place, follow
    // the same label-WEST, field-CENTER pattern with gaps from borderLayout26 to borderLayout29.
    jPanel15.add(jPanel30, null);
    jPanel30.add(socialFormL, java.awt.BorderLayout.WEST);
    jPanel30.add(socialFormT, java.awt.BorderLayout.CENTER);
    jPanel15.add(jPanel31, null);
    jPanel31.add(parinterL, java.awt.BorderLayout.WEST);
    jPanel31.add(parinterT, java.awt.BorderLayout.CENTER);
    jPanel15.add(jPanel32, null);
    jPanel32.add(timeL, java.awt.BorderLayout.WEST);
    jPanel32.add(timeT, java.awt.BorderLayout.CENTER);
    // "Place" is added last, so it sits in row 10 of jPanel15, directly below "Time".
    jPanel15.add(jPanel33, null);
    jPanel33.add(placeL, java.awt.BorderLayout.WEST);
    jPanel33.add(placeT, java.awt.BorderLayout.CENTER);
  }
}
