/*
 * Converts between seek-bar percentages (0 to 100) and player positions in milliseconds, working
 * in whole seconds, so positions snap to full seconds.
 */
package com.dalridex.model;

public class ProgressCalculator {
	public int progressToPosition(int progress, int totalDuration) {
		int currentDuration = 0;
		currentDuration = (int) ((((double) progress) / 100) * (totalDuration/1000))*1000;
 
		return currentDuration ;
	}
	public int positionToProgress(long currentDuration, long totalDuration) {
		Double percentage =0.0;
		// E.g. 15900 of 30500 ms gives 15 of 30 seconds, so 50.
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);
 
		// calculating percentage
		percentage =(((double)currentSeconds)/totalSeconds)*100;
 
		return percentage.intValue();
	}
}
