/*
 * Mutable 2D float vector: setters, Abs and reset change it in place, while add, sub, multiply,
 * division and clone return new vectors and leave both operands unchanged. Dividing by a zero
 * component follows float rules and gives infinity or NaN rather than throwing. equal compares
 * exact float values.
 */
package com.t3.t3opengl;

public class Vector2 
{
    public float d_x;
    public float d_y;
    
    /**
     * Shared instances: changing their fields through a setter changes the value every user sees,
     * and ZERO and ONE can also be reassigned.
     */
    static public Vector2 ZERO  = new Vector2(); 
    static public Vector2 ONE   = new Vector2(1, 1);
    static public final Vector2 ZeroVector2  = new Vector2();
    
    public Vector2(float x, float y) {this.setXY(x, y);}
    public Vector2(Vector2 vec) {this.setXY(vec.d_x, vec.d_y);}
    public Vector2() {this.setXY(0.0f, 0.0f);}
    
    /**设置x轴坐标*/
    public void setX(float x) {this.d_x = x;}
    /**设置y轴坐标*/
    public void setY(float y) {this.d_y = y;}
    /**设置x, y轴坐标*/
    public void setXY(float x, float y) {this.d_x = x; this.d_y = y;}
    /**设置x, y轴坐标*/
    public void setXY(Vector2 vec) {this.d_x = vec.d_x; this.d_y = vec.d_y;}
    
    //得到x轴坐标
    public float getX() {return d_x;}
    //得到y轴坐标
    public float getY() {return d_y;}
    
    //转换为绝对值坐标
    public void Abs() {d_x = Math.abs(d_x); d_y = Math.abs(d_y);}
    //判断坐标
    public boolean Max(float x, float y) {return d_x >= x && d_y >= y;}
    /**
     * Both components must pass; for example, (3,5).Min(4,4) is false because 5 > 4.
     */
    public boolean Min(float x, float y) {return d_x <= x && d_y <= y;}
    public boolean Max(Vector2 vec) {return d_x >= vec.d_x && d_y >= vec.d_y;}
    public boolean Min(Vector2 vec) {return d_x <= vec.d_x && d_y <= vec.d_y;}
    
    //加法
    public Vector2 add(Vector2 vec) {return new Vector2(d_x + vec.d_x, d_y + vec.d_y);}
    //减法
    public Vector2 sub(Vector2 vec) {return new Vector2(d_x - vec.d_x, d_y - vec.d_y);}
    //乘法
    public Vector2 multiply(Vector2 vec) {return new Vector2(d_x * vec.d_x, d_y * vec.d_y);};
    //除法
    public Vector2 division(Vector2 vec) {return new Vector2(d_x / vec.d_x, d_y / vec.d_y);}
    //比较向量
    public boolean equal(Vector2 vec) {return d_x == vec.d_x && d_y == vec.d_y;}
    //比较向量
    public boolean equal(float x, float y) {return d_x == x && d_y == y;}
    //重置向量
    public void reset() {d_x = 0.0f; d_y = 0.0f;}
    //复制一个数值相等的对象
    public Vector2 clone() {return new Vector2(d_x, d_y);}
    
    
	public String toString() 
	{
		// For (1,2) this gives "d_x : 1.0 d_y : 2.0".
		return "d_x : "+d_x+" d_y : "+d_y;
	}
    
    
}
