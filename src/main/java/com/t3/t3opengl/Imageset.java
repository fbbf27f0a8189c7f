package com.t3.t3opengl;

import java.util.HashMap;

/**
 * One texture and its named images. It holds an image of its own name that covers the whole set.
 */
public class Imageset
{
	Texture d_texture;
	float d_width, d_height;
	HashMap<String, Image> d_images = new HashMap<String, Image>();

	Imageset(String name, Texture texture, int width, int height)
	{
		d_texture = texture;
		d_width = width;
		d_height = height;
		createImage(name, 0, 0, width, height);
	}

	public Image createImage(String name, float x, float y, float w, float h)
	{
		Image image = new Image(this, x, y, w, h);
		d_images.put(name, image);
		return image;
	}

	/**
	 * Cuts the whole set into rows x cols equal cells, named name0, name1, ... row by row.
	 */
	public void createImage(String name, int rows, int cols)
	{
		float w = d_width / cols;
		float h = d_height / rows;
		for (int i = 0; i < rows * cols; i++)
		{
			createImage(name + i, (i % cols) * w, (i / cols) * h, w, h);
		}
	}

	public Image getImage(String name)
	{
		return d_images.get(name);
	}

	public void deleteImage(String name)
	{
		d_images.remove(name);
	}
}
