package SAT.CampaignManager;

import java.io.File;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A campaign release has a name, a description, an associated file system folder,
 * and a set of scenarios.<p>
 */
public class CampaignRelease implements Comparable
  {
  private static final String TCAMPAIGN = "campaign";
  private static final String TNAME = "name";
  private static final String TDESCRIPTION = "description";
  private static final String TFOLDER = "folder";
  private static final String TSCENARIO = "scenario";
  private static final String TSDF = "sdf";

  protected String _name = null;
  protected String _description = null;
  protected File _campaignfile = null;
  protected File _folder = null;
  protected ScenarioVector _scenarios = new ScenarioVector();


/**
 * CampaignRelease constructor
 * <p>
 * The campaign file is campaign.xml within the release folder.
 *
 * @param  name
 * @param  description
 * @param  folder
 */
public CampaignRelease(String name, String description, File folder)
    {
    _name = name;
    _description = description;
    _folder = folder;
    _campaignfile = new File (folder.getPath() + File.separator + "campaign.xml");
    }


/**
 * toString
 *
 * @return
 */
public String toString()
  {
  return _name;
  }


/**
 * getName
 *
 * @return
 */
public String getName()
  {
  return _name;
  }


/**
 * getDescription
 *
 * @return
 */
public String getDescription()
  {
  return _description;
  }


/**
 * getSourcePath
 *
 * @param scenario
 * @return String
 */
public String getSourcePath(Scenario scenario)
  {
  return scenario.getFilename();
  }


/**
 * getReleasePath - the full path within the release folder
 *
 * @param scenario
 * @return String
 */
public String getReleasePath(Scenario scenario)
  {
  // Release files are numbered from 1 in list order, e.g. the third scenario "a.sdf" becomes
  // "3_a.sdf"; a scenario not in this release gets index 0.
  int index = _scenarios.indexOf(scenario) + 1;
  // The numbering depends on list position, so reordering or removing scenarios renames every
  // later release file.
  return _folder.getPath() + File.separator + index + "_" + scenario.getFile().getName();
  }


/**
  * getReleaseFilename - filename within the campaign folder
  * 
  * @param scenario
  * @return String
  */
public String getReleaseFilename(Scenario scenario)
    {
    // This must use the same numbering as getReleasePath, since the campaign file's sdf entry has
    // to match the name written into the folder.
    int index = _scenarios.indexOf(scenario) + 1;
    return index + "_" + scenario.getFile().getName();
    }


/**
 * getCampaignFile
 *
 * @return
 */
public File getCampaignFile()
  {
  return _campaignfile;
  }


/**
 * compareTo
 *
 * @param vo
 * @return
 */
public int compareTo(Object vo)
  {
  // Releases sort by name; a null name here throws NullPointerException, and a non-release
  // argument throws ClassCastException.
  return _name.compareTo(((CampaignRelease) vo).getName());
  }


/**
 * addScenario
 *
 * @param scenario
 */
public void addScenario(Scenario scenario)
  {
  _scenarios.addElement(scenario);
  }


/**
 * scenarioIterator
 *
 * @return
 */
public Iterator scenarioIterator()
  {
  return _scenarios.iterator();
  }


/**
 * addElementNode
 *
 * @param doc
 * @return
 */
public Element addElementNode(Document doc)
  {
  // <campaign><name></name><description></description></campaign>
  Element campaign = doc.createElement(TCAMPAIGN);
  // Name comes before description because the player's builder creates the campaign when it meets
  // description, using the name read just before it.
  Element name = doc.createElement(TNAME);
  name.appendChild(doc.createTextNode(_name));
  campaign.appendChild(name);
  Element description = doc.createElement(TDESCRIPTION);
  description.appendChild(doc.createTextNode(getDescription()));
  campaign.appendChild(description);

  //
  // <scenario><name></name><sdf></sdf></scenario>
  //
  for (Iterator i = _scenarios.iterator(); i.hasNext(); )
    {
    Scenario scenario = (Scenario)i.next();

    // create scenario entry in the campaign file
    Element scenarioNode = doc.createElement(TSCENARIO);
    // Each scenario element must hold exactly name and sdf, since the builder skips scenario
    // elements with any other child count.
    Element scenarioName = doc.createElement(TNAME);
    scenarioName.appendChild(doc.createTextNode(scenario.getName()));
    scenarioNode.appendChild(scenarioName);
    Element sdf = doc.createElement(TSDF);
    // The sdf value is the file name only; the reader resolves it against the folder that holds
    // the campaign file.
    sdf.appendChild(doc.createTextNode(this.getReleaseFilename(scenario)));
    scenarioNode.appendChild(sdf);
    campaign.appendChild(scenarioNode); 
    }
  


  return campaign;
  }


}
