/*
 * Carries the input for adding a device as immutable value objects. The abstract base holds uid
 * and display name, and each subclass adds what its way of adding needs. All fields are final and
 * set only in constructors, with no checks, so null or empty values pass through as given. The
 * base constructor is package-private, so only classes in this package can define a new kind.
 * CloudLt reuses every field of CloudHs, so which kind it is lives in the class alone.
 */
package com.taltalia.publico.entity;

/**
 * What QvOpenSDK#addDevice needs to add a device, one kind per way of adding: bound in the cloud by
 * auth code (Cloud), an HS or LT device bound with its credentials (CloudHs, CloudLt), or a device
 * reached at an IP address or domain (Ip).
 */
public abstract class QvDeviceAddParam {
    private final String uid;
    private final String deviceName;

    QvDeviceAddParam(String uid, String deviceName) {
        this.uid = uid;
        this.deviceName = deviceName;
    }

    public String getUid() {
        return uid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Unlike CloudHs and Ip, this kind holds no user name or password, only the two codes and the
     * push flag.
     */
    public static class Cloud extends QvDeviceAddParam {
        private final String authCode;
        private final String resetCode;
        private final boolean autoClosePush;

        public Cloud(String uid, String deviceName, String authCode, String resetCode, boolean autoClosePush) {
            super(uid, deviceName);
            this.authCode = authCode;
            this.resetCode = resetCode;
            this.autoClosePush = autoClosePush;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getResetCode() {
            return resetCode;
        }

        public boolean isAutoClosePush() {
            return autoClosePush;
        }
    }

    /** A device bound with its login; abilityInfo may be empty. */
    public static class CloudHs extends QvDeviceAddParam {
        private final String userName;
        private final String password;
        private final int channelNum;
        private final String model;
        private final String abilityInfo;

        /**
         * userName and password are both Strings, and so are model and abilityInfo, so arguments
         * passed in swapped order still compile and are stored swapped; keep this order.
         */
        public CloudHs(String uid, String deviceName, String userName, String password, int channelNum,
                       String model, String abilityInfo) {
            super(uid, deviceName);
            this.userName = userName;
            this.password = password;
            this.channelNum = channelNum;
            this.model = model;
            this.abilityInfo = abilityInfo;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public String getModel() {
            return model;
        }

        public String getAbilityInfo() {
            return abilityInfo;
        }
    }

    /**
     * Adds no fields or methods, so only its type tells it apart from CloudHs. Code that accepts a
     * CloudHs also accepts a CloudLt unless it checks the exact class.
     */
    public static class CloudLt extends CloudHs {
        public CloudLt(String uid, String deviceName, String userName, String password, int channelNum,
                       String model, String abilityInfo) {
            super(uid, deviceName, userName, password, channelNum, model, abilityInfo);
        }
    }

    /** uid is the device's IP address or domain. */
    public static class Ip extends QvDeviceAddParam {
        private final String userName;
        private final String password;
        private final int streamPort;
        private final int httpPort;
        private final int httpsPort;
        private final int channelNum;
        private final int deviceModel;
        private final int deviceCategory;
        private final boolean encryptData;
        private final boolean backgroundCorrectParam;

        /**
         * Twelve positional parameters, eight of them int or boolean. Neighbouring ports or flags
         * passed in swapped order still compile, so pass streamPort, httpPort and httpsPort in
         * exactly that order, and the two flags as listed.
         */
        public Ip(String uid, String deviceName, String userName, String password, int streamPort, int httpPort,
                  int httpsPort, int channelNum, int deviceModel, int deviceCategory, boolean encryptData,
                  boolean backgroundCorrectParam) {
            super(uid, deviceName);
            this.userName = userName;
            this.password = password;
            this.streamPort = streamPort;
            this.httpPort = httpPort;
            this.httpsPort = httpsPort;
            this.channelNum = channelNum;
            this.deviceModel = deviceModel;
            this.deviceCategory = deviceCategory;
            this.encryptData = encryptData;
            this.backgroundCorrectParam = backgroundCorrectParam;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public int getStreamPort() {
            return streamPort;
        }

        public int getHttpPort() {
            return httpPort;
        }

        public int getHttpsPort() {
            return httpsPort;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public int getDeviceModel() {
            return deviceModel;
        }

        public int getDeviceCategory() {
            return deviceCategory;
        }

        public boolean isEncryptData() {
            return encryptData;
        }

        public boolean isBackgroundCorrectParam() {
            return backgroundCorrectParam;
        }
    }
}
