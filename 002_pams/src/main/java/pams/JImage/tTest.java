/*
 * Launches a JImageReview with a fixed ID string and shows its frame.
 */
package pams.JImage;

public class tTest {
    public static void main (String arg[]) {
	JImageReview jir = new JImageReview(pams.Master.EGFIREIP,"444444444",null);
	jir.getFrame().setVisible(true);
    }
}
