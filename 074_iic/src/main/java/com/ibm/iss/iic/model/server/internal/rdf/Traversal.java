/*
 * Walks an RDF model breadth-first, backwards along one predicate. From the start URI it finds
 * statements whose object is the current node and passes each subject to the subclass's onNode. A
 * subject is queued for expansion only when onNode returns true. The done set stops cycles, but a
 * subject reached from several nodes is offered to onNode each time.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

abstract class Traversal
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  Traversal(RdfModel model)
    {
    _model = model;
    }

  abstract boolean onNode(RdfNode node);

  void subjectsTransitively(String predicate, String startObject)
    {
    Set<RdfNode> done = new HashSet<RdfNode>();
    Queue<RdfNode> queue = new LinkedList<RdfNode>();
    queue.add(RdfNode.forUri(startObject));
    while (!queue.isEmpty())
      { //through all nodes
      RdfNode current = queue.remove();
      if (done.add(current))
        { //not done before
        // Blank nodes and literals can still be offered to onNode, but they are never expanded,
        // because they carry no URI to look up.
        if (!current.isBlank() && current.isReference())
          { //only non-blank references are followed
          String currUri = current.getLexical();
          // The current URI fills the object slot of the pattern, so each step moves from an
          // object to the subjects that point at it.
          Set<RdfStatement> statements = _model.getStatements(new RdfStatement.Pattern(null, predicate, currUri));
          for (RdfStatement stmt : statements)
            { //for all matching statements
            RdfNode candidate = stmt.getSubject();
            if (onNode(candidate))
              { //visitor didn't say stop
              queue.add(candidate);
              }
            }
          }
        }
      }
    }

  private final RdfModel _model;
  }
