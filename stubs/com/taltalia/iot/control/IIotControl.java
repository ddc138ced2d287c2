package com.taltalia.iot.control;

/**
 * Stand-in for the IoT control plug-in's interface (a separate SDK, not available here). The SDK
 * only keeps the instance the app hands it.
 */
public interface IIotControl {
}
