package com.taltalia.qvweb.device.bean.respond;

/**
 * Reply of the device's HTTP API to the system ability probe (DeviceApi): body.error is the
 * device's code, body.content.system.ability the ids of the abilities it has.
 */
public class SystemAbilityInfoResp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private int error;
        private Content content;

        public int getError() {
            return error;
        }

        public Content getContent() {
            return content;
        }
    }

    public static class Content {
        private SystemBean system;

        public SystemBean getSystem() {
            return system;
        }
    }

    public static class SystemBean {
        private String ability;

        public String getAbility() {
            return ability;
        }
    }
}
