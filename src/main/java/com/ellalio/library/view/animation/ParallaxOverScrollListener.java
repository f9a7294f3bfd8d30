/*
 * Turns touch-driven over-scroll of a ParallaxScollListView into header resizing, as long as the
 * header is no taller than maxHeight.
 */
package com.ellalio.library.view.animation;

class ParallaxOverScrollListener implements OverScrollListener {
	
	final ParallaxScollListView listView;
	
	ParallaxOverScrollListener(ParallaxScollListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if(listView.headerImage.getHeight() <= listView.maxHeight && isTouchEvent) {
            // Pulling past the top grows the header by half the step, capped at maxHeight: height
            // 300 with deltaY -40 gives 320. Returning false then lets the list over-scroll as
            // usual.
            if(deltaY < 0) {
            	if(listView.headerImage.getHeight() - (deltaY / 2) >= listView.minHeight){
            		listView.headerImage.getLayoutParams().height = listView.headerImage.getHeight() - (deltaY / 2) >= listView.maxHeight ?
            				listView.maxHeight : (listView.headerImage.getHeight() - (deltaY / 2));
                    listView.headerImage.requestLayout();
                }
            }else {
            	// Any other step, including 0, shrinks the header by the full step, down to
            	// minHeight. It returns true so the list itself doesn't move.
            	if(listView.headerImage.getHeight() > listView.minHeight) {
            		listView.headerImage.getLayoutParams().height = listView.headerImage.getHeight() - deltaY <= listView.minHeight ? listView.minHeight : (listView.headerImage.getHeight() - deltaY);
                    listView.headerImage.requestLayout();
                    return true;
                }
            }
        }
		return false;
	}
}
