package pams.empsub;

public class esSServConvertFrontCron
{
    public esSServConvertFrontCron()
    {
        //call constructor w/ automation
        new esSServEmpsubConvAuto();
        // Exit is forced after the import in case any open resources would keep the JVM alive.
        System.exit(0);
    }

    public static void main(String[] args)
    {
        new esSServConvertFrontCron();
    }
}//end class
