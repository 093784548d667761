/*
 * A modal dialog that asks whether to append a saved Special Ed class 110 record file to the
 * sis001 file whose path the caller passes. "Yes" swaps in a path field with Browse and Append/Do
 * Nothing buttons. "Append" starts a background thread running merge110File, while a Swing timer
 * scrolls text in a progress bar and shows a completion button once the thread is no longer alive.
 * The run flag is shared between the UI and the worker; clearing it stops the copy at the next
 * line. The chosen path is saved through miscSetUpObject and preloaded the next time.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import pams.misc.miscSetUpObject;

public class siAppend110 extends JDialog implements ActionListener, MouseListener, Runnable{

    /**
     * File where the last 110 file path is stored between runs.
     */
    private String SET_UP_PATH = "jpams/siAppendCurSetup.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

    private Font font = new Font("helvetica",Font.BOLD, 16);

    private JFrame owner = null;
    private JPanel main_pnl = null;
    private JPanel path_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,15,1));
    private JDialog ME = null;
  
    /**
     * Read by the copy loop on each line; the window closing, stop and the finishing timer set it
     * false.
     */
    private boolean run = false;
    private Dimension dim = new Dimension(175,25);
    private Color yellowColor = new Color(250,251,206);
    private Color mediumGreen = new Color(108,255,146);
    private Color darkBlue = new Color(149,181,234);
    private Color lightGreenColor = new Color(204, 255, 204);
    /**
     * Pairs of label and action command: button i takes entries 2i and 2i+1, so button 2 is
     * "Browse" with command "browse".
     */
    private String[] buttons = {"Yes","yes","No","no","Browse","browse"};
    private JButton[] buttons_array = new JButton[buttons.length/2];
    private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15));
    private JPanel browse_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15));
    private JTextField path = new JTextField(20);
    private String _110_PATH = "";
    private String SIS_PATH  = "";
    private File _110_FILE = null;

    private JFileChooser chooser = new JFileChooser();

    /**
     * Shown fifteen characters at a time, moving one character per timer tick to scroll.
     */
    private String scroller = "...............Appending Special Ed 110 Records to sis001..............." ;
    private JProgressBar progressBar;
    private Thread theThread;
    private Timer atimer;
    /**
     * Timer delay in milliseconds, so the progress text moves every 100 ms.
     */
    private static final int ONE_SECOND = 100;
    private int increment = 0;
    private JLabel label = new JLabel("",SwingConstants.CENTER);


    /**
     * setModal(true) comes before setVisible(true), so the constructor blocks until the dialog
     * closes. ME is assigned first so that handlers can pack and dispose the dialog.
     */
    public siAppend110(JFrame o, String pathToSIS001){
        super(o,"Append Special Ed 110 Class Records",false);
        owner = o;  
        SIS_PATH = pathToSIS001;
        // Defaults to empty, until a saved setup path or a Browse choice replaces
        // it.
        _110_PATH = "";

        String setup = setup_obj.getSetUpData();
        if (setup != null && !setup.equals("")){
            path.setText(setup);
            _110_PATH = setup;
        }else{
            path.setText(_110_PATH);
        }
        addWindowListener(new WindowAdapter()
                {
                    public void windowOpened(WindowEvent we)
                    {
                    }
                    // windowClosed fires after dispose, and clearing run makes a running copy stop
                    // at its next line.
                    public void windowClosed(WindowEvent we)
                    {
                       closeAction();
                    }
                }
        );
        init();
        pack();
        setModal(true);
        setLocationRelativeTo(owner);
        ME = this;
        setVisible(true);
    }

    private void closeAction(){
        run = false;
    }

    private void init(){
        getContentPane().setBackground(yellowColor);
        main_pnl = new JPanel();
        main_pnl.setLayout(new BoxLayout(main_pnl,BoxLayout.Y_AXIS));
        main_pnl.setBorder(BorderFactory.createEmptyBorder(10,15,10,15));
        main_pnl.setBackground(yellowColor);

        String text = "<html>If before running this \"SIS-to-DOE\" program 110 class records were created using the \"Gleaning\" process," +
                      "<br>then click \"Yes\" below and browse to where the file was saved. The gleaned files will then be appended to this file."+
                      "<br>If the gleaning process was not used then click \"No\" to complete creation of this \"SIS-to-DOE\" file.</html>";

        label = new JLabel(text,SwingConstants.CENTER);
        main_pnl.add(label);

        button_pnl.setBackground(yellowColor);
        browse_pnl.setBackground(yellowColor);


        // The first two buttons go to the Yes/No row. Browse is added to browse_pnl and then to
        // path_pnl, and Swing moves it because a component has only one parent.
        for (int i=0; i<buttons_array.length; i++){
            buttons_array[i] = new JButton(buttons[i*2]);
            buttons_array[i].setBackground(lightGreenColor);
            buttons_array[i].setFocusPainted(false);
            buttons_array[i].addActionListener(this);
            buttons_array[i].addMouseListener(this);
            buttons_array[i].setPreferredSize(dim);
            buttons_array[i].setActionCommand(buttons[i*2+1]);

            if (i<2) button_pnl.add(buttons_array[i]);
            else if (i==2) {
               buttons_array[i].setPreferredSize(new Dimension(80,25));
               browse_pnl.add(buttons_array[i]);
            }

        }
        
        path_pnl.setBackground(yellowColor);
        path.setPreferredSize(new Dimension(300,25));
        path_pnl.add(path);
        path_pnl.add(buttons_array[2]);
        getContentPane().add(main_pnl, BorderLayout.CENTER);
        getContentPane().add(button_pnl,BorderLayout.SOUTH);

    }

    /**
     * Returns null when the chooser is cancelled. A missing or unreadable file is only reported on
     * the console and is still returned.
     */
    private File getPath(){
        File tmp = null;
        JFileChooser jfc = new JFileChooser();
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int ret = jfc.showOpenDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION) tmp = jfc.getSelectedFile();
        if (tmp == null) return null;
        if (!tmp.exists()) System.out.println("File doesn't exist.");
        if(!tmp.canRead()) System.out.println("File is read protected.");
        else System.out.println("File is there.");
        return tmp;

    }

    /**
     * Starts a thread only when none is held; the finishing timer resets theThread to null, so a
     * later append can start again.
     */
    public void start(){
        if (theThread == null){
            theThread = new Thread(this);
            theThread.start();
        }
    }

    public void run(){
        merge110File();
    }

    public boolean isRunning(){
        if (theThread == null) return false;
        else return theThread.isAlive();
    }

    public void stop(){
        run = false;
    }

    // appends every record of at least 500 characters from the 110 file to sis001
    private void merge110File(){
        try
        {
           FileReader fr = new FileReader(_110_FILE);
           BufferedReader br = new BufferedReader(fr);
           
           String line = "";
           // The true flag opens sis001 in append mode, so its existing records are kept.
           FileWriter fw = new FileWriter(SIS_PATH,true);
           BufferedWriter bw = new BufferedWriter(fw);


           while((line = br.readLine()) != null && run == true){
               // Blank lines and lines under 500 characters are skipped, so a 499-character line
               // is dropped.
               if(line.trim().equals("") || line.length() < 500) continue;
               bw.write(line);
               bw.newLine();
               
           }
           br.close();
           fr.close();
           bw.close();
           fw.close();
        }catch(IOException eio){
           System.out.println("FileReader failed");
        }
        // The path is saved after the try block, so it is stored even when reading or writing
        // failed.
        setup_obj.saveSetUpData(SET_UP_PATH, _110_PATH);
    }

    public void mouseEntered(MouseEvent e){
        // The cast holds because this listener is registered only on the buttons.
        JButton tmp = (JButton)e.getComponent();
        tmp.setBackground(mediumGreen);
    }

    public void mouseExited(MouseEvent e){
        JButton tmp = (JButton)e.getComponent();
        tmp.setBackground(lightGreenColor);
    }

    public void mouseReleased(MouseEvent e){

    }
    public void mousePressed(MouseEvent e){

    }
    public void mouseClicked(MouseEvent e){

    }


    /**
     * Dispatches on the action command. After "yes", buttons 0 and 1 are reused with the commands
     * "append" and "nothing", so the same two buttons drive both screens.
     */
    public void actionPerformed(ActionEvent e)
    {
      String command = e.getActionCommand();

      if (command.equals("yes")){
          label.setText("Browse to the location of Special Ed Class 110 file.");
          label.setFont(font);
          label.setForeground(Color.blue);
          label.setBackground(yellowColor);
          main_pnl.removeAll();
          main_pnl.invalidate();
          main_pnl.add(label);
          main_pnl.add(path_pnl);
          main_pnl.revalidate();

          button_pnl.removeAll();
          button_pnl.invalidate();

          buttons_array[0].setText("Append");
          buttons_array[0].setActionCommand("append");
          buttons_array[1].setText("Do Nothing");
          buttons_array[1].setActionCommand("nothing");

          button_pnl.add(buttons_array[0]);
          button_pnl.add(buttons_array[1]);
          button_pnl.revalidate();
          ME.pack();
          main_pnl.repaint();
          button_pnl.repaint();

      }else if (command.equals("no")){
          ME.setVisible(false);
          ME.dispose();
      }else if (command.equals("append")){
          // With no browsed file, or one that no longer exists, the file is taken from _110_PATH,
          // which may be the path preloaded from setup.
          if (_110_FILE == null || !_110_FILE.exists()) _110_FILE = new File(_110_PATH);

          progressBar = new JProgressBar();
          progressBar.setBackground(lightGreenColor);
          progressBar.setPreferredSize(new Dimension(250, 25));
          progressBar.setStringPainted(true);
          button_pnl.removeAll();
          button_pnl.invalidate();
          button_pnl.add(progressBar);
          increment = 0;

          // scrolls the progress text until the merge thread finishes
          atimer = new Timer(ONE_SECOND, new ActionListener(){
              public void actionPerformed(ActionEvent evt) {
                  // The window runs from increment to increment + 15. After a tick shows the last
                  // window, ending at the text's length, the increment goes past length - 15 and
                  // resets to 0, so substring never overruns.
                  progressBar.setString(scroller.substring(increment, increment + 15));
                  if (++increment > scroller.length() - 15)
                     increment = 0;
                  if (!isRunning()) {
                      Toolkit.getDefaultToolkit().beep( );
                      atimer.stop( );
                      // Clearing theThread lets start create a fresh thread if another append is
                      // requested.
                      run = false;
                      theThread = null;
                      label.setText("Special Ed 110 Class File has been Appended to sis001.");
                      button_pnl.invalidate();
                      button_pnl.removeAll();

                      buttons_array[1].setPreferredSize(new Dimension(300,25));
                      buttons_array[1].setText("Append Successful - Click to Continue");
                      buttons_array[1].setActionCommand("nothing");
                      button_pnl.add(buttons_array[1]);

                      ME.pack();
                      button_pnl.revalidate();
                      button_pnl.repaint();
                  }
              }
          });


          button_pnl.revalidate();
          button_pnl.repaint();
          pack();
          // run must be true before start, otherwise the copy loop would exit on its first check.
          run = true;
          start();
          atimer.start( );

      }else if (command.equals("nothing")){
          ME.setVisible(false);
          ME.dispose();
      }else if (command.equals("browse")){
          File selected = getPath();
          // A cancelled browse leaves the current path and file unchanged.
          if (selected != null) {
              _110_FILE = selected;
              _110_PATH = _110_FILE.getAbsolutePath();
              path.setText(_110_PATH);
          }
      }
    }

}
