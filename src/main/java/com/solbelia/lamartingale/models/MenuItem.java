package com.solbelia.lamartingale.models;

/**
 * Entry of AppController's menu lists; only its type is used (MenuButtonView.setItem).
 */
public class MenuItem {
}
