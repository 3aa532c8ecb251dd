package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import java.io.Serializable;

/**
 * JSON representation of an algorithm.
 */

public class AlgorithmJson extends Algorithm implements Serializable {
    
}
