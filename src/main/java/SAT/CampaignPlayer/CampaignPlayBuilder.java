package SAT.CampaignPlayer;

import SAT.Utility.RStringBuffer;
import SAT.Utility.StringVector;
import SAT.Utility.XMLBuilder;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build a CampaignPlay from the released file.
 */
public class CampaignPlayBuilder extends XMLBuilder
  {
  private static final String TROOT = "campaignrelease";
  private static final String TCAMPAIGN = "campaign";
  private static final String TNAME = "name";
  private static final String TDESCRIPTION = "description";
  private static final String TSDF = "sdf";
  private static final String TSCENARIO = "scenario";

  private CampaignPlay _campaign = null;
  private CampaignPlayerVector _players = null;
  private File _xmlfile = null;
  private File _logDir = null;
  private boolean _forAnalyzer = false;


/**
 * CampaignPlayBuilder.
 *
 */
public CampaignPlayBuilder(String filename, boolean forAnalyzer)
  {
  super(filename, TROOT);
  _forAnalyzer = forAnalyzer;
  }


/**
 * getCampaign.
 *
 * @return
 */
public CampaignPlay getCampaign()
  {
  return _campaign;
  }


/**
 * getPlayers.
 * @return
 */
public CampaignPlayerVector getPlayers()
  {
  return _players;
  }


/**
 * Players load after the campaign nodes because each player takes the campaign name, which is null
 * before the campaign is built.
 */
protected void doBuildNodes(Node node)
  {
  buildCampaignPlayNodes(node);
  // The first load records this file so reloadPlayers can read it again.
  loadPlayers(new File(_filename));
  }


/**
 * setLogDir
 * @param logdir set for reloading players
 */
protected void setLogDir(File logdir)
    {
    _logDir = logdir;
    }

/**
 * loadPlayers
 * @param xmlfile
 */
private void loadPlayers(File xmlfile)
    {
    File cp = new File(xmlfile.getParent());
    _players = new CampaignPlayerVector();
    if (_forAnalyzer) {
    // In analyzer mode every accepted subfolder of the campaign folder is taken as one player;
    // listFiles returns null if the folder cannot be read, which the loop does not guard.
    File[] cps = cp.listFiles(new DirFilter());
    // get campaign folder list and build players
    for (int i=0; i<cps.length; i++) 
        {
        // the variable campaign directory name
        String playeruid = cps[i].getName();
        System.out.println("reloading " + playeruid);
        // from campaign folder, extend path to logfiles repository
        // log folder always "logs"
        File lf = new File(cp.getPath() + File.separator + playeruid + File.separator + "logs");
        File[] logs = lf.listFiles(new LogFileFilter());
        // put log file name in stringvector
        StringVector logfiles = new StringVector();
        // The null check covers a player with no logs folder, who is still added with an empty
        // list.
        for (int j=0;logs != null && j<logs.length;j++) 
            logfiles.addElement(logs[j].getName());
        CampaignPlayer player = new CampaignPlayer(playeruid, cp, logfiles, 
                                                   _logDir, _campaign.getName());
        // add player to vector
        _players.addElement(player);  
        }
    }
    else {
      System.out.println("just me");
    // Outside analyzer mode the single player is the current operating system user.
    String playeruid = System.getProperty("user.name");
    // setLogDir must be called before building in this mode, or this throws NullPointerException.
    File[] logs = _logDir.listFiles(new LogFileFilter());
    System.out.println("logdir is " + _logDir.getAbsolutePath());
    // put log file name in stringvector
    StringVector logfiles = new StringVector();
    for (int j=0;logs != null && j<logs.length;j++) 
        {
        logfiles.addElement(logs[j].getName());
        }
    CampaignPlayer player = new CampaignPlayer(playeruid, cp, logfiles, 
                                               _logDir, _campaign.getName());
    // add player to vector
    _players.addElement(player); 
    }
    // Only the first file is kept, so reloads always use the original campaign file.
    if (_xmlfile == null) 
        _xmlfile = xmlfile;
    }

public void reloadPlayers()
    {
    // reload players from last xml file
    loadPlayers(_xmlfile);
    }


/**
 * buildCampaignPlayNodes
 * <p>
 * Build each node in the campaign file with a recursive invocation.
 *
 * @param node
 */
protected void buildCampaignPlayNodes(Node node)
  {
  String s = null;
  String script = null;
  String type = node.getNodeName();
  if (node.getNodeType() == Node.ELEMENT_NODE)
    {
    // Dispatch on node type
    if (type.equals(TROOT))
      {
      NodeList children = node.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
        {
        buildCampaignPlayNodes(children.item(i));
        }
      }
    else if (type.equals(TCAMPAIGN))
      {
      NodeList children = node.getChildNodes();
      // expect name and description within campaign
      if (children.getLength() >= 2)
        {
        for (int i = 0; i < children.getLength(); i++)
          {
          String s1 = children.item(i).getNodeName();
          if (s1.equals(TNAME))
            {
            // The name must come before description, since description builds the campaign from
            // the name read so far.
            s = getValue(children.item(i));
            }
          else if (s1.equals(TDESCRIPTION))
            {
            // folder is the folder containing this campaign file
            File folder = new File(new File(_filename).getParent());
            _campaign = new CampaignPlay(s, 
                                         getValue(children.item(i)), 
                                         folder);
            }
          else if (s1.equals(TSCENARIO))
            {
            // Scenarios are handled inside the campaign element, so they need the description to
            // appear before them or adding them throws.
            buildCampaignPlayNodes(children.item(i));
            }
          }
        }
      }
    else if (type.equals(TSCENARIO))
      {
      NodeList children = node.getChildNodes();
      // expect name and sdf within scenario
      if (children.getLength() == 2)
        {
        for (int i = 0; i < children.getLength(); i++)
          {
          String s1 = children.item(i).getNodeName();
          if (s1.equals(TNAME))
            {
            script = getValue(children.item(i));
            }
          else if (s1.equals(TSDF))
            {
            //
            // sdf value is the path relative to the campaign folder
            //
            String sdf = new File(_filename).getParent() + File.separator + getValue(children.item(i));
            ScenarioPlay sp = new ScenarioPlay(script, sdf);
            ScenarioDefinitionFile sdffile = new ScenarioDefinitionFile(sdf);
            RStringBuffer rs = new RStringBuffer(sdffile.getValue("Briefing"));
            // The briefing marks paragraph breaks with a token, replaced here by a blank line and
            // a tab.
            rs.replace("(PARAGRAPH)", "\n\n\t"); // replace token w/newlines
            sp.setDescription(rs.toString()); 
            _campaign.addScenario(sp);
            }
          }
        }
      }
    }
  }


protected Document doCreateDocument(Document doc)
  {
  return doc;
  }


}
