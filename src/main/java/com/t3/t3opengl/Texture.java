package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture. GL ES 1.0 wants power-of-two sizes, so one made from a bitmap is rounded up and the
 * bitmap sits at 0,0.
 */
public class Texture
{
	int d_id;
	Size d_size;

	/**
	 * An empty (transparent) texture of the given size.
	 */
	public Texture(Size size)
	{
		d_size = size;
		GL10 gl = GLRender.getSingleton().gl;
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		d_id = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, d_id);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		Bitmap empty = Bitmap.createBitmap((int) size.d_width, (int) size.d_height,
				Bitmap.Config.ARGB_8888);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, empty, 0);
		empty.recycle();
	}

	public Texture(Bitmap bitmap)
	{
		this(new Size(T3Math.getNextPowerOf2(bitmap.getWidth()),
				T3Math.getNextPowerOf2(bitmap.getHeight())));
		setTexture(bitmap, 0, 0);
	}

	/**
	 * Uploads the bitmap with its top-left at x, y.
	 */
	public void setTexture(Bitmap bitmap, int x, int y)
	{
		GLRender.getSingleton().gl.glBindTexture(GL10.GL_TEXTURE_2D, d_id);
		GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, x, y, bitmap);
	}

	void delete()
	{
		GLRender.getSingleton().gl.glDeleteTextures(1, new int[] { d_id }, 0);
	}
}
