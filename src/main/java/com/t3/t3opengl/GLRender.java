/*
 * One GL10, set from outside, is shared through getSingleton with Texture and Window.
 * Window.window_render calls begin before painting a window and its children and end after them,
 * so the matrix stack and d_tint nest along the window tree. Each draw multiplies its own colour
 * into d_tint, and all draws refill the same two direct float buffers.
 */
package com.t3.t3opengl;

import com.t3.t3window.Graphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws through GL10 as textured quads. The buffer is mapped onto the screen with y down, and
 * each window's move, scale, rotation and colour are stacked by begin and end.
 */
public class GLRender extends Graphics
{
	static GLRender d_single;

	public GL10 gl;

	/**
	 * Alpha, red, green, blue, each 0-1; starts untinted.
	 */
	float[] d_tint = { 1, 1, 1, 1 };
	/**
	 * Direct, native-order buffers as GL pointers need, 256 floats each, so one draw can pass at
	 * most 128 points.
	 */
	FloatBuffer d_vertex = floats();
	FloatBuffer d_texCoord = floats();

	public static GLRender getSingleton()
	{
		if (d_single == null)
		{
			d_single = new GLRender();
		}
		return d_single;
	}

	static FloatBuffer floats()
	{
		return ByteBuffer.allocateDirect(256 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	static FloatBuffer fill(FloatBuffer buffer, float... values)
	{
		buffer.clear();
		buffer.put(values);
		// Rewinds so GL reads from the first value written.
		buffer.position(0);
		return buffer;
	}

	/**
	 * GL state for a new context.
	 */
	public void glCreated()
	{
		gl.glClearColor(0, 0, 0, 1);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Maps the bufW x bufH buffer onto the w x h screen, y down.
	 */
	public void Changed(int w, int h, int bufW, int bufH)
	{
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top bufH and bottom 0 flip y, so 0,0 is the buffer's top-left; the viewport stretches it
		// to w x h.
		gl.glOrthof(0, bufW, bufH, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Enters a window: its anchor point goes to x, y, then its scale and rotation about that point
	 * and its colour over the current tint. Returns the tint to give back to end.
	 */
	public float[] begin(float x, float y, float anchorX, float anchorY, Vector2 scale,
			float rotate, Colour colour)
	{
		float[] tint = d_tint;
		// Tints multiply down the tree: a half-alpha father over a half-alpha child draws at
		// quarter alpha.
		d_tint = new float[] { tint[0] * colour.d_alpha, tint[1] * colour.d_red,
				tint[2] * colour.d_green, tint[3] * colour.d_blue };
		gl.glPushMatrix();
		transform(x, y, scale.d_x, scale.d_y, rotate);
		// Shifting back by the anchor after rotating and scaling makes the anchor the pivot and
		// lands it at x, y.
		gl.glTranslatef(-anchorX, -anchorY, 0);
		return tint;
	}

	public void end(float[] tint)
	{
		gl.glPopMatrix();
		d_tint = tint;
	}

	void transform(float x, float y, float scaleX, float scaleY, float rotate)
	{
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(rotate, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 1);
	}

	void colour(int argb)
	{
		Colour c = new Colour(argb);
		// d_tint is alpha-first but glColor4f takes alpha last. A colour of -1 is opaque white,
		// leaving just the tint.
		gl.glColor4f(d_tint[1] * c.d_red, d_tint[2] * c.d_green, d_tint[3] * c.d_blue,
				d_tint[0] * c.d_alpha);
	}

	void quad(Image image, float x, float y, int colour)
	{
		Texture t = image.d_set.d_texture;
		// Divides by the power-of-two texture size: a 100 px image in a 128 texture ends at u
		// 0.78125.
		float u = image.d_x / t.d_size.d_width, v = image.d_y / t.d_size.d_height;
		float u2 = (image.d_x + image.d_w) / t.d_size.d_width;
		float v2 = (image.d_y + image.d_h) / t.d_size.d_height;
		float x2 = x + image.d_w, y2 = y + image.d_h;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, t.d_id);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, fill(d_vertex, x, y, x2, y, x, y2, x2, y2));
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, fill(d_texCoord, u, v, u2, v, u, v2, u2, v2));
		colour(colour);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	@Override
	public void drawImagef(Image image, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float rotate, int colour)
	{
		gl.glPushMatrix();
		transform(x, y, scaleX, scaleY, rotate);
		// Here the anchor is a fraction of the image, not px as in begin.
		quad(image, -anchorX * image.d_w, -anchorY * image.d_h, colour);
		gl.glPopMatrix();
	}

	@Override
	public void drawImage(Image image, float x, float y)
	{
		quad(image, x, y, -1);
	}

	@Override
	public void drawNumber(Image strip, float x, float y, float anchorX, float anchorY,
			float scaleX, float scaleY, float rotate, int number, int interval, int colour)
	{
		String digits = String.valueOf(number);
		Image[] cells = new Image[digits.length()];
		// Adds one interval between each pair of digits: 123 with 10 px cells and interval 2 gives
		// 34.
		float width = interval * (cells.length - 1);
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = strip.d_set.getImage("num" + digits.charAt(i));
			width += cells[i].d_w;
		}
		gl.glPushMatrix();
		transform(x, y, scaleX, scaleY, rotate);
		float left = -anchorX * width;
		for (Image cell : cells)
		{
			quad(cell, left, -anchorY * cell.d_h, colour);
			left += cell.d_w + interval;
		}
		gl.glPopMatrix();
	}

	public void drawLine(float x1, float y1, float x2, float y2, float width, int colour)
	{
		lines(GL10.GL_LINES, width, colour, x1, y1, x2, y2);
	}

	public void drawCircle(float x, float y, float r, int segments, float width, int colour)
	{
		float[] points = new float[segments * 2];
		for (int i = 0; i < segments; i++)
		{
			double angle = 2 * Math.PI * i / segments;
			points[i * 2] = x + r * (float) Math.cos(angle);
			points[i * 2 + 1] = y + r * (float) Math.sin(angle);
		}
		lines(GL10.GL_LINE_LOOP, width, colour, points);
	}

	void lines(int mode, float width, int colour, float... points)
	{
		// Lines draw untextured, so texturing is switched off here and restored after for quad.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glLineWidth(width);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, fill(d_vertex, points));
		colour(colour);
		gl.glDrawArrays(mode, 0, points.length / 2);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
}
