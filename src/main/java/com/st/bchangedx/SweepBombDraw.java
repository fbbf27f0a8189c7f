/*
 * Draws the board held by an Algorithm as a grid of images, and maps screen points back to cell
 * indices. setStartPos must run first, because it fixes the grid's top-left corner from an anchor
 * point and the cell size. The cell size defaults to 65 by 63 when none is set.
 */
package com.st.bchangedx;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.Size;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

public class SweepBombDraw {
	Coord start_pos;
	Size chess_size;

	Image im_background;
	Image im_bomb;
	Image im_bombMark;
	Image[] im_bombNumbers;
	Image im_lid;
	Image im_disk;

	public SweepBombDraw(){
		initObject();
	}
	
	public void initObject() {
		start_pos = new Coord();
		chess_size = new Size();
		chess_size.setWH(0, 0);
		// Index 0 has no image; slots 1 to 8 hold the number images used for open numbered cells.
		im_bombNumbers = new Image[SweepBomb.OPEN_BOMB8_NUMBER+1];
		for (int i = SweepBomb.OPEN_BOMB1_NUMBER; i < SweepBomb.OPEN_BOMB8_NUMBER+1; i++) {
			im_bombNumbers[i] = t3.imgMgr.getImage("game_bomb_n" + i);
		}

		im_bomb = t3.imgMgr.getImage("game_bomb");
		im_bombMark = t3.imgMgr.getImage("game_bomb_mark");
		im_lid = t3.imgMgr.getImage("game_lid");
		im_disk = t3.imgMgr.getImage("game_disk");
	}
	
	public void setStartPos(Algorithm alg, int px, int py, float anchorX, float anchorY) {
		
		if (chess_size.equal(0,0)){
			chess_size.setWH(65, 63);
		}
	
		int width = (int) (alg.arr_width * chess_size.d_width);
		int height = (int) (alg.arr_height * chess_size.d_height);
		
		// Example: 10 columns of 65 give a width of 650, and with px 400 and anchorX 0.5 the left
		// edge is 400 - 325 = 75.
		px -= width * anchorX;
		py -= height * anchorY;
		
		start_pos.set(px, py);
	}
	
	public void setChessSize(int width, int height){
		chess_size.setWH(width, height);
	}
	
	public void piant(Graphics g, Algorithm alg){
       // i is the row and j is the column; Algorithm queries take the column first, so paint
       // passes (j, i).
       for (int i = 0; i < alg.arr_height; i++) {
        	for (int j = 0; j < alg.arr_width; j++) {
        		int x = getDrawX(j);
        		int y = getDrawY(i);  
        		paint(g, alg, i, j, x, y);
			}
        }
	}

	/**
	 * Open empty cells match no branch and draw nothing, leaving the background visible.
	 */
	private void paint(Graphics g, Algorithm alg, int i, int j, int x, int y) {
		if (alg.chess_IsMark(j, i)) {
			g.drawImagef(im_disk, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
			g.drawImagef(im_bombMark, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
		} else {
			if (alg.chess_IsClose(j, i)) {
				g.drawImagef(im_lid, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
			} else {
				if (alg.chess_IsBomb_ShowNumber(j, i)) {
					g.drawImagef(im_disk,x, y, 0.5f, 0.5f, 1, 1, 0, -1);
					g.drawImagef(im_bombNumbers[alg.chess_get(j, i)], x, y, 0.5f,
							0.5f, 1, 1, 0, -1);
				} else {
					if (alg.chess_IsBomb(j, i)) {
						g.drawImagef(im_disk, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
						g.drawImagef(im_bomb, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
					}
				}
			}
		}
	}

	/**
	 * This returns the cell's centre, to match the 0.5 anchors used when drawing.
	 */
	private int getDrawX(int j) {
		return (int) (start_pos.x + j * chess_size.d_width + chess_size.d_width / 2);
	}

	private int getDrawY(int i) {
		return (int) (start_pos.y + i * chess_size.d_height + chess_size.d_height / 2);
	}
	
	/**
	 * Example: py 200, start y 74 and height 63 give 126 / 63 = 2. The int cast rounds toward
	 * zero, so points just above or left of the grid map to index 0.
	 */
	public int getArrayI( float py ){
		return (int)((py - start_pos.y) / chess_size.d_height);
	}
	
    public int getArrayJ( float px ){
    	return (int)((px - start_pos.x) / chess_size.d_width);
	}
	
}
