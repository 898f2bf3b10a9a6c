/*
 * Bundles a DashObjectsModel with an int flag, exposed through getters only; which flag values are
 * used is decided by whoever creates and reads the event.
 */
package com.welnoza.events;

import com.welnoza.module.dash.DashObjectsModel;

public class EventLoadingScreenChange {

    DashObjectsModel objectModal;
    int flag;

    public EventLoadingScreenChange(DashObjectsModel objectModal, int flag) {
        this.objectModal = objectModal;
        this.flag = flag;
    }

    public DashObjectsModel getObjectModal() {
        return objectModal;
    }

    public int getFlag() {
        return flag;
    }
}
