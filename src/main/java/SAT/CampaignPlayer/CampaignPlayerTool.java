package SAT.CampaignPlayer;

import SAT.Utility.CampaignResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class CampaignPlayerTool
{
	/**
	 * Main entry point
	 */
	public static void main(String[] argz)
	{
	    boolean nameflag = false;
	    String campaignName = "";
	    int i = 0;
	   
	    // check for a "-campaign=" name on command line
	    while (!nameflag && i < argz.length)
	    {
	        if ( argz[i].startsWith("-campaign=") ) 
	        {
	            nameflag = true;
	            campaignName = argz[i].substring(10);			// length of "-campaign=" is 10
	        }
	        else i++;
	    }
		
        boolean logflag = false;
        String logdirname = "";
        i = 0;
        
        // check for a "-logs=" passed in on command line
        while( !logflag && i < argz.length )
        {
            if ( argz[ i ].startsWith( "-logs=" ))
            {
                logflag = true;
                logdirname = argz[ i ].substring( 6 );			// length of "-logs=" is 6
                System.out.println("logdirname is " + logdirname);
            }
            else i++;
        }

	    try 
	    {
		    // grab the default campaign if no campaign is passed in on command line
		    if (!nameflag)
		    {
		        // Without a "-campaign=" argument, the campaign name comes from the resource
		        // settings.
		        campaignName = CampaignResource.instance().getDefaultCampaign();
		    }
		    
		    // load the campaign
		    File file = new File(".."+File.separator+"game"+File.separator+campaignName+File.separator+"campaign.xml");
		    // With no "-logs=" argument this is File(""), an empty path, and it is still passed on
		    // as the log directory.
		    File logDir = new File(logdirname);
		    CampaignPlayerCtl ctl = new CampaignPlayerCtl(file, logDir);
		    ctl.showGUI();
	    }
	    catch (Exception e)
	    {
			e.printStackTrace();
	        System.exit(1);
	    }
	}



    static private void doMovie()
    {
        String cmd = getSplashCommand();
        System.out.println(cmd);
        
        try
        {
            // launch it
            Process p = Runtime.getRuntime().exec(cmd);
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            // read the output from the command
            System.out.println("Here is the standard output of the command:\n");
            String s;
            while ((s = stdInput.readLine()) != null)
            {
                System.out.println(s);
            }
            
            // read any errors from the attempted command
            System.out.println("Here is the standard error of the command (if any):\n");
            while ((s = stdError.readLine()) != null)
            {
                System.out.println(s);
            }
        }
        catch (IOException e)
        {
            // Some type of error encountered executing the command, so display a message.
            System.out.println("Error encountered executing:\n\n" + cmd);
        }
    }
    
    /**
     *	Makes a string suitable on a commmand line.
     */
    static private String wrapQuotes(String s)
    {
        return "\"" + s + "\"";
    }
    
	/**
	 *	Return the command that plays the splash movie.
	 */
	static public String getSplashCommand()
	{
    	File file = new File("..//game//exec//splash.mpg");
        // The player program path and the movie path are quoted; if canonicalization fails,
        // p stays "" and the movie path is empty.
        String ret = wrapQuotes(CampaignResource.instance().getSplashProg()) + " /play /stop /fullscreen";
        String p = "";
        try
        {
            // The canonical path resolves "..//game//exec" against the working directory into an
            // absolute path.
            p = file.getCanonicalPath();
        }
        catch (IOException ioe)
        {
            System.out.println("Error resolving splash file name");
        }
        ret+= " " + wrapQuotes(p);
        return ret;
	}
}
