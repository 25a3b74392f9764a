/*
 * Wraps a tracking reply as a code, a message and a content of type T, which are read only through
 * the getters and toString.
 */
package com.calsalix.lib_track.bean;

public class BaseTrackResponse<T> {
    private int code;
    private String message;
    private T content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "BaseTrackResponse{code=" + code + ", message='" + message + "', content=" + content + "}";
    }
}
