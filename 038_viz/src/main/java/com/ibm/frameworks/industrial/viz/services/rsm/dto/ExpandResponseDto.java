package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to the expansion of a node: one traversal response per association of its class.
 */
public class ExpandResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private AssociationTraversalResponseDto[] m_nodesForAssociation;

    public AssociationTraversalResponseDto[] getNodesForAssociation()
    {
        return m_nodesForAssociation;
    }

    public void setNodesForAssociation(AssociationTraversalResponseDto[] nodesForAssociation)
    {
        this.m_nodesForAssociation = nodesForAssociation;
    }
}
