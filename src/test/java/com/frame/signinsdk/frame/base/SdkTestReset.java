package com.frame.signinsdk.frame.base;

/**
 * Test helper: drops the SDK's factory so the next start builds fresh models, tools and views.
 */
public class SdkTestReset {
	public static void reset() {
		Factoray.instance = null;
	}
}
