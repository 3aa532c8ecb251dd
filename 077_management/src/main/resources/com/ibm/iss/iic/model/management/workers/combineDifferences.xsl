<?xml version="1.0" encoding="UTF-8"?>
<!-- 077, CombineDifferences: the input CIM difference model with its forward and reverse differences
     replaced by the statements of the RDF/XML documents given as the parameters forward and reverse; everything else
     (xml:base, description, preconditions) is kept. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
                xmlns:dm="http://iec.ch/2002/schema/CIM_difference_model#">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>
  <xsl:param name="forward"/>
  <xsl:param name="reverse"/>

  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="rdf:RDF/dm:DifferenceModel/dm:forwardDifferences">
    <xsl:copy>
      <xsl:copy-of select="@*"/>
      <xsl:copy-of select="$forward/rdf:RDF/*"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="rdf:RDF/dm:DifferenceModel/dm:reverseDifferences">
    <xsl:copy>
      <xsl:copy-of select="@*"/>
      <xsl:copy-of select="$reverse/rdf:RDF/*"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
