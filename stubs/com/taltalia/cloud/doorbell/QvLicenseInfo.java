package com.taltalia.cloud.doorbell;

/**
 * Stand-in for the cloud-doorbell plug-in's licence entry (another vendor's SDK, not available
 * here). The SDK only passes it through in device-list results.
 */
public class QvLicenseInfo {
}
