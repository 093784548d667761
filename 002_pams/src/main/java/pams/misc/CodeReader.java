package pams.misc;

import java.awt.Container;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import resource.ResourceManager;

/**
 This class file loads codes from the manual files based on a code name.
 A code block in a manual file looks like this:
 [CODE]
 key val1
 key val2
 As a user to this class file in a comboBox, you can then
 add the contents from this class.

 Example Usage ---
 cl = new CodeReader(this, sysdb);
 TreeMap states = cl.getFormattedCodes("STUD_STATE");

 */
public class CodeReader
{
  /**
  Default constructor does this:
    @param con - Container in which this class file can use
    @param sysdb - system db used to look up the current state.
  */
  public CodeReader(Container con, sysDB sysdb)
  {
    // The constructor order matters: rm and the cache must exist before LoadReader runs, since
    // getCodes reads both.
    pane =con;
    sys=sysdb;
    rm = new ResourceManager();
    LoadReader();
  }

  /**
   * Creates and/or resets the TreeMap that has all of the codes.
   * This method also gets the primary db manual (if any) for the current state.
   */
  public void LoadReader()
  {
    String state = null;
    // A new map clears every cached code block, so manual edits are seen only after a reload.
    hm = new TreeMap();

    // This lookup runs while primaryManual is still null, so stateID always comes from the default
    // manual.
    TreeMap codes = getCodes("stateID",Manual,false);
    /*
     * lets get the manual for the states ID
     */
    state = sys.getString("systate");
    // A missing state entry or a null array gives a runtime exception here, which falls back to no
    // primary manual.
    try{
      if(state != null)
        primaryManual = ((String[]) codes.get(state))[0];
      else
        primaryManual=null;
    }catch(Exception e){ primaryManual=null; }

  }

  public String getDBCode(String key)
  {
    if(datatab == null)
      datatab = new datatabDB(sys.master);
    return datatab.getManualCode(key);
  }
  public String[] getKeyCodeValues(String code,String key){

    TreeMap tm = null;

    // Returns null when the block was never loaded formatted, since only formatted blocks already
    // in the cache are searched.
    if(!hm.containsKey(code))
      return null;
    tm = (TreeMap) hm.get(code);
    if(!tm.containsKey(key))
      return null;
    return (String[]) tm.get(key);
  }

  /**
   * Throws NullPointerException when the code or key is absent, because the null array is indexed
   * directly.
   */
  public String getKeyCodeValue(String code,String key){

    return getKeyCodeValues(code,key)[0];
  }

  /**
  This method returns the first value of every key in a TreeMap
  this list can then be stored into a JComboBox in pam
  @param code - the code for the codes you need
  @return TreeMap of key to first value
  */
  public TreeMap getFormattedCodes(String code)
  {
    // getCodes can return null for a missing or empty block, and then keySet throws.
    TreeMap tm = getCodes(code),
            ftm = new TreeMap();
    String item;

    Set tms = tm.keySet();

    Iterator it = tms.iterator();

    while(it.hasNext())
    {
      item = (String) it.next();
      // The formatted first value is kept, so key 1 with value Alabama maps to "1 Alabama".
      ftm.put(item, ((String[]) tm.get(item))[0]);
    }

    return ftm;
  }


  /**
  This method gets the specific code block from the manual files
   @param code - the code ID you need from the code files
   @return TreeMap of values
   <PRE>
   [code]
   Nulls [code,nullable] for comboboxes that can contain null
   Defaults [code,default=value] to set the selection
   key value::value        ex: 1 Alabama
   key value::value        ex: 2 Arkansas
   </PRE>
   */
  public TreeMap getCodes(String code, boolean formatted )
  {
    TreeMap tm = null;
    // The primary manual is tried first, and the default manual is read only if that gives
    // nothing.
    if(primaryManual != null){ //lets try to get out of manual specific first.
      tm = getCodes(code,primaryManual,formatted);
    }
    /*
     * If we couldnt get out of the primaryManual lets get it out of the
     * default "Manual.txt"
     */
    if(tm == null || tm.isEmpty())
      tm = getCodes(code, Manual,formatted);
    return tm;
  }
  
  public TreeMap getCodes(String code)
  {
    return getCodes(code, true );
  }

  public TreeMap getCodes(String code, String file, boolean formatted )
  {
    // The cache is keyed by code and formatted flag, not by file, so the first load of each decides
    // the result for every later call.
    String cacheKey = formatted ? code : code + ",";
    if(hm.containsKey(cacheKey)){
      return (TreeMap) hm.get(cacheKey);
    }

    String line=null;
    boolean onRec = false;
    TreeMap junk = new TreeMap();

    // A missing resource gives a null stream, and the exception comes from the reader constructor,
    // not from here.
    InputStream in = rm.getClass().getResourceAsStream("/text/" + file);

    try{
      br = new BufferedReader(new InputStreamReader(in));

    }catch(Exception e)
    {
      if(pane==null)
         System.out.println("Error: File "+file+" NOT Found!");
      else
      {
        JOptionPane opt = new JOptionPane("File "+file+" NOT Found!",JOptionPane.ERROR_MESSAGE);
        JDialog msg = opt.createDialog(pane,"Error");
        msg.setVisible(true);
        e.printStackTrace();
      }

      return null;
    }

    // The comment state is a field, so it is reset before each file is read.
    comment = false;

    try{
      while((line=br.readLine())!=null)
      {
        line=line.trim();
        if(line.startsWith("//") || line.startsWith("#"))
          continue;
        if(line.startsWith("/*"))
        {
          comment = !line.endsWith("*/") || line.equals("/*/");
          continue;
        }
        // A line that both opens and closes a block comment is handled by the startsWith check
        // above, so the comment flag is left off.
        if(line.endsWith("*/"))
        {
          comment=false;
          continue;
        }

        if(comment)
          continue;

        if(!onRec)
        {
          if(!line.startsWith("["))
            continue;

          // "[STUD_STATE,nullable]" becomes "STUD_STATE,nullable", which is then split on commas.
          line = line.replace('[',' ');
          line = line.replace(']',' ');
          line = line.trim();

          String[] stuff = Functions.explode(line,",");
          if(stuff.length < 1)
            continue;

          stuff[0] = stuff[0].trim();

          if(stuff[0].trim().equals(code))
          {
            onRec = true;
            if(stuff.length > 1)
            {
              /*
              This is done so when we add items to a combobox this item will
              be null.
              */
              if(stuff[1].toLowerCase().equals("nullable"))
                junk.put("", new String[]{"  "});
              if(stuff[1].toLowerCase().startsWith("default"))
              {
                StringTokenizer std = new StringTokenizer(stuff[1],"=");
                // The first token is "default" itself, so the value after "=" is the second token,
                // stored as a String[] like every other entry.
                std.nextToken();
                if(std.hasMoreTokens())
                  junk.put("default", new String[]{std.nextToken().trim()});
              }
            }
          }

          continue;
        }

        // A blank line or the next header ends the block, so the entries of a block must be
        // contiguous.
        if(line.startsWith("[") || line.equals(""))
          break;

        StringTokenizer st = new StringTokenizer(line," ");
        if(st.countTokens() < 2) // if we arent key data ignore
          continue;

        String tok1 = st.nextToken().trim(),
               tok2 = line.substring(tok1.length(), line.length()).trim();

        String crap[] = Functions.explode(tok2,"::");

        for(int i = 0; i < crap.length; i++)
        {
          // In formatted mode each value is prefixed with the key, so "1 A::B" gives "1 A" and "1
          // B".
          if(formatted)
            crap[i] = tok1 + " " + crap[i].trim();
          else
            crap[i]=crap[i].trim();
        }

        junk.put(tok1, crap);
      }

      br.close();

    }catch(IOException e){

      if(pane==null)
        System.out.println("Error reading file "+file+"!");
      else
      {
        JOptionPane opt = new JOptionPane("Can't read from file "+file+"!",JOptionPane.ERROR_MESSAGE);
        JDialog msg = opt.createDialog(pane,"Error");
        msg.setVisible(true);
      }
      return null;
    }

    // An empty result is not cached, so a missing code is searched for again on every call.
    if(junk.isEmpty())
      return null;

    hm.put(cacheKey,junk);
    return junk;
  }

  public void setSysDB(sysDB db)
  {
    sys = db;
  }

  public sysDB getSysDB()
  {
    return sys;
  }

  public datatabDB getDataTabDB()
  {
    if(datatab==null)
        datatab = new datatabDB(sys.master);
    return datatab;
  }

  private String primaryManual = null;
  private final String Manual = "Manual.txt";
  private Container pane=null;
  private BufferedReader br=null;
  private FileReader fr=null;
  private TreeMap hm=null;
  private boolean comment=false;
  private sysDB sys=null;
  private datatabDB datatab=null;
  private ResourceManager rm =null;

}
