/*
 * Alignment for drawn content, such as GLTime set to Left.
 */
package com.melverio.game.util;

public enum AlignType {
	Left, Right, Top, Bottom, CENTER
}
