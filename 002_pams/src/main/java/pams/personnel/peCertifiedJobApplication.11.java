package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Window for a certified job application.
 * Creates the academic record rows for the education section and builds the
 * position-desired section with its text areas and scroll panes.
 */
public class peCertifiedJobApplication extends JFrame
                           implements MouseListener
{
   /**
    * Both fields are read by setupAppSection2 for the preferred size of the section panel, so they
    * must be set before that method runs.
    */
   private int screenHeight, screenWidth;
   /**
    * The four slots of each Inst array are filled together by the loop in setupAppSection2, so all
    * six arrays must keep the same length as that loop bound.
    */
   private JTextField[] InstStreet1T = new JTextField[4];
   private JTextField[] InstStreet2T = new JTextField[4];
   private JTextField[] InstCityT = new JTextField[4];
   private SteppedComboBox[] InstStateC = new SteppedComboBox[4];
   private JTextField[] InstZipCodeT = new JTextField[4];
   private SteppedComboBox[] InstCountryC = new SteppedComboBox[4];
   private JTextField AppPos1T, AppPos2T, AppPos3T, AppSpecAreaT, AppVocAreaT;
   private JTextArea AppSportT, AppStuActT, AppTechT;
   private JScrollPane Section2Scroll;
   private JPanel AppSection2Panel, AppSection3Panel;
   private Color SectionC = new Color(133, 177, 152);
   private Color RecordC = new Color(221, 160, 173);
   private Color DataC = new Color(232, 240, 235);
   private Color LabelC = new Color(208, 225, 215);
   private manualReader boxLoader = new manualReader();
   private Vector v= new Vector(1,1);
   /**
    * Shared preferred size for the single-line inputs and combo boxes; several widths below are
    * derived from it.
    */
   private Dimension size = new Dimension(155, 21);

   /**
    * Adds the eight grid rows of academic record number rec to AppSection3Panel, which must
    * already exist and use a layout that accepts Rectangle constraints. rec is 1-based; 0 or below
    * places rows above the panel's top.
    */
   public void createAcademicRec(int rec, JTextField instNameT,
                                 JTextField instLocT,
                                 JTextField fromDateT,
                                 JTextField toDateT,
                                 JTextField degreeDateT,
                                 JTextField gpaT,
                                 SteppedComboBox fullPartC,
                                 SteppedComboBox degreeC,
                                 SteppedComboBox majorC)
   {
      // One full-width band carrying the record number comes before the seven label/value rows.
      JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      jp1.setBackground(RecordC);
      jp1.add(new PAMSLabel(new String(""+rec)));
      // each record occupies 8 grid rows, starting below the section header
      int row = (rec-1)*8 +1;
      // Worked example: rec 2 gives row 9 for this band, and the fields below take rows 10 through
      // 16, so record 3 starts at row 17 with no overlap.
      AppSection3Panel.add(jp1, new Rectangle(0, row, 30, 1));
      JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp21.setBorder(new LineBorder(Color.black));
      jp21.setBackground(LabelC);
      jp21.add(new PAMSLabel("Institution Name"));
      JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp22.setBorder(new LineBorder(Color.black));
      jp22.setBackground(DataC);
      jp22.add(instNameT);
      // Each label/value pair uses the pre-incremented row, with the label in columns 0-9 and the
      // value in columns 10-29 of the 30-column grid.
      AppSection3Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp22, new Rectangle(10, row, 20, 1));
      JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp31.setBorder(new LineBorder(Color.black));
      jp31.setBackground(LabelC);
      jp31.add(new PAMSLabel("Institution Location"));
      JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp32.setBorder(new LineBorder(Color.black));
      jp32.setBackground(DataC);
      jp32.add(instLocT);
      AppSection3Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp32, new Rectangle(10, row, 20, 1));
      JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp41.setBorder(new LineBorder(Color.black));
      jp41.setBackground(LabelC);
      jp41.add(new PAMSLabel("Dates of Attendance (mm/yy)"));
      // Value panels that hold a caption and a field use an 8 px horizontal gap and a 5 px
      // vertical gap to keep those parts apart.
      JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp42.setBorder(new LineBorder(Color.black));
      jp42.setBackground(DataC);
      jp42.add(new PAMSLabel("From Date"));
      // A Swing component has only one parent, so each record needs its own field objects. Passing
      // the same field for two records moves it to the last one.
      jp42.add(fromDateT);
      jp42.add(new PAMSLabel("To Date"));
      jp42.add(toDateT);
      AppSection3Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp42, new Rectangle(10, row, 20, 1));
      JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp51.setBorder(new LineBorder(Color.black));
      jp51.setBackground(LabelC);
      jp51.add(new PAMSLabel("Degree and Date Awarded/Expected"));
      JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp52.setBorder(new LineBorder(Color.black));
      jp52.setBackground(DataC);
      jp52.add(new PAMSLabel("Degree"));
      jp52.add(degreeC);
      jp52.add(new PAMSLabel("Degree Date"));
      jp52.add(degreeDateT);
      AppSection3Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp52, new Rectangle(10, row, 20, 1));
      JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp61.setBorder(new LineBorder(Color.black));
      jp61.setBackground(LabelC);
      jp61.add(new PAMSLabel("Major or Field of Study"));
      JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp62.setBorder(new LineBorder(Color.black));
      jp62.setBackground(DataC);
      jp62.add(majorC);
      AppSection3Panel.add(jp61, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp62, new Rectangle(10, row, 20, 1));
      JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp71.setBorder(new LineBorder(Color.black));
      jp71.setBackground(LabelC);
      jp71.add(new PAMSLabel("Full/Part Time"));
      JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp72.setBorder(new LineBorder(Color.black));
      jp72.setBackground(DataC);
      jp72.add(fullPartC);
      AppSection3Panel.add(jp71, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp72, new Rectangle(10, row, 20, 1));
      JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp81.setBorder(new LineBorder(Color.black));
      jp81.setBackground(LabelC);
      jp81.add(new PAMSLabel("GPA in Major/GPA Overall"));
      JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp82.setBorder(new LineBorder(Color.black));
      jp82.setBackground(DataC);
      jp82.add(gpaT);
      AppSection3Panel.add(jp81, new Rectangle(0, ++row, 10, 1));
      AppSection3Panel.add(jp82, new Rectangle(10, row, 20, 1));
   }

   /**
    * Builds the Section II panel and its scroll pane. Each call replaces every field and combo box
    * it creates, so earlier references lose their link to the displayed form.
    */
   public JScrollPane setupAppSection2()
   {
      // Fills all four address slots here. The Section II panel never shows them, so they must
      // exist before other code reads them.
      for (int index=0; index<4; index++)
        {
          InstStreet1T[index] = new JTextField("");
          InstStreet1T[index].setPreferredSize(size);
          InstStreet2T[index] = new JTextField("");
          InstStreet2T[index].setPreferredSize(size);
          InstCityT[index] = new JTextField("");
          InstCityT[index].setPreferredSize(size);
          InstZipCodeT[index] = new JTextField("");
          InstZipCodeT[index].setPreferredSize(size);
          // The list is fetched again for every slot, and the shared field v holds only the last
          // list loaded.
          v=boxLoader.getVector("states");
          InstStateC[index] = new SteppedComboBox(v);
          InstStateC[index].setPreferredSize(size);
          // Popups are wider than the closed box so longer entries stay readable: 155+60=215 px
          // for states and 155+160=315 px for countries.
          InstStateC[index].setPopupWidth(size.width + 60);
          v=boxLoader.getVector("per_country");
          InstCountryC[index] = new SteppedComboBox(v);
          InstCountryC[index].setPreferredSize(size);
          InstCountryC[index].setPopupWidth(size.width + 160);
        }
      AppSection2Panel = new JPanel();
      AppSection2Panel.setBackground(Color.white);
      // Width leaves 40 px for the outer vertical scrollbar and margins. With screen sizes still
      // at zero, the preferred size is negative in width.
      AppSection2Panel.setPreferredSize(new
                         Dimension(screenWidth - 40, screenHeight));
      // The grid is 30 columns by 19 rows with a 2 px vertical gap. Rows 0-18 are all used below,
      // so adding a row means raising the 19.
      AppSection2Panel.setLayout(new GraphPaperLayout(new Dimension(30,19),
                                                      0, 2));
      AppPos1T = new JTextField();
      AppPos1T.setPreferredSize(size);
      AppPos2T = new JTextField();
      AppPos2T.setPreferredSize(size);
      AppPos3T = new JTextField();
      AppPos3T.setPreferredSize(size);
      AppSpecAreaT = new JTextField();
      // These two area fields are three times the base width: 465 px.
      AppSpecAreaT.setPreferredSize(new Dimension(size.width*3, size.height));
      AppVocAreaT = new JTextField();
      AppVocAreaT.setPreferredSize(new Dimension(size.width*3, size.height));
      JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      jp1.setBackground(SectionC);
      JLabel SecL = new JLabel("Section II Position Desired");
      SecL.setForeground(Color.white);
      SecL.setFont(new Font("Arial", Font.BOLD, 18));
      jp1.add(SecL);
      // Row 0 holds the section title, spanning all 30 columns.
      AppSection2Panel.add(jp1, new Rectangle(0, 0, 30, 1));
      JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp2.setBackground(LabelC);
      jp2.add(new PAMSLabel("Preferred Assignment (specify grade levels and subjects): "));
      AppSection2Panel.add(jp2, new Rectangle(0, 1, 30, 1));
      JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp31.setBackground(LabelC);
      jp31.add(new PAMSLabel("First Choice"));
      JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp32.setBackground(DataC);
      jp32.add(AppPos1T);
      AppSection2Panel.add(jp31, new Rectangle(0, 2, 10, 1));
      AppSection2Panel.add(jp32, new Rectangle(10, 2, 20, 1));
      JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp41.setBackground(LabelC);
      jp41.add(new PAMSLabel("Second Choice"));
      JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp42.setBackground(DataC);
      jp42.add(AppPos2T);
      AppSection2Panel.add(jp41, new Rectangle(0, 3, 10, 1));
      AppSection2Panel.add(jp42, new Rectangle(10, 3, 20, 1));
      JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp51.setBackground(LabelC);
      jp51.add(new PAMSLabel("Third Choice"));
      JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp52.setBackground(DataC);
      jp52.add(AppPos3T);
      AppSection2Panel.add(jp51, new Rectangle(0, 4, 10, 1));
      AppSection2Panel.add(jp52, new Rectangle(10, 4, 20, 1));
      JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp61.setBackground(LabelC);
      jp61.add(new PAMSLabel("Special Education Area(s):"));
      JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp62.setBackground(DataC);
      jp62.add(AppSpecAreaT);
      AppSection2Panel.add(jp61, new Rectangle(0, 5, 10, 1));
      AppSection2Panel.add(jp62, new Rectangle(10, 5, 20, 1));
      JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp71.setBackground(LabelC);
      jp71.add(new PAMSLabel("Vocational Education Area(s):"));
      JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      jp72.setBackground(DataC);
      jp72.add(AppVocAreaT);
      AppSection2Panel.add(jp71, new Rectangle(0, 6, 10, 1));
      AppSection2Panel.add(jp72, new Rectangle(10, 6, 20, 1));
      JPanel jp8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp8.setBackground(LabelC);
      // This prompt spans all 30 columns because the text is too long for the 10-column label
      // slot.
      jp8.add(new PAMSLabel("If you also wish to be considered for a coaching assignment, list sports(with experiences and records) in order of preferrence."));
      AppSection2Panel.add(jp8, new Rectangle(0, 7, 30, 1));
      // Four visible rows by 55 columns. Line wrap means the horizontal scrollbar rarely appears,
      // while the vertical one always shows to signal that the area holds more text.
      AppSportT = new JTextArea(4,55);
      AppSportT.setLineWrap(true);
      JScrollPane scroll1 = new JScrollPane(AppSportT,
                                                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AppStuActT = new JTextArea(4,55);
      AppStuActT.setLineWrap(true);
      JScrollPane scroll2 = new JScrollPane(AppStuActT,
                                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      AppTechT = new JTextArea(4,55);
      AppTechT.setLineWrap(true);
      JScrollPane scroll3 = new JScrollPane(AppTechT,
                                            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp9.setBackground(DataC);
      jp9.add(scroll1);
      // Each text area block spans three grid rows: 8-10, 12-14, then 16-18, the last of which
      // fills the grid exactly.
      AppSection2Panel.add(jp9, new Rectangle(0, 8, 30, 3));
      JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp10.setBackground(LabelC);
      jp10.add(new PAMSLabel("What student activities are you willing to sponsor?"));
      AppSection2Panel.add(jp10, new Rectangle(0, 11, 30, 1));
      JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp11.setBackground(DataC);
      jp11.add(scroll2);
      AppSection2Panel.add(jp11, new Rectangle(0, 12, 30, 3));
      JPanel jp12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp12.setBackground(LabelC);
      jp12.add(new PAMSLabel("What proficiencies do you have in computer technology?"));
      AppSection2Panel.add(jp12, new Rectangle(0, 15, 30, 1));
      JPanel jp13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      jp13.setBackground(DataC);
      jp13.add(scroll3);
      AppSection2Panel.add(jp13, new Rectangle(0, 16, 30, 3));
      // The whole section is returned inside its own scroll pane, because the panel's preferred
      // height equals the screen height and may not fit the window.
      Section2Scroll = new JScrollPane(AppSection2Panel,
                                       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      return Section2Scroll;
   }
}
