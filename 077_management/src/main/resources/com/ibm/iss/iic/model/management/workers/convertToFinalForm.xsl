<?xml version="1.0" encoding="UTF-8"?>
<!-- 077, ConvertToFinalForm: the tree of the proposed changes (RSMObjects: child objects with id, name,
     rsmClass, modType NONE | CREATE | UPDATE | DELETE | CHILD and nested children) as the JSON tree the review reads:
     {"items":[{"id":..,"name":..,"rsmClass":..,"modType":..,"children":[...]}, ...]}. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:xs="http://www.w3.org/2001/XMLSchema"
                xmlns:mm="http://iic.ibm.com/mm/rsmDiff" exclude-result-prefixes="xs mm">
  <xsl:output method="text" encoding="UTF-8"/>

  <xsl:function name="mm:string" as="xs:string">
    <xsl:param name="value"/>
    <xsl:variable name="escaped" select="replace(replace(replace(replace(replace(string($value), '\\', '\\\\'),
        '&quot;', '\\&quot;'), '&#10;', '\\n'), '&#13;', '\\r'), '&#9;', '\\t')"/>
    <xsl:sequence select="concat('&quot;', $escaped, '&quot;')"/>
  </xsl:function>

  <xsl:template match="/">
    <xsl:text>{"items":[</xsl:text>
    <xsl:for-each select="*/child">
      <xsl:if test="position() > 1">,</xsl:if>
      <xsl:apply-templates select="."/>
    </xsl:for-each>
    <xsl:text>]}</xsl:text>
  </xsl:template>

  <xsl:template match="child|children">
    <xsl:value-of select="concat('{&quot;id&quot;:', mm:string(@id), ',&quot;name&quot;:', mm:string(@name),
        ',&quot;rsmClass&quot;:', mm:string(@rsmClass), ',&quot;modType&quot;:', mm:string(@modType))"/>
    <xsl:if test="children">
      <xsl:text>,"children":[</xsl:text>
      <xsl:for-each select="children">
        <xsl:if test="position() > 1">,</xsl:if>
        <xsl:apply-templates select="."/>
      </xsl:for-each>
      <xsl:text>]</xsl:text>
    </xsl:if>
    <xsl:text>}</xsl:text>
  </xsl:template>
</xsl:stylesheet>
