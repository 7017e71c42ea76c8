/*
 * Serializable callback receiving a permission result and its permanence flag.
 */
package com.obmevia.library.utils;

import java.io.Serializable;

public interface PermissionListener extends Serializable {

    void permissionResult(boolean isGranted, boolean isPermanent);

}
