/*
 * Backs up and restores the student schedule rows in schedprd for the district, school and year
 * chosen in the setup dialog. A backup queries every matching row, writes one SQL insert statement
 * per row to a text file, zips that file and deletes the text copy. A restore lists the matching
 * zip files in a chosen directory, deletes the current rows with auto-commit off, extracts the
 * chosen zip and replays its statements on a background thread. The work is then committed only if
 * the listing window stayed open, and rolled back otherwise. The last directory used is kept as a
 * user preference shared by both paths.
 */
package pams.autosched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.sched.scUtility;

//-----------------------------------------------------------------------------------------------------

public class BackupPanel extends MyPanel implements ActionListener {
    
//-----------------------------------------------------------------------------------------------------

    private JButton makeBackupButton_;
    private JButton restoreBackupButton_;
    private Main main_;
    private JProgressBar pbar_;
    /**
     * Cleared by stopExecution when the dialog closes; the backup loop checks it on every row and
     * stops writing as soon as it is false.
     */
    private boolean continue_;
    private JDialog dlg_;
    private JTextArea txtArea_;
    /**
     * Taken from main in the constructor before init runs, and used for the backup query.
     */
    private DataLink dlink = null;
    /**
     * Stays null if anything in init fails before it is built; the preference reads later check
     * for that only to decide whether to print the stack trace.
     */
    miscPreferences mp = null;
    
//-----------------------------------------------------------------------------------------------------
    
    public BackupPanel(Main main, JDialog dlg) {
        super("Backup Facility      BackupPanel  v04.16.09.1");
        main_ = main;
        dlg_ = dlg;
        // The link must be set before init because nothing else assigns it.
        dlink = main_.getDLink();
        init();
    }
        
//-----------------------------------------------------------------------------------------------------

    public void init() {
        initButtons();
        initRed();
        // Going by the Dimension, the grid is 2 columns by 11 rows: the text takes rows 0 to 3,
        // each button three rows, and the progress bar the last row.
        setLayout(new GraphPaperLayout(new Dimension(2, 11)));
        add(txtArea_, new Rectangle(0, 0, 2, 4));
        add(makeBackupButton_, new Rectangle(0, 4, 2, 3));
        add(restoreBackupButton_, new Rectangle(0, 7, 2, 3));
        add(pbar_, new Rectangle(0, 10, 2, 1));

        // get security address information
        try{
          String secdistS     = "";	
          String secschS      = "";	
          // security address information
          secdistS      = main_.master_.getDistrict();
          secschS       = main_.master_.getSchool();
	  
          String lognameS    = "";

          // if not school user and security address then do special processing
          try {
            // When pk is "Y", the district, school and login come from the SCHEDULE security
            // address instead; a failure here is printed and the master's values are kept.
            if (main_.master_.pk.equalsIgnoreCase("Y")) {
              secadd thisAdd = new secadd(main_.master_,"SCHEDULE","");
              secschS = thisAdd.schoolNumberS;
              secdistS = thisAdd.schoolDistrictS;
              lognameS = thisAdd.login;
            }//end of if
          } catch (Exception getsec) {getsec.printStackTrace();}

          // if null then make blank
	  if (secdistS == null) {secdistS = "";}
          // Every value is made non-null and trimmed so the equals tests below can't throw.
          secdistS = secdistS.trim();
	  if (secschS == null) {secschS = "";}
          secschS = secschS.trim();
	  if (lognameS == null) {lognameS = "";}
          lognameS = lognameS.trim();

          // if not provided (school user) then do special processing
          if (lognameS.equals("")) {
            // With no login from the security address, school "700" is labelled CENTRAL OFFICE and
            // any other school LOCAL SCHOOL LOGIN.
            if (secschS.equals("700")) {
              lognameS = "CENTRAL OFFICE";
            } else {
              lognameS = "LOCAL SCHOOL LOGIN";
            }//end of if
          }//end of if

          //can only hold 25 characters
          miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
          // After trimming, the district, school and login key the preference store, whose table
          // is checked right after it is created.
          lognameS = mu.trimData(lognameS,25);
          mu = null;
                
          // initialize save and load of pam user preferences for this panel
          mp = new miscPreferences(secdistS,
                                   secschS,
                                   lognameS,
                                   main_.master_.getConnection());

          //make sure table exists
          mp.checkTable();
        } catch(Exception getloginfo) { getloginfo.printStackTrace();}
    }

//-----------------------------------------------------------------------------------------------------

    public void initRed() {
        // Explains both buttons to the user; it is shown in a read-only, word-wrapped area on a
        // red background.
        String msg = "This utility will allow you to save your current student schedules " +
            " or restore from a backup.\n\n" + 
            
            " Create Backup: Saves your current student schedules to a file " +
            " on the computer you are currently using.\n\n" +
            
            " Restore Backup: Restores a student schedule backup from a file on the computer" +
            " you are currently using.\n\n" +
            
            " To close this utility single-left click on the 'X' in the window bar.";

        txtArea_ = new JTextArea(msg);
        txtArea_.setBackground(Color.red);
        txtArea_.setEditable(false);
        Font f = new Font("Dialog", Font.BOLD, 14);
        txtArea_.setFont(f);
        txtArea_.setWrapStyleWord(true);
        txtArea_.setLineWrap(true);
    }
    
//-----------------------------------------------------------------------------------------------------

    public void reinit() {
    }

//-----------------------------------------------------------------------------------------------------

    public void initButtons() {
        // The tooltips use HTML so Swing renders them with the given colours.
        makeBackupButton_ = new JButton("Create a Backup");
        restoreBackupButton_ = new JButton("Restore a Backup");
        {
            makeBackupButton_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Click to create a backup of the current schedule file.");
            restoreBackupButton_.setToolTipText("<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Click to restore a backup of a saved schedule file.");
        }
        // Both buttons report to this panel's actionPerformed, which tells them apart by event
        // source.
        makeBackupButton_.addActionListener(this);
        restoreBackupButton_.addActionListener(this);
        pbar_ = new JProgressBar(); 
    }

//-----------------------------------------------------------------------------------------------------
    
    public void actionPerformed(ActionEvent e) {

        // The backup runs on its own thread so the progress bar can repaint while rows are
        // written, while the restore's chooser opens directly on the event thread.
        Object o = e.getSource();
        if (o == makeBackupButton_) {
            Runnable r = new Runnable() {
                public void run() {
                    makeBackupButton_actionPerformed();
                }
            };
            new Thread(r).start();
        } else if (o == restoreBackupButton_) {
            restoreBackupButton_actionPerformed();
        }
    }

//-----------------------------------------------------------------------------------------------------

    public void makeBackupButton_actionPerformed() {
        // Reads the setup dialog's district, school and year, then writes the matching rows as
        // insert statements to the chosen file. It zips that file and removes the text copy once
        // the zip exists. SQL, null and IO errors are only printed, and the zip step still runs
        // afterwards.
        System.out.println("Make backup button clicked.");
        Date date = new Date();
        FileWriter fw = null;
        BufferedWriter bw = null;
        // The timestamp in the default file name uses a 12-hour hour field and dots and
        // underscores, which keeps the name free of path separators.
        SimpleDateFormat form = new SimpleDateFormat("yyyy.MM.dd_hh.mm");
        String dis = main_.setupDialog_.districtComboBox_.getSelectedItem().toString();
        String sch = main_.setupDialog_.schoolComboBox_.getSelectedItem().toString();
        String yr = main_.setupDialog_.yearComboBox_.getSelectedItem().toString();
        // Only the first space-separated token of each combo item is kept, so an item such as "12
        // North" gives "12".
        dis = scUtility.getToken(dis, " ", 0);
        sch = scUtility.getToken(sch, " ", 0);
        continue_ = true;
        String filename = "";
        try {
            String sql = "select * from schedprd " +
                "where scdistrict = '" + dis + "' and " +
                "scschool   = '" + sch + "' and " +
                "scyear     = '" + yr + "'";
            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql, false);
            // Jumping to the last row gives the row count for the file name and the progress bar;
            // this needs a scrollable result set.
            rs.last();
            int rowCount = rs.getRow();
            
            String dirpathS = "";
            
	    // get the last directory saved
            try {dirpathS = mp.getPreference("autosched_BackupPanel","saveddirectory");
            } catch(Exception getpathname) {if (mp == null) {getpathname.printStackTrace();}}
	    // A missing preference becomes an empty prefix, so the default name is then relative.
	    if (dirpathS == null) {dirpathS = "";}
            dirpathS = dirpathS.trim();
            
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("SELECT LOCATION TO SAVE SCHEDULES");
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // The default name is "sched.auto.D.S.Y.yyyy.MM.dd_hh.mm.N.txt", where N is the row
            // count. BackupList later reads the district, school, year, stamp and count from these
            // dot-separated positions.
            chooser.setSelectedFile(new File(dirpathS + "sched.auto." + dis +
                                             "." + sch + "." + yr + "." + form.format(date) + "." + rowCount + ".txt"));
            if (chooser.showSaveDialog(BackupPanel.this)==JFileChooser.APPROVE_OPTION) {
                System.out.println("inside fo showSaveDialog");
            }

            // get file name
	    String fileNameS = "";
            // Any failure to read the chosen path leaves an empty name.
            try {fileNameS = chooser.getSelectedFile().getPath();} catch(Exception getfilename) {}
	    if (fileNameS == null) {fileNameS = "";}

            // take all the way including file name up to last / directory path
            // that way when next time open file dialog it points there
            dirpathS = "";
            // Works out the directory the chooser ended in and stores it, so the next save or
            // restore dialog opens there.
            try {String pathseparatorS = System.getProperty("file.separator");
            if (pathseparatorS == null) {pathseparatorS = "";}
            pathseparatorS = pathseparatorS.trim();
            
            File file = chooser.getCurrentDirectory();
            dirpathS = file.getPath();
            if (dirpathS == null) {dirpathS = "";}
            dirpathS = dirpathS.trim();
            // A trailing separator is added so the stored prefix joins directly to a file name,
            // e.g. "/home/u" becomes "/home/u/" and then "/home/u/sched.auto....txt".
            if (!dirpathS.equals("") && !dirpathS.endsWith(pathseparatorS)) {dirpathS = dirpathS + pathseparatorS;}
            } catch(Exception getdirpath) {getdirpath.printStackTrace();}

            // now save directory to table
            try {mp.setPreference("autosched_BackupPanel","saveddirectory", dirpathS);
            } catch(Exception saveopt) {saveopt.printStackTrace();}

            filename = fileNameS;
            try {
                fw = new FileWriter (filename);
                
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            bw = new BufferedWriter (fw);
            // Rewinds to before the first row after the jump to the last, so the while loop below
            // starts at row one.
            rs.beforeFirst();
            ResultSetMetaData meta = rs.getMetaData();
            // colnames is one longer than colCount so it can be indexed with JDBC's 1-based column
            // numbers.
            int colCount = meta.getColumnCount() - 1;
            int recnumColumn = -1;
            StringBuffer insert = new StringBuffer();
            String[] colnames = new String[colCount + 1];
            insert.append("insert into schedprd(");
            for (int i = 1; i <= colCount; i++) {
                colnames[i] = meta.getColumnName(i);
                // The recnum column is left out of the column list and the values, so the replayed
                // inserts never supply it.
                if (colnames[i].equalsIgnoreCase("recnum")) {
                    recnumColumn = i;
                } else {
                    insert.append(colnames[i]);
                    if (i != colCount) {
                        insert.append(", ");
                    }
                }
            }
            // curRow feeds the console trace and the progress bar.
            int curRow = 1;
            String blank = "";
            pbar_.setMaximum(rowCount);
            pbar_.setStringPainted(true);
            // The button stays disabled while rows are written, so a second backup can't start on
            // another thread meanwhile.
            makeBackupButton_.setEnabled(false);
            // Each row becomes one line: the shared column list, then the values in the same order
            // with recnum skipped.
            while (rs.next() && continue_) {
                System.out.println((curRow++) + " / " + rowCount);
                pbar_.setValue(curRow);
                bw.write(insert.toString());
                bw.write(" ) values ( ");
                for (int i = 1; i <= colCount; i++) {
                    if (i != recnumColumn) {
                        // Values are trimmed, and null or all-blank values are written as the SQL
                        // literal null rather than an empty string.
                        String txt = rs.getString(colnames[i]);
                        // quotes inside values are doubled so the line stays valid SQL on restore
                        txt = ((txt != null) && (txt.trim().length() != 0)) ? "'" + txt.trim().replace("'", "''") + "'" : "null";
                        bw.write(txt);
                        if (i != colCount) {
                            bw.write(", ");
                        }
                    }
                }
                bw.write(" )");
                bw.newLine();
            }
            
            // Resets the button and progress bar, then reports the file name to the user and to
            // the history.
            makeBackupButton_.setEnabled(true);
            pbar_.setValue(0);
            pbar_.setStringPainted(false);
            String msg = "Backup " + filename + " has been created.";
            String msg1 = "Backup " + filename + " has been created.";
            scUtility.info(main_.autoSchedFrame_, msg1);
            // The writers are flushed and closed here, before zipping, so the zip step reads the
            // complete text file.
            fw.flush();
            bw.flush();
            fw.close();
            bw.close();
            rs.close();
            main_.updateHistory(msg);
            rs = null;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (NullPointerException e1) {
        	e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
        
        byte[] buf = new byte[1024];
        // The zip sits next to the text file, named after it with ".zip" added.
        String outFilename = filename+".zip";
        zipFile(outFilename, filename);

        File f = new File(filename);
        // The text file is deleted only when the zip exists; zipFile removes a partial zip on
        // failure, so the text copy then survives.
        if (new File(outFilename).exists()) {
            f.delete();
        }
    }
    
    /**
     * Asks for a directory, starting at the saved one, and opens a listing of the backups found
     * there; the actual restore starts from a click in that list.
     */
    public void restoreBackupButton_actionPerformed() {
        System.out.println("Restore backup button clicked.");
        //create a dialog box displaying schedule records to restore.

      	String dirpathS = "";
	
	// get the last directory saved
        try {dirpathS = mp.getPreference("autosched_BackupPanel","saveddirectory");
        } catch(Exception getpathname) {if (mp == null) {getpathname.printStackTrace();}}
	if (dirpathS == null) {dirpathS = "";}
        dirpathS = dirpathS.trim();
                  
	JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("SELECT LOCATION OF YOUR SAVED RECORDS");
        // Only directories can be chosen, because the listing scans the whole folder for backup
        // files.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setCurrentDirectory(new File(dirpathS));

        if (chooser.showOpenDialog(BackupPanel.this)==JFileChooser.APPROVE_OPTION) {
          System.out.println("inside fo showOpenDialog");
        }

	// get file name
	String directorynameS = "";
        // A failure to read the selection leaves an empty name; the listing then shows no rows.
        try {directorynameS = chooser.getSelectedFile().getPath();} catch(Exception getfilename) {}
	if (directorynameS == null) {directorynameS = "";}

        BackupList b = new BackupList(main_, dlg_, directorynameS);
        b.setVisible(true);
    }

    /**
     * Builds the backup panel inside a modal dialog over the auto-schedule frame and shows it;
     * setVisible blocks until the dialog closes.
     */
    public static void showBackupPanel(Main main) {
        Main.debug("Backup button clicked.", 0);
        JDialog dlg = new JDialog(main.autoSchedFrame_, "Dialog", true);
        final BackupPanel b = new BackupPanel(main, dlg);
        dlg.getContentPane().add(b);
        // Closing the window clears continue_, so a backup still running on its own thread stops
        // after its current row.
        dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.out.println("Backup window closing.");
                    b.stopExecution();
                }
            });
        dlg.setSize(800, 400);
        // Opens at the frame's top-left corner, 800 by 400 pixels.
        dlg.setLocation(main.autoSchedFrame_.getX(), main.autoSchedFrame_.getY());
        dlg.setVisible(true);
    }

    /**
     * Only clears the flag; the backup loop notices it before reading its next row.
     */
    public void stopExecution() {
        continue_ = false;
    }
    
    /**
     * Non-modal listing of the backup zips for the current district and school. A click on a row
     * asks for confirmation and then replaces that district, school and year's schedule rows with
     * the backup's statements.
     */
    private static class BackupList  extends JDialog {

        JTable table_;
        JScrollPane scroll_;
        JButton closeButton_;
        JButton printButton_;
        JTextArea txt_;
        Main main_;
        JProgressBar bar_;
        /**
         * Cleared when the listing window closes; a running restore then stops replaying lines and
         * rolls back, undoing the delete as well.
         */
        boolean keepRunning_ = true;
        
        public BackupList(Main main, JDialog dlg, String directorynameS) {
            // Owned by the backup dialog but non-modal, so it can be used while that dialog is
            // open.
            super(dlg, "Backup Listing", false);
            main_ = main;
            init(directorynameS);
        }

        public void init(String directoryS) {
            Container c = getContentPane();
            setSize(800, 400);
            setLocation(0, 100);
            // By the layout's grid, the text takes rows 0 to 1, the table rows 2 to 8, and the
            // progress bar row 9.
            c.setLayout(new GraphPaperLayout(new Dimension(1, 10)));
            String msg = "Below is a list of backups currently available on this machine.  Click a" +
                " backup to restore it.  If you are at all unsure about this, press the 'X' button.";
            txt_ = new JTextArea(msg);
            txt_.setBackground(Color.red);
            txt_.setEditable(false);
            Font f = new Font("Dialog", Font.BOLD, 12);
            txt_.setFont(f);
            txt_.setWrapStyleWord(true);
            txt_.setLineWrap(true);
            c.add(txt_, new Rectangle(0, 0, 1, 2));
            
            initTable(directoryS);
            c.add(scroll_, new Rectangle(0, 2, 1, 7));
            bar_ = new JProgressBar();
            c.add(bar_, new Rectangle(0, 9, 1, 1));
            // Closing during a restore clears keepRunning_ before disposing, so the worker thread
            // rolls back instead of committing.
            addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        keepRunning_ = false;
                        dispose();
                    }
                });
        }
        
        /**
         * Builds the table rows from file names alone; no file is opened here.
         */
        private void initTable(String userdirectoryS) {

            String dis = main_.setupDialog_.districtComboBox_.getSelectedItem().toString();
            String sch = main_.setupDialog_.schoolComboBox_.getSelectedItem().toString();
            main_.setupDialog_.yearComboBox_.getSelectedItem().toString();
            dis = scUtility.getToken(dis, " ", 0);
            sch = scUtility.getToken(sch, " ", 0);
            Vector data = new Vector();
            Vector head = new Vector();
            head.add("District");
            head.add("School");
            head.add("Year");
            head.add("Date");
            head.add("Name");
            File dir = new File(userdirectoryS);
            File [] files = dir.listFiles();
            // no readable directory chosen: show an empty list
            if (files == null) {files = new File[0];}
            for (int i = 0; i < files.length; i++) {
                File fl = files[i];
                String name = fl.getName();
                // Names must contain "sched.auto" and must not contain "config"; the whole name is
                // kept for the restore.
                if (name.indexOf("sched.auto") != -1 && name.indexOf("config") == -1) {
                    Vector row = new Vector();
                    // With the naming scheme from the backup, positions 2, 3 and 4 give district,
                    // school and year, and positions 5 to 8 rebuild the timestamp, e.g.
                    // "yyyy.MM.dd_hh.mm".
                    String d = scUtility.getToken(name, ".", 2);
                    String s = scUtility.getToken(name, ".", 3);
                    String y = scUtility.getToken(name, ".", 4);
                    String date = scUtility.getToken(name, ".", 5) + "." + scUtility.getToken(name, ".", 6) +
                        "." + scUtility.getToken(name, ".", 7) + "." + scUtility.getToken(name, ".", 8);
                    // Only backups for the current district and school are listed; the year is not
                    // compared, so every year's backups appear.
                    if (dis.equalsIgnoreCase(d) && sch.equalsIgnoreCase(s)) {
                        row.add(d);
                        row.add(s);
                        row.add(y);
                        row.add(date);
                        row.add(name);
                        data.add(row);
                    }
                }
            }
            
            // Cells are read-only, so a click only selects and triggers execute instead of
            // starting an edit.
            TableModel mod = new DefaultTableModel(data, head) {
                    public boolean isCellEditable(int row, int col) {
                        return false;
                    }
                };
            // The sorter sits between the model and the table, and a click on a header reorders
            // the rows.
            TableSorter sort = new TableSorter(mod);
            table_ = new JTable(sort);
            table_.setRowSelectionAllowed(false);
            sort.addMouseListenerToHeaderInTable(table_);
            scroll_ = new JScrollPane(table_);

            table_.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        // getSelectedRow and getValueAt both work in view indices, so the values
                        // read in execute match the clicked row even after sorting.
                        int row = table_.getSelectedRow();
                        execute(row, userdirectoryS);
                    }
                });
            
            Color[] colors = new Color[] {Color.white, Color.white, Color.white, Color.white, Color.white};
            // Widths, colours and tooltips follow the five header columns in order.
            int [] widths = new int[] {30, 30, 40, 100, 600};
            String [] tips = new String[] {"District number for backup.",
                                           "School number for backup.",
                                           "School year for backup.",
                                           "Date and time of creation.", 
                                           "Filename"};
            scUtility.applyFormat(widths, colors, tips, table_);
        }

        // int cnt keeps track of how many pieces we need to run
        // for progress bar
        public void execute(int row, String scheddirectoryS) {
            // Resets the flag so a restore can run after an earlier one was cancelled.
            keepRunning_ = true;

            // Column 3 holds the timestamp, so the confirmation and result messages name the
            // backup by its date and time.
            String backupName = table_.getValueAt(row, 3).toString();

            String msg = "Are you absolutely sure you want to restore backup:\n'" + backupName + "'?";
            int n = scUtility.confirmYN(msg);

            // Any answer other than 0 returns before the database or any file is touched.
            if (n != 0) {
                msg = "No changes have been made to the schedule records.";
                scUtility.info(msg);
                return;
            }

            System.out.println("RESTORING BACKUP");
            String dis = table_.getValueAt(row, 0).toString();
            String sch = table_.getValueAt(row, 1).toString();
            String yr = table_.getValueAt(row, 2).toString();
            String nm = table_.getValueAt(row, 4).toString();

            // Token 9 of the name is the row count written at backup time; it becomes the progress
            // bar maximum. For "sched.auto.D.S.Y.yyyy.MM.dd_hh.mm.N.txt.zip" it is N.
            int cnt = scUtility.parseInt(scUtility.getToken(nm, ".", 9));
            try {
                // With auto-commit off, the delete and every insert that follows form one
                // transaction, which ends in the commit or in rollbackRestore.
                main_.master_.getConnection().setAutoCommit(false);
                String sql = "delete from schedprd " +
                    "where scdistrict = '" + dis + "' and " +
                    "scschool = '" + sch + "' and " +
                    "scyear   = '" + yr + "' ";
                System.out.println(sql);
                int nn = main_.getDLink().executeUpdate(sql, false);
                System.out.println("(" + nn + ") records deleted.");
            } catch (SQLException e) {
                e.printStackTrace();
                // Any failure from here on rolls back and restores auto-commit, so the current
                // rows are kept.
                rollbackRestore();
                scUtility.info("No changes have been made to the schedule records.");
                return;
            }

            String outFilename = "";

            try {
                String sepS = System.getProperty("file.separator");
                if (sepS == null) {sepS = "";}
                sepS = sepS.trim();
                // Joins the directory and file name with the platform separator, adding one only
                // when the directory lacks it.
                if (!scheddirectoryS.endsWith(sepS)) {scheddirectoryS += sepS;}
                ZipInputStream in = new ZipInputStream (new FileInputStream(scheddirectoryS + nm));
                // Only the first zip entry is read, matching the single entry that zipFile writes.
                in.getNextEntry();
                // Cutting the last four characters drops ".zip", so the extracted text lands
                // beside the zip under its original name.
                outFilename = scheddirectoryS+nm.substring(0, nm.length()-4);
                System.out.println("Outfile: "+outFilename);
                OutputStream out = new FileOutputStream(outFilename);
                byte[] buf = new byte[1024];

                int len;

                // Copies the entry in 1 KB chunks until read returns -1.
                while ((len = in.read(buf)) > 0) {

                    out.write(buf, 0, len);
                }

                out.close();
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
                rollbackRestore();
                scUtility.info("Backup " + backupName + " could not be read. No changes have been made to the schedule records.");
                return;
            }

            String out2 = outFilename;
            
            try {
                final FileReader fr = new FileReader (outFilename);
                final BufferedReader br = new BufferedReader (fr);
                // Auto-commit is switched off again before the worker starts, so the inserts join
                // the delete's transaction.
                main_.master_.getConnection().setAutoCommit(false);
                // Replays the file on a new thread so the progress bar updates, and commits or
                // rolls back itself at the end.
                Runnable r = new Runnable() {
                        public void run() {
                            bar_.setMaximum(cnt);
                            System.out.println("Count: " + cnt);
                            bar_.setStringPainted(true);
                            boolean restored = false;
                            
                            try {
                                String line;
                                // Each pass advances the bar by one line, so the bar fills when
                                // the line count equals the row count from the name.
                                while (((line = br.readLine()) != null) && keepRunning_) {
                                    bar_.setValue(bar_.getValue() + 1);
                                    try {
                                        // Blank lines are skipped, but they still move the
                                        // progress bar.
                                        if (line.trim().length() == (0)) {
                                            System.out.println("line is zero");
                                            continue;
                                        }
                                        // Each line is run as one statement; a failing line is
                                        // printed and skipped, and the rest still run.
                                        main_.getDLink().executeUpdate(line, false);
                                    } catch (SQLException e) {
                                        System.out.println("line# " + cnt + "  " + line);
                                        e.printStackTrace();
                                    }
                                }
                                
                                bar_.setValue(0);
                                bar_.setStringPainted(false);

                                // Commits only when the window stayed open; after a close,
                                // restored stays false and the code below rolls back.
                                if (keepRunning_) {
                                    main_.master_.getConnection().commit();
                                    main_.master_.getConnection().setAutoCommit(true);
                                    restored = true;
                                }
                                fr.close();
                                br.close();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            
                            // A rollback here undoes the delete as well, so the schedule rows are
                            // left as they were before the restore.
                            if (!restored) {rollbackRestore();}
                            String msg2 = restored ? "Backup " + backupName + " has been restored."
                                : "Backup " + backupName + " was not restored. No changes have been made to the schedule records.";
                            main_.updateHistory(msg2);
                            scUtility.info(main_.autoSchedFrame_, msg2);
                            String zipOut = nm + ".zip";
                            File f2 = new File(out2);
                            // Only the extracted text file is removed; the zip stays in the
                            // directory for later restores.
                            f2.delete();
                        }
                    };
                new Thread(r).start();
            } catch (IOException e) {
                e.printStackTrace();
                rollbackRestore();
                scUtility.info("Backup " + backupName + " could not be read. No changes have been made to the schedule records.");
            } catch (SQLException e) {
                e.printStackTrace();
                rollbackRestore();
                scUtility.info("No changes have been made to the schedule records.");
            }
        }

        /**
         * Undoes the open transaction and turns auto-commit back on, so later work on the shared
         * connection is not left inside this transaction.
         */
        private void rollbackRestore() {
            try {
                main_.master_.getConnection().rollback();
                main_.master_.getConnection().setAutoCommit(true);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the source file into a new zip as its only entry, named with the path as it was
     * passed in, and copies it in 1 KB chunks.
     */
    private static void zipFile(String outFilename, String filename) {
        byte[] buf = new byte[1024];

        try {
            ZipOutputStream out = new ZipOutputStream (new FileOutputStream(outFilename));
            //Compress the file
            FileInputStream in = new FileInputStream(filename);

            // Add ZIP entry to output stream.
            out.putNextEntry(new ZipEntry(filename));
            int len;

            // Transfer bytes from the file to the ZIP file
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            out.closeEntry();
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed zip is deleted, so the caller's existence check keeps the text file.
            new File(outFilename).delete();
        }
    }

    private void unzipFile(String filename) {
    }

}

//-----------------------------------------------------------------------------------------------------
