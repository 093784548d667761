/*
 * Stand-in for the project's own copy of the JCalendar date chooser (pams.com.toedter.calendar),
 * which the first commit does not hold. The served JCalendar (com.toedter:jcalendar) does the
 * work; the copy added two members its caller uses, and this class adds them on top: the chosen
 * date as text (MM/dd/yyyy) in the field jtxtDate, and an Observable told of every new date.
 */
package pams.com.toedter.calendar;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Observable;
import javax.swing.JTextField;

public class JCalendar extends com.toedter.calendar.JCalendar {
    private static final long serialVersionUID = 1L;

    /** The chosen date, MM/dd/yyyy. */
    public JTextField jtxtDate = new JTextField();

    private final DateObservable dateObservable = new DateObservable();

    private static final class DateObservable extends Observable {
        void dateChanged(Object date) {
            setChanged();
            notifyObservers(date);
        }
    }

    public JCalendar() {
        jtxtDate.setEditable(false);
        showDate();
        add(jtxtDate, BorderLayout.SOUTH);
        addPropertyChangeListener("calendar", e -> {
            showDate();
            dateObservable.dateChanged(getCalendar().getTime());
        });
    }

    /** Observers are told, with the new Date, whenever the chosen date changes. */
    public Observable observable() {
        return dateObservable;
    }

    private void showDate() {
        jtxtDate.setText(new SimpleDateFormat("MM/dd/yyyy").format(getCalendar().getTime()));
    }
}
