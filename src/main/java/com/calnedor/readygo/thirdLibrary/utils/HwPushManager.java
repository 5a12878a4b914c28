package com.calnedor.readygo.thirdLibrary.utils;

/**
 * Placeholder for Huawei push keep-alive; RunHomeActivity only declares a field of this type.
 */
public class HwPushManager {
}
