package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for the parents of a node: one inverse traversal per level, from the node upwards.
 */
public class ParentNodesResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private InverseAssociationTraversalResponseDto[] m_nodesForInverseAssociation;

    public InverseAssociationTraversalResponseDto[] getNodesForInverseAssociation()
    {
        return m_nodesForInverseAssociation;
    }

    public void setNodesForInverseAssociation(InverseAssociationTraversalResponseDto[] nodesForInverseAssociation)
    {
        this.m_nodesForInverseAssociation = nodesForInverseAssociation;
    }
}
