package SAT.Utility;

import SAT.CampaignManager.Scenario;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts folders, so a scenario folder is searched recursively,
  * and scenario definition files.
  */
public class SDFilenameFilter implements FilenameFilter {
    
    public boolean accept(File dir, String name) {
        File f = new File(dir, name);
        // Any folder is accepted whatever its name; a file is accepted only when Scenario.isValid
        // accepts it.
        return f.isDirectory() || Scenario.isValid(f);
    }
    
}
