/*
 * Records the cardinality constraints set on one property's usage and derives effective minimum,
 * maximum and exact counts from them. Each explicit value starts at -1, meaning unspecified. Each
 * setter keeps only the first value it is given and marks the usage explicit. The effective
 * getters rank them: an exact cardinality wins; otherwise equal min and max count as exact.
 * isRequired is derived from the effective minimum.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

public final class OwlPropertyUsage
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor Inc.\n\nSample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Sample Vendor Inc. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Inc.\n\n";
  
  /**
   * Marks a value as not set; the explicit getters return it unchanged, so callers must test for
   * -1.
   */
  static final int UNSPECIFIED_CARDINALITY = -1;
  
  private final OwlProperty _property;
  
  private int _explicitMinCardinality    = UNSPECIFIED_CARDINALITY;
  private int _explicitMaxCardinality    = UNSPECIFIED_CARDINALITY;
  private int _explicitCardinality       = UNSPECIFIED_CARDINALITY;
  /**
   * Becomes true on the first successful call to any setter, or when the two-argument constructor
   * forces it.
   */
  private boolean _explicitUsage;

  OwlPropertyUsage(OwlProperty owlProperty)
  {
    this(owlProperty, false);
  }
  
  OwlPropertyUsage(OwlProperty owlProperty, boolean forceExplicitUsage)
  {
    _explicitUsage = forceExplicitUsage;
    _property      = owlProperty;
  }

  public boolean isExplicitUsage()
  {
    return _explicitUsage;
  }
  
  public OwlProperty getOwlProperty()
  {
    return _property;
  }

  /**
   * Reads only the effective cardinality, not the explicit minimum by itself. Example: exact 2
   * gives 2; min 1 and max 1 give 1; min 1 with max unset makes the effective cardinality -1, so
   * this returns 0.
   */
  public int getEffectiveMinCardinality()
  {
    int effectiveCardinality = getEffectiveCardinality();
    return (UNSPECIFIED_CARDINALITY != effectiveCardinality)
     ? effectiveCardinality
     : 0;
  }

  /**
   * An exact value takes precedence over an explicit max: exact 3 with max 5 gives 3. If neither
   * is set, the result is -1.
   */
  public int getEffectiveMaxCardinality()
  {
    return (UNSPECIFIED_CARDINALITY != _explicitCardinality)
     ? _explicitCardinality
     : _explicitMaxCardinality;
  }
  
  public int getEffectiveCardinality()
  {
    // When min and max are both unset they are equal, so this yields -1 and the result stays
    // unspecified.
    int effective = (_explicitMinCardinality == _explicitMaxCardinality)
     ? _explicitMinCardinality
     : UNSPECIFIED_CARDINALITY;
    return (UNSPECIFIED_CARDINALITY != _explicitCardinality)
     ? _explicitCardinality
     : effective;
  }

  public int getExplicitCardinality()
  {
    return _explicitCardinality;
  }

  public int getExplicitMaxCardinality()
  {
    return _explicitMaxCardinality;
  }
  
  public int getExplicitMinCardinality()
  {
    return _explicitMinCardinality;
  }

  /**
   * True only when the effective minimum is 1 or more; unset or zero gives false.
   */
  public boolean isRequired()
  {
    return getEffectiveMinCardinality() > 0;
  }
  
  void setMinCardinality(int cardinality)
  {
    // First value wins: a second call with a different number leaves the stored minimum and the
    // explicit flag as they are.
    if (UNSPECIFIED_CARDINALITY == _explicitMinCardinality)
    {
      _explicitUsage         = true;
      _explicitMinCardinality = cardinality;
    }
  }
  
  void setMaxCardinality(int cardinality)
  {
    if (UNSPECIFIED_CARDINALITY == _explicitMaxCardinality)
    {
      _explicitUsage         = true;
      _explicitMaxCardinality = cardinality;
    }
  }

  /**
   * Exact cardinality follows the same first-value-wins rule as the min and max setters.
   */
  void setCardinility(int cardinality)
  {
    if (UNSPECIFIED_CARDINALITY == _explicitCardinality)
    {
      _explicitUsage       = true;
      _explicitCardinality = cardinality;
    }
  }
}
