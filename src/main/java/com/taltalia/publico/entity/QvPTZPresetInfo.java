package com.taltalia.publico.entity;

/**
 * One PTZ preset of a camera (getPTZPreset).
 */
public class QvPTZPresetInfo {
}
