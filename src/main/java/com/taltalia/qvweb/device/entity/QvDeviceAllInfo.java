package com.taltalia.qvweb.device.entity;

/**
 * What a device reports about itself in one query (getDeviceAllInfo): its ability text (the
 * transparent base data the SDK keeps on the device) and its attachments.
 */
public class QvDeviceAllInfo {
    private String devAbility;
    private QvDeviceAttachmentInfo attachmentInfo;

    public String getDevAbility() {
        return devAbility;
    }

    public QvDeviceAttachmentInfo getAttachmentInfo() {
        return attachmentInfo;
    }
}
