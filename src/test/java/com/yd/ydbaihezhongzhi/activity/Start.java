package com.yd.ydbaihezhongzhi.activity;

import org.junit.Test;

/** The start (README): launches the app against the backend stand-in and prints what the screen shows. */
public class Start extends Harness {
	@Test
	public void start() throws Exception {
		// Only launch(), without prepare(), so the output is the first screen and any dialog it
		// opens.
		launch();
		System.out.println("activity: " + loading.getClass().getName());
		System.out.println("texts:\n" + texts(loading.getWindow().getDecorView()));
		System.out.println("dialog:\n" + dialogTexts());
	}
}
