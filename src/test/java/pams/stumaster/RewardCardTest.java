/*
 * Prints the second page of a RewardCard without a printer or database. A DebugGraphics subclass
 * records every string drawn onto an in-memory image, and the test checks which student names land
 * on page index 1.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.Test;

/** The reward cards of Absentee Statistics: ten cards a page, each student on one card. */
public class RewardCardTest {

	@Test
	public void theSecondPageHoldsTheStudentsAfterTheFirstTen() throws Exception {
		List names = new ArrayList();
		for (int i = 1; i <= 12; i++)
			names.add("Student " + i);
		// Twelve names, so at ten cards a page the students 11 and 12 fall on the second page. The
		// int array has one zero per student.
		RewardCard cards = new RewardCard(names, new int[12], new String[] { "Perfect attendance" }, 0);

		List<String> drawn = new ArrayList<>();
		// Only drawString is overridden. Every other drawing call still goes to the image's
		// graphics.
		Graphics g = new DebugGraphics(new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics()) {
			@Override
			public void drawString(String s, int x, int y) {
				drawn.add(s);
			}
		};
		// Page indexes start at 0, so 1 is the second page. List.contains compares whole strings,
		// so "Student 1" does not match "Student 11".
		assertEquals(Printable.PAGE_EXISTS, cards.print(g, new PageFormat(), 1));
		assertTrue(drawn.contains("Student 11"));
		assertTrue(drawn.contains("Student 12"));
		assertFalse(drawn.contains("Student 1"));
	}
}
