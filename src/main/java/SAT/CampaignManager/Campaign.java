package SAT.CampaignManager;

import SAT.Utility.StringVector;

import java.util.Arrays;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A campaign of the catalog has a name, a description and a sequence of
 * scenario names.
 */
public class Campaign
  {
  private static final String TCAMPAIGN = "campaign";
  private static final String TNAME = "name";
  private static final String TDESCRIPTION = "description";
  private static final String TSCENARIO = "scenario";

  protected String _name = null;
  /**
   * Starts empty rather than null, so equals and addElementNode work for a campaign whose
   * description was never set.
   */
  protected String _description = "";
  protected StringVector _scenarios = new StringVector();


/**
 * Campaign constructor
 *
 * @param  name
 */
public Campaign(String name)
  {
  _name = name;
  }


/**
 * toString
 *
 * @return
 */
public String toString()
  {
  // The campaign list shows a campaign by this text, its name.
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
 * rename
 *
 * @param name
 */
public void rename(String name)
  {
  _name = name;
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
 * setDescription
 *
 * @param description
 */
public void setDescription(String description)
  {
  _description = description;
  }


/**
 * setScenarios
 *
 * @param scenarios the scenario names in order
 */
public void setScenarios(StringVector scenarios)
  {
  // The vector is held, not copied, so the caller's later changes to it show in this campaign.
  _scenarios = scenarios;
  }


/**
 * scenarioIterator
 *
 * @return the scenario names in order
 */
public Iterator scenarioIterator()
  {
  return _scenarios.iterator();
  }


/**
 * equals
 *
 * @param name
 * @param description
 * @param scenarios
 * @return true if the campaign has this name, description and scenario sequence
 */
public boolean equals(String name, String description, StringVector scenarios)
  {
  // Scenario order counts: the same names in another order don't match. This overloads equals
  // rather than overriding equals(Object), so list lookups still compare campaigns by identity.
  return _name.equals(name) && _description.equals(description)
      && Arrays.equals(_scenarios.toArray(), scenarios.toArray());
  }


/**
 * addElementNode
 *
 * @param doc
 * @return
 */
public Element addElementNode(Document doc)
  {
  // <campaign><name></name><description></description><scenario></scenario>...</campaign>
  Element campaign = doc.createElement(TCAMPAIGN);
  // Writes name, description, then the scenarios, the order CampaignCatalogBuilder reads them back
  // in.
  Element name = doc.createElement(TNAME);
  name.appendChild(doc.createTextNode(_name));
  campaign.appendChild(name);
  Element description = doc.createElement(TDESCRIPTION);
  description.appendChild(doc.createTextNode(_description));
  campaign.appendChild(description);

  // One scenario element for each name, keeping the campaign's sequence.
  for (Iterator i = _scenarios.iterator(); i.hasNext(); )
    {
    Element scenario = doc.createElement(TSCENARIO);
    scenario.appendChild(doc.createTextNode((String)i.next()));
    campaign.appendChild(scenario);
    }

  return campaign;
  }


}
