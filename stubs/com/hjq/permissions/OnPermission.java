// Stand-in for XXPermissions' com.hjq.permissions.OnPermission (the library is not served by any
// registry): the callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermission {

    /**
     * Called when at least one of the requested permissions is held.
     *
     * @param granted the permissions that are held, in the order they were asked for
     * @param isAll   whether every requested permission is held
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * Called when at least one of the requested permissions was refused.
     *
     * @param denied the refused permissions, in the order they were asked for
     * @param quick  whether a refusal is permanent ("don't ask again"), so asking again shows no
     *               system dialog and only the settings page can grant it
     */
    void noPermission(List<String> denied, boolean quick);
}
