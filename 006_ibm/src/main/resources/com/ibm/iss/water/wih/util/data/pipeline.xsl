<?xml version="1.0" encoding="UTF-8"?>
<!-- The pipe network that RDFGenerator gathers from its two CSV files (<xml> of <asset> name, type, "latitude,longitude"
     location and <link> pipe, junction and the connection point of each) to RDF for the model server:
     - each asset <namespace>#<name> a wih:WIH_Pipeline_Asset of its type (the class wih:<type> of the model
       server's ontology, a subclass of wih:WIH_Pipeline_Asset: see wih.owl), with its name and a location
       <namespace>#<name>.Location holding the "latitude,longitude" text;
     - each link a connection node <namespace>#<pipe>-<junction>, to which the pipe's and the junction's connection
       points (<namespace>#<asset>.<point>) lead.
     RDFGenerator then puts the namespace and its name in place of placeholder_website and placeholder_sb. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
    xmlns:cim="http://iec.ch/TC57/CIM-generic#" xmlns:wih="http://www.ibm.com/water/wih#"
    xmlns:placeholder_sb="placeholder_website#">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:param name="namespace"/>
  <xsl:variable name="wih" select="'http://www.ibm.com/water/wih#'"/>

  <xsl:template match="/xml">
    <rdf:RDF xml:base="placeholder_website">
      <xsl:for-each select="asset">
        <wih:WIH_Pipeline_Asset rdf:about="{$namespace}#{name}">
          <rdf:type rdf:resource="{$wih}{type}"/>
          <cim:RSM_IdentifiedObject.name><xsl:value-of select="name"/></cim:RSM_IdentifiedObject.name>
          <cim:RSM_PhysicalEntity.has_Location rdf:resource="{$namespace}#{name}.Location"/>
        </wih:WIH_Pipeline_Asset>
        <cim:RSM_GeoSpacial rdf:about="{$namespace}#{name}.Location">
          <cim:RSM_GeoSpacial.InternalLocation><xsl:value-of select="location"/></cim:RSM_GeoSpacial.InternalLocation>
        </cim:RSM_GeoSpacial>
      </xsl:for-each>
      <xsl:for-each select="link">
        <xsl:variable name="node" select="concat($namespace, '#', pipe, '-', junction)"/>
        <cim:ISO15926_ConnectionNode rdf:about="{$node}">
          <cim:RSM_IdentifiedObject.name><xsl:value-of select="concat(pipe, '-', junction)"/></cim:RSM_IdentifiedObject.name>
        </cim:ISO15926_ConnectionNode>
        <cim:RSM_ConnectionPoint rdf:about="{$namespace}#{pipe}.{pc_point}">
          <cim:RSM_ConnectionPoint.belongsTo_PhysicalEntity rdf:resource="{$namespace}#{pipe}"/>
          <cim:ISO15926_ConnectionPoint.To_ConnectionNode rdf:resource="{$node}"/>
        </cim:RSM_ConnectionPoint>
        <cim:RSM_ConnectionPoint rdf:about="{$namespace}#{junction}.{jc_point}">
          <cim:RSM_ConnectionPoint.belongsTo_PhysicalEntity rdf:resource="{$namespace}#{junction}"/>
          <cim:ISO15926_ConnectionPoint.To_ConnectionNode rdf:resource="{$node}"/>
        </cim:RSM_ConnectionPoint>
      </xsl:for-each>
    </rdf:RDF>
  </xsl:template>
</xsl:stylesheet>
