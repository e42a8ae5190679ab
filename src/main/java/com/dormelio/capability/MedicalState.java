package com.dormelio.capability;

/**
 * Represents the player's clinical survival state.
 */
public enum MedicalState {

    /** Fully conscious, no clinical impairment. */
    NORMAL,

    /** Unconscious. */
    COMA,

    /** Clinically dead. */
    DEAD
}
