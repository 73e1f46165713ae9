package com.melverio.game.opengl;

import android.content.res.Resources;

import com.melverio.turbo.TextureFolderID;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGLTextures {

	public static boolean isSmallScreen;

	// uploads done by loadInIdle in one frame
	private static final int LOAD_PER_FRAME = 8;

	private Texture[] _textures;
	private HashMap<Texture, Texture[]> _exclusives = new HashMap<Texture, Texture[]>();

	// folders kept in GL memory: always and loading from the start, then cover, and one season at a time
	private boolean[] _resident = new boolean[TextureFolderID.TEXTURE_FOLDER.length];
	private boolean[] _released = new boolean[TextureFolderID.TEXTURE_FOLDER.length];
	private int _season = TextureFolderID.NONE;
	private int _loadIndex;
	private boolean _loadedEverything;

	protected AbstractGLTextures() {
		_resident[TextureFolderID.ALWAYS] = true;
		_resident[TextureFolderID.LOADING] = true;
	}

	protected void registerTextures(Texture[] textures, PListInitData[] plists) {
		_textures = textures;
		for (PListInitData d : plists) {
			PlistCache.INSTANCE.initPlistInfos(this, d.resolutionId, d.folderId, d.imageName, d.confName);
		}
		// textures of a plist find their item only once every plist is parsed
		for (Texture texture : textures) {
			texture.setParent(this);
		}
	}

	// at most one texture of the group stays in GL memory
	protected void setExclusive(int... textureIds) {
		Texture[] group = new Texture[textureIds.length];
		for (int i = 0; i < group.length; i++) {
			group[i] = _textures[textureIds[i]];
			_exclusives.put(group[i], group);
		}
	}

	void onLoaded(GL10 gl, Texture texture) {
		Texture[] group = _exclusives.get(texture);
		if (group != null) {
			for (Texture other : group) {
				if (other != texture)
					other.delTextures(gl);
			}
		}
	}

	public String getFolder(int resolutionId, int folderId) {
		return "res" + resolutionId + "/" + TextureFolderID.TEXTURE_FOLDER[folderId] + "/";
	}

	public Texture getGLTexture(int index) {
		return _textures[index];
	}

	public synchronized void initTextures(Resources res, GL10 gl) {
		int[] names = new int[_textures.length];
		gl.glGenTextures(names.length, names, 0);
		for (int i = 0; i < _textures.length; i++) {
			_textures[i].setTextureId(names[i]);
			_textures[i].resetLoadFlag();
		}
		_loadIndex = 0;
		_loadedEverything = false;
	}

	public synchronized boolean isLoadedEverything() {
		return _loadedEverything;
	}

	// a season folder (or NONE) takes the place of the previous season; other folders stay once asked for.
	// may come from the UI thread: the GL work waits for loadInIdle
	public synchronized void loadTextureFolder(int folderId) {
		if (folderId == TextureFolderID.NONE || folderId >= TextureFolderID.SPRING && folderId <= TextureFolderID.WINTER) {
			if (_season != TextureFolderID.NONE && _season != folderId) {
				_resident[_season] = false;
				_released[_season] = true;
			}
			_season = folderId;
		}
		if (folderId != TextureFolderID.NONE) {
			_resident[folderId] = true;
			_released[folderId] = false;
		}
		_loadIndex = 0;
		_loadedEverything = false;
	}

	public synchronized void loadInIdle(GL10 gl) {
		for (int f = 0; f < _released.length; f++) {
			if (_released[f]) {
				_released[f] = false;
				for (Texture texture : _textures) {
					if (texture.getFolderId() == f)
						texture.delTextures(gl);
				}
			}
		}
		int count = 0;
		while (!_loadedEverything && count < LOAD_PER_FRAME) {
			if (_loadIndex == _textures.length) {
				_loadedEverything = true;
				break;
			}
			Texture texture = _textures[_loadIndex++];
			if (_resident[texture.getFolderId()]) {
				texture.ensureLoad(gl);
				count++;
			}
		}
	}
}
