/*
 * Draws text names with an Android Paint into a one-row Bitmap and copies each name into its own
 * row of one shared texture, with an Image in one Imageset marking where it landed. setSize and
 * setLength must run before load, because load sizes the texture, the bitmap and the Imageset from
 * them. add registers and queues a name, upDate uploads queued names, and del frees a name's row
 * for the next upload.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class TextMgr 
{
	/**
	 * Scratch surface one name wide and one line high; addTexture draws into it, copies it, then
	 * clears it.
	 */
	Bitmap bitmap;
	Texture texture;
	
	Canvas  canvas;
	Paint   paint;
	
	Imageset imset = null;
	
	Size   size = new Size();
	
	/**
	 * Font metrics from setSize; height, bottom minus top, is the height of every texture row.
	 */
	float top, ascent, descent, bottom;
	float width, height;
    /**
     * nameLength is characters per name, with width being one character's width; length is how
     * many rows the texture height is sized for.
     */
    int   nameLength, length;
	
	ArrayList<String> name;     //名字链表
	ArrayList<Integer> del; //删除了的名字，所留下的位置
	ArrayList<String> wait;
	/**
	 * 构造函数：默认名字字符数为4，一页的纹理可容纳10个名字
	 */
	public TextMgr()
	{
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);
		name = new ArrayList<String>(20);
		del  = new ArrayList<Integer>(20);
		wait = new ArrayList<String>(10);
		this.nameLength = 4;
		this.length = 10;
	}
	
	public void load()
	{
		size.setW(T3Math.getNextPowerOf2(width*nameLength));
		// Height is never below 512, even when length rows would need less.
		size.setH(T3Math.getNextPowerOf2(length*height)>=512?T3Math.getNextPowerOf2(length*height):512);

		// The cast applies to width before the multiply by nameLength.
		bitmap = Bitmap.createBitmap((int)width*nameLength, (int)height,  
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		
		texture = new Texture(size);
		imset = t3.imgMgr.createImageset("NameImageset", texture, (int)size.d_width, 
				(int)size.d_height);
	}
	
	public void upDate()
	{
		// Drains the queue in add order, so rows are handed out first come, first served.
		while(wait.size()>0) 
		{
			addTexture(wait.get(0));
			wait.remove(0);
		}
	}
	
	public void add(String name)
	{
		for(int i=0; i<this.name.size(); i++)
		   if(this.name.get(i).equals(name)) return ;
		
		// Zero-sized placeholder, so the Image already exists before its row is uploaded.
		imset.createImage(name, 0,0,0,0);
		this.name.add(name);
		
		wait.add(name);
	}
	
	public void del(String name)
	{
		for(int i=0; i<this.name.size(); i++)
			if(this.name.get(i).equals(name)) 
			{
				// Remembers the freed texture row for the next addTexture; a name still waiting
				// has no row yet and is only dropped from the queue.
				if(!wait.remove(name))
					del.add(Math.round(imset.getImage(name).d_y/height));
				this.name.remove(i);
				imset.deleteImage(name);
				break;
			}         
	}
	
	public void addTexture(String _name)
	{
		// The baseline y is width, the font size given to setSize.
		canvas.drawText(_name, 0, width,  paint);
		
		int pos = 0;
		// Uploads only if the row after the names placed before this one fits; otherwise nothing is
		// copied and pos stays 0.
		if(size.d_height-name.indexOf(_name)*height >= height)
		{
			if(del.size()==0)
			{
				// The name's index in the list is its row; for example, the third name with height
				// 40 goes to y 80.
				for (; pos<name.size(); pos++)
				{
					if(_name.equals(name.get(pos))) break;
				}
				texture.setTexture(bitmap, 0, (int)(pos*height));
			}
			else 
			{
				// Reuses the oldest freed row first; for example, a name deleted at y 80 with
				// height 40 left row 2.
				texture.setTexture(bitmap, 0, (int)(del.get(0)*height));
				pos = del.get(0);
				del.remove(0);
			}  		
		} 
		
		Image img = imset.getImage(_name);
		img.reset(0, pos*height, width*nameLength, height);
		
		// 清空为透明白色
		bitmap.eraseColor(0x00FFFFFF);
	}
	
	public Imageset getImageset() {return imset;}
	
	public Image getImage() {return getImage("NameImageset");}
	
	public Image getImage(String _imgName)
	{
		// Null until load creates the Imageset.
		return  imset!=null ? imset.getImage(_imgName) : null;             
	}
	
	public void setColor(int color)
	{
		paint.setColor(color);
	}
	
	public void setLength(int len)
	{
		nameLength = len;
	}
	
	/** 
	 * @param size 可见的字体实际像素大小 
	 */
	public void setSize(float size)
	{
		paint.setTextSize(size);
		Paint.FontMetrics fm = paint.getFontMetrics();
		top = fm.top;
		ascent = fm.ascent;
		descent = fm.descent;
		bottom = fm.bottom;
		
		this.width = size; 
	    
	    this.height = fm.bottom - fm.top;
	   
	}
	
	public void logName()
	{
       for(int j=0;j<name.size(); j++) log.e(name.get(j));
	}
	
}
