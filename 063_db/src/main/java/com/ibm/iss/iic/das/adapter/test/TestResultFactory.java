/*
 * Builds connection test results as serializable anonymous ITestResult objects that capture the
 * given success flag and message.
 */
package com.ibm.iss.iic.das.adapter.test;

/**
 * Makes connection test results.
 */
public class TestResultFactory {

	private TestResultFactory() {
	}

	public static ITestResult createTestResult(final boolean success, final String message) {
		return new ITestResult() {
			private static final long serialVersionUID = 1L;

			public Boolean getKey() {
				return success;
			}

			public String getValue() {
				return message;
			}

			public String toString() {
				// Puts "OK: " or "Failed: " before the message, depending on the flag.
				return (success ? "OK: " : "Failed: ") + message;
			}
		};
	}
}
