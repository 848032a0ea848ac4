/*
 * Package-private class implementing PermissionUtils.FullCallback with an empty body.
 */
package com.cylalia.base.utils;

import com.component.dxutilcode.lib.utils.PermissionUtils;

class ToolUtil$1 implements PermissionUtils.FullCallback {
}
