package com.solbelia.lamartingale.models;

/**
 * The "User" block of ModelNotificationData; no caller reads a field of it.
 */
public class ModelUserInfo {
}
