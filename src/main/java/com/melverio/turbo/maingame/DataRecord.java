/*
 * Declares an empty class with no fields or methods.
 */
package com.melverio.turbo.maingame;

public class DataRecord {
}
