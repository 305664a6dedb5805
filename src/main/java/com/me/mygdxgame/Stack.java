/*
 * Keeps up to eight distinct rectangle copies with their row and column ids in parallel arrays,
 * where top indexes the last filled slot and -1 means empty. getRectNo and getMaxRect pick an
 * entry by how much it overlaps sourceRect, which the caller sets.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.math.Rectangle;

public  class Stack {
	/**
	 * Shared loop counter that notfound reuses.
	 */
	public  int i;	
	public Rectangle rect[]=new Rectangle[8];
	public int top=-1;
	public Rectangle sourceRect=new Rectangle();
	public int row[]=new int[20];
	public int column[]=new int[20];

	boolean ok=true;

	Stack(){}

	void push(Rectangle r,int rowId,int columnId){
       // rect holds at most 8 entries
       if(top==7)
       		return;
       if(notfound(r)){
    	top++;
      
    	rect[top]=new Rectangle(r);
      	row[top]=rowId;
    	column[top]=columnId;
    	return;
       }
	
	}
	private boolean notfound(Rectangle r){
		// Entries are copies, so they are matched by coordinates.
		for(i=0;i<=top;i++){
		if(rect[i].equals(r))
			return false;
		}
	return true;
	}
	/**
	 * Empties the stack at once, and old slots are ignored because loops stop at top.
	 */
	void pop(){
		top=-1;
	}
	
    /**
     * Compares only the last two entries, and a tie favours top-1; with one entry it returns 0,
     * and when empty it returns -1.
     */
    public int getRectNo (float direction){
    	if(top>0){
    		if(getMaxArea(sourceRect,rect[top-1])>=getMaxArea(sourceRect,rect[top]))
    			return top-1;
    		else
    			return  top;
    		}
    	else
    		return top;
    	
    }

	/**
	 * Returns 0 when the stack is empty or nothing overlaps, and the strict comparison keeps the
	 * first of equal maxima.
	 */
	public int getMaxRect(float direction) {

		float max=0;
		int selectedno=0;
		for(int i=0;i<=top;i++){
			if(max<getMaxArea(sourceRect,rect[i])){
				max=getMaxArea(sourceRect,rect[i]);
				selectedno=i;
			}
			
		}
		return selectedno;
		
	}
	// overlap area of two ball-sized squares placed at the rectangles' positions
	private float getMaxArea(Rectangle r1,Rectangle r2){
		float left,right,top,bottom;
		float x1 = r1.x, x2 = r2.x, y1 = r1.y ,y2 = r2.y ;
		float w1 = C.BALLSIZE,w2 = C.BALLSIZE, h1 = C.BALLSIZE, h2 = C.BALLSIZE;

		left = Math.max(x1, x2);
		right = Math.min(x1 + w1, x2 + w2);
		bottom = Math.max(y1, y2);
		top = Math.min(y1 + h1, y2 + h2);
		// With BALLSIZE 10, squares at (0,0) and (4,6) give wd 6, ht 4, area 24.
		float ht=top - bottom;
		float wd=right - left;
		if(ht<=0||wd<=0)
			return 0;
		return ht * wd;	
		
	}

	
}
