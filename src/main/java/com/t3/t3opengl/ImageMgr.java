package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Imagesets by name. An image loaded from an asset gets an imageset named after its file, without
 * the extension, holding one image of that name.
 */
public class ImageMgr
{
	HashMap<String, Imageset> d_sets = new HashMap<String, Imageset>();

	public Image loadImage(String assetPath)
	{
		Bitmap bitmap;
		try
		{
			InputStream in = MainGame.d_activity.getAssets().open(assetPath);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (IOException e)
		{
			log.e("loadImage failed: " + assetPath);
			return null;
		}
		String name = baseName(assetPath.substring(assetPath.lastIndexOf('/') + 1));
		Imageset set = createImageset(name, new Texture(bitmap), bitmap.getWidth(),
				bitmap.getHeight());
		bitmap.recycle();
		return set.getImage(name);
	}

	public void loadImageForDir(String dir)
	{
		try
		{
			for (String file : MainGame.d_activity.getAssets().list(dir))
			{
				loadImage(dir + "/" + file);
			}
		}
		catch (IOException e)
		{
			log.e("loadImageForDir failed: " + dir);
		}
	}

	/**
	 * The image of that name in any imageset, or null.
	 */
	public Image getImage(String name)
	{
		for (Imageset set : d_sets.values())
		{
			Image image = set.getImage(name);
			if (image != null)
			{
				return image;
			}
		}
		return null;
	}

	public Imageset getImageset(String name)
	{
		return d_sets.get(name);
	}

	public Imageset createImageset(String name, Texture texture, int w, int h)
	{
		Imageset set = new Imageset(name, texture, w, h);
		d_sets.put(name, set);
		return set;
	}

	/**
	 * Frees the imageset and its texture; a file name with its extension names the set that
	 * loadImage made from that file.
	 */
	public void deleteImageset(String name)
	{
		Imageset set = d_sets.remove(baseName(name));
		if (set != null)
		{
			set.d_texture.delete();
		}
	}

	static String baseName(String file)
	{
		int dot = file.lastIndexOf('.');
		return dot > 0 ? file.substring(0, dot) : file;
	}
}
