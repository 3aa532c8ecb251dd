package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;

/**
 * The model server adapter an adapter profile belongs to (AdapterProfile's parent).
 */
public class ServerAdapter implements Serializable {

    private static final long serialVersionUID = 1L;
}
