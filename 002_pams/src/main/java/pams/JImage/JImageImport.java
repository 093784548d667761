package pams.JImage;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.RescaleOp;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;
import pams.personnel.peFindBox;

public class JImageImport {
    private javax.swing.JFrame frame;

    //frame- the frame holding the app
    private JFileChooser jfc;

    //JFileChooser for selecting directories of images
    private String imageDirectory;

    //imageDirectory- the directory being browsed
    private Image nullI = Toolkit.getDefaultToolkit().getImage("");
    private ImageDisplayer id;
    private Vector imgV;
    private File[] files;
    private int noOfFiles;
    private int idx = 0;

    //idx- the index of the current image in the list of images
    private boolean remote = false;
    private String PROP_FILE_NAME = "JImage.info";
    public Properties theProps;

    javax.swing.JFileChooser fc;

    java.io.File file;

    java.io.File oldfile;

    java.io.File tmpFile;

    java.io.File currFile;

    java.io.File unchangedFile;

    private String currRand;

    private String remoteComp;

    private String teacherID;

    private String savePath;

    private String importPath;

    private int currentAngle;

    private File imgdir;

    private File savedir;

    private File[] allfiles;

    private String scanserver;

    private String oldScanserver;

    private boolean argsPassed = false;

    private boolean filterResults = false;

    private int cR = 1000;

    private String district;

    private Master master;

    private JDialog editDlg;

    private Vector applCodes;

    private Vector categories;

    private JComboBox applBox;

    private JTextField idField;

    private JComboBox categoryBox;

    private JTextField dateF;

    private JLabel nameLabel;

    private JDialog fDlg;

    private JComboBox fApplBox;

    private JTextField fIdField;

    private JComboBox fCategoryBox;

    private JTextField fBeginDateF;

    private JTextField fEndDateF;

    private String emptyStr = "";

    private java.awt.Color lg2 = new java.awt.Color(223, 255, 223);

    private java.awt.Color yellowColor = new java.awt.Color(250, 251, 206);

    private java.awt.Color ltGreen = new java.awt.Color(139, 229, 184);

    private boolean anticlockwise = false;

    private manualReader reader;

    private boolean changed = false;

    private String VERSION = "04.27.07";

    public String getVersion() {
        return VERSION;
    }

    public JImageImport(Master m, String computer, String dist, JFrame pframe) {
        master = m;
        id = new ImageDisplayer(nullI, pframe);
        if (!computer.equals(""))
            oldScanserver = computer.trim();
        else
            oldScanserver = "false";
        PROP_FILE_NAME = System.getProperty("user.home") +
                File.separator + PROP_FILE_NAME;
        district = dist;
        initialize();
    }

    private void initialize() {
        System.out.println("JImageImport Version: " + getVersion());
        frame = new javax.swing.JFrame("JImage Import " + getVersion());

        firstRun();
        readRemoteConfig();
        loadImages();
        viewImage();
        addButtonListeners();
    }

    //////////////////////////////////////////////////////////////////
    // provisions for opening the jimagereview setup file  on new computers
    // or if the setup file is corrupt
    private void firstRun() {
        theProps = new Properties();
        theProps.put("JImportFirstRun", "true");
        theProps.put("JImportSavePath", "");
        FileInputStream in = null;
        in = getPropsFile();
        if (in != null) {
            try {
                theProps.load(in);
            } catch (IOException e) {
                System.out.println("ERROR:Could not load property file:\n" + e.getMessage());
            }
        }

        String firstRun = theProps.getProperty("JImportFirstRun");
        //first run?
        if (firstRun.equals("true")) {
            //set some defaults
            boolean doWeHaveAServer = false;
            if (!(oldScanserver.equals("false"))) doWeHaveAServer = true;
            defaultSettings(doWeHaveAServer);
        }


        saveProps();
    }

    private void queryConfig() {
        String directory = "";
        fc = new JFileChooser();
        try {
            fc.setFileSelectionMode(fc.DIRECTORIES_ONLY);
            int returnVal = fc.showOpenDialog(frame);
            if (returnVal == fc.APPROVE_OPTION) {
                file = fc.getSelectedFile();
                System.out.println("selected:" + file);
                directory = file.toString();

                // Delete the previous config item as we now have a new one
                oldfile = new File("txt/JImageReview.txt");

                // Attempt to delete the file
                boolean deleted = oldfile.delete();
                System.out.println("deleted = " + deleted);
            }
        } catch (Exception ioe) {
            System.out.println("Can not locate directory: " + ioe);
        }
        if (directory.equals(""))
            return;
        savePath = directory;
        theProps.put("JImportSavePath", savePath);
        saveProps();
    }

    private void importPath() {
        String directory = "";
        fc = new JFileChooser();
        try {
            fc.setFileSelectionMode(fc.DIRECTORIES_ONLY);
            int returnVal = fc.showOpenDialog(frame);
            if (returnVal == fc.APPROVE_OPTION) {
                file = fc.getSelectedFile();
                System.out.println("selected:" + file);
                directory = file.toString();
            }
        } catch (Exception ioe) {
            System.out.println("Can not locate directory: " + ioe);
        }
        importPath = directory;
        theProps.put("JImportImportPath", importPath);
        saveProps();
    }

    private void loadImages() {
        imgdir = new File("");
        String remotePath = importPath;
        System.out.println("Trying to open remote directory" + remotePath);
        try {
            imgdir = new File(remotePath);
        } catch (NullPointerException n) {
            JOptionPane.showMessageDialog(null, "Could not load path" + remotePath,
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
        try {
            files = imgdir.listFiles(new JpgFilter());
        } catch (NullPointerException n) {
            JOptionPane.showMessageDialog(null, "Could not load path. Select setup to change path.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }


    private void viewImage() {
        try {
            noOfFiles = files.length;

        } catch (Exception e) {
            System.out.println("ERROR:JImageImport.viewImage(): Could not get image file count:\n" + e.getMessage());
            noOfFiles = 0;
        }
        if (noOfFiles == 0) {
            JOptionPane.showMessageDialog(frame,
                    "No images found",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            id.setStatusMsg("No images found", true);
        } else {
            try {
                if (idx <= 0)
                    id.getPrevB().setEnabled(false);
                else
                    id.getPrevB().setEnabled(true);

                if (idx >= (noOfFiles - 1))
                    id.getNextB().setEnabled(false);
                else
                    id.getNextB().setEnabled(true);

                System.out.println(noOfFiles);
                String curr = files[idx].toString();
                System.out.println(idx);
                id.setImage(Toolkit.getDefaultToolkit().getImage(curr));
                String currFileName = "unknown";
                currFileName = files[idx].getName();
                id.setTitle("JImage Import - " + getVersion() + "       " + currFileName);
                id.setCurrFile(curr);
                int realidx = idx + 1;
                id.setStatusMsg("Image " + realidx + " of " + noOfFiles, false);
            } catch (NullPointerException npe) {
                JOptionPane.showMessageDialog(frame,
                        "Error loading image",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                id.setStatusMsg("Error loading image", true);
            }
        }
    }

    private void readRemoteConfig() {

        FileInputStream in = null;
        in = getPropsFile();
        if (in != null) {
            try {
                theProps.load(in);
            } catch (IOException e) {
                System.out.println("ERROR:Could not load property file:\n" + e.getMessage());
            }
        }

        importPath = theProps.getProperty("JImportImportPath");
        if (importPath.equals("")) {
            JOptionPane.showMessageDialog(frame,
                    "Please select the location of the documents to be imported.",
                    "Import From",
                    JOptionPane.INFORMATION_MESSAGE);
            importPath();
        }

        savePath = theProps.getProperty("JImportSavePath");
        if (savePath.equals("")) {
            JOptionPane.showMessageDialog(frame,
                    "<HTML> Please select the the location to save the <BR>imported documents.  " +
                            "This location should be the <BR>folder where all of your scanned documents are.</HTML>",
                    "Save Path",
                    JOptionPane.INFORMATION_MESSAGE);
            queryConfig();
        }
    }

    private void writeRemoteConfig(String outcomp) {
        try {
            String cfgPath = "txt/JImageReview.txt";
            File delFile = new File(cfgPath);
            delFile.delete();

            RandomAccessFile outcfg = new RandomAccessFile(cfgPath, "rw");
            outcfg.writeBytes("scanserver=" + outcomp);
            outcfg.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private String getName(String id) {
        String query = "Select  pelastname, pefirstname from personalinfo where ";

        query = query + " pesid= ?";
        ResultSet myRS = null;
        String returnStr = "";

        try {
            String newQuery = query;

            // ---------------------- Retrieve Resultset ------------- //
            try {
                PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(newQuery);
                ps.setString(1, id);
                myRS = ps.executeQuery();
                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getName', rsEx is: " + rsEx);

                System.out.println("queryS is: " + newQuery);
                return null;
            }

            // ----------------- Process ResultSet ------------------- //
            try {
                // verify that a record was found
                if (!(myRS.first())) {
                    String msg = "No records were found for:\n\n";
                    return null;
                }

            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";

                return null;
            }

        } catch (Exception RSEx) // end of Resultset
        {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
        }
        try {
            if (!(myRS.first())) {
                System.out.println("No matching name for ID:" + id);
                return null;
            } else
                returnStr = myRS.getString("pelastname").trim() + ", " + myRS.getString("pefirstname").trim();

        } catch (java.sql.SQLException sqle) {
        }

        return returnStr;
    }

    public JDialog getFrame() {
        return id.getFrame();
    }

    public Vector listAllFiles(String path) {

        File dir = new File("");
        Vector allFiles = new Vector();
        String remotePath = "\\\\" + path +
                "\\My Documents\\JImageDir";
        System.out.println("Trying to open remote directory" + remotePath);
        try {
            dir = new File(remotePath);
        } catch (NullPointerException n) {
            JOptionPane.showMessageDialog(null, "Could not load path" + remotePath,
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }

        File[] tmp = dir.listFiles(new JpgFilter());
        for (int i = 0; i < tmp.length; i++) {
            allFiles.add(tmp[i].toString());
        }

        for (int j = 0; j < allFiles.size(); j++) {
            System.out.println("All File " + j + ":" + allFiles.get(j));
        }

        return allFiles;
    }

    public static Vector listFilesAfterDate(String server, String mmddyy) {
        File dir = new File("");
        Vector dFiles = new Vector();
        Vector finalV = new Vector();
        String remotePath = "\\\\" + server +
                "\\My Documents\\JImageDir";
        System.out.println("Trying to open remote directory" + remotePath);
        try {
            dir = new File(remotePath);
        } catch (NullPointerException n) {
            JOptionPane.showMessageDialog(null, "Could not load path" + remotePath,
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
        System.out.println(dir);
        File[] tmp = dir.listFiles(new SuperFilter("*" + ".jpg", mmddyy));
        for (int i = 0; i < tmp.length; i++) {
            dFiles.add(tmp[i].getName());
        }

        for (int j = 0; j < dFiles.size(); j++) {
            String tmpS = dFiles.get(j).toString();
            String tmpID = tmpS.substring(3, 12);
            if (!finalV.contains(tmpID))
                finalV.add(tmpID);
        }

        return finalV;
    }

    private String padID(String id) {
        StringBuffer sb = new StringBuffer(id);
        for (int i = 0; sb.length() < 9; i++) {
            sb.insert(i, "0");
        }
        System.out.println("Padded to:" + sb.toString());
        return sb.toString();
    }

    private void addButtonListeners() {
        reader = new manualReader();
        System.out.println("addButtonListeners() called");
        id.getJp().setBackground(ltGreen);
        id.getStatus().setBackground(ltGreen);
        id.getStatusBar().setBackground(ltGreen);

        id.getSetupB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Setup Clicked");
                JOptionPane.showMessageDialog(frame,
                        "Please select the location of the documents you would like to import.",
                        "Import From",
                        JOptionPane.INFORMATION_MESSAGE);
                importPath();

                JOptionPane.showMessageDialog(frame,
                        "<HTML> <CENTER>Please select the the location to save the imported " +
                                "<BR>documents.  This location should be the folder " +
                                "<BR>where all of your scanned documents are.</CENTER></HTML>",
                        "Save Path",
                        JOptionPane.INFORMATION_MESSAGE);
                queryConfig();
                idx = 0;
                loadImages();
                viewImage();
            }
        });

        id.getNextB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Next clicked!");
                idx++;
                currentAngle = 0;
                changed = false;
                viewImage();
            }
        });


        id.getPrevB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Previous clicked!");
                currentAngle = 0;
                idx--;
                changed = false;
                viewImage();
            }


        });

        id.getEditB().setText("Import");
        id.getEditB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)

            {
                String currApplID = "HR Human Resources";
                String currSID = "000000000";
                String currCategory = "4";
                java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("MMddyy");
                String currDate = df.format(new java.util.Date());

                editDlg = new JDialog(id.getFrame(),
                        "Edit");
                if (changed)
                    currFile = unchangedFile;
                else
                    currFile = new File(id.getCurrFile());
                System.out.println("Current File" + currFile.getPath());
                System.out.println("Edit clicked!");
                String currFileName = currFile.getName();
                try {
                    currApplID = currFileName.substring(0, 2);
                    currSID = currFileName.substring(3, 12);
                    cR = Integer.parseInt(currFileName.substring(13, 17));
                    currCategory = currFileName.substring(18, 19);
                    currDate = currFileName.substring(20, 26);
                } catch (Exception ee) {
                    cR++;
                    if (cR > 9999)
                        cR = 1000;
                }


                currRand = String.valueOf(cR);
                applCodes = reader.getVector("jimageappid");
                applCodes.remove(0);
                applBox = new JComboBox(applCodes);
                applBox.setSelectedItem(currApplID);
                categories = reader.getVector("jimagecatdesc");
                categories.remove(0);
                categoryBox = new JComboBox(categories);
                //TODO: make this a dynamic function
                int currCatIdx = (Integer.parseInt(currCategory));
                categoryBox.setSelectedIndex((currCatIdx - 1));
                idField = new JTextField(currSID);
                dateF = new JTextField(currDate);
                JButton okB = new JButton("Save");
                JButton cancelB = new JButton("Cancel");
                JButton selectB = new JButton("Select Staff");
                JPanel p = new JPanel();
                JPanel ap = new JPanel();
                JPanel cp = new JPanel();
                JPanel dp = new JPanel();
                JPanel ip = new JPanel();
                JPanel np = new JPanel();
                JPanel bp = new JPanel();
                p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                ap.setBackground(lg2);
                dp.setBackground(lg2);
                ip.setBackground(lg2);
                np.setBackground(lg2);
                cp.setBackground(lg2);
                bp.setBackground(lg2);

                categoryBox.setBackground(yellowColor);
                applBox.setBackground(yellowColor);
                okB.setBackground(yellowColor);
                cancelB.setBackground(yellowColor);
                selectB.setBackground(yellowColor);
                okB.setToolTipText("Click to accept above values and finish editing");
                cancelB.setToolTipText("Click to cancel editing");
                selectB.setToolTipText("Select the staff member to associate the document with");
                applBox.setToolTipText("Select the new Application ID");
                dateF.setToolTipText("Enter the new date in mmddyy format");
                idField.setToolTipText("Enter the new ID");
                ap.add(new JLabel("Application ID:"));
                ap.setLayout(new FlowLayout(FlowLayout.LEFT));
                ap.add(applBox);
                cp.add(new JLabel("Category:"));
                cp.setLayout(new FlowLayout(FlowLayout.LEFT));
                cp.add(categoryBox);
                ip.add(new JLabel("Staff ID:"));
                ip.add(idField);
                ip.add(selectB);
                ip.setLayout(new FlowLayout(FlowLayout.LEFT));

                JLabel nameLabel = new JLabel(emptyStr);

                np.add(nameLabel);
                np.setLayout(new FlowLayout(FlowLayout.LEFT));

                dp.add(new JLabel("Date:"));
                dp.setLayout(new FlowLayout(FlowLayout.LEFT));

                dp.add(dateF);

                bp.setLayout(new FlowLayout(FlowLayout.CENTER));

                bp.add(okB);
                bp.add(cancelB);
                p.add(ap);

                p.add(cp);
                p.add(ip);
                p.add(np);
                p.add(dp);
                p.add(bp);
                editDlg.getContentPane().add(p);
                editDlg.setVisible(true);
                editDlg.pack();
                centerFrame(editDlg);


                okB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)

                    {
                        System.out.println("OK Clicked!");
                        String newApplID = applBox.getSelectedItem().toString();

                        newApplID = newApplID.substring(0, 2);


                        String newSid = idField.getText().trim();

                        String newCategory = categoryBox.getSelectedItem().toString();
                        newCategory = newCategory.substring(0, 1);
                        String newDate = dateF.getText().trim();
                        boolean error = false;
                        if (newSid.length() < 9) {
                            newSid = padID(newSid);
                        }
                        if ((newSid == null) || (newSid.compareTo(emptyStr) == 0)) {
                            JOptionPane.showMessageDialog(null, "Please enter a valid ID",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
                            error = true;
                        }
                        if ((newDate == null) || (newDate.compareTo(emptyStr) == 0)) {
                            JOptionPane.showMessageDialog(null, "Please enter a valid date in the form mmddyy",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
                            error = true;
                        }

                        if (!error) {
                            String separator = "_";
                            currRand = String.valueOf(Integer.parseInt(currRand) + 1);
                            String newFileName = newApplID + separator + newSid + separator + currRand + separator + newCategory + separator + newDate + ".jpg";
                            System.out.println("Newfilename: " + newFileName);
                            imgdir = new File(savePath);
                            String saveDir = imgdir.getPath();
                            String finalPath = saveDir + currFile.separator + newFileName;
                            System.out.println("Renaming to : " + finalPath);
                            File newF = new File(finalPath);
                            if (changed) {
                                System.out.println("Changes were made. Saving.");

                                String tmpFileName = currFile.getPath();
                                System.out.println("currentFile: " + tmpFileName);
                                File localCopy = new File(currFile.getPath() + ".tmp");
                                makeLocalCopy(tmpFile.getPath(), localCopy.getPath());
                                boolean delError = localCopy.exists() && currFile.delete();
                                if (!delError) {
                                    localCopy.delete();
                                    JOptionPane.showMessageDialog(frame, "Delete failed!",
                                            "Error",
                                            JOptionPane.ERROR_MESSAGE);
                                }
                                System.out.println("deleted old file: " + currFile.getPath());
                                delError = delError && localCopy.renameTo(currFile);
                                System.out.println("renamed displayed file to old filename: " +
                                        tmpFile.getPath());

                                if (!delError)
                                    JOptionPane.showMessageDialog(frame, "Rename failed!",
                                            "Error",
                                            JOptionPane.ERROR_MESSAGE);
                                System.out.println("old file: " + currFile.getPath() + " should equal: ");
                                System.out.println("new file: " + tmpFile.getPath());
                            }

                            boolean noerror = currFile.renameTo(newF);
                            if (noerror == false) {
                                for (int i = 0; i < 25 && noerror == false; i++) {
                                    currRand = String.valueOf(Integer.parseInt(currRand) + 3);
                                    if (Integer.parseInt(currRand) > 9999)
                                        currRand = "1000";
                                    newFileName = newApplID + separator + newSid + separator + currRand + separator + newCategory + separator + newDate + ".jpg";
                                    System.out.println("Filename taken, trying this one(try " + i + "): " + newFileName);
                                    finalPath = saveDir + currFile.separator + newFileName;
                                    newF = new File(finalPath);
                                    noerror = currFile.renameTo(newF);
                                }

                                if (!noerror) {
                                    JOptionPane.showMessageDialog(null, "Error renaming file to " + newFileName,
                                            "Error",
                                            JOptionPane.ERROR_MESSAGE);

                                }
                            }
                            editDlg.dispose();
                            if (noerror) {
                                if (!savePath.equals(importPath)) {
                                    if (idx >= (noOfFiles - 1))
                                        idx--;
                                    loadImages();
                                    currentAngle = 0;
                                    viewImage();
                                } else {
                                    files[idx] = newF;
                                    currentAngle = 0;
                                    viewImage();
                                }
                            }


                            changed = false;
                        }
                    }
                }); //end of action listener

                cancelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)

                    {
                        System.out.println("Cancel Clicked!");
                        editDlg.dispose();
                    }
                }); //end of action listener

                selectB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)

                    {
                        System.out.println("select staff clicked!");

                        peFindBox myFindBox = new peFindBox(master, "Staff List", "ALL",
                                district, frame, "ALL", "ALL", false);
                        int tempRec = myFindBox.getList();
                        String sql = " SELECT pelastName, pefirstName, pesid  FROM personalinfo where recnum = '" + tempRec + "' ";
                        System.out.println(sql);
                        ResultSet rs;
                        try {
                            rs = PAMSFrame.getConnection().createStatement().executeQuery(sql);
                            if (rs.first()) {
                                nameLabel.setText(String.valueOf(rs.getString("pefirstName")).trim() + " " +
                                        String.valueOf(rs.getString("pelastName")).trim());
                                idField.setText(padID(String.valueOf(rs.getString("pesid"))));
                            }
                            rs.close();
                            editDlg.pack();
                        } catch (Exception sqle) {
                            System.out.println("error at selectB.actionPerformed " + sqle);
                        }
                    }
                }); //end of action listener

            }
        }); //end of action listener

        id.getFilterB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fDlg = new JDialog(frame, "Filter Images");
                applCodes = reader.getVector("jimageappid");
                categories = reader.getVector("jimagecatdesc");
                applCodes.setElementAt("All", 0);
                categories.setElementAt("All", 0);

                fCategoryBox = new JComboBox(categories);
                fApplBox = new JComboBox(applCodes);
                fIdField = new JTextField(9);
                fBeginDateF = new JTextField(6);

                fIdField.setText("All");
                fBeginDateF.setText("All");
                JButton okB = new JButton("OK");
                JButton cancelB = new JButton("Cancel");
                JPanel ap = new JPanel();
                JPanel ip = new JPanel();
                JPanel cp = new JPanel();
                JPanel ep = new JPanel();
                JPanel dp = new JPanel();
                JPanel bp = new JPanel();
                ap.setLayout(new FlowLayout(FlowLayout.LEFT));
                ip.setLayout(new FlowLayout(FlowLayout.LEFT));
                cp.setLayout(new FlowLayout(FlowLayout.LEFT));
                dp.setLayout(new FlowLayout(FlowLayout.LEFT));
                bp.setLayout(new FlowLayout(FlowLayout.LEFT));
                ap.add(new JLabel("Application ID"));
                ip.add(new JLabel("Staff ID"));
                cp.add(new JLabel("Category"));
                dp.add(new JLabel("Date Scanned After (mmddyy)"));

                ap.setBackground(lg2);
                dp.setBackground(lg2);
                ip.setBackground(lg2);
                cp.setBackground(lg2);
                bp.setBackground(lg2);


                fCategoryBox.setBackground(yellowColor);
                fApplBox.setBackground(yellowColor);
                okB.setBackground(yellowColor);
                cancelB.setBackground(yellowColor);
                okB.setToolTipText("Click to accept above values and apply filter");
                cancelB.setToolTipText("Click to cancel fitlering");

                fApplBox.setToolTipText("Select the filter Application ID");
                fBeginDateF.setToolTipText("Enter the as of date in mmddyy fomat");
                fIdField.setToolTipText("Enter the filter ID");
                ap.add(fApplBox);
                ip.add(fIdField);

                cp.add(fCategoryBox);
                dp.add(fBeginDateF);

                bp.add(okB);
                bp.add(cancelB);
                if (changed)
                    currFile = unchangedFile;
                else
                    currFile = (id.getCurrFile() == null) ? null : new File(id.getCurrFile());
                String currFileName = (currFile == null) ? "" : currFile.getName();

                String fid = (currFileName.length() >= 12) ? currFileName.substring(3, 12).trim() : "";
                System.out.println("FID!!!:" + fid);
                if (filterResults)
                    fIdField.setText(fid);


                okB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("OK Clicked!");
                        String def = "All";
                        String newap = fApplBox.getSelectedItem().toString();
                        if (newap.compareTo(def) != 0) newap = newap.substring(0, 2).trim();
                        String newid = fIdField.getText().trim();
                        String newcat = fCategoryBox.getSelectedItem().toString();
                        if (newcat.compareTo(def) != 0) newcat = newcat.substring(0, 1).trim();
                        String newdate = fBeginDateF.getText().trim();

                        System.out.println(newap + " " + newid + " " + newcat + " " + newdate);
                        if (((newap.compareTo(def) == 0) && (newcat.compareTo(def) == 0) &&
                                ((newid.compareTo(def) == 0) || (newid.compareTo(fid) == 0)) && (newdate.compareTo("All") == 0)))
                            fDlg.dispose();
                        else {
                            if ((newid.length() < 9) && (newid.compareTo(def) != 0))
                                newid = padID(newid);
                            String s = "_";
                            String wildcardexpr = "";
                            String apW = "";
                            String catW = "";
                            String idW = "";
                            String dateW = "";
                            String randW = "*";
                            String extension = ".jpg";

                            if (newap.compareTo(def) == 0)
                                apW = "*";
                            else
                                apW = newap;
                            if (newid.compareTo(def) == 0)
                                idW = "*";
                            else
                                idW = newid;
                            if (newcat.compareTo(def) == 0)
                                catW = "*";
                            else
                                catW = newcat;
                            if (newdate.compareTo(def) == 0)
                                dateW = "*";
                            else
                                dateW = newdate;

                            wildcardexpr = apW + s + idW + s + randW + s + catW + s + "*" + extension;
                            System.out.println("Wild " + wildcardexpr);
                            SuperFilter s1 = new SuperFilter(wildcardexpr, newdate);
                            File cur = null;
                            if (changed)
                                cur = unchangedFile;
                            else
                                cur = new File(id.getCurrFile());

                            File dir = new File(cur.getParent());
                            File sfiles[] = dir.listFiles(s1);
                            System.out.println("Testing SuperFilter");
                            for (int i = 0; i < sfiles.length; i++) {

                                System.out.println(sfiles[i]);
                            }
                            id.setStatusMsg("Found " + sfiles.length + " files", true);
                            if (sfiles.length > 0) {
                                files = sfiles;
                                idx = 0;
                                viewImage();

                            }
                            fDlg.dispose();
                        }
                    }
                });

                fBeginDateF.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Date Field Clicked!");
                        fBeginDateF.setText("  /  /  ");

                    }
                });

                cancelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Cancel Clicked!");
                        fDlg.dispose();
                    }
                });

                fDlg.getContentPane().setLayout(new BoxLayout(fDlg.getContentPane(), BoxLayout.Y_AXIS));
                fDlg.getContentPane().add(ap);
                fDlg.getContentPane().add(ip);
                fDlg.getContentPane().add(cp);
                fDlg.getContentPane().add(dp);
                fDlg.getContentPane().add(bp);
                fDlg.setVisible(true);
                fDlg.pack();
                centerFrame(fDlg);

            }
        });

        id.getDeleteB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Delete clicked!");
                File delFile = new File(files[idx].toString());
                int buttonClicked = JOptionPane.showConfirmDialog(frame, "Are you sure you want to delete " + delFile.getName() + " ?", "Confirm", JOptionPane.YES_NO_OPTION);
                System.out.print(buttonClicked);
                if (buttonClicked == JOptionPane.YES_OPTION) {
                    boolean error = delFile.delete();
                    if (!error)
                        JOptionPane.showMessageDialog(frame, "Delete failed!",
                                "Error",
                                JOptionPane.ERROR_MESSAGE);
                    int idxTemp = idx;
                    loadImages();
                    idx = idxTemp;
                    if (idx >= (noOfFiles - 1))
                        idx--;
                    changed = false;
                    viewImage();

                }
            }
        });


        id.getZoomB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                double zFactor = 0.12100;
                System.out.println("Zoom clicked!");
                Image img = id.getCurrImage();
                int h = img.getWidth(null);
                int w = img.getHeight(null);
                int newW = (int) (w * zFactor + w);
                int newH = (int) (h * zFactor + h);
                System.out.println("H:" + h + "W:" + w);

                System.out.println("newH:" + newH + "newW:" + newW);
                if (!changed)
                    unchangedFile = new File(id.getCurrFile());
                String currF = id.getCurrFile();
                File tmp = new File("");
                try
                {
                    tmp = tmp.createTempFile("JImage","tmp.jpg");
                }
                catch(java.io.IOException ioe)
                  {}
                String tmpPath = tmp.getPath();
                System.out.println("Path of Temp File:" + tmpPath);
                makeLocalCopy(currF, tmpPath);
                if (!tmp.exists()) {
                    id.setStatusMsg("Error loading image", true);
                    return;
                }
                resizePicture(tmpPath, newW, newH, 100);


                Image newI = Toolkit.getDefaultToolkit().getImage(tmp.getPath());
                id.setCurrFile(tmpPath);
                id.setImage(newI);
                tmpFile = tmp;
                changed = true;

            }
        });

        id.getZoomOutB().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                double zFactor = -0.12100;
                System.out.println("Zoom Out clicked!");
                Image img = id.getCurrImage();
                int h = img.getWidth(null);
                int w = img.getHeight(null);
                int newW = (int) (w * zFactor + w);
                int newH = (int) (h * zFactor + h);
                System.out.println("H:" + h + "W:" + w);

                System.out.println("newH:" + newH + "newW:" + newW);
                if (!changed)
                    unchangedFile = new File(id.getCurrFile());
                String currF = id.getCurrFile();
                File tmp = new File("");
                try
                {
                    tmp = tmp.createTempFile("JImage","tmp.jpg");
                }
                catch(java.io.IOException ioe)
                  {}
                String tmpPath = tmp.getPath();
                System.out.println("Path of Temp File:" + tmpPath);
                makeLocalCopy(currF, tmpPath);
                if (!tmp.exists()) {
                    id.setStatusMsg("Error loading image", true);
                    return;
                }
                resizePicture(tmpPath, newW, newH, 100);


                Image newI = Toolkit.getDefaultToolkit().getImage(tmp.getPath());
                id.setCurrFile(tmpPath);
                id.setImage(newI);
                tmpFile = tmp;
                changed = true;
            }
        });

        id.getRotateC().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("RotateC clicked!");
                Image img = id.getCurrImage();
                rotate();
            }
        });

        id.getRotate180().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Rotate180 clicked!");
                Image img = id.getCurrImage();
                rotate();
                rotate();
            }
        });

        id.getRotateAC().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("RotateAC clicked!");
                Image img = id.getCurrImage();
                rotateAC();

            }
        });

    }

    /////////////////////////. ROTATE IMAGE METHODS
    private void rotate(boolean ac) {
        anticlockwise = true;
        rotate();
    }

    private void rotate() {
        String currFile = id.getCurrFile(); //original image information
        if (!changed)
            unchangedFile = new File(id.getCurrFile());
        File tmp = new File("");
        try
        {
            tmp = tmp.createTempFile("JImage","tmp.jpg");
        }
        catch(java.io.IOException ioe)
          {}
        String tmpPath = tmp.getPath();
        System.out.println("Path of Temp File:" + tmpPath);
        System.out.println("Path of Curr File:" + currFile);
        currentAngle += 90;
        if (currentAngle >= 360)
            currentAngle = 0;

        System.out.println("Current Angle : " + currentAngle);

        try {
            JpgImage ji = new JpgImage(currFile);
            ji.rotate(90);
            ji.sendToFile(tmpPath);
        } catch (IOException ioe) {
            System.out.println("ERROR: could not rotate image:\n" + ioe.getMessage());
            tmp.delete();
            return;
        }

        Image tmpI = Toolkit.getDefaultToolkit().getImage(tmpPath);
        id.setImage(tmpI);
        id.setCurrFile(tmpPath);
        tmpFile = tmp;


        changed = true;
    }


    void rotateAC() {
        String currFile = id.getCurrFile(); //original image information
        if (!changed)
            unchangedFile = new File(id.getCurrFile());
        File tmp = new File("");
        try
        {
            tmp = tmp.createTempFile("JImage","tmp.jpg");
        }
        catch(java.io.IOException ioe)
          {}
        String tmpPath = tmp.getPath();
        System.out.println("Path of Temp File:" + tmpPath);
        System.out.println("Path of Curr File:" + currFile);
        currentAngle -= 90;
        if (currentAngle <= 0.0)
            currentAngle = 360 - currentAngle;
        if (currentAngle <= -(360))
            currentAngle = 0;

        System.out.println("Current Angle : " + currentAngle);
        try {
            JpgImage ji = new JpgImage(currFile.toString());
            ji.rotate(270);
            ji.sendToFile(tmpPath);
        } catch (IOException ioe) {
            System.out.println("ERROR: could not rotate image:\n" + ioe.getMessage());
            tmp.delete();
            return;
        }

        Image tmpI = Toolkit.getDefaultToolkit().getImage(tmpPath);
        id.setImage(tmpI);
        id.setCurrFile(tmpPath);
        tmpFile = tmp;


        changed = true;

    }


    //////////////// RESIZE IMAGE METHODS
    private void resizePicture(String filename, int w, int h, int quality) {
        try {
            // load image from filename
            File tmp = new File(filename);
            Image image = Toolkit.getDefaultToolkit().createImage(filename);
            Image newImage = null;

            newImage = image.getScaledInstance(-1, w, Image.SCALE_SMOOTH);


            MediaTracker newMediaTracker = new MediaTracker(new Container());
            newMediaTracker.addImage(newImage, 0);
            // wait for it to load
            newMediaTracker.waitForID(0);

            // get image width and height
            int width = newImage.getWidth(null);
            int height = newImage.getHeight(null);

            // create an RGB BufferedImage of the scaled size
            BufferedImage newbi = new BufferedImage(width, height, 1);

            // Create Graphics2D to draw into BI- draw the scaled image
            Graphics2D biContext = newbi.createGraphics();
            biContext.drawImage(newImage, 0, 0, null);

            // open output stream
            BufferedOutputStream out =
                new BufferedOutputStream(new FileOutputStream(filename));

            // use encoder to convert the BufferedImage into a JPEG stream
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(newbi);

            // set JPEG quality
            quality = Math.max(0, Math.min(quality, 100)); // ensure it is between 0 and 100
            param.setQuality((float) quality / 100.0f, false);

            //set encoder with new quality
            encoder.setJPEGEncodeParam(param);

            // Encode BufferedImage object to JPEG output stream
            encoder.encode(newbi);

            // close the output stream
            out.close();
            newbi = null;
            newMediaTracker = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ///////////////////// IMAGE UTILITY METHODS
    private void makeLocalCopy(String sourceFileAddress, String destinationFileAddress) {
        FileInputStream SourceFile = null;
        FileOutputStream DestinationFile = null;
        try {
            SourceFile = new FileInputStream(sourceFileAddress);
            DestinationFile = new FileOutputStream(destinationFileAddress);

            byte[] readFromFile = new byte[SourceFile.available()];
            SourceFile.read(readFromFile);
            DestinationFile.write(readFromFile);
            SourceFile.close();
            DestinationFile.close();
        } catch (Exception e) {
            System.out.println("ERROR: could not copy " + sourceFileAddress + ":\n" + e.getMessage());
            try {
                if (SourceFile != null) SourceFile.close();
            } catch (IOException ce) {
            }
            try {
                if (DestinationFile != null) DestinationFile.close();
            } catch (IOException ce) {
            }
            new File(destinationFileAddress).delete();
        }
    }


    // GUI UTILITY METHODS

    private void centerFrame(java.awt.Window frame) {
        java.awt.Dimension dim = frame.getToolkit().getScreenSize();
        java.awt.Rectangle abounds = frame.getBounds();
        frame.setLocation((dim.width - abounds.width) / 2,
                (dim.height - abounds.height) / 2);
    }

    //////////////////// FILEFILTERS

    public static class DirFilter extends FileFilter {
        public DirFilter() {
        }

        public boolean accept(File f) {
            if (f.isDirectory()) return true;
            return false;
        }

        public String getDescription() {
            return "Directories";
        }
    }

    public static class JpgFilter implements java.io.FilenameFilter {
        public JpgFilter() {
        }

        public boolean accept(File dir, String name) {
            if (name.endsWith("jpg") || name.endsWith("JPG"))
                return true;
            else
                return false;
        }

    }

    public static class SuperFilter implements java.io.FilenameFilter {
        private String ap;
        private String cat;
        private String id;
        private String date;
        private String filter;

        public SuperFilter(String filter, String d) {
            this.filter = filter.toLowerCase();
            date = d;
        }


        public boolean accept(File dir, String name) {
            if (name.endsWith("jpg") || name.endsWith("JPG")) {
                name = name.toLowerCase();
                int idx = 0;
                boolean wild = false;
                StringTokenizer tokens = new StringTokenizer(filter, "*", true);
                while (tokens.hasMoreTokens()) {
                    String token = tokens.nextToken();
                    if (wild) {
                        wild = false;
                        if (name.indexOf(token, idx) > idx) {
                            idx = name.indexOf(token, idx);
                        }
                    }
                    if (token.equals("*")) {
                        wild = true;
                    } else {
                        if (name.indexOf(token, idx) != idx) {
                            break;
                        }
                        idx += token.length();
                    }
                    if (!tokens.hasMoreTokens() && (token.equals("*") || name.endsWith(token))) {
                        idx = name.length();
                    }
                }
                if (idx == name.length()) {

                    if (date.compareTo("All") == 0)
                        return true;

                    if (!date.matches("\\d{6}"))
                        return false;
                    try {
                    int newdate = Integer.parseInt(date);
                    String ndate = name.substring(20, 26);
                    String nyy = ndate.substring(4, 6);
                    String ndd = ndate.substring(2, 4);
                    String nmm = ndate.substring(0, 2);
                    String dyy = date.substring(4, 6);
                    String ddd = date.substring(2, 4);
                    String dmm = date.substring(0, 2);
                    String yymmddName = nyy + nmm + ndd;
                    String yymmddDate = dyy + dmm + ddd;
                    int x = Integer.parseInt(yymmddName);
                    int y = Integer.parseInt(yymmddDate);
                    System.out.println("nyy: " + nyy + "nmm : " + nmm + "ndd : " + ndd);
                    System.out.println("dyy: " + dyy + "dmm : " + dmm + "ddd : " + ddd);
                    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyMMdd");
                        java.util.Date n = df.parse(yymmddName);
                        java.util.Date d = df.parse(yymmddDate);
                        int status = n.compareTo(d);
                        System.out.println("Status :" + status);
                        if (status == 0)
                            return true;
                        else if (status > 0)
                            return true;
                        else
                            return false;
                    } catch (Exception e) {
                        System.out.println("Bad date args: " + e.toString());
                        return false;
                    }
                }
            }

            return false;
        }

    }


    public class IDFilter implements java.io.FilenameFilter {
        public boolean accept(File dir, String name) {
            String id = "";
            if (name.length() > 12)
                id = name.substring(3, 12);
            if (name.endsWith("jpg") || name.endsWith("JPG")) {
                if (id.compareTo(teacherID) == 0) {
                    System.out.println("ID=" + id + " TeacherID:" + teacherID);

                    return true;
                }
            }

            return false;
        }

    }


    ////////////////////// IMAGE PROCESSING UTILITY CLASS
    public class JpgImage {
        private BufferedImage bi;

        public JpgImage(String fileName) throws IOException, ImageFormatException {
            bi = null;
            FileInputStream fis = new FileInputStream(fileName);
            JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(fis);
            bi = decoder.decodeAsBufferedImage();
            fis.close();
        }

        public JpgImage(BufferedImage image) throws ImageFormatException {
            bi = null;
            if (image == null) {
                throw new ImageFormatException("BufferedImage is null");
            } else {
                bi = image;
                return;
            }
        }

        public int getHeight() {
            return bi.getHeight();
        }

        public int getWidth() {
            return bi.getWidth();
        }

        public void scaleHeight(int height) {
            double scale = (double) height / (double) bi.getHeight();
            scalePercent(scale);
        }

        public void scaleWidth(int width) {
            double scale = (double) width / (double) bi.getWidth();
            scalePercent(scale);
        }

        public void scaleHeightWidthMax(int height, int width) {
            double scaleH = (double) height / (double) bi.getHeight();
            double scaleW = (double) width / (double) bi.getWidth();
            scalePercent(Math.max(scaleH, scaleW));
        }

        public void scaleHeightWidthMin(int height, int width) {
            double scaleH = (double) height / (double) bi.getHeight();
            double scaleW = (double) width / (double) bi.getWidth();
            scalePercent(Math.min(scaleH, scaleW));
        }

        public void scalePercent(double scale) {
            if (scale <= 0.0D || scale == 1.0D) {
                return;
            } else {
                AffineTransformOp op = new AffineTransformOp(AffineTransform.getScaleInstance(scale, scale), null);

                bi = op.filter(bi, null);
                return;
            }
        }

        public void cropProportions(double width, double height) {
            int currentHeight = bi.getHeight();
            int currentWidth = bi.getWidth();
            int cropHeight = (int) (currentWidth * (height / width));
            int cropWidth = (int) (currentHeight * (width / height));
            if (cropHeight > currentHeight)
                bi = bi.getSubimage((currentWidth - cropWidth) / 2, 0, cropWidth, currentHeight);
            else
                bi = bi.getSubimage(0, (currentHeight - cropHeight) / 2, currentWidth, cropHeight);
        }

        public void cropProportions(double width, double height, boolean optimize) {
            double big = Math.max(width, height);
            double small = Math.min(width, height);
            if (optimize) {
                if (bi.getWidth() > bi.getHeight())
                    cropProportions(big, small);
                else
                    cropProportions(small, big);
            } else {
                cropProportions(width, height);
            }
        }

        public void rotate(double degrees) {
            rotate(degrees, Color.white);
        }

        public void rotate(double degrees, Color backgroundColor) {
            double positiveDegrees = degrees % 360D + (double) (degrees >= 0.0D ? 0 : 360);
            double degreesMod90 = positiveDegrees % 90D;
            double radians = Math.toRadians(positiveDegrees);
            double radiansMod90 = Math.toRadians(degreesMod90);
            if (positiveDegrees == 0.0D)
                return;
            byte quadrant = 0;
            if (positiveDegrees < 90D)
                quadrant = 1;
            else if (positiveDegrees >= 90D && positiveDegrees < 180D)
                quadrant = 2;
            else if (positiveDegrees >= 180D && positiveDegrees < 270D)
                quadrant = 3;
            else if (positiveDegrees >= 270D)
                quadrant = 4;
            int height = bi.getHeight();
            int width = bi.getWidth();
            double side1 = Math.sin(radiansMod90) * (double) height + Math.cos(radiansMod90) * (double) width;
            double side2 = Math.cos(radiansMod90) * (double) height + Math.sin(radiansMod90) * (double) width;
            double h = 0.0D;
            int newWidth = 0;
            int newHeight = 0;
            if (quadrant != 1 && quadrant != 3) {
                h = Math.sin(radiansMod90) * (double) width;
                newWidth = (int) side2;
                newHeight = (int) side1;
            } else {
                h = Math.sin(radiansMod90) * (double) height;
                newWidth = (int) side1;
                newHeight = (int) side2;
            }
            int shiftX = (int) (Math.cos(radians) * h) - (quadrant != 3 && quadrant != 4 ? 0 : width);
            int shiftY = (int) (Math.sin(radians) * h) + (quadrant != 2 && quadrant != 3 ? 0 : height);
            BufferedImage newbi = new BufferedImage(newWidth, newHeight, bi.getType());
            Graphics2D g2d = newbi.createGraphics();
            g2d.setBackground(backgroundColor);
            g2d.clearRect(0, 0, newWidth, newHeight);
            g2d.rotate(radians);
            g2d.drawImage(bi, shiftX, -shiftY, null);
            bi = newbi;
        }

        public void invert() {
            AffineTransform at = AffineTransform.getTranslateInstance(bi.getWidth(), 0.0D);
            at.scale(-1D, 1.0D);
            AffineTransformOp op = new AffineTransformOp(at, null);
            bi = op.filter(bi, null);
        }

        public void grayscale() {
            ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(1003), null);
            bi = op.filter(bi, null);
        }

        public void negative() {
            RescaleOp op = new RescaleOp(-1F, 255F, null);
            bi = op.filter(bi, null);
        }

        public BufferedImage sendToBufferedImage() {
            return bi;
        }

        public void sendToFile(String fileName) throws IOException {
            sendToFile(fileName, 0.75F);
        }

        public void sendToFile(String fileName, float quality) throws IOException {
            if (quality < 0.0F)
                quality = 0.0F;
            if (quality > 1.0F)
                quality = 1.0F;
            FileOutputStream out = null;
            out = new FileOutputStream(fileName);
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bi);
            param.setQuality(quality, false);
            encoder.encode(bi, param);
            out.close();
        }

    }  // end JPGImage Class

    private FileInputStream getPropsFile() {
        FileInputStream file = null;
        try {
            file = new FileInputStream(PROP_FILE_NAME);
        } catch (IOException e) {
            System.out.println("ERROR: could not find property file.\n" + e.getMessage());

            //this creates the property file
            saveProps();
        }
        return file;
    }

    //////////////////////////////////////////////////////////
    //  Save the Properties
    private void saveProps() {
        try {
            System.out.println("Saving Properties :\n");
            String saveHeader = "JImage Properties - DO NOT EDIT THIS FILE!\n# Saved with version: " + getVersion();
            theProps.store(new FileOutputStream(PROP_FILE_NAME), saveHeader);
        } catch (Exception e) {
            System.out.println("Error: Saving Properties :\n" + e.getMessage());
        }
    }

    private void defaultSettings(boolean doWeHaveAPath) {
        if (doWeHaveAPath) {
            theProps.put("JImportSavePath", "\\\\" + oldScanserver + "\\My Documents\\JImageDir");
            theProps.put("JImportImportPath", "\\\\" + oldScanserver + "\\My Documents\\JImageDir");
            theProps.put("JImportFirstRun", "false");
        } else {
            theProps.put("JImportSavePath", "");
            theProps.put("JImportImportPath", "");
            theProps.put("JImportFirstRun", "false");
        }
        saveProps();
    }
}
