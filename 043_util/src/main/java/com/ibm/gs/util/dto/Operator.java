/*
 * Integer codes for the logical and comparison operators used during relationship parsing. The
 * class holds only these constants, numbered 1 to 11, with no code for zero.
 */
package com.ibm.gs.util.dto;

/**
 * 
 * Operators to be applied during relationship parsing
 * 
 */

public class Operator {

    public static final int OP_AND    = 1;
    
    public static final int OP_OR     = 2;
    
    public static final int OP_EQ     = 3;
    
    public static final int OP_LE     = 4;
    
    public static final int OP_GE     = 5;
    
    public static final int OP_LT     = 6;
    
    public static final int OP_GT     = 7;
    
    public static final int OP_NE     = 8;
    
    public static final int OP_LIKE   = 9;
    
    public static final int OP_NOT    = 10;
    
    public static final int OP_ISNULL = 11;

}
