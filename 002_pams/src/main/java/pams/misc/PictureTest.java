/*
 * Downloads a person's photo over HTTP, saves it in the working directory under the id and exposes
 * it scaled. The server comes either from the constructor argument or from the sponsor row for the
 * district and year. setPic picks the folder from the district, tries a lowercase then an
 * uppercase extension, writes the bytes to disk and reloads them as a scaled ImageIcon. The
 * getters return the results of the latest setPic call.
 */
package pams.misc;

import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PictureTest {
    DataLink dlink = null;
    private String stdistrict = "";
    /**
     * stdistrict keeps its initial value here, so the district folder rules in setPic apply only
     * after the three-argument constructor.
     */
    public PictureTest(String webipaddress) {
        server = webipaddress;
        if (server == null) { server = ""; }
        server = server.trim();
    }
    public PictureTest(String school, String district, String year) {
       System.out.println("Calling getUrl");

        stdistrict = district;
        getUrl(school, district, year);
    }
    private void getUrl(String school, String district, String year) {
        // Reads sppamsisite from the sponsor row with the fixed spschool value and the given
        // district and year.
        String sql = "select sppamsisite from sponsor where spschool = '700' and spdistrict = ? and spyear = ?";
        try {
          dlink = new DataLink(PAMSFrame.getConnection());
          PreparedStatement pstmt = dlink.prepareStatement(sql, true);

          pstmt.setString(1, district);
          pstmt.setString(2, year);
          System.out.println("picture query = "+pstmt.toString());

          ResultSet rs = pstmt.executeQuery();
          // Only the first row is used; with no row, server stays null and setPic returns at once.
          if (rs.first()) {
            server = rs.getString("sppamsisite");
            if (server != null) { server = server.trim(); }
          }
        } catch (Exception e) {
            e.printStackTrace();
            pamsu.displayError(e);
    }
  }
  /**
   * Fetches sidno's photo and scales it to size pixels wide. It first resets newImage, pic and
   * urlString, so a failed fetch leaves those null, while picFile keeps its earlier value.
   */
  public void setPic(String sidno, int size) {
    newImage = null;
    pic      = null;
    urlString= null;
    URLConnection urlcon  = null;
    URLConnection urlcon2 = null;

    if (server == null) return;

    try {
      System.out.println("getting image " + sidno + ".jpg");

        urlString     = "http://" + server + "/pictures/" + sidno + ".jpg";

        try {
            if (Integer.parseInt(stdistrict) >= 300 && Integer.parseInt(stdistrict) < 400) {
                if (! stdistrict.equals("396")) {
                    urlString = "http://" + server + "/pictures/charter/" + sidno + ".jpg";
                }
                if (stdistrict.equals("377") || stdistrict.equals("372")) {
                    urlString = "http://" + server + "/pictures/rsdla/" + sidno + ".jpg";
        }
            }
        } catch (Exception  e) { e.printStackTrace();  }

        URL  fileUrl  = new URL(urlString);
        System.out.println("url = " + urlString);
        urlcon        = fileUrl.openConnection();
        urlcon.setUseCaches(false);
        urlcon.setReadTimeout(5000);
        urlcon.connect();
        // Requesting the stream makes a missing picture throw here, which sends control to the
        // uppercase retry.
        urlcon.getInputStream();
    }catch (Exception e) {
        System.out.println("While looking up url:");
       //long method to handle cap/nocap error
        try {
            System.out.println("getting image " + sidno + ".JPG");
            // The retry always uses the default pictures folder, whatever the district.
            urlString     = "http://" + server + "/pictures/" + sidno + ".JPG";
            URL  fileUrl  = new URL(urlString);
            System.out.println("url = " + urlString);
    			urlcon        = fileUrl.openConnection();
            urlcon.setReadTimeout(5000);
            urlcon.setUseCaches(false);
            urlcon.connect();
    		} catch (Exception e2) {
    			// After a failed retry, the download block below throws and its catch nulls
    			// urlString again.
    			urlString = null;
                                e2.printStackTrace();
      System.out.println("While looking up url:");
    		}
    }
    try {
                        InputStream            fileis     = urlcon.getInputStream();
                        BufferedInputStream    bis        = new BufferedInputStream(fileis);
                        FileOutputStream       os         = new FileOutputStream(sidno + ".jpg");
                        BufferedOutputStream   bos        = new BufferedOutputStream(os);

                       int length = urlcon.getContentLength();
                       int filei = 0;
                       int filecount = 0;
                       // Copies one byte at a time from the connection's stream into the file,
                       // counting the bytes for the printout.
                       while ((filei = fileis.read()) != -1) {
                                bos.write(filei);
                                filecount++;
                        }
                        System.out.println(filecount);
                        // Flushing and closing before the reload ensures ImageIcon reads the
                        // complete file.
                        bos.flush();
                        fileis.close();
                        bis.close();
                        bos.close();
                        os.close();
                        img = null;
                        fileImage     = new ImageIcon(sidno + ".jpg");
                        img           = fileImage.getImage();
                        newImage      = null;
                        Image img     = this.img;
                        Image newImage= this.newImage;
                        // A height of -1 keeps the aspect ratio while scaling to the requested
                        // width.
                        this.newImage = img.getScaledInstance(size, -1, Image.SCALE_SMOOTH);
                        pic           = new ImageIcon(this.newImage, "School Photo");
                        picFile       = new File(sidno + ".jpg");
     }catch (Exception e){
                e.printStackTrace();
                System.out.println("System unavailable for http request.  " + e);
                urlString = null;
     }
  }
  public Icon getIcon() {
      return pic;
  }
  public Image getImage() {
      return newImage;
  }
  public File getFile() {
      return picFile;
  }
  /**
   * Returns the photo's URL, not the local file path, or null when the last fetch failed.
   */
  public String getFilePath() {
      return urlString;
  }
        private ImageIcon           fileImage = null;
	private Image               img       = null;
	private Image               newImage  = null;
	private Icon                pic       = null;
    private String              urlString = null;
    private String              server    = null;
    private PamsUtilities       pamsu     = new PamsUtilities(null);
    private File                picFile   = null;
    private FileReader          fr        = null;
    private BufferedReader      br        = null;

}
