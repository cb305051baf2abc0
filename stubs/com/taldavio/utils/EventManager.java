// The maker's utils module (absent from the tree), written from the app's calls.
package com.taldavio.utils;

/** An EventBus event type that the old fragments subscribe to; it carries nothing the app reads. */
public class EventManager {
}
