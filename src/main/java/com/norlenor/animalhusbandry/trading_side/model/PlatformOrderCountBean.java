/*
 * Holds five order counts as ints, matching the data object of the JSON sample above. The
 * accessors only read and assign them.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 *   {
 *         "code": 0,
 *         "data": {
 *             "haveOrder": 4,
 *             "cancel": 4,
 *             "pending": 4,
 *             "back": 33,
 *             "done": 55
 *         },
 *         "message": "string",
 *         "msg": "success",
 *         "success": true,
 *         "total": ""
 *     }
 */

public class PlatformOrderCountBean {

    /**
     * haveOrder : 4
     * cancel : 4
     * pending : 4
     * back : 33
     * done : 55
     */

    private int haveOrder;
    /**
     * A count that never gets set stays 0, so a missing value and a real zero look the same.
     */
    private int cancel;
    private int pending;
    private int back;
    private int done;

    /**
     * The class keeps no relation between the counts; each setter changes only its own field.
     */
    public int getHaveOrder() {
        return haveOrder;
    }

    public void setHaveOrder(int haveOrder) {
        this.haveOrder = haveOrder;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }
}
