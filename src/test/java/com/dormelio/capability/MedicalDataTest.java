/*
 * Tests MedicalData on its own, with no game running: the blood-to-shock curve at its points, and
 * a tourniquet that stops bleeding and later gives it back.
 */
package com.dormelio.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MedicalDataTest {

    /**
     * Builds a fresh object on each call, so one blood value cannot carry over into the next.
     */
    private static float shockAt(float blood) {
        MedicalData data = new MedicalData();
        data.setBlood(blood);
        return data.getBloodShock();
    }

    @Test
    void bloodShockFollowsTheCurveBetweenItsPoints() {
        // Shock is 0 from full blood down to 4500, then 20 at 3500, 75 at 1500 and 100 at empty.
        // The middle points are interpolated floats, hence the tolerance.
        assertEquals(0f, shockAt(5000f));
        assertEquals(0f, shockAt(4500f));
        assertEquals(20f, shockAt(3500f), 1e-4);
        assertEquals(75f, shockAt(1500f), 1e-4);
        assertEquals(100f, shockAt(0f));
    }

    @Test
    void tourniquetRestoresTheLargerBleedingOnceWhenItRunsOut() {
        MedicalData data = new MedicalData();
        data.setBleeding(5f);
        data.applyTourniquet(2);
        assertEquals(0f, data.getBleeding());

        // With two ticks left, the first decrement leaves one tick and answers false, and the
        // second runs out and answers true. The bleeding comes back as 5, the larger of 5 and 2,
        // and a further decrement restores nothing more.
        data.addBleeding(2f);
        assertFalse(data.decrementTourniquet());
        assertTrue(data.decrementTourniquet());
        assertEquals(5f, data.getBleeding());
        assertFalse(data.decrementTourniquet());
        assertEquals(5f, data.getBleeding());
    }
}
