/*
 * Builds a seating-chart panel of absolutely positioned desk components that can be rearranged by
 * drag and drop. The constructor loads each student's photo, or a placeholder chosen by gender,
 * and reads any saved desk position from GRJGRADEBOOK. Desks without a saved position go on a
 * wrapping grid, and the constructor then adds a teacher desk and two caption labels. Every
 * component goes through addNewComponent, which also makes it a drag source. MyGestureListener
 * starts a drag with a LabelSelection, MyDropListener re-adds the label at the drop point, and
 * MySourceListener removes the original only after a successful move, with the draggedComponent
 * field carrying the label across that sequence.
 */
package pams.grades;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.misc.PictureTest;

import resource.ResourceManager;

public class grSeatingChartViewer extends JPanel
{
	private ResourceManager rm = new ResourceManager();

	/**
	 * Class-based flavor, which the data transfer API treats as a serialized-object flavor;
	 * LabelSelection offers it and the drop listener accepts drags that carry it.
	 */
	public static final DataFlavor LABEL_FLAVOR =
				new DataFlavor(JLabel.class, "Label Instances");

	/**
	 * Flavor for handing over the label object itself within the same JVM; the drop listener
	 * prefers it for local transfers, so the label being dragged is the one re-added.
	 */
	public static final DataFlavor LOCAL_LABEL_FLAVOR =
		new DataFlavor(
			"application/x-java-jvm-local-objectref; class=javax.swing.JLabel",
			"Local Label"
		);

	protected DragSourceListener sourceListener;

	/**
	 * Label whose drag is in progress; set when the gesture is recognized and cleared in
	 * dragDropEnd, so it is only meaningful during one drag.
	 */
	protected JLabel draggedComponent;

	private static final String FEMALE = "/images/missingGirl.jpg";
	private static final String MALE = "/images/missingBoy.jpg";
	private static final String TEACHER = "/images/teacherDesk.jpg";
	/**
	 * Stays null when the context is local; only the non-local branch of the constructor uses it.
	 */
	private PictureTest pc = null;

	public grSeatingChartViewer(grContext context, grStudent[] student)
	{
		super();
		// With a null layout, components keep the locations given in addNewComponent, which is why
		// that method also sets each component's size.
		setLayout(null);

		new DropTarget(
			this, DnDConstants.ACTION_COPY_OR_MOVE, new MyDropListener()
		);
		this.sourceListener = new MySourceListener();

		// tmpX and tmpY track the next grid slot for desks without a saved position; setX and setY
		// hold the position actually used for the current desk.
		int tmpX = 5, tmpY = 5, setX = 5, setY = 5;

		// pictures come from the picture lookup unless the context is local
		if(!context.isLocal)
			pc = new PictureTest(context.getSchool(), context.getDistrict(), context.getYear());

		// first, load in the students
		try
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
				"SELECT RECNUM, XPOS, YPOS FROM GRJGRADEBOOK WHERE DISTRICT = ? AND " +
				"SCHOOL = ? AND YEAR = ? AND SECTION = ? AND TERM = ? AND SIDNO = ? AND " +
				"RECTYPE = '04'",
				false
			);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getSection());
			pstmt.setString(5, context.getMarkingPeriod());
			
			for(int i=0; i < student.length; i++)
			{
				// get image.  if not there, get generic one.
				ImageIcon currentIcon;
				if(context.isLocal)
				{
					currentIcon = new ImageIcon("images/" + student[i].getSidno() + ".jpg");
					// ImageIcon reports a height of -1 when the file could not be loaded, which is
					// the signal to fall back to a placeholder.
					if(currentIcon.getIconHeight() == -1)
					{
						// image not found.  get generic image based on gender
						if(student[i].getGender().equals("M"))
							currentIcon = new ImageIcon(rm.getClass().getResource(MALE));
						else
							currentIcon = new ImageIcon(rm.getClass().getResource(FEMALE));
					}
					Image img = currentIcon.getImage();
					Image newImage = null;
					// A width of 50 with a height of -1 scales the image to 50 pixels wide while
					// keeping its aspect ratio; the sidno becomes the icon description.
					newImage = img.getScaledInstance(50, -1, Image.SCALE_SMOOTH);
					currentIcon = new ImageIcon(newImage, student[i].getSidno());
				}
				else
				{
					// Here the picture source is asked for a size-50 image, so only the
					// placeholder path scales the image itself.
					pc.setPic(student[i].getSidno(), 50);
					Image newImage = null;
					if(pc.getImage() != null)
					{
						newImage = pc.getImage();
						currentIcon = new ImageIcon(newImage, student[i].getSidno());
					}
					else
					{
						// image not found.  get generic image based on gender
						if(student[i].getGender().equals("M"))
							currentIcon = new ImageIcon(rm.getClass().getResource(MALE));
						else
							currentIcon = new ImageIcon(rm.getClass().getResource(FEMALE));
						Image img = currentIcon.getImage();
						newImage = img.getScaledInstance(50, -1, Image.SCALE_SMOOTH);
						currentIcon = new ImageIcon(newImage, student[i].getSidno());
					}
				}
				// Only the student id changes per student; parameters 1 to 5 were bound once
				// before the loop.
				pstmt.setString(6, student[i].getSidno());
				ResultSet stuRs = pstmt.executeQuery();
				int recno = 0;
				// If several rows match, the last one wins; with none, recno stays 0 and the desk
				// gets the next grid slot.
				if(stuRs.last())
				{
					recno = stuRs.getInt("RECNUM");
					setX = stuRs.getInt("XPOS");
					setY = stuRs.getInt("YPOS");
				}
				else
				{
					// no db entry found.  place the desk in the next open slot
					if(i > 0)
						tmpX += 65;
					// The slot advances 65 pixels for each unplaced student except student 0, and
					// wraps to a new row 100 pixels lower once x reaches 720. For example, with no
					// saved rows, student 11 would be at x 5 + 11*65 = 720, so it goes to (5,
					// 105). A student placed from the database does not advance the grid, and the
					// first unplaced student after index 0 starts at x 70.
					if(tmpX >= 720)
					{
						tmpX = 5;
						tmpY += 100;
					}
					recno = 0;
					setX = tmpX;
					setY = tmpY;
				}
				stuRs.close();
				stuRs = null;
				grDesk desk = new grDesk(context, student[i], currentIcon, new Point(setX, setY), recno);
				addNewComponent(desk, new Point(setX, setY));
			}
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException e)
		{
			// An SQL failure stops loading the remaining students, but the teacher desk block
			// below still runs.
			e.printStackTrace();
		}

		// load the teacher desk
		try
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
				"SELECT RECNUM, XPOS, YPOS FROM GRJGRADEBOOK WHERE DISTRICT = ? AND " +
				"SCHOOL = ? AND YEAR = ? AND SECTION = ? AND TERM = ? AND SIDNO = 'Teacher' AND " +
				"RECTYPE = '04'",
				false
			);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getSection());
			pstmt.setString(5, context.getMarkingPeriod());
		
			// prepare the teacher desk
			ImageIcon currentIcon = new ImageIcon(rm.getClass().getResource(TEACHER));
			Image img = currentIcon.getImage();
			Image newImage = null;
			// The teacher desk is scaled to 80 pixels wide, larger than the 50-pixel student
			// desks.
			newImage = img.getScaledInstance(80, -1, Image.SCALE_SMOOTH);
			currentIcon = new ImageIcon(newImage, "Teacher");

			ResultSet stuRs = pstmt.executeQuery();
			int recno = 0;
			if(stuRs.last())
			{
				recno = stuRs.getInt("RECNUM");
				setX = stuRs.getInt("XPOS");
				setY = stuRs.getInt("YPOS");
			}
			else
			{
				// set a new value
				recno = 0;
				// Default teacher position when no saved row exists.
				setX = 315;
				setY = 415;
			}
			stuRs.close();
			stuRs = null;
			pstmt.close();
			pstmt = null;

			grDesk desk = new grDesk("Teacher", currentIcon, new Point(setX,setY), recno);
			addNewComponent(desk, new Point(setX, setY));

			// load section info to the screen
			JLabel sectionLabel = new JLabel(
				"Site: " + context.getDistrict() + context.getSchool() + " " +
				"Year: " + context.getYear() + " Teacher: " + context.getTeacherName() + " - " +
				context.getClassPeriod() + " " + context.getCourseName() + " [" + context.getSection() +
				"]  " + context.getMarkingPeriodName() + "    "
			);
			sectionLabel.setFont(new Font("helvetica", Font.BOLD, 10));
			JLabel addLabel = new JLabel("Seating Chart by Classwright - Software that Empowers Educators.");
			addLabel.setFont(new Font("helvetica", Font.BOLD, 6));

			// The captions sit below the desk area at y 495 and 510, and they are draggable like
			// the desks because they also go through addNewComponent.
			addNewComponent(sectionLabel, new Point(2, 495));
			addNewComponent(addLabel, new Point(2, 510));

		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}

	protected JLabel getLabelFromFile(File f)
	{
		// Builds a label for a dropped file, using the file's image as the icon with the file name
		// centered beneath it.
		ImageIcon icon = new ImageIcon(f.getAbsolutePath());
		JLabel label = new JLabel(icon);
		label.setText(f.getName());
		label.setHorizontalTextPosition(JLabel.CENTER);
		label.setVerticalTextPosition(JLabel.BOTTOM);
		return label;
	}

	protected void addNewComponent(Component comp, Point location)
	{
		DragSource source = DragSource.getDefaultDragSource();
		// Every added component becomes a drag source here, so anything placed through this method
		// can be dragged, including captions and dropped file labels.
		source.createDefaultDragGestureRecognizer(
			comp, DnDConstants.ACTION_COPY_OR_MOVE, new MyGestureListener()
		);
		comp.setLocation(location);
		// Without an explicit size, a component under the null layout has zero size and would not
		// show.
		comp.setSize(comp.getPreferredSize());
		add(comp);
		repaint();
	}

	class MyGestureListener implements DragGestureListener
	{
		public void dragGestureRecognized(DragGestureEvent event)
		{
			Cursor cursor = null;
			// The cast requires the dragged component to be a JLabel; any other component type
			// would throw ClassCastException.
			draggedComponent = (JLabel) event.getComponent();
			// The cursor is chosen from the requested action; any other action leaves it null,
			// which lets the drag source use its default cursors.
			switch(event.getDragAction())
			{
				case DnDConstants.ACTION_COPY:
					cursor = DragSource.DefaultCopyNoDrop;
					break;
				case DnDConstants.ACTION_MOVE:
					cursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
					break;
				case DnDConstants.ACTION_LINK:
					cursor = DragSource.DefaultLinkNoDrop;
					break;
			}
			try
			{
				// If the drag cannot start, the exception is swallowed and nothing is dragged,
				// while draggedComponent stays set until the next gesture.
				event.startDrag(
					cursor,
					new LabelSelection(draggedComponent),
					sourceListener
				);
			}
			catch(InvalidDnDOperationException ex) { }
		}
	}

	class MySourceListener implements DragSourceListener
	{
		public void dragEnter(DragSourceDragEvent event) { }

		public void dragExit(DragSourceEvent event) { }

		public void dragOver(DragSourceDragEvent event) { }

		public void dropActionChanged(DragSourceDragEvent event) { }

		public void dragDropEnd(DragSourceDropEvent event)
		{
			// Only a successful MOVE removes the original. A local drop is accepted as LINK, so
			// the label the drop listener just re-added to this panel is left in place.
			if(event.getDropSuccess() && event.getDropAction() ==
				DnDConstants.ACTION_MOVE)
			{
				remove(draggedComponent);
				repaint();
			}
			draggedComponent = null;
		}

	}

	class MyDropListener implements DropTargetListener
	{
		public void dragEnter(DropTargetDragEvent event)
		{
			// Drags carrying neither a file list nor a label are refused on entry.
			if(event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
				|| event.isDataFlavorSupported(LABEL_FLAVOR))
			{
				// ok
			}
			else
			{
				event.rejectDrag();
			}
		}

		public void dragExit(DropTargetEvent event)
		{
			// no-op
		}

		public void dragOver(DropTargetDragEvent event)
		{
			// no-op
		}

		public void dropActionChanged(DropTargetDragEvent event)
		{
			// no-op
		}

		public void drop(DropTargetDropEvent event)
		{
			// Each dropped file becomes a new label, and all of them are placed at the same drop
			// point, so several files stack on top of each other. Any failure, such as a list
			// entry that is not a File, ends the drop as failed.
			if(event.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
			{
				try
				{
					event.acceptDrop(DnDConstants.ACTION_COPY);
					Transferable t = event.getTransferable();
					List list = (List) t.getTransferData(
						DataFlavor.javaFileListFlavor
					);
					Iterator i = list.iterator();
					while(i.hasNext())
					{
						File f = (File) i.next();
						JLabel label = getLabelFromFile(f);
						addNewComponent(label, event.getLocation());
					}
					event.dropComplete(true);
				}
				catch(Exception e)
				{
					event.dropComplete(false);
				}
			}
			else if(event.isDataFlavorSupported(LABEL_FLAVOR))
			{
				try
				{
					// Local transfers are accepted as LINK rather than MOVE so that dragDropEnd
					// does not remove the label after it is re-added below.
					int operation = event.isLocalTransfer() ?
						DnDConstants.ACTION_LINK :
						DnDConstants.ACTION_MOVE;
					event.acceptDrop(operation);
					Transferable t = event.getTransferable();
					boolean doLocal =
						event.isLocalTransfer() &&
						t.isDataFlavorSupported(LOCAL_LABEL_FLAVOR);					
					DataFlavor flavor = doLocal ? LOCAL_LABEL_FLAVOR :
												  LABEL_FLAVOR;
					// With the local flavor, this is the same instance LabelSelection was built
					// with, so adding it again moves it to the drop point, with its top-left
					// corner at the cursor.
					JLabel label = (JLabel) t.getTransferData(flavor);
					addNewComponent(label, event.getLocation());
					event.dropComplete(true);
				}
				catch(Exception e)
				{
					event.dropComplete(false);
				}
			}
		}
	}

	class LabelSelection implements Transferable
	{
		private DataFlavor[] flavors =
		{
			LABEL_FLAVOR,LOCAL_LABEL_FLAVOR
		};

		protected JLabel label;

		public LabelSelection(JLabel lbl)
		{
			label = lbl;
		}

		public DataFlavor[] getTransferDataFlavors()
		{
			return flavors;
		}

		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			for(int i = 0; i < flavors.length; i++)
			{
				if(flavors[i].equals(flavor))
					return true;
			}
			return false;
		}

		public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException
		{
			// Both flavors hand back the same label reference; any other flavor is rejected.
			if(flavor.equals(LABEL_FLAVOR))
				return label;
			if(flavor.equals(LOCAL_LABEL_FLAVOR))
				return label;
			throw new UnsupportedFlavorException(flavor);
		}

	}
}
