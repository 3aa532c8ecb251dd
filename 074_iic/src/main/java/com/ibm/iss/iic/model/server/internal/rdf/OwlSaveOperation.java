/*
 * Writes an RdfModel out as OWL through OWLWriterImpl, or dumps its raw parts to an
 * ObjectOutputStream. A model must be set, by constructor or setModel, before any write. With
 * restoring on, every statement is copied into a new model and internal blank URIs are turned back
 * into blank nodes. With restoring off, the model is written as is, or as a copy without imported
 * statements. The include-imported flag applies on both paths.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.io.ByteStreamBuffer;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriter;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriterImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;

public class OwlSaveOperation
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor Inc.\n\nSample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Sample Vendor Inc. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Inc.\n\n";

  /**
   * Stays null after the no-argument constructor until setModel is called.
   */
  private RdfModel _rdfModel;
  /**
   * By default blanks are restored and imported statements are included.
   */
  private boolean  _restoreBlanks    = true;
  private boolean  _includeImported  = true;

  OwlSaveOperation()
  {
    // allow default constructor
  }

  OwlSaveOperation(RdfModel rdfModel)
  {
    setModel(rdfModel);
  }

  public final void setModel(RdfModel rdfModel)
  {
    _rdfModel = rdfModel;
  }
  
  /**
   * Blank nodes are written as URIs internally but are serialized back as
   * anonymous blanks by default. 
   */
  public void setRestoreBlanks(boolean restore)
  {
    _restoreBlanks = restore;
  }

  public void setIncludeImportedStatements(boolean include)
  {
    _includeImported = include;
  }

  /**
   * Holds the whole serialized output in memory, then returns a stream over what was written.
   */
  public InputStream getResultStream()
   throws IOException
  {
    ByteStreamBuffer buffer = new ByteStreamBuffer();
    writeToStream(buffer.writeStream());
    return buffer.currentContents();
  }
  
  public void writeToStream(OutputStream stream)
   throws IOException
  {
    OWLWriter writer = new OWLWriterImpl();

    RdfModel converted;
    // The restoring path always builds a fresh model; the other path may hand over the original
    // model unchanged.
    if (_restoreBlanks)
    {
      converted = toExternalForm(_rdfModel);
    }
    else
    {
      converted = ownedSubsetIfImportsUnwanted(_rdfModel);
    }

    writer.saveToStream(converted, stream);
  }
  
  /**
   * Ignores both flags. It writes four objects in fixed order: base namespace, default namespace,
   * all statements, imported statements. A reader must read them back in that same order.
   */
  public void backupToStream(ObjectOutputStream oos)
   throws IOException
  {
    RdfModel model = _rdfModel;
    oos.writeObject(model.getBaseNamespace());
    oos.writeObject(model.getDefaultNamespace());
    oos.writeObject(model.getStatements());
    oos.writeObject(model.getImportedStatements());
  }
  
  private RdfModel toExternalForm(RdfModel internal)
  {
    Set statements;
    if (_includeImported)
    {
      statements = internal.getStatements();
    }
    else
    {
      statements = internal.getOwnedStatements();
    }
    
    // Only the base namespace is carried into the copy.
    RdfModel external = new RdfModel(internal.getBaseNamespace());

    Iterator i = statements.iterator();
    while(i.hasNext())
    {
      RdfStatement stmt = (RdfStatement)i.next();
      // Adds are only queued in the loop and applied together by the single commitQueued call
      // after it.
      external.queueAdd(toExternalForm(stmt));
    }
    external.commitQueued();
    
    return external;
  }

  private RdfModel ownedSubsetIfImportsUnwanted(RdfModel combined)
  {
    if (_includeImported)
    {
      return combined;
    }
    
    RdfModel ownedOnly = new RdfModel(combined.getBaseNamespace());
    
    // Queues every statement and then the removal of the imported ones; commitQueued applies both
    // together to build the owned-only copy.
    ownedOnly.queueAdd(combined.getStatements());
    ownedOnly.queueRemove(combined.getImportedStatements());
    ownedOnly.commitQueued();
    
    return ownedOnly;
  }
  
  private RdfStatement toExternalForm(RdfStatement stmt)
  {
    // Subject, predicate and object all pass through node conversion, so an internal blank URI in
    // any position is restored.
    return RdfStatement.create(
     toExternalForm(stmt.getSubject()),
     toExternalForm(stmt.getPredicate()),
     toExternalForm(stmt.getObject()));
  }
  
  private RdfNode toExternalForm(RdfNode node)
  {
    if (node.isReference())
    {
      String uri = node.getLexical();
      if ((null != uri) && uri.startsWith("internal://blanks#"))
      {
        return RdfNode.forBlank(
         uri.substring("internal://blanks#".length()));
      }
    }
    return node;
  }

}
