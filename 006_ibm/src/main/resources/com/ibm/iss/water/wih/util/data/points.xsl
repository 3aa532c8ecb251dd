<?xml version="1.0" encoding="UTF-8"?>
<!-- KML (e.g. placemarks drawn in an earth browser) to the pipe assets CSV that RDFGenerator reads: a header line, then
     one line name,type,"latitude,longitude" per point of each placemark. The name is the placemark's (with -1, -2 ...
     when it has several points; Placemark<n> when it has none), the type is the name of the folder that holds it. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:template match="/">
    <xsl:text>name,type,location&#10;</xsl:text>
    <xsl:for-each select="//*[local-name()='Placemark']">
      <xsl:variable name="name">
        <xsl:choose>
          <xsl:when test="*[local-name()='name']"><xsl:value-of select="normalize-space(*[local-name()='name'])"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="concat('Placemark', position())"/></xsl:otherwise>
        </xsl:choose>
      </xsl:variable>
      <xsl:variable name="coordinates" select="normalize-space(.//*[local-name()='coordinates'])"/>
      <xsl:call-template name="points">
        <xsl:with-param name="name" select="$name"/>
        <xsl:with-param name="type" select="normalize-space(ancestor::*[local-name()='Folder'][1]/*[local-name()='name'])"/>
        <xsl:with-param name="tuples" select="$coordinates"/>
        <xsl:with-param name="several" select="contains($coordinates, ' ')"/>
        <xsl:with-param name="n" select="1"/>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>

  <!-- One line per "longitude,latitude[,altitude]" tuple of the space-separated list. -->
  <xsl:template name="points">
    <xsl:param name="name"/>
    <xsl:param name="type"/>
    <xsl:param name="tuples"/>
    <xsl:param name="several"/>
    <xsl:param name="n"/>
    <xsl:if test="$tuples != ''">
      <xsl:variable name="tuple">
        <xsl:choose>
          <xsl:when test="contains($tuples, ' ')"><xsl:value-of select="substring-before($tuples, ' ')"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="$tuples"/></xsl:otherwise>
        </xsl:choose>
      </xsl:variable>
      <xsl:variable name="longitude" select="substring-before($tuple, ',')"/>
      <xsl:variable name="rest" select="substring-after($tuple, ',')"/>
      <xsl:variable name="latitude">
        <xsl:choose>
          <xsl:when test="contains($rest, ',')"><xsl:value-of select="substring-before($rest, ',')"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="$rest"/></xsl:otherwise>
        </xsl:choose>
      </xsl:variable>
      <xsl:value-of select="$name"/>
      <xsl:if test="$several"><xsl:value-of select="concat('-', $n)"/></xsl:if>
      <xsl:value-of select="concat(',', $type, ',&quot;', $latitude, ',', $longitude, '&quot;&#10;')"/>
      <xsl:call-template name="points">
        <xsl:with-param name="name" select="$name"/>
        <xsl:with-param name="type" select="$type"/>
        <xsl:with-param name="tuples" select="substring-after($tuples, ' ')"/>
        <xsl:with-param name="several" select="$several"/>
        <xsl:with-param name="n" select="$n + 1"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
