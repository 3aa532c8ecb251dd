/*
 * Runs doTest, whose throw null raises a NullPointerException; main catches it, prints its stack
 * trace, then prints Test.
 */
package com.ibm.iss.iic.das.federator.ejb;

public class TestClass {
	public void doTest() throws Exception {
		
		throw null;
		
	}
	
	public static void main(String args[]) {
		try {
			
			TestClass tc = new TestClass();
			tc.doTest();
		} 
		catch (Exception e) {			
			e.printStackTrace();
		} 
		System.out.println("Test");
	}
}
