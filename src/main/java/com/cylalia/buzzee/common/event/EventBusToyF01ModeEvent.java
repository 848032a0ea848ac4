/*
 * Plain holder with public mode and toyMac strings, both null until assigned.
 */
package com.cylalia.buzzee.common.event;

public class EventBusToyF01ModeEvent {
    public String mode;
    public String toyMac;
    public EventBusToyF01ModeEvent() {
    }
}
