/*
 * Carries an int event code and an optional payload of type T between the code that sends an event
 * and the code that receives it. Receivers branch on getEventCode, and getData returns whatever
 * the chosen constructor stored, or null when only the code was given.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * EventBus 消息：eventCode 区分事件，data 携带数据
 */
public class MessageEvent<T> {

    private int eventCode;
    private T data;
    private boolean isSticky;

    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Does the same as the (eventCode, data) constructor, with the arguments in the other order,
     * so either order compiles.
     */
    public MessageEvent(T data, int eventCode) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public MessageEvent(int eventCode, T data, boolean isSticky) {
        this.eventCode = eventCode;
        this.data = data;
        this.isSticky = isSticky;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
