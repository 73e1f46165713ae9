/*
 * a plain holder for one player's race stats, public int fields with no logic, so Player reads and
 * writes them directly.
 */
package com.melverio.turbo.maingame.player;

/**
 * a player's stats for one race, read from ItemData by Player.dataInit
 */
public class PlayerParam {
	public int energyOrigin;
	public int energyRec;
	public int shootSpdAdtion;
	public int shootClipAmount;
	public int shootCost;
	public int slowDelay;
	public int dieDelay;
	public int runSpdAdtion;
	public int spdBoostSpd;
	public int spdBoostTime;
	public int spdBoostAdtion;
	public int megaJumpSpd;
	public int megaJumpHeight;
	public int megaJumpCtn;
	public int dbJumpCost;
	public int rushCost;
	public int rushCD;
	public int rushSpd;
	public int turboNeed;
	public int turboTime;
	public int turboSpd;
}
