/*
 * A Swing panel lays out a text field between two pairs of 12-pixel arrow buttons and steps its
 * value while a button is held: in time mode the left pair steps the hours and the right pair the
 * minutes of an "H:MM" text, and otherwise the left pair steps the tens and the right pair the
 * ones of a number. Each press starts a fresh thread that parses the field, changes the static
 * HourCount and MinuteCount, writes the result back, then sleeps SleepDelay and repeats until
 * mouseReleased sets the volatile released flag. A blank field is replaced by defaultBlank and the
 * pass stops. getTimeI, getTimeIs and getTimeS read the result back as combined counters, parsed
 * text or raw text.
 */
package pams.misc;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import resource.ResourceManager;

/**TimeCounter is a panel containing a JTextField with up and down arrow JButtons
to step either a time value (hours:minutes) or a two digit number. */

public class TimeCounter extends JPanel {

	/**
	 * Used only as an anchor for getResource, so the arrow images are looked up from the classpath
	 * root.
	 */
	private ResourceManager rm = new ResourceManager();
	/**
	 * Shared by every button of this panel: written on the event thread by the mouse listeners and
	 * read by the stepping threads, hence volatile; true means no arrow is held, so a running loop
	 * ends after its current pass.
	 */
	private volatile boolean released = true;

	//Threads to hour and minute + and - jbuttons
// hour / 10 then minutes
	private HourThread HourUp = new HourThread();
	/**
	 * These fields are replaced with a new thread on each press; the running threads also read
	 * them back only to call sleep on them.
	 */
	private HourDThread HourDown = new HourDThread();
	private MinuteThread MinuteUp = new MinuteThread();
	private MinuteDThread MinuteDown = new MinuteDThread();
	private NumberThread NumberUp= new NumberThread();
	private NumberDThread NumberDown= new NumberDThread();
	private Number2Thread NumberUp2= new Number2Thread();
	private NumberD2Thread NumberDown2= new NumberD2Thread();
	/**
	 * Static, so changing it affects every panel built afterwards, since setupTimeCounter reads it
	 * once.
	 */
	public static Color BackgroundColor = new Color(102,153,153);
	
	private ImageIcon iconUp = new ImageIcon(rm.getClass().getResource("/images/upArrow12.gif"));
	private ImageIcon iconDown = new ImageIcon(rm.getClass().getResource("/images/downArrow12.gif"));

	/**
	 * The "1" buttons form the left pair and are added to the panel only when leftArrows is true;
	 * the "2" buttons always sit to the right of the field.
	 */
	public JButton ArrowUp1 = new JButton(iconUp);
	public JButton ArrowUp2 = new JButton(iconUp);
	public JButton ArrowDown1 = new JButton(iconDown);
	public JButton ArrowDown2 = new JButton(iconDown);

	/**
	 * Static, so every TimeCounter in the program shares these two counters, and getTimeI reports
	 * whichever panel stepped last.
	 */
	public static int HourCount=0, MinuteCount=0;
	public JTextField currentTextField = new JTextField();
	/**
	 * Set only by the four-argument constructor, for that counter alone.
	 */
	public boolean GoNegative = false;
	

	/**
	 * indentBox shifts the whole row right in pixels, TextFieldWidth sizes the field, and time
	 * chooses between hour/minute and tens/ones stepping.
	 */
	public TimeCounter(int indentBox, int TextFieldWidth, boolean time, boolean allowNegatives){
		// Only this constructor sets GoNegative. The others keep false.
		GoNegative = allowNegatives;		
		setupTimeCounter(indentBox,TextFieldWidth, time);
	}
	public TimeCounter(int indentBox, int TextFieldWidth, boolean time){
		setupTimeCounter(indentBox,TextFieldWidth, time);
	}
	
	public TimeCounter(int TextFieldWidth, boolean time){
		setupTimeCounter(0,TextFieldWidth, time);
	}


	/**
	 * Field initializers run before any constructor body, so showLeft overwrites this default
	 * before setupTimeCounter reads it.
	 */
	private boolean leftArrows=true;
	public TimeCounter(int TextFieldWidth, boolean time, boolean showLeft){
		leftArrows = showLeft;
		setupTimeCounter(0, TextFieldWidth, time);
	}
	
	/**
	 * Uses a 60-pixel field with no indent.
	 */
	public TimeCounter (boolean time) {
		setupTimeCounter(0,60, time);
	}
	public TimeCounter () {
		setupTimeCounter(0,60, true);
	}
	/**
	 * With a null layout every child gets fixed bounds; for indentBox 0 and width 60 the left
	 * arrows sit at x 0, the field spans x 12 to 72, and the right arrows sit at x 72, each arrow
	 * 12 high so up and down stack to the field's 24-pixel height. In number mode the buttons map
	 * to NumberThread, NumberDThread, Number2Thread and NumberD2Thread; in time mode to the hour
	 * and minute threads.
	 */
	private void setupTimeCounter(int indentBox, int TextFieldWidth, boolean time) {
		setLayout(null);
		setBackground(BackgroundColor);

		// Without left arrows, indentBox drops by 12 so the field starts at the indent itself,
		// e.g. x 0, and the right arrows move to x 60.
		if (leftArrows){
		//Sets boundaries for jbuttons and jtextfields
		//padding from the left
			ArrowUp1.setBounds(indentBox,0,12,12);
			ArrowDown1.setBounds(indentBox,12,12,12);
			add(ArrowUp1);
			add(ArrowDown1);
		}else
			indentBox -= 12;
		
		//Resizing current text field of time, setting boundaries
		//Indents box so that the arrow boundaries are in the left
		currentTextField.setBounds(indentBox+12,0,TextFieldWidth,24);
		ArrowUp2.setBounds(12+TextFieldWidth+indentBox,0,12,12);
		ArrowDown2.setBounds(12+TextFieldWidth+indentBox,12,12,12);

		add(currentTextField);
		add(ArrowUp2);
		add(ArrowDown2);

			//Adding Mouse Listener --> Controls all the jbuttons
		if (!time){
		//Performance of jbuttons if the individual <code>TimeCounter</code> is NOT set to utilize time values
			
			ArrowUp1.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						// A Thread can be started only once, so each press needs a new instance.
						NumberUp= new NumberThread();
						// Cleared before start so the new thread's do-while keeps looping; the
						// body runs at least once, so a quick click still gives one step.
						released = false;
						NumberUp.start();
					}
					// Only ends the loop; a step in progress still finishes and writes the field.
					public void mouseReleased(MouseEvent me){
						released=true;
					}

				}
			);
			ArrowUp2.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						NumberUp2= new Number2Thread();
						released = false;
						NumberUp2.start();
					}

					public void mouseReleased(MouseEvent me){
						released=true;
					}

				}
			);
			ArrowDown1.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						NumberDown = new NumberDThread();
						released = false;
						NumberDown.start();
					}
					public void mouseReleased(MouseEvent me){
						released=true;
					}

				}
			);
			ArrowDown2.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						NumberDown2 = new NumberD2Thread();
						released = false;
						NumberDown2.start();
					}
					public void mouseReleased(MouseEvent me){
						released=true;
					}

				}
			);
		}else{
		//Performance of jbuttons if the individual <code>TimeCounter</code> is set uitize time values	
			ArrowUp1.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						HourUp = new HourThread();
						released = false;
						HourUp.start();

					}
					public void mouseReleased(MouseEvent me){
						released=true;
					}
				}
			);


			ArrowDown1.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						HourDown = new HourDThread();
						released = false;
						HourDown.start();

					}
					public void mouseReleased(MouseEvent me){
						released=true;
					}
				}
			);


			ArrowUp2.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						MinuteUp = new MinuteThread();
						released = false;
						MinuteUp.start();
					}

					public void mouseReleased(MouseEvent me){
						released=true;
					}
				}
			);


			ArrowDown2.addMouseListener( new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						MinuteDown = new MinuteDThread();
						released = false;
						MinuteDown.start();
					}

					public void mouseReleased(MouseEvent me){
						released=true;
					}

				}
			);
		}
	}

	/**
	 * Treats HourCount as tens and MinuteCount as ones: HourCount 4 and MinuteCount 7 give 47,
	 * which is also printed to standard output.
	 */
	public int getTimeI(){
		/* Combines the tens (HourCount) and ones (MinuteCount)
		* counters into a single integer, prints it and returns it
		*/

		int finalTime = HourCount*10;
		finalTime +=MinuteCount;
		System.out.println(finalTime);
		return finalTime;

	}

	/**
	 * Drops the first colon and parses what is left, so "  12:30" gives 1230; text with no colon
	 * gets ":00" first, so "7" gives 700. Non-digits left over make parseInt throw
	 * NumberFormatException.
	 */
	public int getTimeIs(){
		// returns the text as an integer with the colon removed
		// i.e> 00:00 -->  0
		String currentTime = currentTextField.getText().trim();
		int indexColon = currentTime.indexOf(':',0);
		if (indexColon<0){
			currentTime += ":00";
			indexColon = currentTime.indexOf(':',0);
		}
		String checkHour = currentTime.substring(0,indexColon);
			
		if (checkHour.length()==1)
			checkHour = "10"+checkHour;
		
		currentTime = currentTime.substring(0,indexColon)+ currentTime.substring(indexColon+1,currentTime.length());
		return Integer.parseInt(currentTime);
	
	}

	/**
	 * Returns the text unparsed, including the leading spaces the stepping threads write.
	 */
	public String getTimeS(){
		return currentTextField.getText();

	}

	/**
	 * Steps the hour part up once per pass, keeping the minutes, and repeats while the arrow is
	 * held.
	 */
	public class HourThread extends Thread{
		public void run() {
			do{
				String HourCountS = currentTextField.getText();
				String currentS = HourCountS;

				// A blank field is reset to the default text and counters, and the return ends the
				// thread even if the button is still held.
				if (currentS.trim().equals("")){

					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}


				// The hour is the text before the first colon and the minutes the text after it.
				int indexColon = HourCountS.indexOf(':',0);
				HourCountS = HourCountS.substring(0,indexColon).trim();

				// If either part fails to parse, the counters keep their previous values and are
				// stepped from there.
				try{
					HourCount = Integer.parseInt(HourCountS);
					MinuteCount = Integer.parseInt(currentS.substring(indexColon+1).trim());
				}catch (NumberFormatException nfe) {}

				// Hours run from 0 to dayHours inclusive: with the default 24, "24:05" becomes
				// "0:05".
				HourCount++;
				if (HourCount==dayHours+1)
					HourCount = 0;

				String CurrentHours = new Integer(HourCount).toString();

				String CurrentMinutes = new Integer(MinuteCount).toString();
				if (MinuteCount<10)
					CurrentMinutes = "0"+ CurrentMinutes;

				// Minutes are padded to two digits but hours are not, and three spaces are put in
				// front.
				currentTextField.setText("   "+CurrentHours+":"+CurrentMinutes);
				try{
					// sleep is static, so this pauses the current stepping thread whatever
					// instance the field holds.
					HourThread thread = HourUp;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}

	/**
	 * Steps the hour part down once per pass; below 0 it wraps to dayHours, so "0:30" becomes
	 * "24:30".
	 */
	public class HourDThread extends Thread
	{
		public void run()
		{

			do{
				String HourCountS = currentTextField.getText();
				String currentS = HourCountS;

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;

					return;
				}

				int indexColon = HourCountS.indexOf(':',0);
				HourCountS = HourCountS.substring(0,indexColon).trim();
				HourCount = Integer.parseInt(HourCountS);
				MinuteCount = Integer.parseInt(currentS.substring(indexColon+1).trim());
				HourCount--;

				if (HourCount==-1)
					HourCount = dayHours;

				String CurrentHours = new Integer(HourCount).toString();

				String CurrentMinutes = new Integer(MinuteCount).toString();
				if (MinuteCount<10)
					CurrentMinutes = "0"+ CurrentMinutes;

				currentTextField.setText("   "+CurrentHours+":"+CurrentMinutes);
				try{
					HourDThread thread = HourDown;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}

	/**
	 * Steps the minutes up once per pass, carrying into the hour.
	 */
	public class MinuteThread extends Thread
	{
		public void run()
		{
			do{
				String MinuteCountS = currentTextField.getText();
				String currentS = MinuteCountS;

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}

				int indexColon = MinuteCountS.indexOf(':',0);
				MinuteCountS = MinuteCountS.substring(indexColon+1,MinuteCountS.length()).trim();

				// Minutes are read from the text after the colon and hours from the text before it,
				// so the step starts from this counter's own time.
				MinuteCount = Integer.parseInt(MinuteCountS);
				if (indexColon > 0) HourCount = Integer.parseInt(currentS.substring(0,indexColon).trim());
				MinuteCount++;

				// Passing hourMinutes carries one hour and resets minutes to 0, with the same hour
				// wrap: "23:59" gives "24:00" and "24:59" gives "0:00".
				if (MinuteCount==hourMinutes+1){
					HourCount++;
					if (HourCount==dayHours+1)
						HourCount = 0;

					MinuteCount=0;
				}


				String CurrentHours = new Integer(HourCount).toString();
				String CurrentMinutes = new Integer(MinuteCount).toString();



				if (MinuteCount<10)
					CurrentMinutes = "0"+ CurrentMinutes;

				currentTextField.setText("   "+CurrentHours+":"+CurrentMinutes);
				try{
					MinuteThread thread = MinuteUp;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while (released==false);
		}
	}


	//DEFAULT VALUES
	public int dayHours=24;
	/**
	 * Upper bounds for the time threads, both inclusive: hours 0 to dayHours, minutes 0 to
	 * hourMinutes.
	 */
	public int hourMinutes=59;
	/**
	 * When true, the number threads return without a step at the MaxTens/MinTens/MaxOnes/MinOnes
	 * bounds.
	 */
	public boolean Limit=false;


	/**
	 * Steps the minutes down once per pass, borrowing from the hour.
	 */
	public class MinuteDThread extends Thread
	{
		public void run()
		{
			do{
				oHour = HourCount;
				oMinute = MinuteCount;
				String MinuteCountS = currentTextField.getText();
				String currentS = MinuteCountS;

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}

				int indexColon = MinuteCountS.indexOf(':',0);
				MinuteCountS = MinuteCountS.substring(indexColon+1,MinuteCountS.length()).trim();

				MinuteCount = Integer.parseInt(MinuteCountS);
				if (indexColon > 0) HourCount = Integer.parseInt(currentS.substring(0,indexColon).trim());
				MinuteCount--;


				// Below zero minutes, "1:00" becomes "0:59" with hourMinutes at 59, while "0:00"
				// stays at "0:00".
				if (MinuteCount==-1){
					// Hour count goes down at this point

					if (HourCount>0){
						HourCount--;
						if (HourCount==-1)
							HourCount = dayHours;


						MinuteCount=hourMinutes;
					}else{
				// You've reached minimum value --> i.e 00:00
						MinuteCount = 0;
						HourCount = 0;
					}
				}

				String CurrentHours = new Integer(HourCount).toString();
				String CurrentMinutes = new Integer(MinuteCount).toString();

				if (MinuteCount<10)
					CurrentMinutes = "0"+ CurrentMinutes;

				currentTextField.setText("   "+CurrentHours+":"+CurrentMinutes);
				try{
					MinuteDThread thread = MinuteDown;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}


	/**
	 * Steps the tens digit up once per pass; the text is read as plain digits with the last digit
	 * as ones and the rest as tens.
	 */
	public class NumberThread extends Thread
	{
		public void run()
		{
			do{
				oHour = HourCount;
				oMinute = MinuteCount;

				String currentS = currentTextField.getText().trim();

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}



/*
	Ignores any formatting of text and assumes a string of representative integers
*/

				if(currentS.startsWith("-")){
	// handles valid NEGATIVE integer values
					currentS = currentS.substring(1,currentS.length());
					// A leading minus puts the whole magnitude into the ones counter: "-3" gives
					// MinuteCount -3 and tens 0, or MinTens when setLimits.
					try{
						MinuteCount = -1*Integer.parseInt(currentS);
					}catch (NumberFormatException nfe) {}
					HourCount=0;
					if (setLimits)
						HourCount = MinTens;

					
				}else{
					try{

						// Padding makes one-digit text work: "7" becomes "07", so tens 0 and ones
						// 7; "123" splits into tens 12 and ones 3.
						while (currentS.length()<2)
							currentS = "0"+ currentS;


						MinuteCount = Integer.parseInt(currentS.substring(currentS.length()-1,currentS.length()));
						HourCount = Integer.parseInt(currentS.substring(0,currentS.length()-1));

						// At or above MaxTens the thread returns, so holding the arrow stops
						// there.
						if (Limit){
							if (HourCount>=MaxTens){
							// does not add
								return;
							}
						}

					}catch (NumberFormatException  nfe) {}
					catch (ArrayIndexOutOfBoundsException aioobe) {}

				}
				//Incrementing tens
				HourCount++;

                               int min = 0;
                               if (setLimits)
                                       min = MinOnes;
                               

				// Ones at or above the minimum print as tens then ones, e.g. "37" becomes "47";
				// the tens 0 prints too, so "07" becomes "17".
				if (MinuteCount>min-1){

					currentTextField.setText("   "+new Integer(HourCount).toString()+new Integer(MinuteCount).toString());
				}else{
					// For ones below the minimum, such as a negative value, the tens step is
					// undone and 10 is added to the ones alone: "-3" becomes "7".
					HourCount--;
					MinuteCount +=10;
					currentTextField.setText("   "+new Integer(MinuteCount).toString());
				}



				try{
					NumberThread thread = NumberUp;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}

	/**
	 * Milliseconds between repeated steps while an arrow is held; the first step happens at once
	 * on press.
	 */
	public int SleepDelay = 500;

	/**
	 * Bounds for number mode, read when setLimits or Limit is true; MinOnes of 1 takes effect only
	 * through setLimits.
	 */
	public int MaxTens=9, MaxOnes=9, MinTens=0, MinOnes=1;
	public boolean setLimits = false;

	private int oHour =0, oMinute=0;
	/**
	 * Steps the tens digit down once per pass, using the same digit split as NumberThread.
	 */
	public class NumberDThread extends Thread
	{
		public void run()
		{
			do{
				oHour = HourCount;
				oMinute = MinuteCount;

				String currentS = currentTextField.getText().trim();

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}



/*
	Ignores any formatting of text and assumes a string of representative integers
*/

				if(currentS.startsWith("-")){
	// handles valid NEGATIVE integer values
					currentS = currentS.substring(1,currentS.length());
					try{
						MinuteCount = -1*Integer.parseInt(currentS);
					}catch (NumberFormatException nfe) {}
					HourCount=0;
					if (setLimits)
						HourCount = MinTens;

				}else{
					try{

						while (currentS.length()<2)
							currentS = "0"+ currentS;


						MinuteCount = Integer.parseInt(currentS.substring(currentS.length()-1,currentS.length()));
						HourCount = Integer.parseInt(currentS.substring(0,currentS.length()-1));


						if (Limit){
							// At or below MinTens the thread returns without changing the text.
							if (HourCount<=MinTens){
							// does not subtract
								return;
							}
						}

					}catch (NumberFormatException  nfe) {}
					catch (ArrayIndexOutOfBoundsException aioobe) {}

				}

			//Decrementing tens
				HourCount--;
				int minh=0, min=0, max = 9;
				if(setLimits){
					minh = MinTens;
					min = MinOnes;
				}

				// If the tens would drop below its floor while the ones are above theirs, only the
				// counter is set back and the thread ends without writing: "07" stays "07".
				if (HourCount==minh-1 && MinuteCount>min){
					HourCount = minh;
					return;
				}
				if (MinuteCount>min){
					currentTextField.setText("   "+new Integer(HourCount).toString()+new Integer(MinuteCount).toString());
				}else{
					// Ones at or below the minimum keep the tens and subtract 10 from the ones:
					// "20" and "00" both become "-10", and "-3" becomes "-13".
					HourCount++;
					MinuteCount -=max+1;
					currentTextField.setText("   "+new Integer(MinuteCount).toString());
				}


				try{
					NumberDThread thread = NumberDown;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}

	/**
	 * Steps the ones digit down once per pass, borrowing from the tens and possibly going
	 * negative.
	 */
	public class NumberD2Thread extends Thread
	{
		public void run()
		{
			do{
				oHour = HourCount;
				oMinute = MinuteCount;

				String currentS = currentTextField.getText().trim();

				if (currentS.trim().equals("")){

					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}

	/*
		Ignores any formatting of text and assumes a string of representative integers
	*/
				if(currentS.startsWith("-")){
					currentS = currentS.substring(1,currentS.length());
					try{
						MinuteCount = -1*Integer.parseInt(currentS);
					}catch (NumberFormatException nfe) {}
					HourCount=0;
				}else{
					try{
						while (currentS.length()<2)
							currentS = "0"+ currentS;


						MinuteCount = Integer.parseInt(currentS.substring(currentS.length()-1,currentS.length()));
						HourCount = Integer.parseInt(currentS.substring(0,currentS.length()-1));

						if (Limit){
							// Refuses the step only when both digits are at or below their
							// minimums.
							if (HourCount<=MinTens && MinuteCount<=MinOnes){
							// does not subtract
								return;
							}
						}

					}catch (NumberFormatException  nfe) {}
					catch (ArrayIndexOutOfBoundsException aioobe) {}

				}
			//Decrementing ones


				MinuteCount--;
				int min = -1,minh=0;
				if(setLimits){
					min = MinOnes-1;
					minh = MinTens;
				}


				// Reaching the floor, which is -1 or MinOnes-1, borrows a ten: "20" becomes "19",
				// or "1" followed by MaxOnes under setLimits.
				if (MinuteCount==min){

					if (HourCount>minh){
						HourCount--;
						MinuteCount = 9;
						if (setLimits)
							MinuteCount = MaxOnes;
					}else{
						// With no tens left, GoNegative lets "00" become "-1"; otherwise the ones
						// stay at their minimum, so "00" stays "00".
						if (GoNegative){
							MinuteCount = -1;
							HourCount = minh;
						}else{
							MinuteCount =min+1;
							HourCount = minh;
						}
					}
				}

				// Negative ones are written alone after two spaces, so "-1" steps on to "-2" and
				// further on later passes.
				if (MinuteCount>-1){
					currentTextField.setText("   "+new Integer(HourCount).toString()+new Integer(MinuteCount).toString());
				}else{
					currentTextField.setText("  "+new Integer(MinuteCount).toString());
				}




				try{
					NumberD2Thread thread = NumberDown2;
					thread.sleep(SleepDelay);
				}
				catch(Exception exc) {}
			}while(released==false);
		}
	}

	/**
	 * Written into any blank field by all eight stepping threads, in both modes, together with the
	 * two default counters.
	 */
	public String defaultBlank = "00:00";
	public int defaultHourCount = 0;
	public int defaultMinuteCount = 0;
	/**
	 * Steps the ones digit up once per pass, carrying into the tens.
	 */
	public class Number2Thread extends Thread
	{
		public void run()
		{
			do{
				oHour = HourCount;
				oMinute = MinuteCount;

				String currentS = currentTextField.getText().trim();

				if (currentS.trim().equals("")){
					currentS = defaultBlank;
					currentTextField.setText(currentS);
					HourCount = defaultHourCount;
					MinuteCount = defaultMinuteCount;
					return;
				}


	/*
		Ignores any formatting of text and assumes a string of representative integers
	*/
				if(currentS.startsWith("-")){
					HourCount=0;
					currentS = currentS.substring(1,currentS.length());
					try{
						MinuteCount = -1*Integer.parseInt(currentS);

					}catch (NumberFormatException nfe) {}

				}else{
				try{

					while (currentS.length()<2)
						currentS = "0"+ currentS;


					MinuteCount = Integer.parseInt(currentS.substring(currentS.length()-1,currentS.length()));

					HourCount = Integer.parseInt(currentS.substring(0,currentS.length()-1));

					if (Limit){

						// Refuses the step only when both digits are at or above their maximums.
						if (HourCount>=MaxTens && MinuteCount>=MaxOnes){

			// does not add

							return;
						}
					}
				}catch (NumberFormatException  nfe) {}

			}

		//Incrementing ones

				MinuteCount++;
				int  max = 9, min = 0;
				if(setLimits){
					max = MaxOnes;
					min = MinOnes;
				}

				// Passing the ones maximum carries one ten and restarts the ones at the minimum:
				// "19" becomes "20", or "21" with setLimits and MinOnes 1.
				if (MinuteCount==max+1){
					HourCount++;
					MinuteCount=min;
				}


				// Counting up from a negative value prints only the ones until they reach the
				// minimum: "-3" becomes "-2", and "-1" becomes "00".
				if (MinuteCount>min-1){
					currentTextField.setText("   "+new Integer(HourCount).toString()+new Integer(MinuteCount).toString());
				}else{
	//Needed in case you are counting up from a negative value
				currentTextField.setText("  "+new Integer(MinuteCount).toString());

			}


			try{

				Number2Thread thread = NumberUp2;
				thread.sleep(SleepDelay);
			}
			catch(Exception exc) {}
				}while(released==false);
			}
	
	}
}
