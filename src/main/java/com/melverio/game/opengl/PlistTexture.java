/*
 * Texture for one named frame inside a shared sprite sheet described by PlistCache. setParent must
 * run after the sheet is parsed, because it resolves the frame and sheet info that the other
 * methods read. Frames of one sheet share one ImageInfo, so the texture id, the loaded flag and
 * the upload in ensureLoad happen once per sheet. Deleting through any frame unloads the sheet for
 * all of them.
 */
package com.melverio.game.opengl;

import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.PlistCache.ImageInfo;
import com.melverio.game.opengl.PlistCache.PlistItemInfo;
import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class PlistTexture extends AbstractTexture {

	private PlistItemInfo _itemInfo;
	private ImageInfo _imageInfo;
	private String _itemName;
	private boolean _linearFilter = true;
	
	public PlistTexture(String itemName){
		super(-1, -1);
		_itemName = itemName;
	}
	
	@Override
	public void delTextures(GL10 gl) {
		if(_imageInfo.isLoaded){
			gl.glDeleteTextures(1, new int[]{_imageInfo.textureId}, 0);
			_imageInfo.isLoaded = false;
		}
	}

	@Override
	public void ensureLoad(GL10 gl) {
		// A sheet with a negative resolution id is never uploaded.
		if(_imageInfo.resolutionId < 0)
			return;
		try{
			if(!_imageInfo.isLoaded){
				InputStream in = GlobalSession.getAssetMgr().open(_imageInfo.fileFullPath);
				android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				
				if(bitmap == null){
					throw(new Error("Bitmap decode failed " + _imageInfo.fileFullPath));
				}
				
				gl.glBindTexture(GL10.GL_TEXTURE_2D, _imageInfo.textureId);

				if(_linearFilter){
				    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				}else{
				    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				    gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
				}
				    
				// texImage2D copies the pixels into GL, so the Android bitmap can be recycled
				// right after; glGetError reads and clears any pending error flag.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				gl.glGetError();
				bitmap.recycle();
				_imageInfo.isLoaded = true;
			}
		}
		catch(IOException iex){
			throw new Error(iex);
		}		
	}

	@Override
	public int getFolderId() {
		return _imageInfo.folderId;
	}


	@Override
	public float[] getTextureArray() {	
		// Passes the frame's pixel edges and the whole sheet's size.
		return BoundUtil.setTextureArray(_itemInfo.x, _itemInfo.x + _itemInfo.width,
				_itemInfo.y, _itemInfo.y + _itemInfo.height,
				_imageInfo.totalWidth, _imageInfo.totalHeight);
	}

	@Override
	public int getTextureId() {
		return _imageInfo.textureId;
	}

	@Override
	public float[] getVertexArray(float x, float y, ScaleType type) {
		BmpScaler scale = BmpScaler.INSTANCE;
		
		float sw = scale.scaleX(_itemInfo.width, type);
		float sh = scale.scaleY(_itemInfo.height, type);
		
		// Places the trimmed frame inside its untrimmed box. With originalWidth 100, width 60 and
		// offsetX 0, displayedX is 0 + 50 - 30 = 20, which centres the 60-pixel image. The offset
		// is scaled like the size before x and y are added.
		float displayedX = _itemInfo.offsetX + ((float)_itemInfo.originalWidth / 2) - ((float)_itemInfo.width / 2);
		float displayedY = _itemInfo.offsetY + ((float)_itemInfo.originalHeight / 2) - ((float)_itemInfo.height / 2);
		displayedX = scale.scaleX(displayedX, type);
		displayedY = scale.scaleY(displayedY, type);
		
		return BoundUtil.setVertexArray(x + displayedX, x + displayedX + sw, y + displayedY + sh, y + displayedY);
	}

	@Override
	public int height() {
		// Reports the untrimmed size, so layout uses the full frame rather than only the trimmed
		// pixels.
		return _itemInfo.originalHeight;
	}

	@Override
	public void resetLoadFlag() {
		_imageInfo.isLoaded = false;
	}

	@Override
	public void setParent(AbstractGLTextures parent) {
		super.setParent(parent);
		_itemInfo = PlistCache.INSTANCE.get(_itemName);
		if(_itemInfo == null)
			System.err.println("get " + _itemName + " is null");
		_imageInfo = _itemInfo.imageInfo;
	}

	@Override
	public void setTextureId(int textureId) {
		// Only the first id assigned to a sheet is kept, so every frame sharing it uses one
		// texture.
		if(_imageInfo.textureId == 0)
			_imageInfo.textureId = textureId;
	}

	@Override
	public int width() {
		return _itemInfo.originalWidth;
	}
}
