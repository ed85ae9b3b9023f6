package com.dalridex.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressCalculatorTest {

    @Test
    public void givesThePercentOfWholeSecondsPlayed() {
        ProgressCalculator calculator = new ProgressCalculator();
        assertEquals(50, calculator.positionToProgress(45900, 90400));
        // Before a duration is known the bar stays at 0.
        assertEquals(0, calculator.positionToProgress(0, 0));
    }
}
