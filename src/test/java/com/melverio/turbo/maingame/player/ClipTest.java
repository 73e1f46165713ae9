/*
 * A clip behaves as a fixed-size queue of shell codes: shells past its size are lost, `getShell`
 * takes the front and shifts the rest left with 0, an empty clip gives 0, and `setSize` empties
 * it.
 */
package com.melverio.turbo.maingame.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClipTest {

	@Test
	public void shellsLeaveInPickUpOrderOnePastFullIsLostAndEmptyGivesZero() {
		Clip clip = new Clip();
		clip.setSize(2);
		assertEquals(0, clip.getShell());
		clip.addShell(1);
		clip.addShell(3);
		// With size 2 already full, this third shell is dropped.
		clip.addShell(2);
		assertArrayEquals(new int[] { 1, 3 }, clip.getList());
		assertEquals(1, clip.getShell());
		assertArrayEquals(new int[] { 3, 0 }, clip.getList());
		assertEquals(3, clip.getShell());
		assertEquals(0, clip.getShell());
		clip.addShell(1);
		// Resizing empties the clip: the 1 just added is gone and all three slots read 0.
		clip.setSize(3);
		assertArrayEquals(new int[3], clip.getList());
	}
}
