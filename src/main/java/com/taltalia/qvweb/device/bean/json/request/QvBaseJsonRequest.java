package com.taltalia.qvweb.device.bean.json.request;

/**
 * Envelope of a request to the device's JSON API:
 * {@code {"head": {"user": ..., "password": ...}, "body": {"method": ..., "content": ...}}}.
 * The head carries the credentials the device checks; the body names the call and its content.
 */
public class QvBaseJsonRequest {
    private HeadBean head;
    private BodyBean<?> body;

    public QvBaseJsonRequest(HeadBean head, BodyBean<?> body) {
        this.head = head;
        this.body = body;
    }

    public static class HeadBean {
        private String user;
        private String password;

        public HeadBean(String user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    /**
     * The call: its method (e.g. "get.audio.outvolume") and its content, left out when null.
     */
    public static class BodyBean<T> {
        private String method;
        private T content;

        public BodyBean(String method, T content) {
            this.method = method;
            this.content = content;
        }
    }
}
