/*
 * Answers statement lookups by pattern, using indexes built on demand over a shared statement set.
 * Each pattern maps to one of eight Masks according to which of subject, predicate and object it
 * fixes. The first lookup for a mask builds an Index by scanning every statement once and grouping
 * those it can key. Later lookups reuse that Index from _byMask. Keys hold lexical strings for
 * fixed positions and a shared placeholder for the rest.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.collections.AutoMap;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

final class PatternIndexes
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor Inc.\n\nSample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Sample Vendor Inc. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Inc.\n\n";

  /**
   * create supplies the Index for a mask the first time getOrCreate is asked for it.
   */
  private final AutoMap _byMask = new AutoMap()
  {

    @Override
    public Object create(Object key)
    {
      // Reads _allStatements when the index is first requested; by then the constructor has
      // assigned it.
      return new Index((Mask)key, _allStatements);
    }
  };
  private final Set     _allStatements;
  
  PatternIndexes(Set allStatements)
  {
    _allStatements = allStatements;
  }
  
  Set getStatements(RdfStatement.Pattern pattern)
  {
    Index index = getIndex(pattern);
    return index.getStatements(pattern);
  }

  private Index getIndex(RdfStatement.Pattern pattern)
  {
    Mask mask = Mask.create(pattern);
    return (Index)_byMask.getOrCreate(mask);
  }
  
  private static final class Mask
  {
    /**
     * Placeholder for positions a mask ignores. Using one instance lets keys compare and hash
     * without null components.
     */
    private final static Object NULL = new Object();
    /**
     * One Mask for each of the eight bit combinations, so the identity-based equals below is
     * enough for map lookups.
     */
    private final static Mask[] MASKS = new Mask[8];
    
    static
    {
      for (int i = 0; i < MASKS.length ; ++i)
      {
        MASKS[i] = new Mask(i);
      }
    }
    
    static Mask create(RdfStatement.Pattern pattern)
    {
      // Example: subject and object fixed and predicate null gives 4+0+1=5, which selects the mask
      // that uses subject and object.
      int bits = ((pattern.getSubject() == null) ? 0 : 4)
         +((pattern.getPredicate() == null) ? 0 : 2)
         +((pattern.getObject()  == null) ? 0 : 1);
      return MASKS[bits];
    }
    
    private final int     _bits;
    private final boolean _useSubject;
    private final boolean _usePredicate;
    private final boolean _useObject;
    
    private Mask(int bits)
    {
      _bits         = bits;
      _useSubject   = (bits & 4) != 0;
      _usePredicate = (bits & 2) != 0;
      _useObject    = (bits & 1) != 0;
    }
    
    IndexKey keyFor(RdfStatement.Pattern pattern)
    {
      // Pattern values are used as they are and statement values via getLexical, so both kinds of
      // key compare as strings.
      return new IndexKey(
       useOrNull(_useSubject, pattern.getSubject()),
       useOrNull(_usePredicate, pattern.getPredicate()),
       useOrNull(_useObject, pattern.getObject()));
    }
    
    IndexKey keyFor(RdfStatement statement)
    {
      RdfNode subject = statement.getSubject();
      // Returning null leaves the statement out of this index entirely. Lookups under a mask
      // therefore never return statements with a blank node in a used position. For object masks,
      // they also never return statements whose object is not typed xsd:anyURI. Mask 0 uses no
      // position, so every statement lands in one bucket.
      if (_useSubject && subject.isBlank())
      {
        return null;
      }
      RdfNode predicate = statement.getPredicate();
      if (_usePredicate && predicate.isBlank())
      {
        return null;
      }
      RdfNode object = statement.getObject();
      if (_useObject)
      {
        if (object.isBlank())
        {
          return null;
        }
        if (!"http://www.w3.org/2001/XMLSchema#anyURI".equals(object.getType()))
        {
          return null;
        }
      }
      return new IndexKey(
       useOrNull(_useSubject,subject.getLexical()),
       useOrNull(_usePredicate,predicate.getLexical()),
       useOrNull(_useObject,object.getLexical()));
    }

    private Object useOrNull(boolean use, String value)
    {
      return use ? value : NULL;
    }
    
    @Override
    public int hashCode()
    {
      // The bits value identifies the mask; equals can use identity because each bits value has a
      // single instance.
      return _bits;
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
      {
        return true;
      }
      return false;
    }
  }
  
  
  private static final class IndexKey
  {
    /**
     * Positions the mask ignores hold NULL rather than null, which hashCode and equals need
     * because they call methods on every component.
     */
    private final Object _subject;
    private final Object _predicate;
    private final Object _object;
    
    IndexKey(Object subject, Object predicate, Object object)
    {
      _subject   = subject;
      _predicate = predicate;
      _object    = object;  
    }
    
    @Override
    public int hashCode()
    {
      return _subject.hashCode() + (_predicate.hashCode() ^ _object.hashCode()); 
    }
    

    @Override
    public boolean equals(Object obj)
    {
      if (obj instanceof IndexKey)
      {
        IndexKey other = (IndexKey)obj;
        if (other._subject.equals(_subject)
         && other._predicate.equals(_predicate)
         && other._object.equals(_object))
        {
          return true;
        }
        return false;
      }
      return false;
    }
  }
  
  /**
   * Maps each IndexKey to an insertion-ordered set of statements, filled in the order the full set
   * iterates.
   */
  private static final class Index extends AutoMap
  {
    private final Mask _keyFactory;
    
    Index(Mask keyFactory, Set allStatements)
    {
      _keyFactory = keyFactory;
      
      Iterator i = allStatements.iterator();
      while(i.hasNext())
      {
        RdfStatement stmt = (RdfStatement)i.next();
        IndexKey key = keyFactory.keyFor(stmt);
        if (key != null)
        {
          // The bucket is created on first use for its key.
          Set set = getStatements(key);
          set.add(stmt);
        }
      }

    }

    @Override
    public Object create(Object key)
    {
      return new LinkedHashSet();
    }

    /**
     * Returns the stored bucket itself, and a key with no matches creates and keeps an empty one,
     * so misses also add entries.
     */
    Set getStatements(RdfStatement.Pattern pattern)
    {
      IndexKey key = _keyFactory.keyFor(pattern);
      return getStatements(key);
    }
    
    private Set getStatements(IndexKey key)
    {
      return (Set)getOrCreate(key);
    }
    
    Iterator iterate(RdfStatement.Pattern pattern)
    {
      // Same lookup as getStatements, returning an iterator over the stored bucket.
      IndexKey key = _keyFactory.keyFor(pattern);
      return getStatements(key).iterator();
    }
  }
}
