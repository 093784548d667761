package pams.JImage;

/**
 * Opens a review window for a fixed user and id.
 */
public class tTest {
    public static void main (String arg[]) {
	JImageReview jir = new JImageReview("docserver\\user1","444444444",null);
	jir.getFrame().setVisible(true);
    }
}
