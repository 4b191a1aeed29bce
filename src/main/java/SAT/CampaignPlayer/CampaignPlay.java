package SAT.CampaignPlayer;

import SAT.Utility.CampaignResource;

import java.io.File;
import java.util.Iterator;

/**
 * A campaign Play has a name, a description,  
 * and a set of scenarios and a folder.
 */
public class CampaignPlay implements Comparable
  {
  private static final String TCAMPAIGN = "campaign";
  private static final String TNAME = "name";
  private static final String TDESCRIPTION = "description";
  private static final String TFOLDER = "folder";
  private static final String TSCENARIO = "scenario";
  private static final String TSDF = "sdf";

  protected String _name = null;
  protected String _description = null;
  protected File _folder = null;
  protected ScenarioPlayVector _scenarios = new ScenarioPlayVector();


/**
 * CampaignPlay constructor
 *
 * @param  name
 * @param  description
 * @param  folder
 */
public CampaignPlay(String name, String description, File folder)
    {
    _name = name;
    _description = description;
    _folder = folder;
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
 * getScenarioEditorCommand
 *
 * @param scenario
 * @return String
 */
public String getScenarioEditorCommand(ScenarioPlay scenario)
  {
  String prog = CampaignResource.instance().getScenarioEditorProg();
  // Quotes keep a path with spaces as one argument on the command line.
  String sdf = wrapQuotes(scenario.getFile().getPath());
  return prog + " -s " + sdf;
  }


/**
 * getPlayCommand
 * 
 * @param scenario
 * @param playerName
 * @return String
 */
public String getPlayCommand(ScenarioPlay scenario, String playerName)
    {
    String prog = CampaignResource.instance().getGameProg();
    String sdfBN = scenario.getFile().getName();
    String ext = ".sdf";
    // Strips the extension length from the base name, e.g. "mission1.sdf" gives "mission1"; a name
    // shorter than four characters throws.
    String logPrefix = sdfBN.substring(0, sdfBN.length() - ext.length());
    // The command is the program, the quoted campaign name, then the log prefix passed twice.
    return prog + " " + wrapQuotes(this.getName()) + " " + logPrefix + " " + logPrefix;

    }


/**
 * getPlayNoLogCommand
 * 
 * @param scenario
 * @return String
 */
public String getPlayNoLogCommand(ScenarioPlay scenario)
    {
    String prog = CampaignResource.instance().getGameProg();
    String sdf = wrapQuotes(scenario.getFile().getPath());
    return prog + " -s " + sdf;
    }


/**
 * getPlayLoadSavedGame
 * 
 * @param sg
 * @return String
 */
public String getPlayLoadSavedGame(String sg)
    {
    String prog = CampaignResource.instance().getViewProg();
    // The saved game path is given relative to the parent of the program's working folder.
    return prog + " " + wrapQuotes("../" + sg);
    }


private String wrapQuotes(String value)
    {
    // Embedded quotes in the value are not escaped.
    return "\"" + value + "\"";
    }


/**
 * compareTo
 *
 * @param vo
 * @return
 */
public int compareTo(Object vo)
  {
  return _name.compareTo(((CampaignPlay) vo).getName());
  }


/**
 * addScenario
 *
 * @param scenario
 */
public void addScenario(ScenarioPlay scenario)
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


}
