package com.norlenor.animalhusbandry.core;

/**
 * EventBus 消息（旧版页面使用）：eventCode 区分事件，data 携带数据
 */
public class MessageEvent<T> {

    private final int eventCode;
    private final T data;

    public MessageEvent(int eventCode, T data, boolean isSticky) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
