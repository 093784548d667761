/*
 * Shows a student's photo in a small non-modal dialog, or just loads it for a caller. The
 * constructor finds the school's picture host in the sponsor table with getUrl and probes it with
 * TestServer, which can turn UseServer off. getDialog and getPicture look for "<sidno>.jpg" on
 * that host's /pictures/ path first and fall back to the local images folder. The image found is
 * scaled to 120 pixels wide and kept in FullImg for getImage.
 */
package pams.misc;

import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class miscAtndPicture extends JDialog {
    /**
     * Once TestServer sets this to false, RemotePic returns null without trying the network, so
     * only local pictures are used.
     */
    public boolean UseServer = true;
    private DataLink dlink = null;
    private String ServerURL = "";
    public Image FullImg = null;

    public static String Version() { return "11.20.08 VA"; }
    public Image getImage() { return FullImg; }

    /**
     * UseServer becomes false only if building the URL or opening the connection object throws.
     */
    private void TestServer() {
        try {
            String url2Test = "http://" + ServerURL + "/pictures/";
            URL url = new URL(url2Test);
            URLConnection urlcon = url.openConnection();
        }
        catch (Exception e) {
            UseServer = false;
        }
    }

    /**
     * Only the first matching row is used; with no row or on an error, ServerURL stays "".
     */
    private void getUrl(String school, String district, String year) {
        String sql = "SELECT sppamsisite FROM sponsor WHERE spschool = ? AND spdistrict = ? AND spyear = ?";
        try {
            PreparedStatement pstmt = dlink.prepareStatement(sql, false);
            pstmt.setString(1,school);pstmt.setString(2,district);pstmt.setString(3,year);
            System.out.println("picture query = " + pstmt.toString());
            ResultSet rs = pstmt.executeQuery();
            if (rs.first()) {
                ServerURL = rs.getString("sppamsisite");
                ServerURL = (ServerURL != null) ? ServerURL.trim() : "";
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Server URL: " + ServerURL);
    }

    public miscAtndPicture(String school, String district, String year) {
        dlink = new DataLink(PAMSFrame.getConnection());
        setModal(false);
        setTitle("StuPicture        v" + Version());
        setVisible(false);

        getUrl(school,district,year);
        TestServer();
    }

    /**
     * Reads the whole HTTP response byte by byte into memory, builds an image from those bytes and
     * scales it to width 120 with height -1 so the aspect ratio is kept, e.g. 240x320 becomes
     * 120x160. Any failure returns null so the caller falls back to LocalPic.
     */
    private Image RemotePic(String sidno) {
        System.out.println("Trying Remote Picture...");
        Image RetImage = null;
        if (UseServer) {
            try {
                String filestr = "http://" + ServerURL + "/pictures/" + sidno + ".jpg";
                System.out.println("Testing remote pic at: " + filestr);
                URL url = new URL(filestr);
                URLConnection urlcon = url.openConnection();
                BufferedInputStream bis = new BufferedInputStream(urlcon.getInputStream());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int filei = 0;
                while ((filei = bis.read()) != -1) {
                    bos.write(filei);
                }
                bis.close();
                Image img = (new javax.swing.ImageIcon(bos.toByteArray())).getImage();

                bos.close();
                RetImage = img.getScaledInstance(120,-1,Image.SCALE_SMOOTH);
            }
            catch (Exception e) {
                System.out.println("Failed Remote Picture: " + e);
                RetImage = null;
            }
        }
        return RetImage;
    }

    private Image LocalPic(String sidno) {
        System.out.println("Trying Local Picture...");
        Image RetImage = null;
        try {
            // Relative to the working directory; a missing file returns null rather than an empty
            // image.
            String filestr = "images/" + sidno + ".jpg";
            System.out.println("Testing local pic at: " + filestr);
            File fTst = new File(filestr);
            if (fTst.exists()) {
                Image img = (new javax.swing.ImageIcon("images/" + sidno + ".jpg")).getImage();
                RetImage = img.getScaledInstance(120,-1,Image.SCALE_SMOOTH);
            }
        }
        catch (Exception e) {
            System.out.println("Failed Local Picture: " + e);
            RetImage = null;
        }
        return RetImage;
    }

    public void getDialog(String SIDNO, int SourceX, int SourceY) {
        System.out.println("[miscAtndPicture.getDialog] Called!  Sidno: " + SIDNO +
            " X:" + SourceX + " Y:" + SourceY);
        SIDNO = (SIDNO != null) ? SIDNO.trim() : "";
        // Cleared first so an earlier student's photo is never shown when this lookup finds
        // nothing.
        FullImg = null;
        if (! SIDNO.equals("")) {
            FullImg = RemotePic(SIDNO);
            if (FullImg == null) FullImg = LocalPic(SIDNO);
        }
        else System.out.println("No sidno supplied to getDialog!");
        System.out.println("[miscAtndPicture.getDialog] We found a picture? " + (FullImg != null));
        if (FullImg != null) {
            ImageIcon pic = new ImageIcon(FullImg);
            JButton button = new JButton(pic);
            JPanel tmpPane = new JPanel();
            tmpPane.setSize(button.getSize());
            tmpPane.add(button);
            setContentPane(tmpPane);
            // The dialog is 10 pixels wider and 50 taller than the picture and opens to the left
            // of the source point, e.g. a 120x160 photo at SourceX 500 gives a 130x210 dialog at x
            // 370.
            int Width = pic.getIconWidth() + 10;
            setSize(Width,pic.getIconHeight()+50);
            setLocation(SourceX-Width,SourceY);
            setVisible(true);
            show();
        }
        else {
            setVisible(false);
            hide();
            System.out.println("Setting photo to null");
        }
        System.out.println("[miscAtndPicture.getDialog] Ending!");
    }

    /**
     * Same lookup as getDialog but the dialog stays hidden; callers fetch the result with
     * getImage, which is null when no picture was found or SIDNO is empty.
     */
    public void getPicture(String SIDNO) {
        SIDNO = (SIDNO != null) ? SIDNO.trim() : "";
        FullImg = null;
        if (! SIDNO.equals("")) {
            FullImg = RemotePic(SIDNO);
            if (FullImg == null) FullImg = LocalPic(SIDNO);
        }
        setVisible(false);
        hide();
    }
}
