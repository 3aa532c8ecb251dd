/*
 * Response DTO that adds ConnectedPrimaryElementDto entries to the inherited success flag and
 * message. The getter returns the stored array itself, and an entry may be free, meaning it has no
 * connected-to id.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Response to a request for the equipment connected to a node.
 */
public class GetConnectedEquipmentResponseDto extends RequestStatusDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ConnectedPrimaryElementDto[] m_connectedEquipment;

    public ConnectedPrimaryElementDto[] getConnectedEquipment()
    {
        return m_connectedEquipment;
    }

    public void setConnectedEquipment(ConnectedPrimaryElementDto[] connectedEquipment)
    {
        this.m_connectedEquipment = connectedEquipment;
    }
}
