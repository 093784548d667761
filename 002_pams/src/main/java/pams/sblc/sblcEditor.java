/*
 * Builds an 800 by 600 Swing window that holds a tabbed pane with its tabs on the right edge and a
 * single "Demographic Information" tab. The constructor opens an error log stream, builds the tab
 * content with demoPanel, then measures the screen and wraps the content in a scroll pane only
 * when the screen is smaller than the window. demoPanel lines up six label and text-field pairs in
 * two seven-row grids inside a left panel, beside a centre panel and a right panel that receive
 * only empty sub-panels. The label and field members are assigned inside demoPanel, so they stay
 * null until the constructor has called it.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import pams.Master;
import pams.misc.KeyWatcher;

/** This is the SBLC class.  It constructs the SBLC window
*/
public class sblcEditor extends JFrame {

    /**
     * Steps run in a fixed order: log stream, frame size and layout, the tab, then the choice
     * between scrolled and direct placement.
     */
    public sblcEditor(Master m) { 
      try { 
           // Creates sblcerr.txt in the working directory, or truncates it if it exists; if
           // opening fails, the exception goes to standard output and ps stays null.
           FileOutputStream fos = new FileOutputStream ("sblcerr.txt");
           ps = new PrintStream(fos);
      }
      catch (Exception e)  {
          System.out.println("Exception occurred : "+e);
      }
      this.setSize(800,600);      
      pane = this.getContentPane();  
      pane.setLayout(new BorderLayout(0,0));
      pane.setBackground(panelbg3);
      JScrollPane sblcScroll = new JScrollPane();
      JPanel mainPanel = new JPanel(new BorderLayout(0,0));
      mainPanel.setBackground(panelbg3);
      sblcScroll.setBackground(panelbg);

      // demoPanel runs inside this addTab call, so the label and text-field members are set from
      // here on.
      tabbed = new JTabbedPane(JTabbedPane.RIGHT);   // demographic panel tabbed pane
      tabbed.addTab("Demographic Information",demoPanel());
      mainPanel.add(tabbed,BorderLayout.CENTER);

      tk = Toolkit.getDefaultToolkit();
      // getDefaultToolkit is static, so calling it through tk returns the same toolkit; the screen
      // size in pixels is cut to int.
      ScreenHeight = (int)tk.getDefaultToolkit().getScreenSize().getHeight();
      ScreenWidth = (int)tk.getDefaultToolkit().getScreenSize().getWidth();

      // scroll only when the screen is smaller than the window
      sblcScroll.getViewport().add(mainPanel);
      // Example: on a 1024 by 768 screen both tests fail and mainPanel goes straight into the
      // centre; on an 800 by 480 screen the height is below 600, so the scroll pane is used.
      if(ScreenHeight < 600 || ScreenWidth < 800) {
          pane.add(sblcScroll,"Center");
      }
      else { 
          // A Swing component has only one parent, so adding mainPanel here takes it out of the
          // scroll pane's viewport, leaving that scroll pane unused.
          pane.add(mainPanel,"Center");
      }
      // Prints only the screen height to standard output.
      System.out.println(ScreenHeight);
    }
    /** Demographic Panel
     * 
     * @return the demographic information panel
     */
    private JPanel demoPanel() { 
        GridLayout gl1  = new GridLayout(13,2,0,3);
        GridLayout gl1a = new GridLayout(7,1);
        GridLayout gl1b = new GridLayout(7,1);
        // Thirteen rows by two columns with a 3-pixel vertical gap; demoInfo2a gets no components
        // in this method.
        GridLayout gl2  = new GridLayout(13,2,0,3); 
        GridLayout gl3  = new GridLayout(8,2,0,3);  
        BorderLayout bl1 = new BorderLayout(5,5);  
        BorderLayout bl  = new BorderLayout();
        BorderLayout bl2 = new BorderLayout(5,5);
        BorderLayout bl3 = new BorderLayout(5,15);
        JPanel mainPanel = new JPanel(bl);  
        // jp is the panel that is returned and shown in the tab; mainPanel is only printed in the
        // log line at the end.
        JPanel jp = new JPanel(bl2);
        JPanel demoInfo1 = new JPanel(); 
        JPanel demoInfo1a = new JPanel(gl1a); 
        JPanel demoInfo1b = new JPanel(gl1b); 
        JPanel demoInfo1c = new JPanel(); 
        JPanel demoInfo2 = new JPanel(); 
        JPanel demoInfo2a = new JPanel(gl2); 
        JPanel demoInfo3 = new JPanel(bl3); 
        JPanel demoInfo3a = new JPanel(); 
        JPanel demoInfo3b = new JPanel(gl3); 
        jlblname = new JLabel("Name");
        jlblsidno   = new JLabel("Student ID");
        jlblssn   = new JLabel("SS Number");
        jlblgrade   = new JLabel("Grade");
        jlblgender  = new JLabel("Gender");
        jlblrace  = new JLabel("Race");
        jtxtfldname = new JTextField();
        jtxtfldsidno   = new JTextField(); 
        jtxtfldssn   = new JTextField();
        jtxtfldgrade   = new JTextField();
        jtxtfldgender   = new JTextField();
        jtxtfldrace   = new JTextField();
        JLabel blankLabel1 = new JLabel("");
        JLabel blankLabel2 = new JLabel("");
        JLabel blankLabel3 = new JLabel("");
        JLabel blankLabel4 = new JLabel("");
        jlblname.setForeground(gold);
        jlblsidno.setForeground(gold);
        jlblssn.setForeground(gold);
        jlblgrade.setForeground(gold);
        jlblgender.setForeground(gold);
        jlblrace.setForeground(gold);
        // Both columns start with a blank cell so that every label stays on the same grid row as
        // its field. Each column holds 7 rows of equal height within 330 pixels, about 47 pixels
        // each.
        demoInfo1a.add(blankLabel1);
        demoInfo1b.add(blankLabel2);
        demoInfo1a.add(jlblname);
        demoInfo1b.add(jtxtfldname);
        demoInfo1a.add(jlblsidno);
        demoInfo1b.add(jtxtfldsidno);
        demoInfo1a.add(jlblssn);
        demoInfo1b.add(jtxtfldssn);
        demoInfo1a.add(jlblgrade);
        demoInfo1b.add(jtxtfldgrade);
        demoInfo1a.add(jlblgender);
        demoInfo1b.add(jtxtfldgender);
        demoInfo1a.add(jlblrace);
        demoInfo1b.add(jtxtfldrace);
        // jp uses a BorderLayout, which gives its WEST and EAST children their preferred widths
        // and stretches their height, so the height of 0 is replaced and the side columns come out
        // 400 and 170 pixels wide.
        demoInfo1.setPreferredSize(new Dimension(400,0));
        demoInfo3.setPreferredSize(new Dimension(170,0));
        demoInfo1.setBackground(panelbg);
        demoInfo1.setBorder(new BevelBorder(BevelBorder.RAISED));
        demoInfo3.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Label, field and spacer columns are 90, 240 and 50 pixels wide, 380 in all inside the
        // 400-pixel left panel.
        demoInfo1a.setPreferredSize(new Dimension(90,330));
        demoInfo1b.setPreferredSize(new Dimension(240,330));
        demoInfo1c.setPreferredSize(new Dimension(50,330));
        demoInfo2a.setPreferredSize(new Dimension(200,330));
        demoInfo1a.setBackground(panelbg);
        demoInfo1b.setBackground(panelbg);
        demoInfo1c.setBackground(panelbg);
        demoInfo1.add(demoInfo1a,BorderLayout.WEST);
        demoInfo1.add(demoInfo1b,BorderLayout.CENTER);
        demoInfo1.add(demoInfo1c,BorderLayout.EAST);
        demoInfo2.setBackground(panelbg2);
        demoInfo2a.setBackground(panelbg2);
        demoInfo3.setBackground(panelbg3);
        demoInfo3a.setBackground(panelbg3);
        demoInfo3b.setBackground(panelbg3);
        demoInfo2.add(demoInfo2a);
        demoInfo3.add(demoInfo3a);
        demoInfo3.add(demoInfo3b);
        // Left column, centre and right column; the centre takes whatever width is left after 400,
        // 170 and the two 5-pixel gaps.
        jp.add(demoInfo1,BorderLayout.WEST);
        jp.add(demoInfo2,BorderLayout.CENTER);
        jp.add(demoInfo3,BorderLayout.EAST);
        jp.setBackground(panelbg2);
        System.out.println("returning main panel = "+mainPanel);
        return jp;
    }

    
  /**
   * Three shades of one background colour: panelbg for the left panel, panelbg2 for the centre and
   * jp, and panelbg3 for the right panel and the frame.
   */
  private Color panelbg = new Color(102,153,153);
  private Color panelbg2 = new Color(116,171,171);
  private Color panelbg3 = new Color(118,184,184);
  private Color butter = new Color(250,251,206);
  private Color red = new Color(255,100,100);
  private Color required = new Color(172,196,232);
  /**
   * Same RGB value as butter; only gold is used, as the label text colour.
   */
  private Color gold = new Color(250,251,206);
  private Master master = null;
  private Container pane = null;
  private int ScreenWidth = 0;
  private int ScreenHeight = 0;
  private JPanel demo = null;
  private JPanel bannerP = new JPanel();
  private JTabbedPane tabbed = null;
  private JLabel jlblname;
  private JLabel jlblsidno;
  private JLabel jlblgender;
  private JLabel jlblgrade;
  private JLabel jlblrace;
  private JLabel jlblssn;
  private JTextField jtxtfldname ;
  private JTextField jtxtfldsidno  ;
  private JTextField jtxtfldssn ;
  private JTextField jtxtfldgrade  ;
  private JTextField jtxtfldrace ;
  private JTextField jtxtfldgender ;
  private KeyWatcher kw = new KeyWatcher();
  /**
   * Error log stream opened by the constructor; it is null when sblcerr.txt could not be opened,
   * so code that writes to it must check first.
   */
  private PrintStream ps = null;
  private SoftBevelBorder sbborder = new SoftBevelBorder(1);
  private Toolkit tk = null;
}
