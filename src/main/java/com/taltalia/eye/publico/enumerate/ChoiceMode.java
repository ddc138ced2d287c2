package com.taltalia.eye.publico.enumerate;

/**
 * How many channels a channel list lets the user pick: SINGLE picks one at a time.
 */
public enum ChoiceMode {
    SINGLE
}
