/*
 * Callback that receives a course group whose downloaded videos should be deleted.
 */
package com.welnoza.module.offlinevideos;

public interface DeleteListener {
    void onDelete(OfflineVideoModal offlineVideoModal);
}
