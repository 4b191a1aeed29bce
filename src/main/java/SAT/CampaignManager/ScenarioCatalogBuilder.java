package SAT.CampaignManager;

import SAT.CampaignPlayer.ScenarioDefinitionFile;
import SAT.Utility.SDFilenameFilter;

import java.io.File;
import java.util.Iterator;

/**
 * Build a vector of scenarios for the scenario toolbox
 * <p>
 * Recursive method!
 */
public class ScenarioCatalogBuilder
  {
  private ScenarioVector _scenarios = new ScenarioVector();


/**
 * constructor
 *
 */
public ScenarioCatalogBuilder()
  {
  }


/**
 * getScenarios
 *
 * @return
 */
public ScenarioVector getScenarios()
  {
  return _scenarios;
  }


/**
 * load - use filenameFilter to recursively iterate
 *          over directory hierarchy
 *
 * @param pathname
 */
public void load(String pathname)
  {
  File f = new File(pathname);
  System.out.println("load from " + f);
  if (f.isDirectory())
    {
    SDFilenameFilter filter = new SDFilenameFilter();
    // The filter decides what is listed; subfolders reach the recursion only if the filter accepts
    // them.
    String[] names = f.list(filter);
    // list returns null for an unreadable folder, which would throw here.
    if (names.length > 0)
      {
      for (int i=0; i < names.length; i++)
        {
        String name = pathname + File.separator + names[i];
        f = new File(name);
        if (f.isDirectory())
          {
          load(name);
          }
        else
          {
          // Each file is parsed as it is found; a missing Title gives an empty name.
          ScenarioDefinitionFile sf = new ScenarioDefinitionFile(name);
          String title = sf.getValue("Organization", "Title");
          String brief = sf.getValue("Briefing");
          String work = sf.getValue("WorkSpaceFile");
          Scenario s = new Scenario(title, name);
          s.setDescription(brief);
          s.setWorkspace(work);
          // get scenario tags from SDF
          for (Iterator t = sf.tagsIterator(); t.hasNext();)
            {
            s.addTag((String)t.next());
            }
          _scenarios.addElement(s);
          }
        }
      }
    }
  }


}
