/*
 * Empty class with no fields or methods; it carries no behaviour.
 */
package com.calnedor.readygo.thirdLibrary;

public class CustomizeMessage {
}
