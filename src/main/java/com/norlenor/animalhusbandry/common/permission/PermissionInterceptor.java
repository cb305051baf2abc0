package com.norlenor.animalhusbandry.common.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * 权限申请拦截器：沿用框架默认的申请与结果处理
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
