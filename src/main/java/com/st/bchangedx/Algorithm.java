/*
 * Keeps a minesweeper board as a grid of ints, where each cell's value encodes its contents and
 * its state. The bomb-placement methods pick random closed, non-bomb cells, and each placed bomb
 * raises the count on its valid non-bomb neighbours. The open, close and mark methods move a cell
 * between states by adding or subtracting 10, so one content value n is stored as n when open,
 * n+10 when closed and n+20 when marked. isWinner and isLose scan the whole grid, and isWinner
 * compares against the bomb count saved by the Assign methods. Every accessor checks bounds and
 * returns SweepBomb.VAL_INVALID or false outside the grid.
 */
package com.st.bchangedx;

import com.t3.t3opengl.Tools;
import com.t3.t3opengl.log;

import java.util.LinkedList;

public class Algorithm
{
    
    /**
     * Indexed as array[y][x], so the outer dimension is the height (rows) and the inner one is the
     * width (columns).
     */
    int[][] array;
    int arr_width, arr_height;
    
    /**
     * Set only by the two Assign methods; if bombs are placed one at a time, it keeps its earlier
     * value (0 by default), and isWinner compares against that value.
     */
    int bombNumber;
    
    public Algorithm()
    {
        // Default board is 5 columns wide and 10 rows tall.
        createArray(5, 10);
    }
    
    public void createArray(int width, int height)
    {
        array = new int[height][width];
        arr_width = width;
        arr_height = height;
        // Fills every cell with SweepBomb.CLOSE_NULL, so a new board starts fully closed and holds
        // no bombs or numbers.
        initArray();
    }
    
    public void initArray()
    {
        for (int i = 0; i < arr_height; i++) {
            for (int j = 0; j < arr_width; j++) {
                chess_set(j, i, SweepBomb.CLOSE_NULL);
            }
        }
    }
    
    public void printCoord(String s, int x, int y)
    {
        log.e(s + " set coord x: " + x + " y: " + y + " val: " + chess_get(x, y));
    }
    
    public void printCoord(String s, Coord coord)
    {
        log.e(s + "set coord x: " + coord.x + " y: " + coord.y + " val: "
                + chess_get(coord.x, coord.y));
    }
    
    public void printChess()
    {
        if (array != null) {
            log.v("print_chess");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr_height; i++) {
                for (int j = 0; j < arr_width; j++) {
                    int val = chess_get(j, i);
                    // Values 0 to 9 get one extra leading space so that one-digit and two-digit
                    // cells line up in columns.
                    if (val < 10 && val >= 0) {
                        sb.append("  " + chess_get(j, i) + ",");
                    } else {
                        sb.append(" " + chess_get(j, i) + ",");
                    }
                }
                sb.append("\n");
            }
            log.e(sb.toString());
        } else {
            log.e("array = null XXXXXXXXXXXXXXXXXXXX");
        }
    }

    //增加一个随机炸弹
    public boolean add_Rndom_Bomb()
    {
        boolean ret = false;
        if (array != null) {
            // Collects every closed cell that is not already a bomb; the random index is drawn
            // from this list, so at least one such cell must exist.
            LinkedList<Coord> arr_coord = new LinkedList<Coord>();
            for (int i = 0; i < arr_height; i++) {
                for (int j = 0; j < arr_width; j++) {
                    if (chess_IsClose(j, i) && !chess_IsBomb(j, i)) {
                        arr_coord.add(new Coord(j, i));
                    }
                }
            }

            int p0 = Tools.rand(0, arr_coord.size()-1);
            Coord sele = arr_coord.get(p0);
            chess_set(sele.x, sele.y, SweepBomb.CLOSE_BOMB);
            // Must run after the bomb is written, because the neighbour update skips bomb cells.
            add_Bomb_ShowNumber(sele.x, sele.y);
            ret = true;
        }
        return ret;
    }
    
    // Increments the number shown on each of the 8 neighbours that is not a bomb
    private boolean add_Bomb_ShowNumber(int x, int y)
    {
        for (int i = 0; i < 8; i++) {
            // Each pass starts again from the centre and applies one of the 8 offsets: up, down,
            // left, right, then the four diagonals.
            int x0 = x, y0 = y;
            switch (i) {
                case 0: {
                    y0--;
                    break;
                }
                case 1: {
                    y0++;
                    break;
                }
                case 2: {
                    x0--;
                    break;
                }
                case 3: {
                    x0++;
                    break;
                }
                case 4: {
                    x0--;
                    y0--;
                    break;
                }
                case 5: {
                    x0++;
                    y0--;
                    break;
                }
                case 6: {
                    x0--;
                    y0++;
                    break;
                }
                case 7: {
                    x0++;
                    y0++;
                    break;
                }
            }

            // Neighbours off the grid and neighbours that are bombs are skipped. Adding 1 keeps
            // whatever state offset the cell has: a closed cell holding 10+2 becomes 10+3.
            if (chess_IsValid(x0, y0) && !chess_IsBomb(x0, y0)) {
                chess_set_add(x0, y0, 1);
            }
        }
        
        return true;
    }
    
    public boolean add_Rndom_Bomb_Assign(int number)
    {
        boolean ret = false;
        if (array != null) {
            bombNumber = number;
            // Places the bombs one at a time; each call rescans the board, so no cell is chosen
            // twice.
            for (int i = 0; i < number; i++) {
                if (!add_Rndom_Bomb()) {
                    return ret;
                }
            }
            ret = true;
        }
        return ret;
    }

    //增加一个随机炸弹
    public boolean add_Rndom_Bomb_Ex(int notX, int notY)
    {
        boolean ret = false;
        if (array != null) {
            LinkedList<Coord> arr_coord = new LinkedList<Coord>();
            for (int i = 0; i < arr_height; i++) {
                for (int j = 0; j < arr_width; j++) {
                    if (chess_IsClose(j, i) && !chess_IsBomb(j, i)) {
                        // Leaves out the given cell (x = notX, y = notY) so it never receives a
                        // bomb; its neighbours can still get one.
                        if (notX != j || notY != i) {
                            arr_coord.add(new Coord(j, i));
                        }
                    }
                }
            }

            int p0 = Tools.rand(0, arr_coord.size()-1);
            Coord sele = arr_coord.get(p0);
            chess_set(sele.x, sele.y, SweepBomb.CLOSE_BOMB);
            add_Bomb_ShowNumber(sele.x, sele.y);
            ret = true;
        }
        return ret;
    }
    
    public boolean add_Rndom_Bomb_Assign_Ex(int number, int notX, int notY)
    {
        boolean ret = false;
        if (array != null) {
            bombNumber = number;
            for (int i = 0; i < number; i++) {
                if (!add_Rndom_Bomb_Ex(notX, notY)) {
                    return ret;
                }
            }
            ret = true;
        }
        return ret;
    }

    public boolean isWinner()
    {
        boolean ret = false;
        if (array != null) {
            int countBomb_r = 0;
            for (int i = 0; i < arr_height; i++) {
                for (int j = 0; j < arr_width; j++) {
                    int xval = chess_get(j, i);
                    // A cell counts toward the bomb total if it holds 29 and is marked, or if it
                    // is a closed bomb.
                    if ((29 == xval && chess_IsMark(j, i))
                            || (chess_IsClose(j, i) && chess_IsBomb(j, i))) {
                        countBomb_r++;
                    } else if ((chess_IsClose(j, i) && !chess_IsBomb(j, i))
                            || (29 != xval && chess_IsMark(j, i))) {
                        return ret;
                    }
                }
            }

            // Winning also needs the counted total to equal bombNumber exactly.
            if (countBomb_r == bombNumber) {
                ret = true;
            }
        }
        return ret;
    }
    
    public boolean isLose()
    {
        boolean ret = false;
        if (array != null) {
            for (int i = 0; i < arr_height; i++) {
                for (int j = 0; j < arr_width; j++) {
                    // A single opened bomb anywhere is enough to lose.
                    if (chess_IsOpen(j, i) && chess_IsBomb(j, i)) {
                        return true;
                    }
                }
            }
        }
        return ret;
    }
    
    public boolean chess_IsValid(int x, int y)
    {
        return (array != null && coord_isVaild(x, y));
    }
    
    public boolean chess_IsOpen(int x, int y)
    {
        // Open states are all values at or below SweepBomb.OPEN_BOMB; closing adds 10, which moves
        // a value above this limit.
        return (array != null && chess_IsValid(x, y) && chess_get(x, y) <= SweepBomb.OPEN_BOMB);
    }
    
    public boolean chess_IsClose(int x, int y)
    {
        boolean ret = false;
        if (array != null && chess_IsValid(x, y)) {
            int xval = chess_get(x, y);
            if (xval >= SweepBomb.CLOSE_NULL && xval <= SweepBomb.CLOSE_BOMB) {
                ret = true;
            }
        }
        return ret;
    }
    
    public boolean chess_IsMark(int x, int y)
    {
        return (array != null && chess_IsValid(x, y) && chess_get(x, y) >= 20);
    }
    
    public boolean chess_IsBomb(int x, int y)
    {
        boolean ret = false;
        if (array != null && chess_IsValid(x, y)) {
            int xval = chess_get(x, y);
            if (SweepBomb.CLOSE_BOMB == xval || SweepBomb.OPEN_BOMB == xval) {
                ret = true;
            }
        }
        return ret;
    }
    
    public boolean chess_IsBomb_ShowNumber(int x, int y)
    {
        boolean ret = false;
        if (array != null && chess_IsValid(x, y)) {
            int xval = chess_get(x, y);
            // Values above SweepBomb.CLOSE_NULL have 10 subtracted, so the open and closed forms
            // of a number both fall in the OPEN_BOMB1_NUMBER to OPEN_BOMB8_NUMBER range.
            if (xval > SweepBomb.CLOSE_NULL) {
                xval -= 10;
            }
            
            if (xval >= SweepBomb.OPEN_BOMB1_NUMBER && xval <= SweepBomb.OPEN_BOMB8_NUMBER) {
                ret = true;
            }
        }
        return ret;
    }
    
    public boolean chess_IsNULL(int x, int y)
    {
        // Does not check bounds itself; outside the grid chess_get returns SweepBomb.VAL_INVALID,
        // so the result depends only on whether that value equals one of the two null constants.
        return (array == null || SweepBomb.CLOSE_NULL == chess_get(x, y) || chess_get(x, y) == SweepBomb.OPEN_NULL);
    }
    
    public void chess_setOpen(int x, int y)
    {
        if (array != null && chess_IsClose(x, y)) {
            // Subtracts 10 to give the open form of the same contents: a closed 10+3 becomes open
            // 3.
            chess_set_add(x, y, -10);
        }
    }
    
    public void chess_setClose(int x, int y)
    {
        if (array != null && chess_IsOpen(x, y)) {
            chess_set_add(x, y, 10);
        }
    }
    
    public void chess_setMark(int x, int y)
    {
        // Adds 10 to a closed, unmarked cell, so closed n+10 becomes n+20, which reaches the
        // marked range of 20 and above.
        if (array != null && !chess_IsMark(x, y) && chess_IsClose(x, y)) {
            chess_set_add(x, y, 10);
        }
    }
    
    public void chess_cancleMark(int x, int y)
    {
        if (array != null && chess_IsMark(x, y)) {
            chess_set_add(x, y, -10);
        }
    }
    
    public void chess_set(int x, int y, int val)
    {
        if (array != null && chess_IsValid(x, y)) {
            array[y][x] = val;
        }
    }
    
    public void chess_set_add(int x, int y, int val)
    {
        // Reads and writes through the bounds-checked helpers, so for an invalid coordinate the
        // sum is computed but never stored.
        chess_set(x, y, chess_get(x, y) + val);
    }
    
    public int chess_get(int x, int y)
    {
        return (array != null && coord_isVaild(x, y)) ? array[y][x] : SweepBomb.VAL_INVALID;
    }
    
    public boolean coord_isVaild(int x, int y)
    {
        return (array != null && x >= 0 && x < arr_width && y >= 0 && y < arr_height);
    }
    
    // Closed cells store the shown number offset by 10
    public static int get_Chess_Bomb_ShowNumber(boolean bShow, int number)
    {
        // For example, a number 3 gives 3 when shown and 13 when hidden, matching the +10 offset
        // that chess_setOpen removes.
        int ret = number;
        if (!bShow) {
            ret += 10;
        }
        return ret;
    }

}
