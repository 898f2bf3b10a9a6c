/*
 * Holds no fields, so an instance conveys nothing beyond its type.
 */
package com.welnoza.events;

public class EventUpdatScreenOnSignInDone {

    public EventUpdatScreenOnSignInDone() {
    }
}
