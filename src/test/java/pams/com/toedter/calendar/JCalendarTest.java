/*
 * Setting the calendar to 5 March 2024 must put 03/05/2024 in jtxtDate and notify the observer
 * registered through observable().
 */
package pams.com.toedter.calendar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;

/** pams.health.heAppointments reads the chosen date from jtxtDate and listens through observable(). */
public class JCalendarTest {
    @Test
    public void showsTheChosenDateAndTellsObservers() {
        JCalendar cal = new JCalendar();
        List<Object> told = new ArrayList<Object>();
        cal.observable().addObserver((o, date) -> told.add(date));

        cal.setCalendar(new GregorianCalendar(2024, Calendar.MARCH, 5));

        assertEquals("03/05/2024", cal.jtxtDate.getText());
        // A single setCalendar call must give exactly one notification.
        assertEquals(1, told.size());
    }
}
