package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Envelope of a reply of the device's JSON API: {@code {"body": {"error": 0, "content": ...}}}.
 * error 0 is success; any other value is the device's error code and the content is then absent.
 */
public class QvBaseJsonRespond<T> {
    private Body<T> body;

    public Body<T> getBody() {
        return body;
    }

    public static class Body<T> {
        private int error;
        private T content;

        public int getError() {
            return error;
        }

        public T getContent() {
            return content;
        }
    }
}
