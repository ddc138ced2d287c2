package com.taltalia.eye.publico.widget.pickerview.common;

/**
 * The calendar the date pickers show.
 */
public enum CalendarMode {
    PERSIAN, GREGORIAN
}
