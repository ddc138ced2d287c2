package com.taltalia.publico.entity;

/**
 * Network settings of a device (getNetworkConfig / setNetworkConfig).
 */
public class QvNetworkConfigInfo {
}
