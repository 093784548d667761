/*
 * Copies a picture file to the pictures module of an rsync server. The server host is read from
 * the sponsor table row for the current year and school 700. Each constructor stores the
 * connection and district, then runs the whole transfer at once. start() sends the file unchanged,
 * while startSize() first scales it to 240 pixels on its longer side, writes it to a local
 * test.jpg and may add a subfolder chosen by district. Both build an argument array with
 * rsyncArgs, launch rsync, drain its output on StreamEater threads and wait for the exit code,
 * leaving results in fields read through the Get methods.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Class miscFtpPut sends files to the central office "pictures" share using rsync.
 */
public class miscFtpPut
{
    Connection rcon = null;
    /**
     * Used only to run the sponsor query that yields the destination host.
     */
    DataLink dlink = null;
    /**
     * errorTypeA gets the first rsync stderr line on a failed transfer. errorTypeB gets the last
     * later stderr line or an exception message.
     */
    public String errorTypeA = "";
    public String errorTypeB = "";
    /**
     * start() sets this to the converted, quoted source path, and startSize() sets it to the
     * original input path.
     */
    public String path = "";
    public String place = "";
    public String Type = "";
    /**
     * Becomes true only when rsync exits with 0 or 23, so any exception leaves it false.
     */
    public boolean success = false;
    /**
     * Read only by startSize(), to choose a destination subfolder.
     */
    private String stdistrict = "";

    /**
     * The transfer finishes before the constructor returns, so the getters already hold the
     * outcome when the object exists.
     */
    public miscFtpPut(String infile, String outfile, Connection con, String district)
    {
        rcon = con;
        dlink = new DataLink(rcon);
        errorTypeA = "";
        errorTypeB = "";
        path = "";
        place = "";
        Type = "";
        success = false;
        stdistrict = district;
        start(infile, outfile);
    }

    /**
     * The size flag is never read, and choosing this overload is what selects the scaled upload.
     */
    public miscFtpPut(String infile, String outfile, Connection con, boolean size, String district)
    {
        rcon = con;
        dlink = new DataLink(rcon);
        errorTypeA = "";
        errorTypeB = "";
        path = "";
        place = "";
        Type = "";
        success = false;
        stdistrict = district;
        startSize(infile, outfile);
    }

    /**
     * Manual run that sends /java/test.jpg unscaled as district 001, using a connection from
     * GetConnection.
     */
    public static void main(String[] args)
    {
        String infile = "/java/test.jpg";
        String outfile = "test.jpg";
		
        GetConnection gc = new GetConnection();
        Connection con = gc.getConnection(pams.Master.STATEIP);

        new miscFtpPut(infile, outfile, con, "001");
    }

    /**
     * Sends the file unchanged to the central office.
     */
    private void start(String infile, String outfile)
    {

        GetCurrYear gcy = new GetCurrYear();
        String year = gcy.getDate();

        try
        {
            String drive = "";
            String source = infile;
            // Converts a Windows drive path into a Cygwin path for rsync.exe. For example,
            // C:\pics\a.jpg gives drive C and rest \pics\a.jpg, which becomes
            // /cygdrive/C/pics/a.jpg.
            if(infile.contains(":"))
            {
                drive = infile.substring(0, 1);
                String tmpfile = infile.substring(infile.indexOf(":") + 1, infile.length());
                infile = "/cygdrive/" + drive + tmpfile;
                infile = infile.replace('\\', '/');
                source = infile;
                // Only path and the printed command use the quoted form. source stays unquoted
                // because the argument array already keeps it as a single token, even with spaces.
                infile = "\"" + infile + "\"";
            }

	    String sql = "select sppamsisite from sponsor where spyear='" + year + "' " +
	    "and spschool = '700'";
            String ip = "";

	    try
	    {
		// If the query returns no row, ip stays empty and the destination begins with ::pictures/.
		ResultSet rs = dlink.executeQuery(sql, false);
		if(rs.first())
		{
		    ip = rs.getString("sppamsisite");
		}
                
                if(ip == null)
                {
                    ip = "";
                }
                if(ip != null)
                {
                    ip = ip.trim();
                }
	    }
	    catch(Exception e)
	    {
                errorTypeB = e.getLocalizedMessage();
                place = "Program miscFtpPut in the function start().";
                Type = "Exception thrown at ip resultset.";

                e.printStackTrace();
            }

            // Windows runs the rsync.exe bundled under the program folder, while Linux and Mac run
            // rsync from the PATH with the same options.
            String os = System.getProperty("os.name");
            String cmd = "";
            if(os.startsWith("Windows"))
            {
                cmd = "c:\\progra~1\\jpams\\rsync.exe -rlDvzc --block-size=128 --timeout=30 ";


            }
            if(os.startsWith("Linux"))
            {
                cmd = "rsync -rlDvzc --block-size=128 --timeout=30 ";
            }
            if(os.startsWith("Mac"))
            {
                cmd = "rsync -rlDvzc --block-size=128 --timeout=30 ";
            }
            path = infile;

            
            // For outfile a.jpg the destination is the host followed by ::pictures/a.jpg, which
            // rsync treats as a path inside a daemon module.
            String dest = ip + "::pictures/" + outfile;
            String[] args = rsyncArgs(cmd, source, dest);
            // cmd is only assembled for printing, and the process itself is started from args.
            cmd += infile + " " + dest;

            System.out.println(cmd);
            // create runtime to execute external command
            Runtime rt = Runtime.getRuntime();
            // Passing an array skips the shell and whitespace splitting, so each path reaches
            // rsync exactly as built.
            Process proc = rt.exec(args);

            // Both streams are read on their own threads so rsync cannot stall on a full pipe
            // buffer while this thread waits.
            StreamEater errorGobbler = new StreamEater(proc.getErrorStream(), "ERROR");
            StreamEater outputGobbler = new StreamEater(proc.getInputStream(), "OUTPUT");
            // kick them off
            
            errorGobbler.start();
            outputGobbler.start();

            // Wait for my process to end
            int exitVal = proc.waitFor();
            // rsync exit code 23 means a partial transfer due to error, and this code still counts
            // it as success.
            if(exitVal == 0 || exitVal == 23)
            {
                System.out.println("Transfer Complete.");
                success = true;
            }
            else
            {
                System.out.println("Transmission error!");
                errorTypeA = errorGobbler.GetErrorA();
                errorTypeB = errorGobbler.GetErrorB();
                place = "Program miscFtpPut in the function start().";
                Type = "Transmission Error.";
                success = false;
            }
        }
        catch(Exception e)
        {
            errorTypeB = e.getLocalizedMessage();
            place = "Program miscFtpPut in the function start().";
            Type = "Exception thrown near end of function.";

            e.printStackTrace();
        }
    }

    /**
     * Scales the picture to 240 pixels on its longer side and sends it to the central office.
     */
    private void startSize(String infile, String outfile)
    {
        // The untouched path is kept because ImageIO must read the real local file, not the Cygwin
        // form.
        String origInfile = infile;
        path = origInfile;

        GetCurrYear gcy = new GetCurrYear();
        String year = gcy.getDate();


        try
        {

            String drive = "";
            // Here the converted path is only printed, because the upload sends the scaled local
            // test.jpg instead.
            if(infile.contains(":"))
            {
                drive = infile.substring(0, 1);
                String tmpfile = infile.substring(infile.indexOf(":") + 1, infile.length());
                infile = "/cygdrive/" + drive + tmpfile;
                infile = infile.replace('\\', '/');
                infile = "\"" + infile + "\"";
            }

            System.out.println(" Infile A: " + infile);
            System.out.println(" Infile B: " + origInfile);

	    String sql = "select sppamsisite from sponsor where spyear='" + year + "' " +
	    "and spschool = '700'";
            String ip = "";

	    try
	    {
		ResultSet rs = dlink.executeQuery(sql, false);
		if(rs.first())
		{
		    ip = rs.getString("sppamsisite");
		}
                
                if(ip == null)
                {
                    ip = "";
                }

                if(ip != null)
                {
                    ip = ip.trim();
                }
	    }
	    catch(Exception e)
	    {
                errorTypeB = e.getLocalizedMessage();
                place = "Program miscFtpPut in the function start().";
                Type = "Exception thrown at ip resultset.";

                e.printStackTrace();
            }

            String os = System.getProperty("os.name");
            String cmd = "";
            if(os.startsWith("Windows"))
            {
                cmd = "c:\\progra~1\\jpams\\rsync.exe -rlDvzc --block-size=128 --timeout=30 ";


            }
            if(os.startsWith("Linux"))
            {
                cmd = "rsync -rlDvzc --block-size=128 --timeout=30 ";
            }
            if(os.startsWith("Mac"))
            {
                cmd = "rsync -rlDvzc --block-size=128 --timeout=30 ";
            }

            java.awt.image.BufferedImage scr = javax.imageio.ImageIO.read(new java.io.File(origInfile));

            // A file ImageIO cannot decode gives null, and the resulting exception is caught at
            // the end.
            int hight = scr.getHeight();
            int width = scr.getWidth();

            java.awt.Image img;

            // Passing -1 for one side keeps the aspect ratio. For example, 640x480 becomes 240x180
            // and 480x640 becomes 180x240, while a square image takes the else branch and becomes
            // 240x240.
            if(width > hight)
            {
                img = scr.getScaledInstance(240, -1, java.awt.Image.SCALE_SMOOTH);
            }
            else
            {
                img = scr.getScaledInstance(-1, 240, java.awt.Image.SCALE_SMOOTH);
            }



            scr = getBufferedImage(img);
            // Written relative to the working directory, so every call overwrites the same file.
            java.io.File f = new java.io.File("test.jpg");
            javax.imageio.ImageIO.write(scr, "jpg", f);

            // The bare rsync command is saved before cmd gains the source and destination, because
            // rsyncArgs needs only the command and options.
            String rsyncCmd = cmd;
            String dest = ip + "::pictures/";
            cmd += f + " " + ip + "::pictures/";

            ////////////////////
            //SPECIAL FOR CHARTER AND RSDLA
            ////////////////////
            try
            {
                if(stdistrict == null)
                {
                    stdistrict = "";
                }

                stdistrict = stdistrict.trim();
                
                // A district from 300 to 399 goes to charter/, except 372 and 377, which go to
                // rsdla/. For example, 377 gives pictures/rsdla/outfile. An empty or non-numeric
                // district makes parseInt throw, and the empty catch leaves no subfolder.
                if((Integer.parseInt(stdistrict) >= 300) && (Integer.parseInt(stdistrict) < 400))
                {
                    if(stdistrict.equals("377") || stdistrict.equals("372"))
                    {
                        cmd += "rsdla/";
                        dest += "rsdla/";
                    }
                    else
                    {
                        cmd += "charter/";
                        dest += "charter/";
                    }
                }
            }
            catch(Exception e)
            {
            }

            // The file name goes after any subfolder, so dest ends up as
            // host::pictures/[subfolder/]outfile.
            cmd += outfile;
            dest += outfile;
System.out.println("new command line style");
            System.out.println(cmd);
            // create runtime to execute external command
            Runtime rt = Runtime.getRuntime();
            // The source is the local scaled copy, while the remote name is still outfile.
            Process proc = rt.exec(rsyncArgs(rsyncCmd, f.getPath(), dest));

            StreamEater errorGobbler = new StreamEater(proc.getErrorStream(), "ERROR");
            StreamEater outputGobbler = new StreamEater(proc.getInputStream(), "OUTPUT");
            // kick them off
            errorGobbler.start();
            outputGobbler.start();

            // Wait for my process to end
            int exitVal = proc.waitFor();
            // Same success rule as start(), where exit code 23 is accepted along with 0.
            if(exitVal == 0 || exitVal == 23)
            {
                System.out.println("Transfer Complete.");
                success = true;
            }
            else
            {
                System.out.println("Transmission error!");
                errorTypeA = errorGobbler.GetErrorA();
                errorTypeB = errorGobbler.GetErrorB();
                place = "Program miscFtpPut in the function startSize().";
                Type = "Transmission Error.";
                success = false;
            }
        }
        catch(Exception e)
        {
            errorTypeB = e.getLocalizedMessage();
            place = "Program miscFtpPut in the function startSize().";
            Type = "Exception thrown near end of function.";

            e.printStackTrace();
        }
    }

    public String GetErrorA()
    {
        return errorTypeA;
    }
    public String GetErrorB()
    {
        return errorTypeB;
    }
    public String GetErrorType()
    {
        return Type;
    }
    public String GetErrorPlace()
    {
        return place;
    }
    public boolean GetSuccess()
    {
        return success;
    }
    public String GetPath()
    {
        return path;
    }

    /**
     * Splits the command on whitespace into the program and its options, then adds "--" so a
     * source or destination starting with a dash is not read as an option. For example, "rsync
     * -rlDvzc" with a.jpg and host::pictures/a.jpg gives rsync, -rlDvzc, --, a.jpg,
     * host::pictures/a.jpg.
     */
    private String[] rsyncArgs(String command, String source, String dest)
    {
        java.util.List<String> args = new java.util.ArrayList<String>();
        java.util.StringTokenizer st = new java.util.StringTokenizer(command);
        while(st.hasMoreTokens())
        {
            args.add(st.nextToken());
        }
        args.add("--");
        args.add(source);
        args.add(dest);
        return args.toArray(new String[args.size()]);
    }

    private java.awt.image.BufferedImage getBufferedImage(java.awt.Image img)
    {
        // Wrapping the image in ImageIcon waits for the scaled image to load fully, so
        // getWidth(null) and getHeight(null) return real sizes rather than -1.
        img = new javax.swing.ImageIcon(img).getImage();

        // TYPE_INT_RGB has no alpha channel, which lets the jpg writer encode the image.
        java.awt.image.BufferedImage Buffer
                = new java.awt.image.BufferedImage(img.getWidth(null), img.getHeight(null), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g
                = Buffer.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();


        return Buffer;
    }

    /**
     * Reads one stream of the rsync process to its end. For the ERROR stream it echoes each line
     * and keeps the first and latest lines for error reporting.
     */
    class StreamEater extends Thread
    {

        InputStream is;
        String type;
        String lineOut = "";
        String lineErrorA = "";
        String lineErrorB = "";

        StreamEater(InputStream is, String type)
        {
            this.is = is;
            this.type = type;
            this.lineOut = "";
            this.lineErrorA = "";
            this.lineErrorB = "";
        }

        public void run()
        {
            try
            {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                while((line = br.readLine()) != null)
                {
                    if(type.equals("OUTPUT"))
                    {
                    }
                    if(type.equals("ERROR"))
                    {
                        System.out.println("ERROR> " + line);
                        // The first stderr line fills lineErrorA, and every later line overwrites
                        // lineErrorB, so B ends with the last line.
                        if(lineErrorA.isEmpty() == true)
                        {
                            lineErrorA = "<ERROR> " + line;
                        }
                        else
                        {
                            lineErrorB = "<ERROR> " + line;
                        }

                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        /**
         * Read after the process ends to fill errorTypeA.
         */
        public String GetErrorA()
        {
            return lineErrorA;
        }
        public String GetErrorB()
        {
            return lineErrorB;
        }
        /**
         * Always returns the empty string, since OUTPUT lines are read but not stored.
         */
        public String GetOutput()
        {
            return lineOut;
        }
    }

    /**
     * Drains a process stream like StreamEater but keeps nothing, only echoing ERROR lines to
     * standard output.
     */
    class StreamGobbler extends Thread
    {

        InputStream is;
        String type;

        StreamGobbler(InputStream is, String type)
        {
            this.is = is;
            this.type = type;
        }

        public void run()
        {
            try
            {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                while((line = br.readLine()) != null)
                {
                    if(type.equals("OUTPUT"))
                    {
                    }
                    if(type.equals("ERROR"))
                    {
                        System.out.println("ERROR> " + line);
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
