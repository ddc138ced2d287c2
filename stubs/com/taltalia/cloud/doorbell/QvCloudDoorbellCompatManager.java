package com.taltalia.cloud.doorbell;

/**
 * Stand-in for the cloud-doorbell plug-in (another vendor's SDK, not available here). The SDK only
 * keeps the instance the app hands it.
 */
public class QvCloudDoorbellCompatManager {
}
