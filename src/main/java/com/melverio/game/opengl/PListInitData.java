/*
 * Immutable record of the four arguments PlistCache.initPlistInfos takes for one sheet: resolution
 * id, folder id, image name and config name.
 */
package com.melverio.game.opengl;

public class PListInitData {

	public final int resolutionId;
	public final int folderId;
	public final String imageName;
	public final String confName;//config
	
	public PListInitData(int resolution, int folderId, String imageName, String confName){
		this.resolutionId = resolution;
		this.folderId = folderId;
		this.imageName = imageName;
		this.confName = confName;
	}
}
