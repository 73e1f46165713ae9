/*
 * Draws a texture as an endlessly scrolling strip. It renders two copies of the texture, called
 * chips, placed one width or height apart, and shifts both by an offset that wraps within one
 * texture length. The buffers are built once in the constructor. move and setPosition change only
 * the offset through updateTranslates, and draw applies it as a GL translation around one indexed
 * draw of both chips.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CycledBitmap extends BitmapConstants {

	public enum MoveDirection{
		Left, Right, Top, Bottom
	}
	
	private static final int CHIP_COUNT = 2;

	protected ByteBuffer indicesBytes = null;
	protected ByteBuffer textureBytes = null;
	protected ByteBuffer verticesBytes = null;
	protected ShortBuffer indicesBuffer = null;
	protected FloatBuffer textureBuffer = null;
	protected FloatBuffer verticesBuffer = null;

	private Texture _texture;
	private ScaleType _scaleType;
	private MoveDirection _moveDirection;
	private float _moveLength;
	private float _transX;
	private float _transY;
	private float _width;
	private float _height;
	
	public CycledBitmap(AbstractGLTextures textures, int index, ScaleType scaleType, MoveDirection moveDirection) {
		this(textures.getGLTexture(index), scaleType, moveDirection);
	}
	
	public CycledBitmap(Texture texture, ScaleType scaleType, MoveDirection moveDirection){
		_texture = texture;
		_scaleType = scaleType;
		_moveDirection = moveDirection;
		
		
		init();
	}
	
	private void init() {
		// The sizes hold two chips: 64 bytes are 16 floats of (u,v) pairs, 96 bytes are 24 floats
		// for eight xyz vertices, and 24 bytes are the 12 shorts that draw renders.
		textureBytes = ByteUtil.byteBuffer(64);

		verticesBytes = ByteUtil.byteBuffer(96);

		indicesBytes = ByteUtil.byteBuffer(24);

		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		indicesBuffer = ByteUtil.asShortBuffer(indicesBytes);


		BmpScaler scaler = BmpScaler.INSTANCE;

		float[] textureArray = _texture.getTextureArray();

		for(short i = 0; i < CHIP_COUNT; i ++){
			short[] chipIndexes = new short[INDEX_ARRAY.length];
			for(int j = 0; j < INDEX_ARRAY.length; j ++){
				// Each chip owns four vertices, so the second chip's indices are shifted by 4 to
				// point at vertices 4 to 7.
				chipIndexes[j] = (short)(INDEX_ARRAY[j] + i * 4);
			}
			indicesBuffer.put(chipIndexes);
			textureBuffer.put(textureArray);
		}
		// Rewinds the views so both chips are read from the start; draw hands GL the backing byte
		// buffers, whose own positions stay at zero because the puts went through the views.
		indicesBuffer.position(0);
		textureBuffer.position(0);

		_width = scaler.scaleX(_texture.width(), _scaleType);
		_height = scaler.scaleY(_texture.height(), _scaleType);
		
		float[] vertexArray = _texture.getVertexArray(0, 0, _scaleType);
		verticesBuffer.put(vertexArray);
		// the second chip sits one width/height before the first so the scroll wraps seamlessly
		switch(_moveDirection){
		case Left:
		case Right:
			vertexArray = _texture.getVertexArray(-_width, 0, _scaleType);
			break;
		case Top:
		case Bottom:
			vertexArray = _texture.getVertexArray(0, -_height, _scaleType);
			break;
		}
		verticesBuffer.put(vertexArray);
		
		verticesBuffer.position(0);
	}


	private void updateTranslates(){
		
		switch(_moveDirection){
		case Left:
		case Right:
			// Java's % keeps the sign of the dividend, so a negative length is lifted into [0,
			// width): with width 100 and length -30 the remainder is -30 and the offset becomes
			// 70. Storing the result back keeps _moveLength bounded.
			_transX = _moveLength % _width;
			if(_transX < 0)
				_transX += _width;
			_moveLength = _transX;
			_transY = 0;
			break;
		case Top:
		case Bottom:
			_transY = _moveLength % _height;
			if(_transY < 0)
				_transY += _height;
			_moveLength = _transY;
			_transX = 0;
			break;
		}
	}
	
	public void draw(GL10 gl) {

		_texture.ensureLoad(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.getTextureId());


		// Push and pop keep the scroll translation from leaking into later draws.
		gl.glPushMatrix();
		gl.glTranslatef(_transX, _transY, 0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, 12, GL10.GL_UNSIGNED_SHORT, indicesBytes);
		gl.glPopMatrix();

	}
	
	public float getHeight() {
		return _height;
	}

	public float getWidth() {
		return _width;
	}
	
	public void move(float offset){
		// Left and Bottom decrease the length and Right and Top increase it; the result is wrapped
		// at once.
		switch(_moveDirection){
		case Left:
		case Bottom:
			_moveLength -= offset;
			break;
		case Right:
		case Top:
			_moveLength += offset;
			break;
		}
		
		updateTranslates();
	}
	
	public void setPosition(float offset){
		// Sets an absolute offset with the same sign rule that move uses.
		switch(_moveDirection){
		case Left:
		case Bottom:
			_moveLength = -offset;
			break;
		case Right:
		case Top:
			_moveLength = offset;
			break;
		}
		updateTranslates();
	}
}
