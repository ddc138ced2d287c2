package com.taltalia.eye.publico.entity;

/**
 * The mode of a list screen: Normal shows the rows, Edit lets the user pick rows.
 */
public enum Mode {
    Normal, Edit
}
