/*
 * Checks ProgressCalculator's position-to-percent conversion for a mid-play position and for a
 * zero duration.
 */
package com.dalridex.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressCalculatorTest {

    @Test
    public void givesThePercentOfWholeSecondsPlayed() {
        ProgressCalculator calculator = new ProgressCalculator();
        // 2 of 3 whole seconds, cut down to a whole percent.
        assertEquals(66, calculator.positionToProgress(2999, 3999));
        // Before a duration is known the bar stays at 0.
        assertEquals(0, calculator.positionToProgress(0, 0));
    }
}
