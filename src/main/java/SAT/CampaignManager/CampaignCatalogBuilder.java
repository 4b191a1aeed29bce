/*
 * Loads the campaign catalog into a CampaignVector and writes that vector back. XMLBuilder parses
 * and validates the file, and doBuildNodes turns each campaign child of the root into a Campaign.
 * When saving, doCreateDocument appends each Campaign's own element node to the root, in vector
 * order. The constructor does not load, so load() must be called before getCampaigns has any
 * content. The vector returned by getCampaigns is the same one that is written, so the caller's
 * changes to it are what save() stores.
 */
package SAT.CampaignManager;

import SAT.Utility.StringVector;
import SAT.Utility.XMLBuilder;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the campaign catalog into a vector of campaigns and writes that
 * vector back.
 */
public class CampaignCatalogBuilder extends XMLBuilder
  {
  private static final String TROOT = "campaigncatalog";
  private static final String TCAMPAIGN = "campaign";
  private static final String TNAME = "name";
  private static final String TDESCRIPTION = "description";
  private static final String TSCENARIO = "scenario";

  private CampaignVector _campaigns = new CampaignVector();


/**
 * CampaignCatalogBuilder
 *
 * @param xmlfile the catalog
 * @param dtdfile its DTD
 */
public CampaignCatalogBuilder(String xmlfile, String dtdfile)
  {
  super(xmlfile, dtdfile, TROOT);
  }


/**
 * getCampaigns
 *
 * @return
 */
public CampaignVector getCampaigns()
  {
  return _campaigns;
  }


/**
 * doBuildNodes - one campaign for each campaign element
 *
 * @param node the catalog element
 */
protected void doBuildNodes(Node node)
  {
  NodeList campaigns = node.getChildNodes();
  for (int i = 0; i < campaigns.getLength(); i++)
    {
    // Only direct campaign children count, so whitespace text nodes and other elements are
    // skipped.
    if (! campaigns.item(i).getNodeName().equals(TCAMPAIGN))
      continue;
    Campaign campaign = null;
    StringVector scenarios = new StringVector();
    NodeList children = campaigns.item(i).getChildNodes();
    for (int j = 0; j < children.getLength(); j++)
      {
      Node child = children.item(j);
      // The name element must come before the description, because setDescription is called on the
      // Campaign that the name element created.
      if (child.getNodeName().equals(TNAME))
        campaign = new Campaign(getValue(child));
      else if (child.getNodeName().equals(TDESCRIPTION))
        campaign.setDescription(getValue(child));
      else if (child.getNodeName().equals(TSCENARIO))
        scenarios.addElement(getValue(child));
      }
    // Scenarios are collected first and set once, keeping their document order.
    campaign.setScenarios(scenarios);
    _campaigns.addElement(campaign);
    }
  }


protected Document doCreateDocument(Document doc)
  {
  for (Iterator i = _campaigns.iterator(); i.hasNext(); )
    {
    Campaign campaign = (Campaign)i.next();
    doc.getDocumentElement().appendChild(campaign.addElementNode(doc));
    }
  return doc;
  }


}
