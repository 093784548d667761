/*
 * Lets the user save the path of a Unisys file and then splits that file's first line into
 * segments, printing the ones it keeps to standard output. The GetFileFinder dialog writes the
 * chosen path to commtxt/dhhFile.txt, and the Okay action reads it back through readFileName. That
 * file, resolved against the working directory, is the only state the two parts share.
 * readUnisysFile splits the line on '~' into segments and keeps one entry per segment of interest.
 * setData turns such a vector into rows of extracted values in GLOBALVEC.
 */
package pams.sped;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.ui.UIButton;

public class seUnisysReport extends JFrame {

    public String programName = "seUnisysReport";
    public String version = "06.04.09.1 QRS" ;
    /**
     * Filled only by setData: one inner Vector of extracted strings per kept input row, rebuilt
     * from scratch on every call.
     */
    public Vector GLOBALVEC ;
    public JTable MASTERTABLE = null;
    public Master m = null;
    /**
     * Light yellow is used as the text colour and the teal green as the background of the panels
     * and the content pane.
     */
    private java.awt.Color yellow = new java.awt.Color(250,251,206);
    private java.awt.Color green = new java.awt.Color(102,153,153);
    private UIButton close = new UIButton("Close");
    private UIButton okay = new UIButton("Okay");
    private UIButton locate = new UIButton("Locate File");
    private JPanel mainPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JLabel mainLabel = new JLabel();

    /**
     * The window is built and shown before the constructor returns, so creating this object is
     * enough to put it on screen.
     */
    public seUnisysReport(Master master) {

        m = master;
        getSetup();
    }

    /**
     * Returns only the first line, because the whole input is expected as one line of
     * '~'-separated segments. An empty file yields null, which the caller checks for.
     */
    private String readTextFile(String fullPathFilename) throws IOException {

        BufferedReader reader =
        new BufferedReader(new FileReader(fullPathFilename));

        String returnString = "";

        returnString = reader.readLine();

        reader.close();

        return returnString;
    }

    /**
     * Returns the first comma-separated token of the first line of commtxt/dhhFile.txt, trimmed.
     * If the file cannot be opened or read, the catch leaves the result as "".
     */
    public String readFileName(){
        //   read the text file for a file name
        String returnString = "";
        try{
            File thisFile = new File("commtxt/dhhFile.txt");
        }catch(Exception e){
            System.out.println(programName + "no file present");
            returnString = "" ;
            return returnString ;
        }

        try{
            BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
            String line = br.readLine();
            // Only the first token counts, so "C:\data\in.txt,extra" yields "C:\data\in.txt".
            StringTokenizer st = new StringTokenizer(line, ",");

            if(!st.hasMoreTokens()){
                // no entry in the table
                returnString = "";
            }else if (st.hasMoreTokens()){
                // tokenize the data
                returnString = st.nextToken().trim() ;
            }

            br.close();
        }catch(Exception fileEx){
        }

        return returnString ;
    }

    /**
     * An empty path skips all parsing and just prints an empty vector. Read errors are printed,
     * and line stays "" so the loop runs nothing.
     */
    public void readUnisysFile(String unisysFile) {
        Vector theVec = new Vector();
        int notEligibleCount = 0 ;
        if(!unisysFile.equals("")){
            try{
                File thisFile = new File(unisysFile);
            }catch(Exception e){
                System.out.println( programName+ "NO UNISYS FILE PRESENT" );
            }
            Vector inVec = new Vector(1,1);
            String mNum = "";
            String line = "";

            try{
                // read the first line of the file
                line = readTextFile(unisysFile);
            }catch(Exception fe){
                System.out.println("In readUnisysFile and " + fe);
            }
            // A null line means the file was empty, and then no segments are read.
            if(line != null){
                // segments are separated by '~'
                StringTokenizer strT = new StringTokenizer(line, "~");

                while(strT.hasMoreTokens()){
                    Vector insideVec = new Vector();
                    String test = strT.nextToken().toString();
                    // The kept prefixes are all different, so any one segment starts with at most
                    // one of them, and each inner vector ends up with zero or one entry.
                    if (test.startsWith("TRN") ) {
                        insideVec.add(test + "*");
                    }
                    // For "NM1*IL*1*LAST*FIRST****MI*123" StringTokenizer drops the empty fields.
                    // Skipping NM1, IL and 1 leaves LAST, FIRST, MI and 123, which gives the entry
                    // "LAST FIRST *123*".
                    if (test.startsWith("NM1*IL*1*") ) {
                        StringTokenizer st1 = new StringTokenizer(test, "*");
                        String name = "";
                        String medNum = "";
                        // deal with the name and med number
                        if (st1.hasMoreTokens()) {
                            st1.nextToken();
                        }
                        if (st1.hasMoreTokens()) {
                            st1.nextToken();
                        }
                        if (st1.hasMoreTokens()) {
                            st1.nextToken();
                        }

                        // Every token other than MI is added to the name with a trailing space.
                        // The token after MI becomes the number, and a later MI would overwrite
                        // it.
                        while(st1.hasMoreTokens()){
                            String test3 = st1.nextToken().toString();
                            // get the name and med num
                            if (test3.equals("MI") ){
                                // this is the medicaid qualifier
                                if (st1.hasMoreTokens()) {
                                    medNum = st1.nextToken().toString();
                                }
                            }else {
                                name = name + test3 + " ";
                            }

                        }
                        insideVec.add(name + "*" + medNum + "*");
                    }else if (test.equals("NM1*IL*1") ) {
                        insideVec.add("Not Eligible" );
                        notEligibleCount++;
                    }
                    if (test.startsWith("REF") ) {
                        insideVec.add(test + "*");
                    }
                    if (test.startsWith("DMG") ) {
                        insideVec.add(test + "*");
                    }
                    if (test.startsWith("DTP") ) {
                        insideVec.add(test + "*");
                    }
                    if (test.startsWith("EB") ) {
                        insideVec.add(test + "*");
                    }
                    if (test.startsWith("MSG") ) {
                        insideVec.add(test + "*");
                    }
                    // Segments with no kept prefix leave the inner vector empty and are left out
                    // of the result.
                    if(insideVec.size() > 0){
                        theVec.add(insideVec);
                    }
                }
            }
        }
        // The parsed segments are only printed here; nothing is stored in a field.
        System.out.println(theVec);
    }
    /**
     * Expects the shape readUnisysFile builds: each element is a Vector whose first entry is a
     * segment string. An empty inner Vector would make elementAt(0) throw.
     */
    void setData(Vector vec){
        GLOBALVEC = new Vector() ;
        if(vec.size()>0){
            for (int i=0; i<vec.size(); i++){
                Vector insideVec = new Vector();
                Vector tempVec = new Vector();
                tempVec = (Vector)vec.elementAt(i);
                // Only the first entry of each row is looked at, which matches the one-entry rows
                // readUnisysFile produces.
                String test = tempVec.elementAt(0).toString();
                if (!test.startsWith("TRN") ) {
                    // For "REF*SY*999*" the token after SY is taken, so the row becomes ["999"]. A
                    // REF with no SY leaves the row empty, and the row is dropped.
                    if (test.startsWith("REF") ) {
                        // seperate out the value of the REF
                        StringTokenizer st = new StringTokenizer(test, "*");

                        while(st.hasMoreTokens()){
                            String test2 = st.nextToken().toString();
                            System.out.println( "test2 = " + test2 );
                            if(test2.equals("SY") ){
                                // the next token is the PPC number
                                if (st.hasMoreTokens()) {
                                    insideVec.add(st.nextToken().toString() );
                                }
                            }
                        }

                    }else
                    if(test.startsWith("DMG") ){
                    }else
                        if(test.startsWith("DTP") ){
                        }else
                            if(test.startsWith("EB") ){
                            }else
                                if(test.startsWith("MSG") ){
                                }else{
                    // Rows that match none of the prefixes, such as "LAST FIRST *123*" or "Not
                    // Eligible", become two columns, padded with "": ["LAST FIRST ", "123"] and
                    // ["Not Eligible", ""]. TRN, DMG, DTP, EB and MSG rows add nothing and are
                    // dropped.
                    StringTokenizer st = new StringTokenizer(test, "*");
                    if (st.hasMoreTokens()) {
                        insideVec.add(st.nextToken().toString() );
                    }else{
                        insideVec.add("" );
                    }

                    if (st.hasMoreTokens()) {
                        insideVec.add(st.nextToken().toString() );
                    }else{
                        insideVec.add("" );
                    }
                                }
                }
                // Only rows that yielded at least one value reach GLOBALVEC.
                if(insideVec.size() > 0){
                    GLOBALVEC.add(insideVec);
                }
            }
        }
        System.out.println(GLOBALVEC);
    }

    void getSetup(){

        mainPanel.setBackground(green);
        mainPanel.setForeground(yellow);
        mainLabel.setText( "Press \"Okay\" to create a report from a Unisys file.\n\n "+
                               "Select \"locate\" to locate the Unisys file.\n" );
        mainLabel.setBackground(green);
        mainLabel.setForeground(yellow);
        // Two rows are laid out but only the label is added, so the label takes the top half of
        // the panel.
        mainPanel.setLayout(new GridLayout(2,1));
        mainPanel.add(mainLabel);


        buttonPanel.setLayout(new GridLayout(1,3));
        buttonPanel.setBackground(green);
        buttonPanel.setForeground(yellow);
        okay.setMnemonic('O');
        // Each click reads the saved path from disk again, so a path saved by the dialog takes
        // effect on the next press.
        okay.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae){
                readUnisysFile(readFileName()) ;
            }
        });
        // keyTyped fires for any typed key while the button has focus. This is separate from the
        // mnemonic, which goes through the action listener. Space is left to the button, which
        // already handles it as a click.
        okay.addKeyListener( new KeyAdapter(){
            public void keyTyped( KeyEvent ke){
                if( ke.getKeyChar() != ' ' ){
                    readUnisysFile(readFileName()) ;
                }
            }
        });
        locate.setMnemonic('L');
        locate.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae){
                // Each press builds and shows a new dialog; the variable is not kept.
                GetFileFinder gff = new GetFileFinder();
            }
        });
        locate.addKeyListener( new KeyAdapter(){
            public void keyTyped( KeyEvent ke){
                GetFileFinder gff = new GetFileFinder();
            }
        });
        close.setMnemonic('C');
        close.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent ae){
                close();
            }
        });
        close.addKeyListener( new KeyAdapter(){
            public void keyTyped( KeyEvent ke){
                // Any typed key while Close has focus disposes the window, not just the mnemonic.
                close();
            }
        });
        buttonPanel.add(close);
        buttonPanel.add(locate);
        buttonPanel.add(okay);

        this.setTitle( "Unisys File Reader" + "      " + version + " " + programName );
        // The frame is half the screen wide and an eighth of it high: a 1920x1080 screen gives
        // 960x135.
        int ScreenHeight = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 8);
        int ScreenWidth = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2);
        this.setSize(ScreenWidth, ScreenHeight);
        getContentPane().add(mainPanel, "Center");
        getContentPane().add(buttonPanel ,"South");
        getContentPane().setBackground(green) ;
        // An x of a quarter of the screen width centres the half-width frame horizontally: (480,
        // 135) for 1920x1080.
        this.setLocation(ScreenWidth/2, ScreenHeight);
        this.setVisible(true);
        this.toFront();
    }
    void close(){
        this.dispose();
    }

  //---begin GetFileFinder class--

    class GetFileFinder extends JDialog
    {
        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JPanel jp = new JPanel(), jp2 = new JPanel(), jpButton = new JPanel(), jpTitle = new JPanel();
        private JLabel jl = new JLabel("FILE NAME") , jl2 = new JLabel("File Location: ");
        private UIButton jbSave = new UIButton(" SAVE "), jbClose = new UIButton("CLOSE");
        /**
         * Created again on every double-click, so the chooser starts fresh each time.
         */
        private JFileChooser jfc;

        /**
         * Builds and shows the dialog at once. It edits the one path kept in commtxt/dhhFile.txt,
         * which the outer Okay action reads.
         */
        public GetFileFinder()
        {
            buildPanel();
        }

        /**
         * The text field is filled from the saved file before the dialog is shown, so it opens
         * with the current path.
         */
        void buildPanel()
        {
            this.setTitle("FILE NAME");
            // The grid has five columns and four rows. Rows 0, 1 and 3 are used below, and row 2
            // is left empty as a gap above the buttons.
            jp.setLayout(new GraphPaperLayout(new Dimension(5, 4)));
            jp.setBorder(new LineBorder(Color.black));
            jl.setHorizontalAlignment(SwingConstants.CENTER);
            jl.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
            jl.setForeground(Color.black);

            jl2.setHorizontalAlignment(SwingConstants.CENTER);
            jl2.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
            jl2.setForeground(Color.black);
            jl2.setToolTipText("Location of File");

            jtf.setToolTipText("Double click to locate file");
            jtf.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent event)
                {
                    // Only clicks with a count of two or more open the chooser; single clicks just
                    // place the cursor.
                    int clicks = event.getClickCount();
                    if (clicks > 1){
                        if ( event.getSource() == jtf)
                        {
                        String temp = "";
                        jfc = new JFileChooser();
                        int choice = -1;
                        // A save dialog is used so the user can also type the name of a file that
                        // does not exist yet.
                        int savechoice = jfc.showSaveDialog(jtf);
                        // Cancelling or closing the chooser leaves the field unchanged, and a
                        // blank path is never written into it.
                        if(savechoice == JFileChooser.APPROVE_OPTION)
                        {
                            temp = jfc.getSelectedFile().getAbsolutePath();
                            if(temp != null)
                            {
                                temp = temp.trim();
                                if(temp.length()>0)
                                {
                                    jtf.setText(temp);
                                }
                            }
                        }
                    }
                }
            }
            });

            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl2);
            jp2.add(jtf);
            jp2.setBorder(new LineBorder(Color.black));

            jbSave.setToolTipText("Save location of file");
            jbSave.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    fileSave_actionPerformed(e);
                }
            });
            jbClose.setToolTipText("Close this box");
            jbClose.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    fileClose_actionPerformed(e);
                }
            });

            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            // Each Rectangle gives a column, row, width and height in grid cells, so every part
            // spans all five columns.
            jp.add(jl, new Rectangle(0, 0, 5, 1));
            jp.add(jp2, new Rectangle(0, 1, 5, 1));
            jp.add(jpButton, new Rectangle(0, 3, 5, 1));

            readFile();

            getContentPane().add(jp);
            this.setSize(new Dimension(400, 150));
            this.setResizable(false);
            this.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 3),
                             (Toolkit.getDefaultToolkit().getScreenSize().height / 3));
            setVisible(true);
            getContentPane().requestFocus();

        }
        /**
         * Checks the field, writes it to the file and closes the dialog, in that order.
         */
        void fileSave_actionPerformed(ActionEvent ae)
        {
            checkFileIntegrity();
            writeFile();
            dispose();
        }

        void fileClose_actionPerformed(ActionEvent ae)
        {
            dispose();
        }

        /**
         * An empty field shows an error message; a non-empty one is not checked any further here.
         */
        void checkFileIntegrity()
        {
            if (!"".equals(jtf.getText()))
            {
                try
                {
                    File thisFile = new File(jtf.getText().toString());
                }catch(Exception e)
                {
                    JOptionPane.showMessageDialog(this, "Invalid File!", "Invalid File", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "Please choose a file name!", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            }
        }

        void writeFile()
        {
            try
            {
                // FileWriter truncates the file, so the saved content is replaced by exactly the
                // text in the field, with no line break. The commtxt folder has to exist already.
                FileWriter fw = new FileWriter("commtxt/dhhFile.txt");
                PrintWriter pw = new PrintWriter(fw);
                pw.print(jtf.getText().toString());
                pw.close();
                fw.close();
            }
            catch(Exception fileEx)
            {
                JOptionPane.showMessageDialog(this, "File-write Error with dhhFile.txt! File not saved!", "File-Write Error", JOptionPane.ERROR_MESSAGE);
            }
        }

        /**
         * Reads the file back the same way the outer readFileName does, taking the first
         * comma-separated token, so both see the same path.
         */
        void readFile()
        {
            try
            {
                File thisFile = new File("commtxt/dhhFile.txt");
            }catch(Exception e)
            {
                System.out.println("no file present");
                return;
            }

            try
            {
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                String line = br.readLine();
                // A missing or empty file throws from here or earlier and is caught below, leaving
                // the field as it was.
                StringTokenizer st = new StringTokenizer(line, ",");
                if(!st.hasMoreTokens()){
                    // no entry in the table
                    jtf.setText("");
                }else
                if (st.hasMoreTokens()){
                    //tokenize the data
                    jtf.setText(st.nextToken().trim());

                }
                br.close();
            } catch(Exception fileEx){}
        }
    }

  //---end GetFileFinder class

}
