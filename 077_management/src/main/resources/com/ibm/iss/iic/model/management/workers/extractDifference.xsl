<?xml version="1.0" encoding="UTF-8"?>
<!-- 077, ExtractDifference: from a CIM difference model (rdf:RDF/dm:DifferenceModel), the statements of its
     forward or reverse differences (parameter differenceType: forward | reverse) as a plain RDF/XML document with the
     difference model's namespaces and xml:base. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
                xmlns:dm="http://iec.ch/2002/schema/CIM_difference_model#">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:param name="differenceType" select="'forward'"/>

  <xsl:template match="/">
    <rdf:RDF>
      <xsl:copy-of select="rdf:RDF/namespace::*"/>
      <xsl:copy-of select="rdf:RDF/@xml:base"/>
      <xsl:copy-of select="rdf:RDF/dm:DifferenceModel/dm:*[local-name() = concat($differenceType, 'Differences')]/*"/>
    </rdf:RDF>
  </xsl:template>
</xsl:stylesheet>
