package com.calnedor.readygo.thirdLibrary.utils;

/**
 * Placeholder for a JobScheduler keep-alive; RunHomeActivity only declares a field of this type.
 */
public class JobSchedulerManager {
}
