/*
 * Holds one container's access record: access reason, availability, playability, SKU, pass, event
 * state and minutes left, each field annotated with c_2 carrying its own name, while isPurchased
 * answers from accessReason alone.
 */
package net.bravatec.livephish.backend.apimodel.data;

import do_.c_2;

public class AccessibleContainer {

    private static final String PURCHASED = "purchased";

    @c_2("accessReason")
    public String accessReason;
    @c_2("availabilityType")
    public int availabilityType;
    @c_2("availabilityTypeStr")
    public String availabilityTypeStr;
    @c_2("canPlay")
    public boolean canPlay;
    @c_2("containerID")
    public String containerID;
    @c_2("containerType")
    public int containerType;
    @c_2("containerTypeStr")
    public String containerTypeStr;
    @c_2("format")
    public String format;
    @c_2("isEvent")
    public boolean isEvent;
    @c_2("isEventLive")
    public boolean isEventLive;
    @c_2("isEventPassed")
    public boolean isEventPassed;

    @c_2("minutesLeft")
    public int minutesLeft;

    @c_2("passID")
    public String passID;

    @c_2("skuID")
    public String skuID;

    @c_2("skuType")
    public int skuType;

    @c_2("skuTypeStr")
    public String skuTypeStr;

    @c_2("status")
    public int status;

    public boolean isPurchased() {
        // Requires accessReason to be set, since equals is called on it; only the exact lowercase
        // "purchased" matches, so "Purchased" gives false.
        return accessReason.equals(PURCHASED);
    }
}
